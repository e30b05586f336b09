package com.calvetia.bedrockbreak;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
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
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.command.CommandSource;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.registries.ForgeRegistries;

/** Starts the mod as the README's start does, in this process, then acts as the game. */
class BedrockBreakTest {

    static ServerPlayerEntity player;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
    }

    @Test
    void constructionRegistersHandlersChannelAndDimensions() {
        assertEquals(new ResourceLocation("bedrockbreakmod:fatness"), Message.INSTANCE.name);
        assertEquals(List.of(PacketFatness.class, PacketTallness.class, PacketPunchZoom.class, PacketStrength.class, PacketCraft.class, PacketWind.class),
                Message.INSTANCE.messages.values().stream().map(SimpleChannel.MessageType::type).toList());
        Message.INSTANCE.sendTo(new PacketWind(1, 2, 3), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        assertEquals(2.0, EventHandler.c_windVec.field_72448_b);

        assertEquals(List.of(BBDimensions.HEAVEN_DIMENSION, BBDimensions.HELL_DIMENSION), List.copyOf(ForgeRegistries.MOD_DIMENSIONS.getValues()));
        assertEquals(new ResourceLocation("bedrockbreak:heaven"), BBDimensions.HEAVEN_DIMENSION_TYPE.name);
        assertSame(BBDimensions.HELL_DIMENSION, BBDimensions.HELL_DIMENSION_TYPE.modType);

        // The client handler is on the bus: with punchzoom on it sets the field of view.
        CommandHelper.setEnabled("punchzoom", true);
        EntityViewRenderEvent.FOVModifier fov = new EntityViewRenderEvent.FOVModifier(new ActiveRenderInfo(), 50.0);
        MinecraftForge.EVENT_BUS.post(fov);
        CommandHelper.setEnabled("punchzoom", false);
        assertEquals(70.0, fov.getFOV());
    }

    @Test
    void commandShapes() throws Exception {
        assertEquals(48, Main.server.commands.dispatcher.roots.size());
        assertEquals("\u00a76TNT Walk\u00a7a Enabled\n", run("/tntwalk"));
        assertEquals("\u00a76TNT Walk\u00a7c Disabled\n", run("/tntwalk"));

        run("/bedrockbreak 30");
        assertEquals(30, GenericCommand.ARGUMENTVALS.get("bedrockbreak"));
        assertTrue(CommandHelper.isEnabled("bedrockbreak"));
        assertEquals("\u00a7cabc is not an integer! at position 16\n", run("/bedrockbreak abc"));
        assertEquals("\u00a7cabc is not an integer! at position 18\n", run("/muscles Player abc"));
        run("/bedrockbreak");

        String key = player.func_110124_au().toString();
        run("/muscles Player 5");
        assertEquals(5, GenericCommand.OVERRIDES.get("muscles").get(key));
        run("/muscles Player 0");
        assertNull(GenericCommand.OVERRIDES.get("muscles").get(key));
        CreeperEntity creeper = EntityType.CREEPER.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, new BlockPos(0, 64, 10), SpawnReason.MOB_SUMMONED, true, true);
        run("/muscles target 5");
        creeper.func_70106_y();
        assertEquals(5, GenericCommand.OVERRIDES.get("muscles").get(creeper.func_110124_au().toString()));

        assertEquals(List.of("30"), DefaultingIntegerArgumentType.defaultingint(30, "Odds").listSuggestions(null, new SuggestionsBuilder(0)).get()
                .list().stream().map(Suggestion::text).toList());
        assertEquals(List.of("Player", "target"), PlayerNameArgumentType.playername("target").listSuggestions(null, new SuggestionsBuilder(0)).get()
                .list().stream().map(Suggestion::text).toList());

        assertTrue(run(new CommandSource(player, Main.server, 3), "/tntwalk").contains("Unknown or incomplete command"));
        assertFalse(CommandHelper.isEnabled("tntwalk"));
    }

    @Test
    void settingsAreSavedAndLoadedWithTheWorld() throws Exception {
        File world = new File("world");
        assertTrue(new File(world, "bedrockbreak/heaven/level.dat").isFile());
        assertTrue(new File(world, "bedrockbreak/hell/region").isDirectory());

        run("/firelook");
        Main.server.save();
        Map<?, ?> saved = new Gson().fromJson(Files.readString(new File(world, "bedrockbreak.json").toPath()), Map.class);
        assertTrue(saved.keySet().containsAll(Main.server.commands.dispatcher.roots.keySet().stream().filter(c -> !c.equals("richhelp")).toList()));
        assertEquals(true, saved.get("firelook"));
        assertEquals(false, saved.get("windy"));
        run("/firelook");
    }
}
