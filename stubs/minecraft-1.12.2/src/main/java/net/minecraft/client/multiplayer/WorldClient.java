// Stand-in for Minecraft 1.12.2: the client's copy of the world.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

public class WorldClient extends World {

    public WorldClient() {
        super(true);
    }
}
