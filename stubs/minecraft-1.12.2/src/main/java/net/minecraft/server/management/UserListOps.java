// Stand-in for Minecraft 1.12.2: the ops list; an entry is the op's permission level.
package net.minecraft.server.management;

import java.util.Map;

import com.mojang.authlib.GameProfile;

public class UserListOps {

    private final Map<String, Integer> levels;

    public UserListOps(Map<String, Integer> levels) {
        this.levels = levels;
    }

    public Integer func_152683_b(GameProfile profile) {
        return levels.get(profile.getName());
    }
}
