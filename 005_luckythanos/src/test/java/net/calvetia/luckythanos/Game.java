package net.calvetia.luckythanos;

import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import othermods.OtherMods;

/** Starts the game once for all test classes, as the start does, and acts as the game. */
public class Game {

    public static WorldServer world;
    static int players;

    public static synchronized void start() throws Exception {
        if (world == null) {
            world = (WorldServer) Main.start(LuckyThanosMod.class, OtherMods.class).field_70170_p;
        }
    }

    /** A new player, so no test sees another's inventory and effects. */
    public static EntityPlayerMP player() {
        return Main.server.func_184103_al().logIn("Player" + ++players, 4);
    }

    public static void tick(int times) {
        for (int i = 0; i < times; i++) {
            Main.server.func_71217_p();
        }
    }

    public static BlockPos pos(int x) {
        return new BlockPos(x, 64, 0);
    }
}
