/*
 * Checks the client half of the mod inside the running game: the punch zoom's field of view, the
 * twin command's skin and name swap, and the fatness, tallness and strength packets that rescale
 * model parts. Packets are sent with BedrockBreakMod.network.sendTo to the op player, and the twin
 * and body checks call Minecraft.func_71407_l() after sending, before reading the result. Drawing
 * is imitated by posting RenderLivingEvent.Pre with a bare RenderLivingBase, and the view by
 * posting an FOVModifier event that starts at 70.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.client;
import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.type;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;

import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.main.Main;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import noppes.mpm.ModelData;

/** The client's part: punch zoom, twin skins and the body packets with the strong mobs' models, as the renderer asks for them. */
class ClientSideTest {

    @BeforeAll
    static void start() throws Exception {
        Game.start();
    }

    /**
     * Posts an FOV event starting at 70 and returns what the handlers left in it, so the result
     * reflects the current zoom.
     */
    static float fov() {
        EntityViewRenderEvent.FOVModifier event = new EntityViewRenderEvent.FOVModifier(70);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getFOV();
    }

    static <T extends EntityLivingBase> void render(T entity, RenderLivingBase<T> renderer) {
        // Only the Pre event is posted; nothing is drawn, but handlers can still swap the model
        // parts the renderer holds.
        MinecraftForge.EVENT_BUS.post(new RenderLivingEvent.Pre<>(entity, renderer));
    }

