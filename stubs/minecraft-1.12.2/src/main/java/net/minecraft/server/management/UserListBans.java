// Stand-in for Minecraft 1.12.2: the banned players.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.List;

import com.mojang.authlib.GameProfile;

public class UserListBans {

    public final List<UserListBansEntry> entries = new ArrayList<>();

    /**
     * Adds duplicates; Minecraft replaces a same-profile entry.
     */
    public void func_152687_a(UserListBansEntry entry) {
        entries.add(entry);
    }

    public boolean func_152702_a(GameProfile profile) {
        return entries.stream().anyMatch(entry -> entry.profile.getId().equals(profile.getId()));
    }
}
