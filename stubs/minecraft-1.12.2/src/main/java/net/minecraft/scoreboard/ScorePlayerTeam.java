// Stand-in for Minecraft 1.12.2: a scoreboard team and its members.
package net.minecraft.scoreboard;

import java.util.HashSet;
import java.util.Set;

public class ScorePlayerTeam {

    public final Set<String> membershipSet = new HashSet<>();
}
