/*
 * Checks that sizes set by commands on the server reach the client and reshape it. After a tick,
 * the client player's eye height follows its tallness. Posting a render-pre event for an entity
 * with a strength swaps the four or six parts of the shared model for larger built ones. Posting
 * it for an entity without sizes puts back the original part objects. The parts list is taken
 * before any event, so identity checks can tell built parts from originals.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.run;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.mojang.authlib.GameProfile;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.client.renderer.model.ModelBox;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

/** The body on the client: the sizes the server sends each tick shape the client player's eyes and the models drawn. */
class ClientSideTest {

    @BeforeAll
    static void start() throws Exception {
        // Game.start is synchronized and starts the game only while its player is null, so every
        // test class shares one world whichever class runs first.
        Game.start();
    }

    /**
     * Reads the first box only, so each part compared must hold at least one box, or get(0)
     * throws.
     */
    static ModelBox box(RendererModel part) {
        return part.field_78804_l.get(0);
    }

    @Test
    void theClientPlayersEyesAndModelFollowItsTallnessAndStrengthAndComeBackAt1() {
        PlayerEntity me = Minecraft.func_71410_x().field_71439_g;
        PlayerModel model = new PlayerModel();
        LivingRenderer renderer = new LivingRenderer(model);
        List<RendererModel> parts = List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h);

        // 15 jumps make tallness 4, one more unit; strength 5 makes the arms a unit thicker.
        run("/talljump");
        for (int i = 0; i < 15; i++) {
            player.func_70664_aZ();
        }
        run("/muscles Player 5");
        // One tick lets the server send tallness and strength and the client apply them before
        // anything is read.
        Main.tick();
        assertEquals(1.62F + 1 / 16F, me.func_70047_e());
        // The renderer keeps the same model object, so its fields are read after the post to see
        // what the handler put there.
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me, renderer));
        // The part is a new object, not the original changed in place; the originals stay in parts
        // for the later restore checks.
        assertNotSame(parts.get(0), model.field_78115_e);
        ModelBox segment = box(model.field_78115_e.field_78805_m.get(0));
        assertEquals(1, model.field_78115_e.field_78805_m.size());
        // The single child's box spans exactly one unit between its two edges.
        assertEquals(1, segment.field_78249_e - segment.field_78250_b);
        assertEquals(-1 / 16F, model.field_78116_c.field_82908_p);
        // The part's position is one less than the original's.
        assertEquals(parts.get(3).field_78797_d - 1, model.field_178723_h.field_78797_d);
        // A tolerance is used because delta is a float built by arithmetic.
        assertEquals(1, box(model.field_178723_h).delta, 1e-5);
        // This coordinate is unchanged, so the extra thickness comes through delta alone.
        assertEquals(box(parts.get(3)).field_78252_a, box(model.field_178723_h).field_78252_a);
        // Another player, with no sizes, is drawn with the model's own parts.
        PlayerEntity other = new PlayerEntity(me.field_70170_p, new GameProfile(UUID.randomUUID(), "Other"));
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(other, renderer));
        // All four original objects must be back in place after drawing a player with no sizes.
        assertEquals(parts, List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h));

        // With talljump off the eyes are the game's at once, on both sides: crouching lowers them, and stays so past the tick that crouched.
        run("/talljump");
        run("/muscles Player 0");
        Main.tick();
        // One tick after turning both off, the client and server players both report the game's
        // 1.62.
        assertEquals(List.of(1.62F, 1.62F), List.of(me.func_70047_e(), player.func_70047_e()));
        me.sneaking = true;
        Main.tick();
        // The second tick makes the check fall after the tick that applied the crouch, not on it.
        Main.tick();
        assertEquals(1.27F, me.func_70047_e());
        me.sneaking = false;
        Main.tick();
        assertEquals(1.62F, me.func_70047_e());
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(me, renderer));
        // With strength 0 and tallness off, the client player itself is drawn with the original
        // parts.
        assertEquals(parts, List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h));
    }

    @Test
    void aStrongMobsBipedModelIsBuiltBiggerAndTheNextMobOfItsKindGetsTheOriginal() {
        BipedModel model = new BipedModel();
        LivingRenderer renderer = new LivingRenderer(model);
        List<RendererModel> parts = List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h, model.field_178722_k, model.field_178721_j);
        ZombieEntity strong = EntityType.ZOMBIE.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, new BlockPos(0, 64, 10), SpawnReason.MOB_SUMMONED, true, true);
        // The two zombies stand 20 blocks apart at z 10 and z -10; the test expects the target
        // selector to give strength 6 to the first only.
        ZombieEntity plain = EntityType.ZOMBIE.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, new BlockPos(0, 64, -10), SpawnReason.MOB_SUMMONED, true, true);
        run("/muscles target 6");
        // The tick sends both zombies their strength, 6 for one and 1 for the other.
        Main.tick();

        // In single player the client's copy of a mob has its UUID and id, so the server's mob stands for it here.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(strong, renderer));
        List<RendererModel> built = List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h, model.field_178722_k, model.field_178721_j);
        for (int i = 0; i < parts.size(); i++) {
            assertNotSame(parts.get(i), built.get(i));
            assertEquals(1, box(built.get(i)).delta);
            // Each built part grows by delta 1 and keeps this field of the original box.
            assertEquals(box(parts.get(i)).field_78248_d, box(built.get(i)).field_78248_d);
        }
        assertEquals(-1 / 8F, model.field_78115_e.field_82908_p);
        assertEquals(-1 / 4F, model.field_78116_c.field_82908_p);
        assertEquals(1 / 16F, model.field_178722_k.field_82906_o);

        // A mob with no strength is sent 1 each tick and drawn with the original parts.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre(plain, renderer));
        assertEquals(parts, List.of(model.field_78115_e, model.field_78116_c, model.field_178724_i, model.field_178723_h, model.field_178722_k, model.field_178721_j));
        // Both zombies are removed so they do not stay in the world the other test classes share.
        strong.func_70106_y();
        plain.func_70106_y();
    }
}
