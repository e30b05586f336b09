// Stand-in for Minecraft 1.14.4: the ops by player id, each with its permission level.
package net.minecraft.server.management;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import com.mojang.authlib.GameProfile;

public class OpList {

    public final Map<UUID, Integer> levels = new HashMap<>();

    public Integer func_152683_b(GameProfile profile) {
        return levels.get(profile.getId());
    }
}
