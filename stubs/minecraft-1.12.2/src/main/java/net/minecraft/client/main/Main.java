// Stand-in for Minecraft 1.12.2: the host's start. Loads the named mods on the client side
// with an integrated server, one world and one op player, then reads the console: a "/" line is a command, any other
// is chat; the server ticks once after each line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.relauncher.Side;

public class Main {

    public static final MinecraftServer server = new MinecraftServer();

    /** Loads the mods, starts the server, logs in the op player "Player" with its client, and ticks both once, as the game does before anyone types. */
    public static EntityPlayerMP start(Class<?>... mods) throws Exception {
        Loader.load(Side.CLIENT, mods);
        server.func_71197_b();
        EntityPlayerMP player = server.func_184103_al().logIn("Player", 4);
        Minecraft.func_71410_x().logIn(player);
        server.func_71217_p();
        Minecraft.func_71410_x().func_71407_l();
        return player;
    }

    public static void main(String[] args) throws Exception {
        Class<?>[] mods = new Class<?>[args.length];
        for (int i = 0; i < args.length; i++) {
            mods[i] = Class.forName(args[i]);
        }
        EntityPlayerMP player = start(mods);
        System.out.println("Loaded " + String.join(", ", args) + ". Type a /command or chat; end of input quits.");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; server.func_71217_p()) {
            // After a death the player types as the entity it respawned as.
            EntityPlayerMP respawned = server.func_184103_al().func_177451_a(player.func_110124_au());
            player = respawned != null ? respawned : player;
            if (line.startsWith("/")) {
                server.func_71187_D().func_71556_a(player, line.substring(1));
            } else {
                ServerChatEvent chat = new ServerChatEvent(player, line, new TextComponentString("<" + player.func_70005_c_() + "> " + line));
                if (!MinecraftForge.EVENT_BUS.post(chat)) {
                    server.func_184103_al().func_148539_a(chat.getComponent());
                }
            }
        }
    }
}
