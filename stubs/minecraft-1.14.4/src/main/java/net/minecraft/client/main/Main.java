// Stand-in for Minecraft 1.14.4: the host's start. Loads the named mods on the client side with an
// integrated server, the world "world" and one op player, then reads the console: a "/" line is a command run by the
// dispatcher, any other is chat; the server and the client tick once before the first line and after each line, and the server
// saves its worlds at the end.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.ModLoader;

public class Main {

    public static MinecraftServer server;

    /** Loads the mods, starts the server on the folder "world", logs in the op player "Player", gives the client its copy, then ticks once. */
    public static ServerPlayerEntity start(Class<?>... mods) throws Exception {
        ModLoader.load(Dist.CLIENT, mods);
        server = new MinecraftServer(new File("world"));
        server.start();
        ServerPlayerEntity player = server.func_184103_al().logIn("Player", 4);
        Minecraft.func_71410_x().logIn(player);
        tick();
        return player;
    }

    /** One tick of the server, then of the client; a player who died respawns, as from the death screen. */
    public static void tick() {
        server.tick();
        Minecraft.func_71410_x().tick();
        server.func_184103_al().func_181057_v().stream().filter(p -> !p.func_70089_S()).forEach(server.func_184103_al()::respawn);
    }

    public static void main(String[] args) throws Exception {
        Class<?>[] mods = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            mods[i] = Class.forName(args[i]);
        }
        ServerPlayerEntity player = start(mods);
        System.out.println("Loaded " + String.join(", ", args) + ". Type a /command or chat; end of input saves and quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; tick()) {
            if (line.startsWith("/")) {
                server.commands.func_197059_a(player.func_195051_bN(), line);
            } else {
                ServerChatEvent chat = new ServerChatEvent(player, new StringTextComponent("<" + player.func_146103_bH().getName() + "> " + line));
                if (!MinecraftForge.EVENT_BUS.post(chat)) {
                    server.func_184103_al().func_148539_a(chat.getComponent());
                }
            }
        }
        server.save();
    }
}
