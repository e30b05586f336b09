package com.calvetia.bedrockbreak;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.Loader;

/** Starts the mod once for all test classes, as the README's start does, and acts as the game. */
class Game {

    static EntityPlayerMP player;
    static World world;
    static EntityPlayerSP client;

    static synchronized void start() throws Exception {
        if (player == null) {
            player = Main.start(BedrockBreakMod.class);
            world = player.field_70170_p;
            client = Minecraft.func_71410_x().field_71439_g;
        }
    }

    static ClientEventHandler clientHandler() {
        return (ClientEventHandler) ((BedrockBreakMod) Loader.mods.keySet().iterator().next()).clientEventHandler;
    }

    /** Runs a command line as the sender and returns the lines it was told. */
    static List<String> type(EntityPlayerMP sender, String line) {
        int before = sender.messages.size();
        Main.server.func_71187_D().func_71556_a(sender, line);
        return new ArrayList<>(sender.messages.subList(before, sender.messages.size()));
    }

    static void tick(int times) {
        for (int i = 0; i < times; i++) {
            Main.server.func_71217_p();
        }
    }
}
