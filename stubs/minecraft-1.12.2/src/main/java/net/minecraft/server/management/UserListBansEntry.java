// Stand-in for Minecraft 1.12.2: a ban of a player's profile.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class UserListBansEntry {

    public final GameProfile profile;

    public UserListBansEntry(GameProfile profile) {
        this.profile = profile;
    }
}
