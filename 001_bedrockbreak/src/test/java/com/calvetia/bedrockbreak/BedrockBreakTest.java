/*
 * Boots the game once through Game.start, then checks the mod from the op player's side: the
 * client's rewind binding and compass item, the help command's listing and tab completion, the
 * toggle, number and player-name command shapes, and the nobreak game rule against breaking and
 * explosions. Commands go through Game.type, which returns the chat lines sent back, so assertions
 * compare exact text including the § colour codes. Command flags and argument maps are static and
 * outlive each test, so a flag left on would change what later tests see.
 */
package com.calvetia.bedrockbreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.calvetia.bedrockbreak.Game.type;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.calvetia.bedrockbreak.commands.CommandHelp;
import com.calvetia.bedrockbreak.commands.CommandHelper;
import com.calvetia.bedrockbreak.commands.GenericCommand;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.command.ICommand;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod as the README's start does, then acts as the game and as the op player typing commands. */
class BedrockBreakTest {

    /**
     * Both are read from Game once in start, so every test here acts on the same player and server
     * world.
     */
    static EntityPlayerMP player;
    static World world;

    @BeforeAll
    static void start() throws Exception {
        // BlockCommandsTest and ClientSideTest call Game.start in their own setup as well.
        Game.start();
        player = Game.player;
        world = Game.world;
    }

    @Test
    void loadsOnTheClientWithRewindKeyAndCompass() {
        // The rewind binding from ClientProxy has to be one of the entries in the client's
        // field_74324_K array.
        assertTrue(Arrays.asList(Minecraft.func_71410_x().field_71474_y.field_74324_K).contains(ClientProxy.rewind));
        assertNotNull(EventHandler.customcompass);
        // assertSame, not assertEquals: the registry entry under bedrockbreakmod:customcompass
        // must be the very object EventHandler holds.
        assertSame(ForgeRegistries.ITEMS.getValue(new ResourceLocation("bedrockbreakmod:customcompass")), EventHandler.customcompass);
        // Metadata 0 of the compass maps to the inventory variant of minecraft:compass, and the
        // map's toString fixes the exact form.
        assertEquals("{0=minecraft:compass#inventory}", ModelLoader.customModels.get(EventHandler.customcompass).toString());
    }

    @Test
    void helpListsAnswersAndCompletesTheCommands() {
        // The command map holds each alias as its own key, so all three help aliases must point at
        // the one CommandHelp instance.
        Map<String, ICommand> commands = Main.server.func_71187_D().commands;
        for (String alias : List.of("richhelp", "bbhelp", "bedrockbreakhelp")) {
            assertSame(CommandHelp.instance, commands.get(alias));
        }
        // distinct merges aliases that share one GenericCommand object, so the 55 counts command
        // objects, not names.
        assertEquals(55, commands.values().stream().filter(c -> c instanceof GenericCommand).distinct().count());

        // firelook is switched on directly, so the listing has exactly one enabled entry to check.
        CommandHelper.setEnabled("firelook", true);
        List<String> help = type(player, "bbhelp");
        assertEquals("Disabled Commands:", help.get(0));
        assertEquals(List.of("Enabled Commands:", "§c/firelook   §aFire Look    §a Enabled"), help.subList(help.size() - 2, help.size()));
        // The listing is the Disabled Commands: heading, one line per disabled command, then
        // Enabled Commands: and the enabled lines. With one command enabled, every line except
        // three ends in Disabled.
        assertEquals(help.size() - 3, help.stream().filter(l -> l.endsWith("Disabled")).count());
        assertEquals(List.of("§c/firelook   §aFire Look    §a Enabled"), type(player, "richhelp enabled"));
        // The disabled filter returns only the disabled entries, without either heading, which is
        // the range from index 1 up to size - 2.
        assertEquals(help.subList(1, help.size() - 2), type(player, "richhelp disabled"));
        assertEquals(List.of(CommandHelp.instance.func_71518_a(player)), type(player, "richhelp help"));
        // FireLook matches firelook despite the different case. The error line for nosuch comes
        // first even though nosuch was typed second.
        assertEquals(List.of("nosuch is not a valid command name!", "§c/firelook   §aFire Look    §a Enabled"), type(player, "bedrockbreakhelp FireLook nosuch"));
        CommandHelper.setEnabled("firelook", false);

        // Completing after "richhelp " with no position offers every command name, in the natural
        // string order that sort(null) gives.
        List<String> completions = Main.server.func_71187_D().func_180524_a(player, "richhelp ", null);
        List<String> sorted = new ArrayList<>(CommandHelper.getCommands());
        sorted.sort(null);
        assertEquals(sorted, completions);
    }

