// Stand-in for Minecraft 1.14.4: a banned player's profile.
package net.minecraft.server.management;

import com.mojang.authlib.GameProfile;

public class ProfileBanEntry {

    public final GameProfile profile;

    public ProfileBanEntry(GameProfile profile) {
        this.profile = profile;
    }
}
