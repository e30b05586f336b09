// Stand-in for Minecraft 1.12.2: what the client knows of a player in the tab list, its skin among it.
package net.minecraft.client.network;

import java.util.EnumMap;
import java.util.Map;

import com.mojang.authlib.GameProfile;
import com.mojang.authlib.minecraft.MinecraftProfileTexture;

import net.minecraft.util.ResourceLocation;

public class NetworkPlayerInfo {

    private final GameProfile gameProfile;
    private final Map<MinecraftProfileTexture.Type, ResourceLocation> field_187107_a = new EnumMap<>(MinecraftProfileTexture.Type.class);
    private String field_178863_g;

    public NetworkPlayerInfo(GameProfile profile) {
        gameProfile = profile;
    }

    public GameProfile func_178845_a() {
        return gameProfile;
    }

    /** Loads the player's skin, named after the profile, and returns the skin in use. */
    public ResourceLocation func_178837_g() {
        field_187107_a.putIfAbsent(MinecraftProfileTexture.Type.SKIN, new ResourceLocation("skins/" + gameProfile.getName().toLowerCase()));
        return field_187107_a.get(MinecraftProfileTexture.Type.SKIN);
    }

    public String func_178851_f() {
        return field_178863_g == null ? "default" : field_178863_g;
    }
}
