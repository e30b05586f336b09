/*
 * Client-side Forge event handlers that apply a shared wind vector, a tracking compass, a
 * punch-driven field of view, a rewind key, twin skin swapping and per-entity model scaling. Wind,
 * compass target and strengths come from static fields on EventHandler and PacketTwin; this class
 * reads them to push entities, play sounds, draw a line and edit models during render events.
 * Living render Pre events rebuild or restore biped parts on a renderer's model before the entity
 * is drawn, using maps keyed by the renderer's hashCode that hold original parts and scaled
 * copies. Skin swapping reads and writes private NetworkPlayerInfo fields through ReflectionUtils
 * and caches textures and skin types per name or UUID. The zoom field is shared by the
 * interaction, FOV and player render handlers.
 */
package com.calvetia.bedrockbreak;

import com.mojang.authlib.minecraft.MinecraftProfileTexture;
import com.calvetia.bedrockbreak.commands.CommandHelper;
import com.calvetia.bedrockbreak.utils.ReflectionUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.client.network.NetworkPlayerInfo;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.client.event.RenderWorldLastEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.lwjgl.opengl.GL11;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "bedrockbreakmod")
public class ClientEventHandler {

    /**
     * Parts as first seen on a renderer's model, keyed by that renderer's hashCode as a string;
     * they are the templates for scaled copies and are put back when an entity needs no scaling.
     */
    Map<String, ModelRenderer> loggedBody = new HashMap<>();
    Map<String, ModelRenderer> loggedBodyWear = new HashMap<>();
    Map<String, ModelRenderer> loggedHead = new HashMap<>();
    Map<String, ModelRenderer> loggedHeadwear = new HashMap<>();
    Map<String, ModelRenderer> loggedLeftArm = new HashMap<>();
    Map<String, ModelRenderer> loggedRightArm = new HashMap<>();
    Map<String, ModelRenderer> loggedLeftLeg = new HashMap<>();
    Map<String, ModelRenderer> loggedRightLeg = new HashMap<>();

    /**
     * Scaled parts keyed by renderer hashCode, a colon and the scale, such as "12345:1.5", so each
     * renderer and scale pair is built once.
     */
    Map<String, ModelRenderer> loggedBody2 = new HashMap<>();
    Map<String, ModelRenderer> loggedBodyWear2 = new HashMap<>();
    Map<String, ModelRenderer> loggedHead2 = new HashMap<>();
    Map<String, ModelRenderer> loggedHeadwear2 = new HashMap<>();
    Map<String, ModelRenderer> loggedLastBody2 = new HashMap<>();
    Map<String, ModelRenderer> loggedLeftArm2 = new HashMap<>();
    Map<String, ModelRenderer> loggedRightArm2 = new HashMap<>();
    Map<String, ModelRenderer> loggedLeftLeg2 = new HashMap<>();
    Map<String, ModelRenderer> loggedRightLeg2 = new HashMap<>();

