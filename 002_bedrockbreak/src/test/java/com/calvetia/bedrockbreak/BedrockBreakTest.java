/*
 * Checks the command layer and the saved settings on one game, started once. It covers the count
 * of registered roots, toggle replies, integer errors with their cursor position, per-entity
 * overrides, suggestion lists, refusal below the needed level, and the bedrockbreak.json written
 * on save. Game.run returns the text a command produced, so the assertions compare whole strings,
 * including the §-codes and the trailing newline. ARGUMENTVALS, OVERRIDES and the toggles are
 * static, so most toggles here are typed twice to put them back.
 */
package com.calvetia.bedrockbreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static com.calvetia.bedrockbreak.Game.run;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.calvetia.bedrockbreak.commands.GenericCommand;
import com.calvetia.bedrockbreak.commands.arguments.DefaultingIntegerArgumentType;
import com.calvetia.bedrockbreak.commands.arguments.PlayerNameArgumentType;
import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;
import com.google.gson.Gson;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import net.minecraft.client.main.Main;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

/** Starts the mod as the README's start does, in this process, then acts as the game. */
class BedrockBreakTest {

    static ServerPlayerEntity player;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
    }

    @Test
    void commandShapes() throws Exception {
        // 48 roots: adding or removing a command changes this number.
        assertEquals(48, Main.server.commands.dispatcher.roots.size());
        assertEquals("\u00a76TNT Walk\u00a7a Enabled\n", run("/tntwalk"));
        assertEquals("\u00a76TNT Walk\u00a7c Disabled\n", run("/tntwalk"));

        run("/bedrockbreak 30");
        assertEquals(30, GenericCommand.ARGUMENTVALS.get("bedrockbreak"));
        assertTrue(CommandHelper.isEnabled("bedrockbreak"));
        // The error includes a cursor position; this case and the next fix it for a first argument
        // and for a second argument.
        assertEquals("\u00a7cabc is not an integer! at position 16\n", run("/bedrockbreak abc"));
        assertEquals("\u00a7cabc is not an integer! at position 18\n", run("/muscles Player abc"));
        run("/bedrockbreak");

        // Overrides are stored under the string of func_110124_au() for the player or mob.
        String key = player.func_110124_au().toString();
        run("/muscles Player 5");
        assertEquals(5, GenericCommand.OVERRIDES.get("muscles").get(key));
        // A value of 0 removes the override rather than storing zero.
        run("/muscles Player 0");
        assertNull(GenericCommand.OVERRIDES.get("muscles").get(key));
        // A creeper at 0, 64, 10; target resolves to it from where the player stands.
        CreeperEntity creeper = EntityType.CREEPER.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, new BlockPos(0, 64, 10), SpawnReason.MOB_SUMMONED, true, true);
        run("/muscles target 5");
        creeper.func_70106_y();
        assertEquals(5, GenericCommand.OVERRIDES.get("muscles").get(creeper.func_110124_au().toString()));
        // A mob the player stands in, eyes inside its box, is the one looked at.
        CreeperEntity around = EntityType.CREEPER.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, player.func_180425_c(), SpawnReason.MOB_SUMMONED, true, true);
        run("/muscles target 6");
        around.func_70106_y();
        assertEquals(6, GenericCommand.OVERRIDES.get("muscles").get(around.func_110124_au().toString()));

        // With nothing typed, the defaulting int suggests its default of 30, and playername
        // suggests the online names followed by the literal it was given.
        assertEquals(List.of("30"), DefaultingIntegerArgumentType.defaultingint(30, "Odds").listSuggestions(null, new SuggestionsBuilder(0)).get()
                .list().stream().map(Suggestion::text).toList());
        assertEquals(List.of("Player", "target"), PlayerNameArgumentType.playername("target").listSuggestions(null, new SuggestionsBuilder(0)).get()
                .list().stream().map(Suggestion::text).toList());

        // With the source built at 3, the dispatcher answers as it does for an unknown command,
        // and the toggle stays as it was.
        assertTrue(run(new CommandSource(player, Main.server, 3), "/tntwalk").contains("Unknown or incomplete command"));
        assertFalse(CommandHelper.isEnabled("tntwalk"));
    }

    @Test
    void settingsAreSavedAndLoadedWithTheWorld() throws Exception {
        // world is relative to the working directory the game was started in.
        File world = new File("world");
        // Heaven is unpacked with its level.dat and hell with its region folder.
        assertTrue(new File(world, "bedrockbreak/heaven/level.dat").isFile());
        assertTrue(new File(world, "bedrockbreak/hell/region").isDirectory());

        run("/firelook");
        // Saving writes bedrockbreak.json next to the world: a map from every root except richhelp
        // to its state.
        Main.server.save();
        Map<?, ?> saved = new Gson().fromJson(Files.readString(new File(world, "bedrockbreak.json").toPath()), Map.class);
        assertTrue(saved.keySet().containsAll(Main.server.commands.dispatcher.roots.keySet().stream().filter(c -> !c.equals("richhelp")).toList()));
        // firelook is true after one toggle, and windy, never typed here, is false.
        assertEquals(true, saved.get("firelook"));
        assertEquals(false, saved.get("windy"));
        run("/firelook");
    }
}
