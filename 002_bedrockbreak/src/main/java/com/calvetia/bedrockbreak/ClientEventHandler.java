/*
 * Client-side Forge handlers that apply per-entity values from EventHandler's shared maps:
 * tallness changes a player's eyeHeight, strength, fatness and tallness reshape biped models at
 * render time, and a nonzero EventHandler.c_windVec pushes entities, spawns particles and plays a
 * wind sound once per gust. Model parts are rebuilt from originals stored in the logged maps the
 * first time each key is changed, and put back when the values return to 1, so the scaling is
 * always computed from the stored part. The zoom field is shared by the interaction, FOV and
 * player-render handlers: each qualifying interaction adds 0.25 while CommandHelper reports
 * punchzoom enabled, and -1 marks that it was reset while disabled.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;
import com.calvetia.bedrockbreak.utils.ReflectionUtils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.entity.model.RendererModel;
import net.minecraft.client.renderer.model.ModelBox;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class ClientEventHandler {

	@SubscribeEvent
	public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
		// The eye height uses only the func_200200_C_().func_150254_d() key, unlike the render
		// path, which also tries the func_145782_y() number.
		if(event.getEntity() instanceof PlayerEntity) {
			PlayerEntity pe = (PlayerEntity) event.getEntity();
			int i_tallness = 0;
			if(EventHandler.cloggedTallness.containsKey(pe.func_200200_C_().func_150254_d())) {
				// Every 2 tallness above 1 adds one sixteenth: tallness 9 gives (9 - 1) / 2 = 4
				// and an eyeHeight of 1.62 + 4 / 16 = 1.87, while tallness 2 truncates to 0 and
				// leaves 1.62.
				i_tallness = (int) ((EventHandler.cloggedTallness.get(pe.func_200200_C_().func_150254_d()) - 1.0f) / 2.0f);
				// Written by reflection, and written again on every update for as long as the
				// entry exists.
				ReflectionUtils.setPrivateValue(Entity.class, pe, "eyeHeight", 1.62f + i_tallness / 16.0f);
			} else {
				// Without a tallness the eyes are the pose's own.
				pe.func_213323_x_();
			}
		}

		// Wind is applied only when the entity's world has field_72995_K set.
		if(event.getEntityLiving().field_70170_p.field_72995_K) {
			// A zero-length wind vector ends the gust and rearms the one-shot sound by clearing
			// EventHandler.played.
			if(EventHandler.c_windVec.func_72433_c() == 0.0f) {
				EventHandler.played = false;
			} else {
				// Each update adds a twenty-fifth of the wind to the entity's motion: a wind of
				// (5, 0, 0) adds 0.2 on x per call.
				event.getEntityLiving().func_70024_g(EventHandler.c_windVec.field_72450_a / 25.0f, EventHandler.c_windVec.field_72448_b / 25.0f, EventHandler.c_windVec.field_72449_c / 25.0f);

				if(event.getEntityLiving() instanceof PlayerEntity) {
					// The sound plays once for the entity equal to
					// Minecraft.func_71410_x().field_71439_g and is not repeated until a zero wind
					// resets played.
					if(!EventHandler.played && event.getEntityLiving() == Minecraft.func_71410_x().field_71439_g) {
						event.getEntityLiving().field_70170_p.func_217384_a(Minecraft.func_71410_x().field_71439_g, event.getEntityLiving(), new SoundEvent(new ResourceLocation("bedrockbreak:wind")), SoundCategory.AMBIENT, 1.0f, 1.0f);
						EventHandler.played = true;
					}
					Vec3d look = event.getEntityLiving().func_70040_Z();
					// Particles start two blocks along the look vector's x and z from
					// field_70165_t and field_70161_v, scattered within plus or minus 3 on both,
					// and between 0 and 2 above field_70163_u; they move with the wind's x and z.
					event.getEntityLiving().field_70170_p.func_195594_a(ParticleTypes.field_197614_g, event.getEntityLiving().field_70165_t + look.field_72450_a * 2.0 + (Math.random() - 0.5f) * 6.0f, event.getEntityLiving().field_70163_u + 1.0f + (Math.random() - 0.5f) * 2.0f, event.getEntityLiving().field_70161_v + look.field_72449_c * 2.0 + (Math.random() - 0.5f) * 6.0f, EventHandler.c_windVec.field_72450_a, 0.0f, EventHandler.c_windVec.field_72449_c);
				}
			}
		}
	}

	/**
	 * Left clicks on blocks, left clicks on empty air and entity interactions all feed the same
	 * zoom counter through onPlayerInteractEvent.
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
	public void onPlayerEntityInteractEvent(PlayerInteractEvent.EntityInteract event) {
		onPlayerInteractEvent(event);
	}

	@SubscribeEvent
	public void onFOVModifierEvent(EntityViewRenderEvent.FOVModifier event) {
		// With punchzoom on, the FOV is overridden on every FOV event with the accumulated zoom.
		if(CommandHelper.isEnabled("punchzoom")) {
			// A negative zoom is the marker left when punchzoom was turned off, so re-enabling
			// restarts from 70.
			if(zoom < 0.0) {
				zoom = 70.0;
			}

			event.setFOV(zoom);
		} else if(zoom > 0.0) {
			event.setFOV(70.0f);

			zoom = -1.0;
			event.getInfo().func_216781_o();
		}
	}

	/**
	 * Not subscribed itself; the three interaction handlers delegate here. Eight qualifying
	 * interactions raise zoom from 70 to 72, which onFOVModifierEvent then sets as the FOV.
	 */
	public void onPlayerInteractEvent(PlayerInteractEvent event) {
		if(CommandHelper.isEnabled("punchzoom")
						&& event.getEntityLiving() == Minecraft.func_71410_x().field_71439_g) {
			zoom += 0.25;
		}
	}

	/**
	 * Starts at 70, the same value the FOV handler falls back to; -1 means it was reset while
	 * punchzoom was off.
	 */
	public double zoom = 70.0;

	@SubscribeEvent
	public void onWorldTickEvent(TickEvent.WorldTickEvent event) {
		// Only WORLD-type ticks on worlds with field_72995_K set push entities here.
		if(event.type == TickEvent.Type.WORLD) {
			World world = event.world;

			if(event.world.field_72995_K) {
				Vec3d gust = EventHandler.c_windVec;

				if(gust.func_72433_c() > 0.0f) {
					for (Entity entity : ((ClientWorld) world).func_217416_b()) {
						// Living entities are left out here because onLivingUpdateEvent applies
						// the same wind / 25 push to them.
						if(!(entity instanceof LivingEntity)) {
							entity.func_70024_g(EventHandler.c_windVec.field_72450_a / 25.0f, EventHandler.c_windVec.field_72448_b / 25.0f, EventHandler.c_windVec.field_72449_c / 25.0f);
						}
					}
				}
			}
		}
	}

	/**
	 * Original model parts, keyed by the entity-type string for mobs and, for players, by the
	 * string of the renderer's model, which every player it draws shares. Each key is stored once,
	 * before its first replacement. Storing it later would capture an already-scaled copy.
	 */
	Map<String, RendererModel> loggedBody = new HashMap<>();
	/**
	 * These five maps follow loggedBody's keying and store-once rule for the head, arms and legs;
	 * the player path never stores or restores legs.
	 */
	Map<String, RendererModel> loggedHead = new HashMap<>();
	Map<String, RendererModel> loggedLeftArm = new HashMap<>();
	Map<String, RendererModel> loggedRightArm = new HashMap<>();
	Map<String, RendererModel> loggedLeftLeg = new HashMap<>();
	Map<String, RendererModel> loggedRightLeg = new HashMap<>();


	/**
	 * Values from the last player rebuild, keyed by the func_110124_au() string and compared to
	 * decide whether the player model needs rebuilding; the fatness stored is the compressed one.
	 */
	Map<String, Float> loggedLastTallness = new HashMap<>();
	Map<String, Float> loggedLastFatness = new HashMap<>();
	Map<String, Float> loggedLastStrength = new HashMap<>();

	boolean shouldSkip = false;
	/**
	 * Reshapes the biped models of non-player mobs by strength: any scale other than 1 rebuilds
	 * all six parts from the stored originals on every Pre render, and a scale of 1 puts the
	 * stored originals back. Parts are keyed by the func_200600_R() string, so every mob of one
	 * type shares them.
	 */
	@SubscribeEvent
	public void onLivingRenderEvent(RenderLivingEvent.Pre event) {
		// Skip all this for players
		if(event.getEntity() instanceof PlayerEntity) {
			return;
		}

		float scale = 1.0F;
		// Strength is looked up by the func_110124_au() string first, then by the func_145782_y()
		// number as a string; with neither, scale stays 1 and the restore branch runs.
		if(EventHandler.cloggedStrength.containsKey(event.getEntity().func_110124_au().toString())) {
			scale = EventHandler.cloggedStrength.get(event.getEntity().func_110124_au().toString());
		} else if(EventHandler.cloggedStrength.containsKey(event.getEntity().func_145782_y() + "")) {
			scale = EventHandler.cloggedStrength.get(event.getEntity().func_145782_y() + "");
		}

		if(scale != 1.0F) {
			EntityModel em = event.getRenderer().func_217764_d();
			// Non-biped models are left untouched in both branches.
			if(em instanceof BipedModel) {
				BipedModel bm = (BipedModel) em;

				// The original is stored before the first replacement; later renders read this
				// copy, so the inflation never stacks on an already inflated part.
				if(!loggedBody.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedBody.put(event.getEntity().func_200600_R().toString(), bm.field_78115_e);
				}
				RendererModel model = loggedBody.get(event.getEntity().func_200600_R().toString());
				// Only the first box of the original part is rebuilt; its extents are rounded to
				// whole units for the new box's width, height and depth.
				ModelBox mb = model.field_78804_l.get(0);
				int width = Math.round(mb.field_78248_d - mb.field_78252_a);
				int height = Math.round(mb.field_78249_e - mb.field_78250_b);
				int depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				float textureHeight = model.field_78799_b;
				float textureWidth = model.field_78801_a;
				bm.field_78115_e = new RendererModel(bm, model.field_78802_n);
				bm.field_78115_e.func_78784_a(16, 16);
				bm.field_78115_e.field_78799_b = textureHeight;
				bm.field_78115_e.field_78801_a = textureWidth;
				// Inflation is (scale - 1) / 5: scale 6 inflates each box by 1.0 and moves the
				// body's y offset by 1 / 8 = 0.125 from the original.
				bm.field_78115_e.field_82908_p = model.field_82908_p - (scale - 1.0f) / 5.0f / 8.0f;

				// The box keeps the original corner; the last argument grows it by the inflation
				// on every side.
				bm.field_78115_e.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);

				if(!loggedHead.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedHead.put(event.getEntity().func_200600_R().toString(), bm.field_78116_c);
				}
				model = loggedHead.get(event.getEntity().func_200600_R().toString());
				mb = model.field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				textureHeight = model.field_78799_b;
				textureWidth = model.field_78801_a;
				bm.field_78116_c = new RendererModel(bm, model.field_78802_n);
				bm.field_78116_c.func_78784_a(0, 0);
				bm.field_78116_c.field_78799_b = textureHeight;
				bm.field_78116_c.field_78801_a = textureWidth;
				// The head's y shift is twice the body's, (scale - 1) / 5 / 4, so scale 6 moves it
				// by 0.25.
				bm.field_78116_c.field_82908_p = model.field_82908_p - (scale - 1.0f) / 5.0f / 4.0f;

				bm.field_78116_c.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);

				if(!loggedLeftLeg.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedLeftLeg.put(event.getEntity().func_200600_R().toString(), bm.field_178722_k);
				}
				model = loggedLeftLeg.get(event.getEntity().func_200600_R().toString());
				mb = model.field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				textureHeight = model.field_78799_b;
				textureWidth = model.field_78801_a;
				bm.field_178722_k = new RendererModel(bm, model.field_78802_n);
				// Legs also copy field_78809_i, the three offsets and the three rotation-point
				// fields from the original, which the body and head do not.
				bm.field_178722_k.field_78809_i = model.field_78809_i;
				bm.field_178722_k.func_78784_a(0, 16);
				bm.field_178722_k.field_78799_b = textureHeight;
				bm.field_178722_k.field_78801_a = textureWidth;
				// The legs are pushed apart on x by (scale - 1) / 5 / 16, plus for this leg and
				// minus for the other; scale 6 gives 0.0625 each.
				bm.field_178722_k.field_82906_o = model.field_82906_o + (scale - 1.0f) / 5.0f / 16.0f;
				bm.field_178722_k.field_82908_p = model.field_82908_p;
				bm.field_178722_k.field_82907_q = model.field_82907_q;
				bm.field_178722_k.field_78800_c = model.field_78800_c;
				bm.field_178722_k.field_78797_d = model.field_78797_d;
				bm.field_178722_k.field_78798_e = model.field_78798_e;
				bm.field_178722_k.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);

				if(!loggedRightLeg.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedRightLeg.put(event.getEntity().func_200600_R().toString(), bm.field_178721_j);
				}
				model = loggedRightLeg.get(event.getEntity().func_200600_R().toString());
				mb = model.field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				textureHeight = model.field_78799_b;
				textureWidth = model.field_78801_a;
				bm.field_178721_j = new RendererModel(bm, model.field_78802_n);
				bm.field_178721_j.field_78809_i = model.field_78809_i;
				bm.field_178721_j.func_78784_a(0, 16);
				bm.field_178721_j.field_78799_b = textureHeight;
				bm.field_178721_j.field_78801_a = textureWidth;
				bm.field_178721_j.field_82906_o = model.field_82906_o - (scale - 1.0f) / 5.0f / 16.0f;
				bm.field_178721_j.field_82908_p = model.field_82908_p;
				bm.field_178721_j.field_82907_q = model.field_82907_q;
				bm.field_178721_j.field_78800_c = model.field_78800_c;
				bm.field_178721_j.field_78797_d = model.field_78797_d;
				bm.field_178721_j.field_78798_e = model.field_78798_e;
				bm.field_178721_j.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);

				if(!loggedLeftArm.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedLeftArm.put(event.getEntity().func_200600_R().toString(), bm.field_178724_i);
				}
				model = loggedLeftArm.get(event.getEntity().func_200600_R().toString());
				mb = model.field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				textureHeight = model.field_78799_b;
				textureWidth = model.field_78801_a;
				bm.field_178724_i = new RendererModel(bm, model.field_78802_n);
				bm.field_178724_i.field_78809_i = model.field_78809_i;
				bm.field_178724_i.func_78784_a(40, 16);
				bm.field_178724_i.field_78799_b = textureHeight;
				bm.field_178724_i.field_78801_a = textureWidth;
				// Arms move twice as far on x as legs, and their y offset and rotation-point y
				// both drop by (scale - 1) / 5 / 8, so scale 6 gives 0.125 on each.
				bm.field_178724_i.field_82906_o = model.field_82906_o + (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178724_i.field_82908_p = model.field_82908_p - (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178724_i.field_82907_q = model.field_82907_q;
				bm.field_178724_i.field_78800_c = model.field_78800_c;
				bm.field_178724_i.field_78797_d = model.field_78797_d - (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178724_i.field_78798_e = model.field_78798_e;
				bm.field_178724_i.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);

				if(!loggedRightArm.containsKey(event.getEntity().func_200600_R().toString())) {
					loggedRightArm.put(event.getEntity().func_200600_R().toString(), bm.field_178723_h);
				}
				model = loggedRightArm.get(event.getEntity().func_200600_R().toString());
				mb = model.field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);
				textureHeight = model.field_78799_b;
				textureWidth = model.field_78801_a;
				bm.field_178723_h = new RendererModel(bm, model.field_78802_n);
				bm.field_178723_h.field_78809_i = model.field_78809_i;
				bm.field_178723_h.func_78784_a(40, 16);
				bm.field_178723_h.field_78799_b = textureHeight;
				bm.field_178723_h.field_78801_a = textureWidth;
				bm.field_178723_h.field_82906_o = model.field_82906_o - (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178723_h.field_82908_p = model.field_82908_p - (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178723_h.field_82907_q = model.field_82907_q;
				bm.field_178723_h.field_78800_c = model.field_78800_c;
				bm.field_178723_h.field_78797_d = model.field_78797_d - (scale - 1.0f) / 5.0f / 8.0f;
				bm.field_178723_h.field_78798_e = model.field_78798_e;
				bm.field_178723_h.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, (scale - 1.0f) / 5.0f);
			}
		} else {
			// Scale 1 puts back any stored original for this entity type, since the model
			// otherwise keeps the parts last built for a stronger mob of that type.
			EntityModel em = event.getRenderer().func_217764_d();
			if(em instanceof BipedModel) {
				BipedModel model = (BipedModel) em;

				if(loggedBody.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_78115_e = loggedBody.get(event.getEntity().func_200600_R().toString());
				}

				if(loggedHead.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_78116_c = loggedHead.get(event.getEntity().func_200600_R().toString());
				}

				if(loggedLeftArm.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_178724_i = loggedLeftArm.get(event.getEntity().func_200600_R().toString());
				}

				if(loggedRightArm.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_178723_h = loggedRightArm.get(event.getEntity().func_200600_R().toString());
				}

				if(loggedLeftLeg.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_178722_k = loggedLeftLeg.get(event.getEntity().func_200600_R().toString());
				}

				if(loggedRightLeg.containsKey(event.getEntity().func_200600_R().toString())) {
					model.field_178721_j = loggedRightLeg.get(event.getEntity().func_200600_R().toString());
				}
			}
		}
	}

	/**
	 * Reshapes the player renderer's model by fatness, tallness and strength, rebuilding body,
	 * head and arms from stored originals only when the values differ from those last stored for
	 * the player. The stored parts are keyed by the model's own string, so every player drawn by
	 * this renderer shares them.
	 */
	@SubscribeEvent
	public void onPlayerRenderEvent(RenderPlayerEvent.Pre event) {
		// Matches the FOV handler's reset: with punchzoom off, a positive zoom goes back to 70.
		if(!CommandHelper.isEnabled("punchzoom")
						&& zoom > 0.0) {
			zoom = 70.0;
		}

		// Only players whose world returns true from func_201670_d() are reshaped.
		if(!event.getEntityLiving().field_70170_p.func_201670_d() || !(event.getEntityLiving() instanceof PlayerEntity)) {
			return;
		}

		PlayerEntity pe = (PlayerEntity) event.getEntityLiving();
		String key = event.getRenderer().func_217764_d().toString();

		float fatness = 1.0F;
		float tallness = 1.0F;
		float strength = 1.0F;

		// Fatness is found only by the func_110124_au() string, while strength and tallness try
		// the func_200200_C_().func_150254_d() string first and then the func_145782_y() number as
		// a string.
		if(EventHandler.cloggedFatness.containsKey(pe.func_110124_au().toString())) {
			fatness = EventHandler.cloggedFatness.get(pe.func_110124_au().toString());
		}

		if(EventHandler.cloggedStrength.containsKey(pe.func_200200_C_().func_150254_d())) {
			strength = EventHandler.cloggedStrength.get(pe.func_200200_C_().func_150254_d());
		} else if(EventHandler.cloggedStrength.containsKey(pe.func_145782_y() + "")) {
			strength = EventHandler.cloggedStrength.get(pe.func_145782_y() + "");
		}

		if(EventHandler.cloggedTallness.containsKey(pe.func_200200_C_().func_150254_d())) {
			tallness = EventHandler.cloggedTallness.get(pe.func_200200_C_().func_150254_d());
		} else if(EventHandler.cloggedTallness.containsKey(pe.func_145782_y() + "")) {
			tallness = EventHandler.cloggedTallness.get(pe.func_145782_y() + "");
		}

		// All three at 1 restores body, head and arms; legs are never replaced for players, so
		// there is nothing to restore for them.
		if(fatness == 1.0F && tallness == 1.0F && strength == 1.0F) {
			PlayerModel model = (PlayerModel) event.getRenderer().func_217764_d();
			if(loggedBody.containsKey(key)) {
				model.field_78115_e = loggedBody.get(key);
			}

			if(loggedHead.containsKey(key)) {
				model.field_78116_c = loggedHead.get(key);
			}

			if(loggedLeftArm.containsKey(key)) {
				model.field_178724_i = loggedLeftArm.get(key);
			}

			if(loggedRightArm.containsKey(key)) {
				model.field_178723_h = loggedRightArm.get(key);
			}
		} else {
			// Fatness is compressed to fatness / 3 + 0.666667, so 1 maps to about 1 and 4 maps to
			// 2.0, which later inflates body and arms by 1.0.
			fatness = (float) (fatness / 3.0);
			fatness = (float) (fatness + 0.666667);

			float lastTall = 0.0f;
			float lastFat = 0.0F;
			float lastStrength = 0.0F;

			if(loggedLastTallness.containsKey(pe.func_110124_au().toString())) {
				lastTall = loggedLastTallness.get(pe.func_110124_au().toString());
			}

			if(loggedLastTallness.containsKey(pe.func_110124_au().toString())) {
				lastFat = loggedLastFatness.get(pe.func_110124_au().toString());
			}

			if(loggedLastStrength.containsKey(pe.func_110124_au().toString())) {
				lastStrength = loggedLastStrength.get(pe.func_110124_au().toString());
			}

			// The model is rebuilt only on a change, so between changes it keeps the parts built
			// last; the comparison uses the compressed fatness.
			if(lastTall != tallness || lastFat != fatness || lastStrength != strength) {
				loggedLastTallness.put(pe.func_110124_au().toString(), tallness);
				loggedLastFatness.put(pe.func_110124_au().toString(), fatness);

				PlayerModel model = (PlayerModel) event.getRenderer().func_217764_d();
				// The empty branch leaves an existing original alone; only a missing key stores
				// the part the model holds now.
				if(loggedBody.containsKey(key)) {
				} else {
					loggedBody.put(key, model.field_78115_e);
				}

				// Dimensions come from the stored original, not from the current part, so repeated
				// rebuilds do not compound.
				ModelBox mb = loggedBody.get(key).field_78804_l.get(0);
				int width = Math.round(mb.field_78248_d - mb.field_78252_a);
				int height = Math.round(mb.field_78249_e - mb.field_78250_b);
				int depth = Math.round(mb.field_78246_f - mb.field_78251_c);

				float textureHeight = loggedBody.get(key).field_78799_b;
				float textureWidth = loggedBody.get(key).field_78801_a;


				model.field_78115_e = new RendererModel(model, model.field_78115_e.field_78802_n);
				model.field_78115_e.func_78784_a(16, 16);
				// Tallness adds body height in whole units of (tallness - 1) / 2, truncated:
				// tallness 17 gives 8 extra units.
				int i_tallness = (int) ((tallness - 1.0f) / 2.0f);

				model.field_78115_e.field_78799_b = textureHeight;
				model.field_78115_e.field_78801_a = textureWidth;
				// The box's y corner moves by fatness - 1 and the box is inflated by the same
				// amount.
				model.field_78115_e.func_78790_a(mb.field_78252_a, mb.field_78250_b + (fatness - 1.0f), mb.field_78251_c, width, height, depth, fatness - 1.0f);

				// Stack extra body segments of at most 6 units each for the added height
				int total = i_tallness;
				int count = 0;
				while(total > 0) {
					// Segments take up to 6 units each: 8 extra units become segments of 6 and 2.
					int thisTallness = Math.max(0, Math.min(6, total));
					total -= thisTallness;

					RendererModel mb2 = new RendererModel(model, model.field_78115_e.field_78802_n);
					mb2.func_78784_a(16, 16 + thisTallness);

					// The texture v origin is 16 plus the segment's height, and the texture height
					// grows by twice that height.
					mb2.field_78799_b = textureHeight + (thisTallness) * 2;
					mb2.field_78801_a = textureWidth;
					// Each further segment is offset another 6 / 16 on y from the original body
					// offset, and its box ends at the original box's minimum y.
					mb2.field_82908_p = loggedBody.get(key).field_82908_p - count * 6.0f / 16.0f;
					mb2.func_78790_a(mb.field_78252_a, mb.field_78250_b - thisTallness, mb.field_78251_c, width, thisTallness, depth, fatness - 1.0f);

					model.field_78115_e.func_78792_a(mb2);

					count++;
				}

				if(loggedHead.containsKey(key)) {
				} else {
					loggedHead.put(key, model.field_78116_c);
				}

				mb = loggedHead.get(key).field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);

				textureHeight = loggedHead.get(key).field_78799_b;
				textureWidth = loggedHead.get(key).field_78801_a;
				model.field_78116_c = new RendererModel(model, model.field_78116_c.field_78802_n);
				model.field_78116_c.func_78784_a(0, 0);
				model.field_78116_c.field_78799_b = textureHeight;
				model.field_78116_c.field_78801_a = textureWidth;
				model.field_78116_c.field_78800_c = loggedHead.get(key).field_78800_c;
				// The head's y offset moves by i_tallness / 16 to match the extra body units, so 8
				// units give 0.5; the head box itself is not inflated.
				model.field_78116_c.field_82908_p = loggedHead.get(key).field_82908_p - i_tallness / 16.0f;
				model.field_78116_c.field_78797_d = loggedHead.get(key).field_78797_d;
				model.field_78116_c.field_78798_e = loggedHead.get(key).field_78798_e;
				model.field_78116_c.func_78790_a(mb.field_78252_a, mb.field_78250_b, mb.field_78251_c, width, height, depth, 0.0F);

				if(loggedLeftArm.containsKey(key)) {
				} else {
					loggedLeftArm.put(key, model.field_178724_i);
				}

				mb = loggedLeftArm.get(key).field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);

				textureHeight = loggedLeftArm.get(key).field_78799_b;
				textureWidth = loggedLeftArm.get(key).field_78801_a;
				model.field_178724_i = new RendererModel(model, model.field_178724_i.field_78802_n);
				model.field_178724_i.func_78784_a(40, 16);
				model.field_178724_i.field_78809_i = loggedLeftArm.get(key).field_78809_i;
				model.field_178724_i.field_78800_c = loggedLeftArm.get(key).field_78800_c;
				// Arm rotation-point y moves by i_tallness whole units, not sixteenths as the head
				// offset does.
				model.field_178724_i.field_78797_d = loggedLeftArm.get(key).field_78797_d - i_tallness;
				model.field_178724_i.field_78798_e = loggedLeftArm.get(key).field_78798_e;
				model.field_178724_i.field_78799_b = textureHeight;
				model.field_178724_i.field_78801_a = textureWidth;
				// Arms inflate by the fatness amount plus a quarter of strength: compressed
				// fatness 2.0 and strength 5 give 1.0 + 1.0 = 2.0.
				model.field_178724_i.func_78790_a(mb.field_78252_a, mb.field_78250_b + (fatness - 1.0f), mb.field_78251_c, width, height, depth, (fatness - 1.0f) + (strength - 1.0f) / 4.0f);

				if(loggedRightArm.containsKey(key)) {
				} else {
					loggedRightArm.put(key, model.field_178723_h);
				}

				mb = loggedRightArm.get(key).field_78804_l.get(0);
				width = Math.round(mb.field_78248_d - mb.field_78252_a);
				height = Math.round(mb.field_78249_e - mb.field_78250_b);
				depth = Math.round(mb.field_78246_f - mb.field_78251_c);

				textureHeight = loggedRightArm.get(key).field_78799_b;
				textureWidth = loggedRightArm.get(key).field_78801_a;
				model.field_178723_h = new RendererModel(model, model.field_178723_h.field_78802_n);
				model.field_178723_h.func_78784_a(40, 16);
				model.field_178723_h.field_78809_i = loggedRightArm.get(key).field_78809_i;
				model.field_178723_h.field_78800_c = loggedRightArm.get(key).field_78800_c;
				model.field_178723_h.field_78797_d = loggedRightArm.get(key).field_78797_d - i_tallness;
				model.field_178723_h.field_78798_e = loggedRightArm.get(key).field_78798_e;
				model.field_178723_h.field_78799_b = textureHeight;
				model.field_178723_h.field_78801_a = textureWidth;
				// The right arm repeats the left arm's rebuild from its own stored original.
				model.field_178723_h.func_78790_a(mb.field_78252_a, mb.field_78250_b + (fatness - 1.0f), mb.field_78251_c, width, height, depth, (fatness - 1.0f) + (strength - 1.0f) / 4.0f);
			}
		}
	}
}