    @Test
    void punchZoomWidensTheViewWithEachPunchUntilOff() {
        type(player, "punchzoom");
        double zoom = fov();
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.LeftClickBlock(client, client.func_180425_c()));
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.EntityInteract(client, EnumHand.MAIN_HAND, new EntityZombie(client.field_70170_p)));
        // A block punch and an entity interaction together widen the view by 0.5.
        assertEquals(zoom + 0.5, fov(), 1e-6);

        // Off, the next player drawn or view set brings it back to 70; on again, it starts there.
        type(player, "punchzoom");
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(client));
        // After turning it off, a player render event puts clientHandler's zoom back to 70.
        assertEquals(70, Game.clientHandler().zoom);
        assertEquals(70, fov());
        type(player, "punchzoom");
        assertEquals(70, fov());
        // The last toggle leaves punch zoom off for other tests.
        type(player, "punchzoom");
    }

    @Test
    void twinDrawsThePlayerWithItsTargetsSkin() {
        EntityPlayerMP guest = Main.server.func_184103_al().logIn("Guest", 0);
        // Two more players give the twin command distinct targets.
        EntityPlayerMP other = Main.server.func_184103_al().logIn("Other", 0);
        RenderLivingBase<EntityPlayerSP> renderer = new RenderLivingBase<>(new ModelBiped());
        // A PacketTwin naming the player itself goes first; after the client update its skin is
        // still skins/player.
        BedrockBreakMod.network.sendTo(new PacketTwin("Player", client.func_145782_y(), ""), player);
        Minecraft.func_71410_x().func_71407_l();
        render(client, renderer);
        assertEquals(new ResourceLocation("skins/player"), client.field_71174_a.func_175104_a("Player").func_178837_g());

        // A name typed in another case than the tab list's is found by the twin's UUID, an exact one by its name;
        // off, the player's own skin and name are back.
        for (EntityPlayerMP twin : List.of(guest, other)) {
            String typed = twin == guest ? "guest" : "Other";
            // The reply echoes the typed text, not the matched player's name.
            assertEquals("§6Imitate another player§a Enabled §6Targetting=" + typed, type(player, "twin " + typed).get(0));
            // One server tick and one client update run before PacketTwin.cached is read.
            Game.tick(1);
            Minecraft.func_71410_x().func_71407_l();
            assertEquals(typed, PacketTwin.cached.get("Player"));
            render(client, renderer);
            // The skin is skins/ plus the typed name in lower case, and the client's func_95999_t
            // becomes the twin's own name.
            assertEquals(new ResourceLocation("skins/" + typed.toLowerCase()), client.field_71174_a.func_175104_a("Player").func_178837_g());
            assertEquals(twin.func_70005_c_(), client.func_95999_t());

            type(player, "twin");
            Game.tick(1);
            Minecraft.func_71410_x().func_71407_l();
            render(client, renderer);
            assertEquals(new ResourceLocation("skins/player"), client.field_71174_a.func_175104_a("Player").func_178837_g());
            assertEquals("", client.func_95999_t());
        }
        Main.server.func_184103_al().func_72367_e(guest);
        Main.server.func_184103_al().func_72367_e(other);
    }

    @Test
    void bodyPacketsScaleTheModelPartsAndStrongMobsDrawBigger() {
        ModelData md = ModelData.get(client);
        BedrockBreakMod.network.sendTo(new PacketFatness("Player", client.func_145782_y(), 1), player);
        BedrockBreakMod.network.sendTo(new PacketTallness("Player", client.func_145782_y(), 1), player);
        BedrockBreakMod.network.sendTo(new PacketStrength("Player", client.func_145782_y(), 1), player);
        Minecraft.func_71410_x().func_71407_l();
        // Every packet is first sent with 1, and the scales read then are the baseline for the
        // later values.
        float width = md.body.scaleX, height = md.body.scaleY, arms = md.arm1.scaleX;
        // A new value replaces the last one instead of adding to it.
        for (float value : new float[]{2.6F, 1.5F}) {
            BedrockBreakMod.network.sendTo(new PacketFatness("Player", client.func_145782_y(), value), player);
            BedrockBreakMod.network.sendTo(new PacketTallness("Player", client.func_145782_y(), value), player);
            BedrockBreakMod.network.sendTo(new PacketStrength("Player", client.func_145782_y(), value), player);
            Minecraft.func_71410_x().func_71407_l();
            // Body width moves by value - 1, body height by a sixteenth of that and arm width by a
            // quarter: for 2.6 that is +1.6, +0.1 and +0.4; for 1.5 it is +0.5, +0.03125 and
            // +0.125.
            assertEquals(width + value - 1, md.body.scaleX, 1e-5);
            assertEquals(height + (value - 1) / 16, md.body.scaleY, 1e-5);
            assertEquals(arms + (value - 1) / 4, md.arm1.scaleX, 1e-5);
        }

        ModelBiped biped = new ModelBiped();
        ModelRenderer[] parts = new ModelRenderer[7];
        for (int i = 0; i < parts.length; i++) {
            parts[i] = new ModelRenderer(biped, "part" + i);
            // Each of the seven parts gets one box from -4, 0, -2, sized 8 by 12 by 4, so any
            // swapped part can be told apart with assertSame.
            parts[i].func_78790_a(-4, 0, -2, 8, 12, 4, 0);
        }
        biped.field_78116_c = parts[0];
        biped.field_178720_f = parts[1];
        biped.field_78115_e = parts[2];
        biped.field_178723_h = parts[3];
        biped.field_178724_i = parts[4];
        biped.field_178721_j = parts[5];
        biped.field_178722_k = parts[6];
        RenderLivingBase<EntityZombie> renderer = new RenderLivingBase<>(biped);
        EntityZombie zombie = new EntityZombie(client.field_70170_p);
        // Strength 2 for the zombie, then one Pre render, with no client update in between.
        BedrockBreakMod.network.sendTo(new PacketStrength("Zombie", zombie.func_145782_y(), 2), player);
        render(zombie, renderer);
        ModelBox body = biped.field_78115_e.field_78804_l.get(0);
        // The body part was replaced: its box widened from -4..4 to -4.2..4.2, with field_82908_p
        // at -0.025 on it.
        assertNotSame(parts[2], biped.field_78115_e);
        assertEquals(-4.2F, body.field_78252_a, 1e-6);
        assertEquals(4.2F, body.field_78248_d, 1e-6);
        assertEquals(-0.025F, biped.field_78115_e.field_82908_p, 1e-6);
        // The part in the seventh slot was replaced too, and carries field_82906_o 0.0125.
        assertEquals(0.0125F, biped.field_178722_k.field_82906_o, 1e-6);
        // The next frame draws the same parts, not new ones.
        ModelRenderer drawn = biped.field_78115_e;
        render(zombie, renderer);
        assertSame(drawn, biped.field_78115_e);

        // Strength 1 followed by a render puts each of the seven original parts back in its own
        // slot.
        BedrockBreakMod.network.sendTo(new PacketStrength("Zombie", zombie.func_145782_y(), 1), player);
        render(zombie, renderer);
        for (int i = 0; i < parts.length; i++) {
            assertSame(parts[i], new ModelRenderer[]{biped.field_78116_c, biped.field_178720_f, biped.field_78115_e, biped.field_178723_h,
                biped.field_178724_i, biped.field_178721_j, biped.field_178722_k}[i]);
        }
    }
}
