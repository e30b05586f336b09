/*
 * Drives three toggled world commands through one running game and checks their effects on
 * players, mobs, entities and the view. Each test turns its command on with run and ends with a
 * matching run that turns it off, so every toggle is left as the next test expects. All tests
 * share the game started once in start(), and read static state back from EventHandler (windVec,
 * c_windVec, played). die() and fov() wrap steps that several checks repeat, and assertMoved
 * states how wind changes motion.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.ActiveRenderInfo;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

/** heavenhell, windy and punchzoom, enabled by the op player; the game's part is done through ticks and the events it posts. */
class WorldCommandsTest {

    /**
     * Runs once before every test, so all tests share one game, world and player, and anything a
     * test leaves behind is seen by the next.
     */
    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /** Kills the player; the next tick respawns it, the one after moves it if it was queued. */
    static void die() {
        player.func_70097_a(DamageSource.field_76372_a, 1000);
        // Both ticks are needed: after only the first, a queued move to heaven or hell would not
        // yet have happened and the world checks would see the respawn world.
        Main.tick();
        Main.tick();
    }

    @Test
    void heavenhellSendsTheDeadToHeavenOrHellWhereNoMobSpawnsUntilTheyClickTheReturnPoint() {
        // Taken before the command so the later assertSame checks compare the player's world with
        // this exact instance.
        ServerWorld overworld = Main.server.func_71218_a(DimensionType.field_223227_a_);
        run("/heavenhell");
        die();
        ServerWorld world = player.func_71121_q();
        // Either dimension is accepted; heaven records which one was chosen, so the type, spawn
        // and return point expected below are taken from that same dimension.
        boolean heaven = world.func_201675_m() instanceof HeavenDimension;
        assertTrue(heaven || world.func_201675_m() instanceof HellDimension);
        assertSame(heaven ? BBDimensions.HEAVEN_DIMENSION_TYPE : BBDimensions.HELL_DIMENSION_TYPE, world.func_201675_m().func_186058_p());
        assertEquals(heaven ? HeavenDimension.SPAWN : HellDimension.SPAWN, player.func_180425_c());
        // The zombie is created at the player's position and its spawn event posted by hand, so
        // the check is on the mod's handler alone; the assert after it expects that handler to
        // have stopped the mob.
        ZombieEntity zombie = EntityType.ZOMBIE.func_220331_a(world, ItemStack.field_190927_a, null, player.func_180425_c(), SpawnReason.NATURAL, true, true);
        MinecraftForge.EVENT_BUS.post(new LivingSpawnEvent(zombie, world, zombie.field_70165_t, zombie.field_70163_u, zombie.field_70161_v));
        assertFalse(zombie.func_70089_S());

        BlockPos back = heaven ? HeavenDimension.RETURN : HellDimension.RETURN;
        // Only one position built from RETURN sends the player back: the click with offset (2, 2,
        // 0) leaves it in place, the one with (2, 1, 1) returns it.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, back.func_177963_a(2, 2, 0), Direction.UP));
        assertSame(world, player.func_71121_q());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(player, back.func_177963_a(2, 1, 1), Direction.UP));
        assertSame(overworld, player.func_71121_q());
        // The player lands on the overworld's func_175694_M position, not where it died.
        assertEquals(overworld.func_175694_M(), player.func_180425_c());

