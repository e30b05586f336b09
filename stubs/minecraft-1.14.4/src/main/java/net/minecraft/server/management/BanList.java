// Stand-in for Minecraft 1.14.4: the banned players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

public class BanList {

    public final List<ProfileBanEntry> entries = new ArrayList<>();

    public void func_152687_a(ProfileBanEntry entry) {
        entries.add(entry);
    }
}