    Map<String, Float> loggedLastTallness = new HashMap<>();
    Map<String, Float> loggedLastFatness = new HashMap<>();
    Map<String, Float> loggedLastStrength = new HashMap<>();

    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        //handle wind
        // Wind acts only when the entity's world has field_72995_K set. A zero-length c_windVec
        // clears played, so the wind sound can play again when the next gust starts.
        if (event.getEntityLiving().field_70170_p.field_72995_K) {
            if (EventHandler.c_windVec.func_72433_c() == 0) {
                EventHandler.played = false;
            } else {
                // Each update passes a twenty-fifth of each wind component to func_70024_g; a
                // vector of (5, 0, -2.5) gives (0.2, 0, -0.1).
                event.getEntityLiving().func_70024_g(EventHandler.c_windVec.field_72450_a / 25f, EventHandler.c_windVec.field_72448_b / 25f, EventHandler.c_windVec.field_72449_c / 25f);
                if (event.getEntityLiving() instanceof EntityPlayer) {
                    // The sound starts only for the local player and only once per gust, because
                    // played stays true until c_windVec is zero again.
                    if (!EventHandler.played && event.getEntityLiving() == Minecraft.func_71410_x().field_71439_g) {
                        event.getEntityLiving().func_184185_a(new SoundEvent(new ResourceLocation("bedrockbreakmod:wind")), 1.0f, 1.0f);

                        // A second, world-level sound call in the AMBIENT category follows the
                        // entity one; both run before played is set.
                        event.getEntityLiving().field_70170_p.func_184133_a(Minecraft.func_71410_x().field_71439_g, event.getEntityLiving().func_180425_c(), new SoundEvent(new ResourceLocation("bedrockbreakmod:wind")), SoundCategory.AMBIENT, 1.0f, 1);
                        EventHandler.played = true;
                    }

                    // Ten CRIT particles per update are spread around a point offset by twice
                    // func_70040_Z's x and z from field_70165_t and field_70161_v, up to 3 either
                    // way horizontally and 1 either way around 1 above field_70163_u.
                    Vec3d look = event.getEntityLiving().func_70040_Z();
                    for (int i = 0; i < 10; i++) {
                        // The last three numeric arguments are the wind's x, zero and the wind's
                        // z.
                        event.getEntityLiving().field_70170_p.func_175688_a(EnumParticleTypes.CRIT, event.getEntityLiving().field_70165_t + look.field_72450_a * 2 + (Math.random() - 0.5) * 6, event.getEntityLiving().field_70163_u + 1 + (Math.random() - 0.5) * 2, event.getEntityLiving().field_70161_v + look.field_72449_c * 2 + (Math.random() - 0.5) * 6, EventHandler.c_windVec.field_72450_a, 0, EventHandler.c_windVec.field_72449_c, new int[0]);
                    }
                }
            }
        }
    }

    /**
     * Left click on a block, left click on air and entity interact all feed one handler that grows
     * zoom.
     */
    @SubscribeEvent
    public void onPlayerInteractEventLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        onPlayerInteractEvent(event);
    }

    @SubscribeEvent
    public void onPlayerInteractEventLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        onPlayerInteractEvent(event);
    }

    @SubscribeEvent
    public void onEntityPlayerInteractEvent(PlayerInteractEvent.EntityInteract event) {
        onPlayerInteractEvent(event);
    }

    /**
     * Toggled by using the compass while func_70093_af() is true, and read by renderWorldLast to
     * decide whether the line is drawn.
     */
    boolean line = false;

    @SubscribeEvent
    public void onRightClickItem(PlayerInteractEvent.RightClickItem event) {
        // Runs only in a world with field_72995_K set and only when the used stack's item is
        // EventHandler.customcompass.
        if (event.getWorld().field_72995_K && event.getItemStack().func_77973_b() == EventHandler.customcompass) {
            // The display name loses its "Tracking " prefix, so a compass named "Tracking Spawn"
            // prints "Targeting Spawn".
            Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Targeting " + event.getItemStack().func_82833_r().replace("Tracking ", "")));
            if (Minecraft.func_71410_x().field_71439_g.func_70093_af()) {
                line = !line;
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Draw line " + (line ? "enabled." : "disabled.")));
            } else {
                // The func_72438_d result from func_174791_d() to c_dirVec is rounded to the
                // nearest whole number, so 12.6 prints 13.
                Minecraft.func_71410_x().field_71439_g.func_145747_a(new TextComponentString("Target is " + (int) Math.round(Minecraft.func_71410_x().field_71439_g.func_174791_d().func_72438_d(EventHandler.c_dirVec)) + " blocks away."));
            }
        }
    }

    /**
     * Starts at construction time, so the rewind key is ignored for the first 50 ms; afterwards it
     * is reset only when a stop packet is sent.
     */
    private long cooldown = System.currentTimeMillis();
    /**
     * Set when a rewind start is sent and cleared when the matching stop is sent, so the stop goes
     * out once per press.
     */
    boolean pressed = false;

    @SubscribeEvent
    public void renderWorldLast(RenderWorldLastEvent evt) {
        // Drawing needs line enabled and the compass in either stack, read from func_184614_ca or
        // func_184592_cb.
        if (line && (Minecraft.func_71410_x().field_71439_g.func_184614_ca().func_77973_b() == EventHandler.customcompass || Minecraft.func_71410_x().field_71439_g.func_184592_cb().func_77973_b() == EventHandler.customcompass)) {
            GL11.glDepthFunc(GL11.GL_LEQUAL);
            GL11.glDisable(GL11.GL_TEXTURE_2D);
            GL11.glColor4f(1.0F, 0.0F, 0.0F, 1.0F);
            GL11.glLineWidth(1F);
            // The end point is c_dirVec raised by half of func_70047_e, minus the player's
            // func_174824_e value at this frame's partial ticks, so both vertices are relative to
            // that position.
            Vec3d v = EventHandler.c_dirVec.func_72441_c(0, Minecraft.func_71410_x().field_71439_g.func_70047_e() / 2, 0).func_178788_d(Minecraft.func_71410_x().field_71439_g.func_174824_e(evt.getPartialTicks()));
            GL11.glBegin(GL11.GL_LINES);
            // The line starts half of func_70047_e above the origin; with a value of 1.62 it
            // starts at y 0.81.
            GL11.glVertex3d(0, Minecraft.func_71410_x().field_71439_g.func_70047_e() / 2, 0);
            GL11.glVertex3d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
            GL11.glEnd();
            // Colour, a width of 2 and 2D texturing are set back after the line so later drawing
            // is not tinted red.
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            GL11.glLineWidth(2F);
            GL11.glEnable(GL11.GL_TEXTURE_2D);
        }
    }

    @SubscribeEvent
    public void onFOVModifierEvent(EntityViewRenderEvent.FOVModifier event) {
        // Rewind input is polled inside the FOV event, and only once at least 50 ms have passed
        // since cooldown was last set.
        if ((System.currentTimeMillis() - cooldown) > 50) {
            // A true func_151468_f() sends a start packet; a later poll with pressed set and
            // func_151470_d() false sends the stop and restarts the cooldown.
            if (ClientProxy.rewind.func_151468_f()) {
                BedrockBreakMod.network.sendToServer(new PacketRewind(true));
                pressed = true;
            } else if (pressed && !ClientProxy.rewind.func_151470_d()) {
                cooldown = System.currentTimeMillis();
                BedrockBreakMod.network.sendToServer(new PacketRewind(false));
                pressed = false;
            }
        }
        // With punchzoom on, zoom becomes the FOV; a negative zoom marks a finished reset and is
        // lifted back to 70 first.
        if (CommandHelper.isEnabled("punchzoom")) {
            if (zoom < 0) {
                zoom = 70f;
            }
            event.setFOV((float) zoom);
        } else if (zoom > 0) {
            event.setFOV(70f);
            zoom = -1;
        }
    }

    /**
     * Each interaction by the local player with punchzoom on adds 0.25 to zoom, so four clicks
     * from 70 give 71.
     */
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        if (CommandHelper.isEnabled("punchzoom") && event.getEntityLiving() == Minecraft.func_71410_x().field_71439_g) {
            zoom += 0.25;
        }
    }

    /**
     * FOV value used while punchzoom is on; -1 marks that the default of 70 has already been
     * restored.
     */
    public double zoom = 70.0;

    @SubscribeEvent
    public void onWorldTickEvent(TickEvent.WorldTickEvent event) {
        // Living entities, players included, already get the wind push in onLivingUpdateEvent.
        // Here only non-EntityLivingBase entities are pushed, at the same 1/25 rate and in one
        // phase of the tick, so no entity is pushed twice.
        if (event.type == TickEvent.Type.WORLD && event.phase == TickEvent.Phase.END) {
            World world = event.world;

            if (event.world.field_72995_K) {
                Vec3d gust = EventHandler.c_windVec;
                if (gust.func_72433_c() > 0) {
                    for (Entity entity : world.field_72996_f) {
                        if (!(entity instanceof EntityLivingBase)) {
                            entity.func_70024_g(EventHandler.c_windVec.field_72450_a / 25f, EventHandler.c_windVec.field_72448_b / 25f, EventHandler.c_windVec.field_72449_c / 25f);
                        }
                    }
                }
            }
        }
    }

    boolean shouldSkip = false;

    /**
     * Model registration is handed to the compass item's initModel.
     */
    @SubscribeEvent
    public void onModelRegister(ModelRegistryEvent event) {
        EventHandler.customcompass.initModel();
    }

    /**
     * Snapshots of each player's textures, copied into new maps when first seen and keyed by name
     * or by twin UUID string; entries are only added, so later swaps still find the first-seen
     * textures.
     */
    private static final Map<String, Map<MinecraftProfileTexture.Type, ResourceLocation>> COPYSKINCACHE = new HashMap<>();
    /**
     * Texture maps as returned by the reflection read of playerTextures; the twin's snapshot is
     * written into the entry for the player being drawn.
     */
    private static final Map<String, Map<MinecraftProfileTexture.Type, ResourceLocation>> ACTUALSKINCACHE = new HashMap<>();
    /**
     * First non-null skin type seen for each key.
     */
    private static final Map<String, String> SKINTYPECACHE = new HashMap<>();

    @SubscribeEvent
    public void onLivingRenderEvent(RenderLivingEvent.Pre event) {
        // Only AbstractClientPlayer entities take part in twin skin swapping; their info is looked
        // up by name on the local player's connection.
        if (event.getEntity() instanceof AbstractClientPlayer) {
            AbstractClientPlayer ep = (AbstractClientPlayer) event.getEntity();
            NetHandlerPlayClient connection = Minecraft.func_71410_x().field_71439_g.field_71174_a;
            NetworkPlayerInfo origNPI = connection.func_175104_a(ep.func_70005_c_());
            NetworkPlayerInfo npi = null;

            String UUID1 = ep.func_110124_au().toString();
            // PacketTwin.cached is looked up with both the UUID string and the name; the name
            // match wins when that twin has player info.
            String UUID2 = PacketTwin.cached.get(UUID1);

            String name1 = ep.func_70005_c_();
            String name2 = PacketTwin.cached.get(name1);

            String key1 = name1;
            // Each branch below leaves key2 as the twin's name, the twin's UUID string or the
            // player's own name.
            String key2 = name2 == null ? "" : name2;

            // Both branches call func_96094_a with the twin's name. Only the UUID branch switches
            // the twin's cache key to its UUID string; the player's own look stays under its name.
            if (name2 != null && PacketTwin.cached.containsKey(name1) && connection.func_175104_a(name2) != null) {
                npi = connection.func_175104_a(name2);
                ep.func_96094_a(name2);
            } else if (UUID2 != null && PacketTwin.cached.containsKey(UUID1) && connection.func_175102_a(UUID.fromString(UUID2)) != null) {
                UUID uuid = UUID.fromString(UUID2);
                if (uuid != null) {
                    npi = connection.func_175102_a(uuid);
                }
                // The UUID branch passes the twin's profile name, taken from func_178845_a(), to
                // func_96094_a.
                ep.func_96094_a(npi.func_178845_a().getName());
                key2 = UUID2;
            } else {
                // Without a twin the player's own look, as first seen, is drawn again.
                npi = origNPI;
                key2 = key1;
                ep.func_96094_a("");
            }

            // Skin data is swapped only when both the player's and the twin's info exist.
            if (npi != null && origNPI != null) {
                // Load both players' textures
                origNPI.func_178837_g();
                // Both infos get func_178837_g() called before their private playerTextures maps
                // are read.
                npi.func_178837_g();

                //If twin doesn't have their own skin data read into memory yet, get it from their own ninfo...
                if (!COPYSKINCACHE.containsKey(key1)) {
                    // The private playerTextures field is read by name through ReflectionUtils;
                    // the key1 snapshot is taken on first sight and never replaced.
                    Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = (Map<MinecraftProfileTexture.Type, ResourceLocation>) ReflectionUtils.getPrivateFieldValue(NetworkPlayerInfo.class, origNPI, "playerTextures");
                    COPYSKINCACHE.put(key1, new HashMap<>());
                    COPYSKINCACHE.get(key1).putAll(playerTextures);
                    ACTUALSKINCACHE.put(key1, playerTextures);
                }
                //If we don't have twin skin data in the cache, fetch it...
                if (!COPYSKINCACHE.containsKey(key2)) {
                    Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = (Map<MinecraftProfileTexture.Type, ResourceLocation>) ReflectionUtils.getPrivateFieldValue(NetworkPlayerInfo.class, npi, "playerTextures");
                    COPYSKINCACHE.put(key2, new HashMap<>());
                    COPYSKINCACHE.get(key2).putAll(playerTextures);
                    ACTUALSKINCACHE.put(key2, playerTextures);
                }

                //Cache original skin type, twin skin type, and skin data
                if (!SKINTYPECACHE.containsKey(key1) && origNPI.func_178851_f() != null) {
                    SKINTYPECACHE.put(key1, origNPI.func_178851_f());
                }
                if (!SKINTYPECACHE.containsKey(key2) && npi.func_178851_f() != null) {
                    SKINTYPECACHE.put(key2, npi.func_178851_f());
                }

                Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures = ACTUALSKINCACHE.get(key1);
                Map<MinecraftProfileTexture.Type, ResourceLocation> playerTextures2 = COPYSKINCACHE.get(key2);
                // The twin's snapshot is written over the player's map; with no twin key2 equals
                // key1, so the player's first-seen textures are written back.
                playerTextures.putAll(playerTextures2);
            }

            if (origNPI != null && SKINTYPECACHE.containsKey(key2)) {
                // The skin type cached under key2 is written into the player's own info, giving
                // the twin's type, or the player's own when key2 is key1.
                ReflectionUtils.setPrivateFieldValue(NetworkPlayerInfo.class, origNPI, "skinType", SKINTYPECACHE.get(key2));
            }
        }

        // Model scaling applies to non-players; players fall to the restore branch and get logged
        // original parts back.
        if (!(event.getEntity() instanceof EntityPlayer)) {
            float scale = 1;
            // The strength is looked up by UUID string first, then by func_145782_y() as a string;
            // with neither the scale stays 1.
            if (EventHandler.cloggedStrength.containsKey(event.getEntity().func_110124_au().toString())) {
                scale = EventHandler.cloggedStrength.get(event.getEntity().func_110124_au().toString()).floatValue();
            } else if (EventHandler.cloggedStrength.containsKey(event.getEntity().func_145782_y() + "")) {
                scale = EventHandler.cloggedStrength.get(event.getEntity().func_145782_y() + "").floatValue();
            }
            // Any scale other than 1 swaps in scaled parts; since parts are set on the renderer's
            // model, every Pre event either sets scaled parts or restores the originals.
            if (scale != 1) {
                RenderLivingBase renderer = event.getRenderer();
                ModelBase modelBase = renderer.func_177087_b();
                if (modelBase instanceof ModelBiped) {
                    ModelBiped biped = (ModelBiped) modelBase;
                    // The parts built for this renderer and scale are kept and put back on later
                    // frames, so a frame builds no new parts.
                    String built = event.getRenderer().hashCode() + ":" + scale;
                    // A cached set is put back whole and the handler returns, skipping the rebuild
                    // below.
                    if (loggedBody2.containsKey(built)) {
                        biped.field_78115_e = loggedBody2.get(built);
                        biped.field_78116_c = loggedHead2.get(built);
                        biped.field_178720_f = loggedHeadwear2.get(built);
                        biped.field_178722_k = loggedLeftLeg2.get(built);
                        biped.field_178721_j = loggedRightLeg2.get(built);
                        biped.field_178724_i = loggedLeftArm2.get(built);
                        biped.field_178723_h = loggedRightArm2.get(built);
                        return;
                    }

                    // The original part is stored once per renderer before it is replaced, so each
                    // later scale is built from the original rather than from a scaled part.
                    if (!loggedBody.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedBody.put(event.getRenderer().hashCode() + "", biped.field_78115_e);
                    }
                    ModelRenderer model = loggedBody.get(event.getRenderer().hashCode() + "");
                    // Only the first box of each part is read; width, height and depth are its
                    // corner differences rounded, so corners at -4 and 4 give 8.
                    ModelBox box = model.field_78804_l.get(0);
                    int width = Math.round(box.field_78248_d - box.field_78252_a);
                    int height = Math.round(box.field_78249_e - box.field_78250_b);
                    int depth = Math.round(box.field_78246_f - box.field_78251_c);

                    float textureHeight = model.field_78799_b;
                    float textureWidth = model.field_78801_a;

                    // The new part copies field_78802_n, field_78799_b and field_78801_a from the
                    // original, and its box is re-added at the same origin with (scale - 1) / 5 as
                    // the last argument of func_78790_a, which is 0.1 for a strength of 1.5.
                    biped.field_78115_e = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_78115_e.func_78784_a(16, 16);
                    biped.field_78115_e.field_78799_b = textureHeight;
                    biped.field_78115_e.field_78801_a = textureWidth;
                    // The body's field_82908_p drops by an eighth of that amount, 0.0125 for a
                    // strength of 1.5; head and headwear below drop by a quarter, 0.025.
                    biped.field_78115_e.field_82908_p = model.field_82908_p - ((scale - 1) / 5) / 8;
                    biped.field_78115_e.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedHead.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedHead.put(event.getRenderer().hashCode() + "", biped.field_78116_c);
                    }
                    model = loggedHead.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    // Head and headwear repeat the body's steps with their own func_78784_a
                    // offsets.
                    biped.field_78116_c = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_78116_c.func_78784_a(0, 0);
                    biped.field_78116_c.field_78799_b = textureHeight;
                    biped.field_78116_c.field_78801_a = textureWidth;
                    biped.field_78116_c.field_82908_p = model.field_82908_p - ((scale - 1) / 5) / 4;
                    biped.field_78116_c.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedHeadwear.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedHeadwear.put(event.getRenderer().hashCode() + "", biped.field_178720_f);
                    }
                    model = loggedHeadwear.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    biped.field_178720_f = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_178720_f.func_78784_a(32, 0);
                    biped.field_178720_f.field_78799_b = textureHeight;
                    biped.field_178720_f.field_78801_a = textureWidth;
                    biped.field_178720_f.field_82908_p = model.field_82908_p - ((scale - 1) / 5) / 4;
                    biped.field_178720_f.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedLeftLeg.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedLeftLeg.put(event.getRenderer().hashCode() + "", biped.field_178722_k);
                    }
                    model = loggedLeftLeg.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    biped.field_178722_k = new ModelRenderer(biped, model.field_78802_n);
                    // Legs also copy field_78809_i and the other placement fields from the
                    // original so they stay where the originals sat.
                    biped.field_178722_k.field_78809_i = model.field_78809_i;
                    biped.field_178722_k.func_78784_a(0, 16);
                    biped.field_178722_k.field_78799_b = textureHeight;
                    biped.field_178722_k.field_78801_a = textureWidth;
                    // The left leg's field_82906_o moves by plus a sixteenth of the amount and the
                    // right leg's by minus the same: 0.00625 each way for a strength of 1.5.
                    biped.field_178722_k.field_82906_o = model.field_82906_o + ((scale - 1) / 5) / 16;
                    biped.field_178722_k.field_82908_p = model.field_82908_p;
                    biped.field_178722_k.field_82907_q = model.field_82907_q;
                    biped.field_178722_k.field_78800_c = model.field_78800_c;
                    biped.field_178722_k.field_78797_d = model.field_78797_d;
                    biped.field_178722_k.field_78798_e = model.field_78798_e;
                    biped.field_178722_k.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedRightLeg.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedRightLeg.put(event.getRenderer().hashCode() + "", biped.field_178721_j);
                    }
                    model = loggedRightLeg.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    biped.field_178721_j = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_178721_j.field_78809_i = model.field_78809_i;
                    biped.field_178721_j.func_78784_a(0, 16);
                    biped.field_178721_j.field_78799_b = textureHeight;
                    biped.field_178721_j.field_78801_a = textureWidth;
                    biped.field_178721_j.field_82906_o = model.field_82906_o - ((scale - 1) / 5) / 16;
                    biped.field_178721_j.field_82908_p = model.field_82908_p;
                    biped.field_178721_j.field_82907_q = model.field_82907_q;
                    biped.field_178721_j.field_78800_c = model.field_78800_c;
                    biped.field_178721_j.field_78797_d = model.field_78797_d;
                    biped.field_178721_j.field_78798_e = model.field_78798_e;
                    biped.field_178721_j.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedLeftArm.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedLeftArm.put(event.getRenderer().hashCode() + "", biped.field_178724_i);
                    }
                    model = loggedLeftArm.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    biped.field_178724_i = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_178724_i.field_78809_i = model.field_78809_i;
                    biped.field_178724_i.func_78784_a(40, 16);
                    biped.field_178724_i.field_78799_b = textureHeight;
                    biped.field_178724_i.field_78801_a = textureWidth;
                    // Arms shift field_82906_o by an eighth, plus on the left and minus on the
                    // right, and lower field_82908_p and field_78797_d by an eighth as well.
                    biped.field_178724_i.field_82906_o = model.field_82906_o + ((scale - 1) / 5) / 8;
                    biped.field_178724_i.field_82908_p = model.field_82908_p - ((scale - 1) / 5) / 8;
                    biped.field_178724_i.field_82907_q = model.field_82907_q;
                    biped.field_178724_i.field_78800_c = model.field_78800_c;
                    biped.field_178724_i.field_78797_d = model.field_78797_d - ((scale - 1) / 5) / 8;
                    biped.field_178724_i.field_78798_e = model.field_78798_e;
                    biped.field_178724_i.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);

                    if (!loggedRightArm.containsKey(event.getRenderer().hashCode() + "")) {
                        loggedRightArm.put(event.getRenderer().hashCode() + "", biped.field_178723_h);
                    }
                    model = loggedRightArm.get(event.getRenderer().hashCode() + "");
                    box = model.field_78804_l.get(0);
                    width = Math.round(box.field_78248_d - box.field_78252_a);
                    height = Math.round(box.field_78249_e - box.field_78250_b);
                    depth = Math.round(box.field_78246_f - box.field_78251_c);

                    textureHeight = model.field_78799_b;
                    textureWidth = model.field_78801_a;

                    biped.field_178723_h = new ModelRenderer(biped, model.field_78802_n);
                    biped.field_178723_h.field_78809_i = model.field_78809_i;
                    biped.field_178723_h.func_78784_a(40, 16);
                    biped.field_178723_h.field_78799_b = textureHeight;
                    biped.field_178723_h.field_78801_a = textureWidth;
                    biped.field_178723_h.field_82906_o = model.field_82906_o - ((scale - 1) / 5) / 8;
                    biped.field_178723_h.field_82908_p = model.field_82908_p - ((scale - 1) / 5) / 8;
                    biped.field_178723_h.field_82907_q = model.field_82907_q;
                    biped.field_178723_h.field_78800_c = model.field_78800_c;
                    biped.field_178723_h.field_78797_d = model.field_78797_d - ((scale - 1) / 5) / 8;
                    biped.field_178723_h.field_78798_e = model.field_78798_e;
                    biped.field_178723_h.func_78790_a(box.field_78252_a, box.field_78250_b, box.field_78251_c, width, height, depth, (scale - 1) / 5);
                    // Built parts are stored under built only after all seven are made, so the
                    // early return above always finds a full set.
                    loggedBody2.put(built, biped.field_78115_e);
                    loggedHead2.put(built, biped.field_78116_c);
                    loggedHeadwear2.put(built, biped.field_178720_f);
                    loggedLeftLeg2.put(built, biped.field_178722_k);
                    loggedRightLeg2.put(built, biped.field_178721_j);
                    loggedLeftArm2.put(built, biped.field_178724_i);
                    loggedRightArm2.put(built, biped.field_178723_h);
                }
            } else {
                RenderLivingBase renderer = event.getRenderer();
                ModelBase modelBase = renderer.func_177087_b();
                if (modelBase instanceof ModelBiped) {
                    ModelBiped biped = (ModelBiped) modelBase;
                    // Each part is restored only when an original was logged for this renderer; a
                    // renderer never scaled keeps its parts unchanged.
                    if (loggedBody.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_78115_e = loggedBody.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedHead.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_78116_c = loggedHead.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedHeadwear.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_178720_f = loggedHeadwear.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedLeftLeg.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_178722_k = loggedLeftLeg.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedRightLeg.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_178721_j = loggedRightLeg.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedLeftArm.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_178724_i = loggedLeftArm.get(event.getRenderer().hashCode() + "");
                    }
                    if (loggedRightArm.containsKey(event.getRenderer().hashCode() + "")) {
                        biped.field_178723_h = loggedRightArm.get(event.getRenderer().hashCode() + "");
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onPlayerRenderEvent(RenderPlayerEvent.Pre event) {
        // With punchzoom off, any positive zoom is reset to 70 before a player is drawn; either
        // way the FOV handler then sets it to -1 on its next run.
        if (!CommandHelper.isEnabled("punchzoom") && zoom > 0) {
            zoom = 70.0;
        }
    }
}