        // Who dies in heaven or hell is not sent again: it respawns in the overworld and stays.
        die();
        // This death happens in the overworld while heavenhell is still on, so the player is sent
        // away again; the next death is in heaven or hell and stays.
        assertNotSame(overworld, player.func_71121_q());
        die();
        assertSame(overworld, player.func_71121_q());
        run("/heavenhell");
    }

    @Test
    void windyBlowsEntitiesOnServerAndClientAndItsGustsMakePlayersJump() {
        Minecraft client = Minecraft.func_71410_x();
        // One arrow in the server world at (5, 64, 5) and one added to the client world, so wind
        // is checked on a projectile on both sides as well as on the player.
        ArrowEntity arrow = EntityType.ARROW.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, null, new BlockPos(5, 64, 5), SpawnReason.NATURAL, true, true);
        ArrowEntity clientArrow = new ArrowEntity(EntityType.ARROW, client.field_71441_e);
        client.field_71441_e.func_217376_c(clientArrow);
        Main.tick();
        // played stays false while windy is off.
        assertFalse(EventHandler.played);

        // The first wind blows on the 51st tick: one in ten is a gust, five times as strong, lifted, and every player jumps.
        run("/windy");
        Vec3d wind, playerMotion, arrowMotion;
        // Motion is saved before each server tick and the loop stops on the first tick with
        // non-zero wind, so the saved values are those from just before that wind.
        do {
            playerMotion = player.motion;
            arrowMotion = arrow.motion;
            Main.server.tick();
            wind = EventHandler.windVec;
        } while (wind.func_72433_c() == 0);
        // A gust is recognised by its vertical part of 1.5; a plain wind has none.
        boolean gust = wind.field_72448_b == 1.5;
        // Horizontal strength is 5 for a gust and 1 otherwise, for example a gust of (3, 1.5, 4)
        // gives hypot 5.
        assertEquals(gust ? 5 : 1, Math.hypot(wind.field_72450_a, wind.field_72449_c), 1e-9);
        assertEquals(gust ? 1.5 : 0, wind.field_72448_b);
        // The player gets the wind once plus 0.42 upward on a gust; the arrow gets it twice with
        // no lift, e.g. wind x of 5 adds 0.2 to the player and 0.4 to the arrow.
        assertMoved(playerMotion, player.motion, wind, 1, gust ? 0.42 : 0);
        assertMoved(arrowMotion, arrow.motion, wind, 2, 0);
        // The client's copy of the wind must match the server's, compared through their text
        // forms.
        assertEquals(wind.toString(), EventHandler.c_windVec.toString());

        playerMotion = client.field_71439_g.motion;
        arrowMotion = clientArrow.motion;
        // One client tick applies the same wind to the client player and client arrow, with no
        // jump lift on this side.
        client.tick();
        assertMoved(playerMotion, client.field_71439_g.motion, wind, 1, 0);
        assertMoved(arrowMotion, clientArrow.motion, wind, 2, 0);
        assertTrue(EventHandler.played);

        run("/windy");
        Main.tick();
        // With windy off, a single tick clears windVec to zero.
        assertEquals(0, EventHandler.windVec.func_72433_c());
        // Both arrows are taken away so later tests don't meet them in either world.
        arrow.func_70106_y();
        client.field_71441_e.field_72996_f.remove(clientArrow);
    }

    /** The motion grew by times a 25th of the wind, and by lift upward. */
    static void assertMoved(Vec3d before, Vec3d after, Vec3d wind, int times, double lift) {
        // A tolerance of 1e-6 covers float rounding: with wind x 5 and times 2, a before of 0.1
        // expects 0.1 + 0.4 = 0.5.
        assertEquals(before.field_72450_a + times * wind.field_72450_a / 25, after.field_72450_a, 1e-6);
        assertEquals(before.field_72448_b + times * wind.field_72448_b / 25 + lift, after.field_72448_b, 1e-6);
        assertEquals(before.field_72449_c + times * wind.field_72449_c / 25, after.field_72449_c, 1e-6);
    }

    @Test
    void punchzoomWidensTheClientsViewAQuarterPerClickAndOffGoesBackTo70() {
        PlayerEntity me = Minecraft.func_71410_x().field_71439_g;
        run("/punchzoom");
        Main.tick();
        // Right after turning on and one tick, the view is 70 instead of the 90 asked for.
        assertEquals(70.0, fov());
        for (int i = 0; i < 3; i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(me));
        }
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(me, player));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(player));
        // Five events are posted and the expected 71 is 70 plus four quarters, so only four of
        // them widen the view.
        assertEquals(71.0, fov());

        // Off, the next view is at 70, and the later ones are the game's own again.
        run("/punchzoom");
        Main.tick();
        // Each fov() call posts a new event, so these two calls see consecutive frames: the reset
        // one, then the game's 90.
        assertEquals(70.0, fov());
        assertEquals(90.0, fov());

        // Drawing the player while off also takes the zoom back to 70.
        run("/punchzoom");
        assertEquals(70.0, fov());
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickEmpty(me));
        // Turned on again the view restarts at 70, and one click by the client player adds 0.25.
        assertEquals(70.25, fov());
        run("/punchzoom");
        // Posted between turning off and on with no tick in between, so only this event can have
        // taken the 70.25 back to 70.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me, new LivingRenderer(new PlayerModel())));
        run("/punchzoom");
        assertEquals(70.0, fov());
        run("/punchzoom");
        // Off again and ticked, leaving the toggle and the view as at the start.
        Main.tick();
    }

    /** The field of view of a frame whose settings ask for 90. */
    static double fov() {
        // 90.0 is the value the settings ask for; handlers may change it on the event, and getFOV
        // reads back what they left.
        EntityViewRenderEvent.FOVModifier event = new EntityViewRenderEvent.FOVModifier(new ActiveRenderInfo(), 90.0);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }
}