    @Test
    void commandShapesAnswerAndSetTheirState(@TempDir File saves) throws Exception {
        // A plain toggle: each run flips the flag and answers with the name in §6, then Enabled in
        // §a or Disabled in §c.
        assertEquals(List.of("§6TNT Walk§a Enabled"), type(player, "tntwalk"));
        assertTrue(CommandHelper.isEnabled("tntwalk"));
        assertEquals(List.of("§6TNT Walk§c Disabled"), type(player, "tntwalk"));

        // A number argument turns the command on and stores the number in ARGUMENTVALS under the
        // command name.
        assertEquals(List.of("§6Bedrock Break§a Enabled §6Odds=30"), type(player, "bedrockbreak 30"));
        assertEquals(30, GenericCommand.ARGUMENTVALS.get("bedrockbreak"));
        // A word that is not a number gets only the generic error line, and the stored 30 stays in
        // place.
        assertEquals(List.of("An unknown error occurred while attempting to perform this command"), type(player, "bedrockbreak lots"));
        assertEquals(30, GenericCommand.ARGUMENTVALS.get("bedrockbreak"));
        // With no argument the command turns off, and the reply shows Odds=100 although 30 was the
        // last value stored.
        assertEquals(List.of("§6Bedrock Break§c Disabled §6Odds=100"), type(player, "bedrockbreak"));
        assertFalse(CommandHelper.isEnabled("bedrockbreak"));

        // Per-player argument maps such as ARGUMENTVALS4 and ARGUMENTVALS2 are keyed by this
        // string form of player.func_110124_au().
        String key = player.func_110124_au().toString();
        assertEquals(List.of("§6Track Player§a Enabled §6Targetting=Player"), type(player, "track Player"));
        // Player is the typing player's own name, so the stored target is the player's own key.
        assertEquals(key, GenericCommand.ARGUMENTVALS4.get("track").get(key));
        // An unknown name is answered with an error line, yet ARGUMENTVALS2 still records the
        // typed Nobody for this player.
        assertEquals("Nobody is not a valid player name!", type(player, "track Nobody").get(0));
        assertEquals("Nobody", GenericCommand.ARGUMENTVALS2.get("track").get(key));
        type(player, "track");

        // timer takes an integer, so abc gets only this single error line.
        assertEquals(List.of("abc is not a valid integer."), type(player, "timer abc"));
        type(player, "timer stop");
        // After timer stop, the world's "timer" entry must still exist and its field_96684_d must
        // still read Timer.
        assertEquals("Timer", world.func_96441_U().func_96518_b("timer").field_96684_d);
        type(player, "giveitem stick 20s");
        // In "stick 20s" the number before the s is stored in ARGUMENTVALS, and the item list
        // under the key all holds only the typed item.
        assertEquals(20, GenericCommand.ARGUMENTVALS.get("giveitem"));
        assertEquals(List.of(Items.field_151055_y), GenericCommand.ARGUMENTVALS3.get("giveitem").get("all"));
        type(player, "giveitem clear");

        // The server console, which has no entity, toggles them too.
        for (boolean on : new boolean[]{true, false}) {
            // A return of 1 marks the console run as a success. The loop runs twice, so tntwalk
            // goes on and then back off.
            assertEquals(1, Main.server.func_71187_D().func_71556_a(Main.server, "tntwalk"));
            assertEquals(on, CommandHelper.isEnabled("tntwalk"));
        }

        EntityPlayerMP guest = Main.server.func_184103_al().logIn("Guest", 0);
        // Guest is refused with the permission message, and the flag is left as it was.
        assertEquals(List.of("You do not have permission to use this command"), type(guest, "tntwalk"));
        assertFalse(CommandHelper.isEnabled("tntwalk"));
        Main.server.func_184103_al().func_72367_e(guest);

        // An empty saved file loads no flags.
        assertTrue(new File(saves, "bedrockbreak.json").createNewFile());
        // The TempDir is a fresh folder, so load reads the zero-byte file made just above, and it
        // must not throw.
        CommandHelper.load(saves);
        assertFalse(CommandHelper.isEnabled("tntwalk"));
    }

    @Test
    void nobreakRuleStopsBreaksAndExplosions() {
        assertEquals(List.of("nobreak = false"), type(player, "gamerule nobreak"));
        assertEquals(List.of("No game rule called 'nobreaks' is available"), type(player, "gamerule nobreaks"));
        assertEquals(List.of("'yes' is not true or false"), type(player, "gamerule nobreak yes"));
        BlockPos pos = new BlockPos(20, 64, 20);
        for (boolean nobreak : new boolean[]{true, false}) {
            // Each round sets the rule, and the loop ends on false, so the rule is left off for
            // later tests.
            assertEquals(List.of("Game rule nobreak has been updated to " + nobreak), type(player, "gamerule nobreak " + nobreak));
            world.func_175656_a(pos, Blocks.field_150348_b.func_176223_P());
            // Two blocks are placed, one at pos and one above it; the player's break hits the
            // lower one and the explosion reaches both.
            world.func_175656_a(pos.func_177984_a(), Blocks.field_150348_b.func_176223_P());
            // The break call's result is the opposite of nobreak.
            assertEquals(!nobreak, player.field_71134_c.func_180237_b(pos));
            // The explosion is centred inside the upper block, at 20.5, 65.5, 20.5, with size 4,
            // so both blocks are in reach.
            Explosion explosion = new Explosion(world, player, 20.5, 65.5, 20.5, 4.0F, false, true);
            explosion.func_77278_a();
            explosion.func_77279_a(true);
            // After the explosion's two calls, each block is still there exactly when nobreak is
            // true.
            assertEquals(nobreak, world.func_180495_p(pos).func_177230_c() == Blocks.field_150348_b);
            assertEquals(nobreak, world.func_180495_p(pos.func_177984_a()).func_177230_c() == Blocks.field_150348_b);
        }
    }
}
