/*
 * Runs a set of switchable gameplay changes on the server, each gated by CommandHelper.isEnabled
 * with a string key and, for many, a number read from GenericCommand.ARGUMENTVALS. doServerStuff
 * registers those commands and stores server, which onLivingUpdateEvent also refreshes on every
 * player update and which isOp, the tick features and scheduled tasks read. onBreakEvent queues
 * block changes in runLater, and onWorldTickEvent runs them at the start of the next world tick.
 * Per-entity state lives in maps keyed by the entity's UUID string (strength, distance, tallness,
 * fatness, heart changes, positions). Hurt, death, jump and update events fill these maps, and
 * every player update sends the values to clients as packets. onWorldLoadEvent unpacks two bundled
 * zip archives into the world folder once and loads saved toggles, which onWorldSaveEvent writes
 * back.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.commands.CommandHelp;
import com.calvetia.bedrockbreak.commands.GenericCommand;
import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;
import com.calvetia.bedrockbreak.utils.ReflectionUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.FireBlock;
import net.minecraft.block.IBucketPickupHandler;
import net.minecraft.block.SilverfishBlock;
import net.minecraft.block.TNTBlock;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.potion.Effect;
import net.minecraft.potion.EffectInstance;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.ProfileBanEntry;
import net.minecraft.tileentity.MobSpawnerTileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.concurrent.TickDelayedTask;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.Registry;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.Explosion;
import net.minecraft.world.World;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.IChunk;
import net.minecraft.world.dimension.DimensionType;
import net.minecraft.world.gen.Heightmap;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.ModDimension;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.RegisterDimensionsEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.LogicalSide;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * The annotation registers the class's static subscriber, registerModDimensions, on the mod bus.
 * The instance handlers below only receive events through an instance of this class, and every
 * field apart from the static maps and wind vectors belongs to that instance.
 */
@Mod.EventBusSubscriber(bus = Mod.EventBusSubscriber.Bus.MOD)
public class EventHandler {
    // Block changes deferred to the start of the next world tick
    Deque<Runnable> runLater = new ArrayDeque();
    /**
     * Keyed by UUID string like the other per-entity maps. Concurrent maps are used for the public
     * static ones.
     */
    public static Map<String, Float> cloggedFatness = new ConcurrentHashMap<>();
    public static Map<String, Float> cloggedTallness = new ConcurrentHashMap<>();
    public static Map<String, Float> cloggedStrength = new ConcurrentHashMap<>();
    /**
     * Damage multiplier per entity UUID string, shared by powerkill and mobpower. A player's kill
     * adds 0.1, starting at 1.1. A player's hit on a mob adds 1, starting from 1.
     * onLivingHurtEvent multiplies the attacker's damage by it. onExplosionEvent sizes creeper
     * blasts from it. Death of a player removes the player's entry, and a player update removes it
     * when both features are off.
     */
    public static Map<String, Float> strength = new ConcurrentHashMap<>();
    /**
     * Horizontal distance walked per player UUID string. onLivingUpdateEvent adds to it while
     * walkspeed, arrowwalk or sandwalk is on, and bumps it by 1 after each arrow or sand drop. It
     * is cleared only when fateat, walkspeed, arrowwalk and sandwalk are all off.
     */
    public static Map<String, Double> distance = new ConcurrentHashMap<>();
    /**
     * Counted once per END server tick while randomitem is on, and reset to 0 when it fires.
     */
    private int randomItemTicks;
    /**
     * Same counting for randompotion as randomItemTicks has for randomitem.
     */
    private int randomPotionTicks;

    @SubscribeEvent
    public void onServerChatEvent(ServerChatEvent event) {
        // Muted chat is dropped for every player isOp rejects.
        if (CommandHelper.isEnabled("muteplayers") && !isOp(event.getPlayer())) {
            event.setCanceled(true);
        }
    }

    /**
     * This reads server, set as the server starts and on each player update.
     */
    public boolean isOp(ServerPlayerEntity spe) {
        // A non-null result from the lookup chain counts as op. server must already be set, which
        // doServerStuff does at startup.
        return server.func_184103_al().func_152603_m().func_152683_b(spe.func_146103_bH()) != null;
    }

    @SubscribeEvent
    public void onPlayerJoinEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // An empty sharedInventory means no snapshot has been taken yet, so a joining player keeps
        // their own items.
        if (!sharedInventory.isEmpty()) {
            // Slots from 9 up are overwritten from the snapshot, and slots 0 to 8 stay the
            // player's own, the same range onLivingUpdateEvent keeps in sync. The snapshot was
            // filled from one player's full inventory, so its indices line up with slot numbers.
            for (int i = 9; i < event.getEntityPlayer().field_71071_by.func_70302_i_(); i++) {
                event.getEntityPlayer().field_71071_by.func_70299_a(i, sharedInventory.get(i).func_77946_l());
            }
        }
    }

    /**
     * Null until the first toss under dropitem builds it. After that it is reused for every toss
     * and only shrinks.
     */
    NonNullList<ItemStack> craftableItemStacks = null;

    @SubscribeEvent
    public void onItemTossEvent(ItemTossEvent event) {
        // Runs only when field_72995_K is false for the tossing player's world, so the replacement
        // happens once.
        if (!event.getPlayer().field_70170_p.field_72995_K && CommandHelper.isEnabled("dropitem")) {
            // With no argument the chance is 1, and every toss is replaced because Math.random()
            // is always below 1. An argument of 30 gives 0.3.
            double chance = 1;
            if (GenericCommand.ARGUMENTVALS.containsKey("dropitem")) {
                chance = GenericCommand.ARGUMENTVALS.get("dropitem") / 100.0;
            }
            // Lazy build: every registered item is asked, through func_150895_a, to add its stacks
            // for every group in ItemGroup.field_78032_a. An item offered in several groups
            // appears several times and is drawn more often.
            if (craftableItemStacks == null) {
                craftableItemStacks = NonNullList.func_191196_a();
                for (Item item : ForgeRegistries.ITEMS) {
                    for (ItemGroup group : ItemGroup.field_78032_a) {
                        item.func_150895_a(group, craftableItemStacks);
                    }
                }
            }
            // The counter limits how many field_190927_a entries one toss removes.
            int count = 10;
            // remove runs before the counter test, so with count starting at 10 up to 11 matching
            // entries go per toss: the eleventh removal happens, then the check of 0 ends the
            // loop. The loop also stops as soon as remove finds no match.
            while (craftableItemStacks.remove(ItemStack.field_190927_a) && count-- != 0) {
            }
            // The index (int)(size * random) is always in 0..size-1. An empty list would make get
            // throw here.
            if (Math.random() < chance) {
                // Passed through func_77946_l before its count is changed by func_190920_e, so the
                // entry stored in craftableItemStacks is not the object handed to the item entity.
                ItemStack newIS = craftableItemStacks.get((int) (craftableItemStacks.size() * Math.random())).func_77946_l();
                // The replacement takes its count from func_190916_E of the stack being tossed.
                newIS.func_190920_e(event.getEntityItem().func_92059_d().func_190916_E());
                event.getEntityItem().func_92058_a(newIS);
            }
        }
    }

    @SubscribeEvent
    public void onEntityPlaceEvent(BlockEvent.EntityPlaceEvent event) {
        // Each placement by a player spends every block-item stack in field_70462_a. Every unit is
        // tried at a random surface spot, and the slot is then emptied.
        if (CommandHelper.isEnabled("placespam") && event.getEntity() instanceof PlayerEntity) {
            PlayerEntity player = (PlayerEntity) event.getEntity();
            // Only runs when field_72995_K is false for the player's world.
            if (!player.field_70170_p.field_72995_K) {
                for (int i = 0; i < player.field_71071_by.field_70462_a.size(); i++) {
                    ItemStack is = player.field_71071_by.field_70462_a.get(i);
                    if (!is.func_190926_b()) {
                        Item item = is.func_77973_b();
                        if (item instanceof BlockItem) {
                            // One set of placement attempts per unit in the stack, as counted by
                            // func_190916_E.
                            for (int j = 0; j < is.func_190916_E(); j++) {
                                BlockItem block = (BlockItem) item;

                                // Offsets x and z by -15 to +15 from the placed block and keeps y,
                                // which the heightmap step below replaces.
                                BlockPos vec = event.getPos().func_177963_a((Math.random() - 0.5) * 30, 0, (Math.random() - 0.5) * 30);
                                // The height comes from the WORLD_SURFACE heightmap of the chunk
                                // holding the offset column.
                                int y = player.field_70170_p.func_175726_f(vec).func_201576_a(Heightmap.Type.WORLD_SURFACE, vec.func_177958_n(), vec.func_177952_p());
                                vec = new BlockPos(vec.func_177958_n(), y, vec.func_177952_p());
                                int count = 0;
                                // Retries func_195942_a while it returns FAIL. count++ < 100
                                // allows 100 retries after the first attempt, so 101 attempts in
                                // all before giving up on that unit.
                                while (block.func_195942_a(new BlockItemUseContext(new ItemUseContext(player, Hand.MAIN_HAND, new BlockRayTraceResult(new Vec3d(vec.func_177958_n(), vec.func_177956_o(), vec.func_177952_p()), Direction.UP, vec, false)))) == ActionResultType.FAIL && count++ < 100) {
                                }
                            }
                            // The slot is emptied however many of the attempts succeeded.
                            player.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
                        }
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onSpawnEvent(LivingSpawnEvent event) {
        // Spawns in the HEAVEN and HELL dimension types are blocked when func_201670_d is false.
        // The event is cancelled where it can be, and otherwise func_70106_y is called on the
        // entity.
        if (!event.getWorld().func_201670_d() && (event.getWorld().func_201675_m().func_186058_p() == BBDimensions.HEAVEN_DIMENSION_TYPE || event.getWorld().func_201675_m().func_186058_p() == BBDimensions.HELL_DIMENSION_TYPE)) {
            if (event.isCancelable()) {
                event.setCanceled(true);
            } else {
                event.getEntity().func_70106_y();
            }
        }
        // Only entities with field_70173_aa at most 1 are scaled, and each once (its tag, saved with
        // it, marks it), so the multiplier is not applied again on later spawn events.
        if (CommandHelper.isEnabled("scalingmobs") && !event.getWorld().func_201670_d() && event.getEntityLiving().field_70173_aa <= 1 && event.getEntityLiving().func_184216_O().add("scalingmobs")) {
            // Both points are put at y 0, so height plays no part in the scaling.
            BlockPos spawn = new BlockPos(event.getWorld().func_175694_M().func_177958_n(), 0, event.getWorld().func_175694_M().func_177952_p());
            BlockPos thisPos = new BlockPos(event.getX(), 0, event.getZ());
            // Worked example: if func_177951_i returns 51200, dividing by 2 gives 25600, the
            // square root is 160, and dividing by 16 gives 10. damageMod is then 1 + 10 * 0.1 =
            // 2.0.
            double distance = Math.sqrt(spawn.func_177951_i(thisPos) / 2) / 16;
            double damageMod = 1 + distance * 0.1;
            // Each attribute is scaled only when the entity has it. An entity without
            // field_111267_a keeps its value and skips the func_70606_j call.
            if (event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {

                // The base value from func_111125_b is multiplied and written back with
                // func_111128_a. A mob spawning 10 units out under the example above doubles it.
                double before = event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
                event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(before * damageMod);
                event.getEntityLiving().func_70606_j(event.getEntityLiving().func_110138_aP());
            }
            if (event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                // field_111264_e is scaled by the same damageMod.
                double before = event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
                event.getEntityLiving().func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(before * damageMod);
            }
        }
    }

    /**
     * Indices match inventory slot numbers. It is filled from the first updated player's whole
     * inventory while sharedinventory is on, slots from 9 up are kept in sync, and it is cleared
     * every player update while the feature is off.
     */
    List<ItemStack> sharedInventory = new ArrayList<>();

    @SubscribeEvent
    public void onBreakEvent(BlockEvent.BreakEvent event) {
        // Each player break makes 100 extra func_175655_b calls at random spots within 10 blocks
        // on x and z and 2.5 on y around the broken block.
        if (CommandHelper.isEnabled("breakspam") && !event.getWorld().func_201670_d() && event.getPlayer() != null) {
            for (int i = 0; i < 100; i++) {
                BlockPos exBreak = event.getPos().func_177963_a((Math.random() - 0.5) * 20, (Math.random() - 0.5) * 5, (Math.random() - 0.5) * 20);
                // When func_175623_d holds for the pick, a new pick is drawn, at most twice. The
                // third pick is used whatever func_175623_d says about it.
                if (event.getWorld().func_175623_d(exBreak)) {
                    exBreak = event.getPos().func_177963_a((Math.random() - 0.5) * 20, (Math.random() - 0.5) * 5, (Math.random() - 0.5) * 20);
                }
                if (event.getWorld().func_175623_d(exBreak)) {
                    exBreak = event.getPos().func_177963_a((Math.random() - 0.5) * 20, (Math.random() - 0.5) * 5, (Math.random() - 0.5) * 20);
                }
                event.getWorld().func_175655_b(exBreak, true);
            }
        }
        // Breaking a SilverfishBlock spawns a random entity type at the block, and the silverfish
        // nearby is then cleared.
        if (CommandHelper.isEnabled("stonespawner") && !event.getWorld().func_201670_d() && event.getState().func_177230_c() instanceof SilverfishBlock) {
            // The entity type list is shared with punchspawn, spawnerbreak, mobswap and mobwalk.
            // Here and in punchspawn and spawnerbreak it is filled with types passing
            // func_200720_b and not classed MISC. mobswap and mobwalk fill it without the MISC
            // filter, so what it holds depends on which feature fills it first.
            if (entities.isEmpty()) {
                ForgeRegistries.ENTITIES.getValues().stream().filter(et -> et.func_200720_b() && et.func_220339_d() != EntityClassification.MISC).forEachOrdered(et -> {
                    entities.add(et);
                });
            }
            try {
                EntityType rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                Entity entity = null;
                try {
                    // If the spawn gives something that is not a LivingEntity, func_70106_y is
                    // called on it, its type is dropped from entities, and the whole handler runs
                    // again. A null result fails the instanceof test, and the call on it throws
                    // into the inner catch, which does the same removal and retry.
                    entity = rdm.func_220331_a(event.getPlayer().field_70170_p, ItemStack.field_190927_a, null, event.getPos(), SpawnReason.NATURAL, true, true);
                    if (!(entity instanceof LivingEntity)) {
                        entity.func_70106_y();
                        entities.remove(rdm);
                        // The retry re-enters onBreakEvent, so every enabled break feature runs
                        // again for the same event, not only this one. If entities ran empty it is
                        // refilled on the retry.
                        onBreakEvent(event);
                        return;
                    }
                } catch (Throwable ex) {
                    entities.remove(rdm);
                    onBreakEvent(event);
                    return;
                }

                // Remove the silverfish that the broken block releases
                server.execute(new CustomDelayedTask(1, server, new Runnable() {
                    public void run() {
                        List<SilverfishEntity> list = event.getPlayer().field_70170_p.func_217357_a(SilverfishEntity.class, new AxisAlignedBB(event.getPos()).func_186662_g(1));
                        // Only the first entity found in the grown box is handled, so each break
                        // clears at most one silverfish.
                        if (list.size() > 0) {
                            list.get(0).func_70106_y();
                        }
                    }
                }));
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        // Skipped for players whose field_71075_bZ.field_75098_d is set. BreakEvent fires before
        // the block is removed, so the replacement is queued rather than set now. Setting it now
        // would be undone by the break itself.
        if (CommandHelper.isEnabled("bedrockbreak") && !event.getWorld().func_201670_d() && !event.getPlayer().field_71075_bZ.field_75098_d) {
            runLater.add(new Runnable() {
                public void run() {
                    // The odds are read when the runnable runs, so the argument in force at the
                    // next world tick applies, not the one at break time. The default is 1, and an
                    // argument of 100 also gives 1.
                    double odds = 1;
                    if (GenericCommand.ARGUMENTVALS.containsKey("bedrockbreak")) {
                        odds = GenericCommand.ARGUMENTVALS.get("bedrockbreak") / 100.0;
                    }
                    if (Math.random() < odds) {
                        // Places the default state of Blocks.field_150357_h at the broken position
                        // with flag 0.
                        event.getWorld().func_180501_a(event.getPos(), Blocks.field_150357_h.func_176223_P(), 0);
                    }
                }
            });
        }
        // Unlike bedrockbreak, the roll happens at break time and only successful breaks queue
        // work. The default odds are 0.5, and an argument of 20 gives 0.2.
        if (CommandHelper.isEnabled("spawnerbreak") && !event.getWorld().func_201670_d()) {
            double odds = 0.5;
            if (GenericCommand.ARGUMENTVALS.containsKey("spawnerbreak")) {
                odds = GenericCommand.ARGUMENTVALS.get("spawnerbreak") / 100.0;
            }
            if (Math.random() < odds) {
                runLater.add(new Runnable() {
                    public void run() {
                        // The block is placed first so the tile entity read next exists. If the
                        // cast finds something else it throws, and if the read is null the later
                        // call throws. The outer catch prints both cases.
                        event.getWorld().func_180501_a(event.getPos(), Blocks.field_150474_ac.func_176223_P(), 0);
                        MobSpawnerTileEntity mste = (MobSpawnerTileEntity) event.getWorld().func_175625_s(event.getPos());
                        if (entities.isEmpty()) {
                            ForgeRegistries.ENTITIES.getValues().stream().filter(et -> et.func_200720_b() && et.func_220339_d() != EntityClassification.MISC).forEachOrdered(et -> {
                                entities.add(et);
                            });
                        }
                        try {
                            EntityType rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                            Entity entity = null;
                            try {
                                // This entity is made only to check that the type gives a living
                                // entity. It is discarded below, and only the type is handed to
                                // the spawner.
                                entity = rdm.func_200721_a(event.getPlayer().field_70170_p);
                                if (!(entity instanceof LivingEntity)) {
                                    entity.func_70106_y();
                                    entities.remove(rdm);
                                    // This retry runs inside the queued runnable, so it rolls
                                    // again and may queue a new runnable. onWorldTickEvent keeps
                                    // popping until runLater is empty, so that new runnable runs
                                    // in the same tick.
                                    onBreakEvent(event);
                                    return;
                                }
                            } catch (Throwable ex) {
                                entities.remove(rdm);
                                onBreakEvent(event);
                                return;
                            }
                            entity.func_70106_y();
                            // Sets the spawner's entity type through
                            // func_145881_a().func_200876_a.
                            mste.func_145881_a().func_200876_a(rdm);
                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public void onWorldTickEvent(TickEvent.WorldTickEvent event) {
        // Only the START phase on worlds whose field_72995_K is false drains the queue.
        // WorldTickEvent fires per world, so the first such world tick runs everything queued.
        // Each runnable holds its own event and acts on that event's world.
        if (event.phase == TickEvent.Phase.START && !event.world.field_72995_K) {
            // add appends and pop takes from the head, so queued changes run in the order the
            // breaks happened.
            while (!runLater.isEmpty()) {
                try {
                    // Each runnable has its own try, so one failure is printed and the rest still
                    // run.
                    runLater.pop().run();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    /**
     * Filled lazily by the first feature that needs a random type, and shrunk each time a type
     * fails to give a living entity.
     */
    List<EntityType> entities = new ArrayList();

    @SubscribeEvent
    public void onPlayerInteractEventLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        // An empty-air left click only feeds punchspawn. It never takes the return-button path
        // that block clicks have.
        onPlayerInteractEvent(event);
    }

    /**
     * In the HEAVEN or HELL dimension types, a left click near that dimension's RETURN position
     * sends the player to the spawn of the DimensionType.field_223227_a_ world and skips
     * punchspawn. Any other click falls through to punchspawn.
     */
    @SubscribeEvent
    public void onPlayerInteractEventLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        try {
            if (event.getEntityLiving() instanceof ServerPlayerEntity && !event.getEntityLiving().field_70170_p.field_72995_K) {
                ServerPlayerEntity spe = (ServerPlayerEntity) event.getEntityLiving();
                ServerWorld currentWorld = spe.func_71121_q();
                BlockPos button = null;
                if (currentWorld.func_201675_m().func_186058_p() == BBDimensions.HEAVEN_DIMENSION_TYPE) {
                    button = HeavenDimension.RETURN;
                } else if (currentWorld.func_201675_m().func_186058_p() == BBDimensions.HELL_DIMENSION_TYPE) {
                    button = HellDimension.RETURN;
                }
                if (button != null) {
                    // Math.sqrt of func_177951_i is compared with 2.75, so any value up to 7.5625
                    // counts as near the button.
                    if (event.getPos().equals(button) || Math.sqrt(event.getPos().func_177951_i(button)) <= 2.75) {
                        ServerWorld sw = spe.func_184102_h().func_71218_a(DimensionType.field_223227_a_);
                        BlockPos spawn = sw.func_175694_M();
                        spe.func_200619_a(sw, spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), spe.func_70079_am(), spe.field_70125_A);
                        return;
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
        // Also reached after an exception has been printed, so punchspawn still runs when the
        // teleport check fails.
        onPlayerInteractEvent(event);
    }

    /**
     * The same return-button check as for left clicks. Right clicks never reach punchspawn, and a
     * miss prints the clicked position, the button and the func_177951_i value.
     */
    @SubscribeEvent
    public void onPlayerInteractEventRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        try {
            if (event.getEntityLiving() instanceof ServerPlayerEntity && !event.getEntityLiving().field_70170_p.field_72995_K) {
                ServerPlayerEntity spe = (ServerPlayerEntity) event.getEntityLiving();
                ServerWorld currentWorld = spe.func_71121_q();
                BlockPos button = null;
                if (currentWorld.func_201675_m().func_186058_p() == BBDimensions.HEAVEN_DIMENSION_TYPE) {
                    button = HeavenDimension.RETURN;
                } else if (currentWorld.func_201675_m().func_186058_p() == BBDimensions.HELL_DIMENSION_TYPE) {
                    button = HellDimension.RETURN;
                }
                if (button != null) {
                    if (event.getPos().equals(button) || Math.sqrt(event.getPos().func_177951_i(button)) <= 2.75) {
                        System.out.println(event.getPos().func_177951_i(button));
                        ServerWorld sw = spe.func_184102_h().func_71218_a(DimensionType.field_223227_a_);
                        BlockPos spawn = sw.func_175694_M();
                        spe.func_200619_a(sw, spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), spe.func_70079_am(), spe.field_70125_A);
                    } else {
                        System.out.println(event.getPos());
                        System.out.println(button);
                        System.out.println(event.getPos().func_177951_i(button));
                    }
                }
            }
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @SubscribeEvent
    public void onPlayerEntityInteractEvent(PlayerInteractEvent.EntityInteract event) {
        // Any LivingEntity the player interacts with is passed to func_184220_m, when rideanything
        // is on and field_72995_K is false.
        if (CommandHelper.isEnabled("rideanything") && !event.getWorld().field_72995_K && event.getTarget() instanceof LivingEntity) {
            event.getPlayer().func_184220_m(event.getTarget());
        }
    }

    /**
     * Time in milliseconds of the last successful punchspawn per entity UUID string. It only
     * grows, with one entry per player who has spawned something.
     */
    Map<String, Long> timingMap = new HashMap<>();

    /**
     * Called from both left-click handlers rather than subscribed itself. It spawns a random
     * entity type at the event position, at most once per 120 ms per player.
     */
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        if (CommandHelper.isEnabled("punchspawn") && !event.getWorld().field_72995_K) {
            String key = event.getEntityLiving().func_110124_au().toString();
            long thisTime = System.currentTimeMillis();
            // Worked example: after a spawn at 1000 ms, a click at 1100 gives 100, which is not
            // over 120, and is ignored. A click at 1121 gives 121 and spawns.
            if (!timingMap.containsKey(key) || thisTime - timingMap.get(key) > 120) {
                if (entities.isEmpty()) {
                    ForgeRegistries.ENTITIES.getValues().stream().filter(et -> et.func_200720_b() && et.func_220339_d() != EntityClassification.MISC).forEachOrdered(et -> {
                        entities.add(et);
                    });
                }
                EntityType rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                try {
                    Entity entity = rdm.func_220331_a(event.getWorld(), ItemStack.field_190927_a, event.getPlayer(), event.getPos(), SpawnReason.MOB_SUMMONED, true, true);
                    // A non-living or null result is removed and its type dropped, then the method
                    // retries itself. The outer call returns, so only the successful inner call
                    // records the time.
                    if (!(entity instanceof LivingEntity)) {
                        entity.func_70106_y();
                        entities.remove(rdm);
                        onPlayerInteractEvent(event);
                        return;
                    }
                } catch (Throwable ex) {
                    entities.remove(rdm);
                    onPlayerInteractEvent(event);
                    return;
                }
                // Only reached on success, so failed types never start the cooldown.
                timingMap.put(key, thisTime);
            }
        }
    }
    /**
     * One countdown for tntwalk, anvilwalk and mobwalk, shared by all players. Any qualifying
     * player update decrements it, whichever player caused it.
     */
    int tickskip = 10;
    /**
     * Last 3D position per player used by the walk-trigger features. It is a separate map from
     * previousPositions, which walk distance and freezing use.
     */
    Map<String, Vec3d> loggedPositions = new HashMap<>();
    /**
     * Last seen hunger total per player under fateat, used to spot increases.
     */
    Map<String, Float> loggedHunger = new HashMap<>();
    /**
     * Fatness per player under fateat. It starts at 1, and each hunger increase adds 0.2.
     */
    Map<String, Float> loggedFatness = new HashMap<>();
    /**
     * Tallness per player. Every jump creates an entry of 1, talljump adds 0.2 per jump, and the
     * map is cleared every player update while talljump is off.
     */
    Map<String, Float> loggedTallness = new HashMap<>();
    /**
     * Holds the one item picked by the latest banitem round, and is emptied every server tick
     * while banitem is off.
     */
    List<Item> bannedItems = new ArrayList<>();
    /**
     * Added to the player's field_111267_a attribute as a HealthMod modifier. deathhealth
     * subtracts 1 per death and lifekill adds 1 per kill. The map is kept across deaths and
     * cleared when both features are off.
     */
    Map<String, Double> reduceHeart = new HashMap<>();
    /**
     * UUIDs of players marked at death by heavenhell. Each is cleared on that player's next update
     * after the teleport.
     */
    Set<UUID> teleportPlayer = new HashSet<>();

    // Set while the replacement creeper explosion runs so its own event is ignored
    boolean skipExplosion = false;

    @SubscribeEvent
    public void onExplosionEvent(ExplosionEvent event) {
        // Only handled when field_72995_K is false. Guarded by skipExplosion so the replacement
        // blast does not loop.
        if (!event.getWorld().field_72995_K) {
            if (skipExplosion) {
                return;
            }
            // A creeper blast is only replaced when the creeper has a strength entry, which
            // mobpower gives it when a player hits it.
            if (CommandHelper.isEnabled("mobpower") && event.getExplosion().func_94613_c() instanceof CreeperEntity) {
                String key = event.getExplosion().func_94613_c().func_110124_au().toString();
                if (strength.containsKey(key)) {
                    event.setCanceled(true);
                    skipExplosion = true;
                    // Worked example: a creeper hit twice by a player under mobpower has strength
                    // 1 + 1 = 2, then 3. The replacement blast strength is 0.5 + 3 = 3.5, in
                    // DESTROY mode with fire off.
                    Explosion explosion = new Explosion(event.getWorld(), event.getExplosion().func_94613_c(), event.getExplosion().getPosition().field_72450_a, event.getExplosion().getPosition().field_72448_b, event.getExplosion().getPosition().field_72449_c, 0.5f + strength.get(key), false, Explosion.Mode.DESTROY);

                    try {
                        explosion.func_77278_a();
                    } catch (Throwable throwable) {
                    }
                    try {
                        explosion.func_77279_a(true);
                    } catch (Throwable throwable) {
                    }
                    // Both explosion steps swallow their own exceptions, so this reset is always
                    // reached and later explosions are handled again.
                    skipExplosion = false;
                }
            }
        }

    }

    @SubscribeEvent
    public void onLivingDeathEvent(LivingDeathEvent event) {
        // A player's death resets hunger, fatness, tallness and strength. reduceHeart, distance
        // and positions are kept, so heart changes carry across deaths.
        if (event.getEntityLiving() instanceof PlayerEntity) {
            loggedHunger.remove(event.getEntityLiving().func_110124_au().toString());
            loggedFatness.remove(event.getEntityLiving().func_110124_au().toString());
            loggedTallness.remove(event.getEntityLiving().func_110124_au().toString());
            strength.remove(event.getEntityLiving().func_110124_au().toString());
        }
        if (!event.getEntityLiving().field_70170_p.field_72995_K) {
            // Each kill by a player raises that player's multiplier by 0.1. The first kill sets
            // 1.1, so three kills give about 1.3, and onLivingHurtEvent then multiplies that
            // player's damage by it.
            if (CommandHelper.isEnabled("powerkill") && event.getSource().func_76346_g() instanceof PlayerEntity) {
                PlayerEntity pe = (PlayerEntity) event.getSource().func_76346_g();
                if (strength.containsKey(pe.func_110124_au().toString())) {
                    strength.put(pe.func_110124_au().toString(), strength.get(pe.func_110124_au().toString()) + 0.1f);
                } else {
                    strength.put(pe.func_110124_au().toString(), 1.1f);
                }
                System.out.println(strength.get(pe.func_110124_au().toString()));
            }
            // Players who die outside heaven and hell are marked with the given chance and moved
            // at their next update. A death inside either dimension never marks anyone.
            if (CommandHelper.isEnabled("heavenhell") && event.getEntityLiving() instanceof PlayerEntity) {
                ServerPlayerEntity spe = (ServerPlayerEntity) event.getEntityLiving();
                ServerWorld currentWorld = spe.func_71121_q();
                // Only deaths outside both custom dimension types count.
                if (currentWorld.func_201675_m().func_186058_p() != BBDimensions.HEAVEN_DIMENSION_TYPE && currentWorld.func_201675_m().func_186058_p() != BBDimensions.HELL_DIMENSION_TYPE) {
                    double chance = 1d;
                    if (GenericCommand.ARGUMENTVALS.containsKey("heavenhell")) {
                        chance = GenericCommand.ARGUMENTVALS.get("heavenhell") / 100.0;
                    }
                    if (Math.random() < chance) {
                        teleportPlayer.add(event.getEntityLiving().func_110124_au());
                    }
                }
            }
            // Each death lowers the player's entry by 1. Three deaths give -3, which
            // onLivingUpdateEvent adds to field_111267_a.
            if (CommandHelper.isEnabled("deathhealth") && event.getEntityLiving() instanceof PlayerEntity) {
                ServerPlayerEntity pe = (ServerPlayerEntity) event.getEntityLiving();
                if (!reduceHeart.containsKey(pe.func_110124_au().toString())) {
                    reduceHeart.put(pe.func_110124_au().toString(), 0d);
                }
                reduceHeart.put(pe.func_110124_au().toString(), reduceHeart.get(pe.func_110124_au().toString()) - 1d);
            }
            // Each kill by a player raises the killer's entry by 1 and calls func_70606_j with
            // func_110143_aJ plus 1.
            if (CommandHelper.isEnabled("lifekill") && event.getSource().func_76346_g() instanceof PlayerEntity) {
                ServerPlayerEntity pe = (ServerPlayerEntity) event.getSource().func_76346_g();
                if (!reduceHeart.containsKey(pe.func_110124_au().toString())) {
                    reduceHeart.put(pe.func_110124_au().toString(), 0d);
                }
                reduceHeart.put(pe.func_110124_au().toString(), reduceHeart.get(pe.func_110124_au().toString()) + 1d);
                pe.func_70606_j(pe.func_110143_aJ() + 1);
            }
            // A non-player killed by a player is replaced by two new instances of its exact class,
            // built through its (EntityType, World) constructor at the dead entity's position.
            if (CommandHelper.isEnabled("dupemob") && !(event.getEntityLiving() instanceof PlayerEntity) && event.getSource().func_76346_g() instanceof PlayerEntity) {
                Class clazz = event.getEntityLiving().getClass();
                try {
                    // Both instances are built before either is added. A class without that
                    // constructor throws NoSuchMethodException, so nothing spawns and the error is
                    // logged.
                    Entity entity1 = (Entity) clazz.getConstructor(EntityType.class, World.class).newInstance(event.getEntityLiving().func_200600_R(), event.getEntityLiving().field_70170_p);
                    Entity entity2 = (Entity) clazz.getConstructor(EntityType.class, World.class).newInstance(event.getEntityLiving().func_200600_R(), event.getEntityLiving().field_70170_p);
                    entity1.func_70107_b(event.getEntityLiving().field_70165_t, event.getEntityLiving().field_70163_u, event.getEntityLiving().field_70161_v);
                    entity2.func_70107_b(event.getEntityLiving().field_70165_t, event.getEntityLiving().field_70163_u, event.getEntityLiving().field_70161_v);
                    event.getEntityLiving().field_70170_p.func_217376_c(entity1);
                    event.getEntityLiving().field_70170_p.func_217376_c(entity2);
                } catch (Exception ex) {
                    Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                }
            }
            if (CommandHelper.isEnabled("deathban") && event.getEntityLiving() instanceof PlayerEntity) {
                // Draws a random name from func_72369_d, which may be the dying player's own.
                String banned = event.getEntityLiving().func_184102_h().func_184103_al().func_72369_d()[(int) (event.getEntityLiving().func_184102_h().func_184103_al().func_72369_d().length * Math.random())];
                ServerPlayerEntity spe = event.getEntityLiving().func_184102_h().func_184103_al().func_152612_a(banned);
                // The drawn player's profile is added as a ProfileBanEntry, and the connection is
                // then given the message naming the dead player.
                event.getEntityLiving().func_184102_h().func_184103_al().func_152608_h().func_152687_a(new ProfileBanEntry(spe.func_146103_bH()));
                spe.field_71135_a.func_194028_b(new StringTextComponent("Banned by " + event.getEntityLiving().func_200200_C_().func_150254_d() + "'s Death"));
            }

        }
    }

    @SubscribeEvent
    public void onLivingJumpEvent(LivingEvent.LivingJumpEvent event) {
        // Every server player jump ensures a tallness entry of 1, even with talljump off.
        if (!event.getEntityLiving().field_70170_p.field_72995_K && event.getEntityLiving() instanceof ServerPlayerEntity) {
            String key = event.getEntityLiving().func_110124_au().toString();
            if (!loggedTallness.containsKey(key)) {
                loggedTallness.put(key, 1f);
            }
            if (CommandHelper.isEnabled("talljump")) {
                // Worked example: ten jumps give tallness 3.0. onLivingUpdateEvent turns that into
                // (int)((3 - 1) / 2) = 1 step of 1/16 on eye height.
                loggedTallness.put(key, loggedTallness.get(key) + 0.2f);
            }
        }
    }
    /**
     * Counted in END server ticks for each timed feature and reset when that feature fires.
     */
    int inventorySwapTicks = 0;
    int swapPositionTicks = 0;
    int hotbarSwapTicks = 0;
    int armorSwapTicks = 0;
    int banItemTicks = 0;
    /**
     * Set as the server starts, before any player joins, and on every player update.
     */
    MinecraftServer server;
    /**
     * Played to each player whose inventory or armor is swapped.
     */
    ResourceLocation soundRL = new ResourceLocation("minecraft:ambient.underwater.enter");

    @SubscribeEvent
    public static void registerModDimensions(RegistryEvent.Register<ModDimension> event) {
        // Static so the class annotation registers it on the mod bus without an instance.
        event.getRegistry().registerAll(BBDimensions.HEAVEN_DIMENSION, BBDimensions.HELL_DIMENSION);
    }

    @SubscribeEvent
    public void registerDimensions(RegisterDimensionsEvent event) {
        // Hands dimension registration to BBDimensions whenever RegisterDimensionsEvent fires.
        BBDimensions.registerDimensions();
    }

    /**
     * Phase counter for the windy cycle, stepped on every ServerTickEvent that gets past the type
     * check.
     */
    int windytick = 0;
    /**
     * Current wind direction and strength. It is null until the first server tick and a zero
     * vector whenever windy is off or calm. Static so the update handler and onWindTickEvent share
     * it.
     */
    public static Vec3d windVec;
    public static Vec3d c_windVec = new Vec3d(0, 0, 0);

    /**
     * Pushes every non-living entity in server worlds by windVec / 25 through func_70024_g. No
     * phase is checked, so this runs at both START and END of each world tick.
     */
    @SubscribeEvent
    public void onWindTickEvent(TickEvent.WorldTickEvent event) {
        if (event.type == TickEvent.Type.WORLD) {
            World world = event.world;
            if (!world.field_72995_K) {
                Vec3d gust = windVec;
                // A zero vector, set when windy is off or between gusts, fails this test, so calm
                // ticks skip the entity walk.
                if (gust != null && gust.func_72433_c() > 0.001) {
                    ((ServerWorld) world).getEntities().forEach(entity -> {
                        if (!(entity instanceof LivingEntity)) {
                            entity.func_70024_g(windVec.field_72450_a / 25.0, windVec.field_72448_b / 25.0, windVec.field_72449_c / 25.0);
                        }
                    });
                }
            }
        }
    }

    @SubscribeEvent
    public void onServerTickEvent(TickEvent.ServerTickEvent event) {
        if (event.type == TickEvent.Type.SERVER) {
            // At END of each server tick, each player on a server whose class name lacks
            // IntegratedServer is told the current punchzoom state.
            if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END && server != null) {
                for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                    if (!spe.func_184102_h().getClass().getName().contains("IntegratedServer")) {
                        Message.INSTANCE.sendTo(new PacketPunchZoom(CommandHelper.isEnabled("punchzoom")), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                    }
                }
            }
            if (CommandHelper.isEnabled("windy")) {
                // windytick++ runs on every event, so later branches see the increased value.
                // Worked cycle: wind is set when the counter reads 100, calm starts when it
                // becomes 1000, and at 2000 it returns to 0. That gives about 900 events of wind
                // and 1100 of calm.
                if (windytick++ == 100) {
                    // A random horizontal direction with x and z in -1 to 1, passed through
                    // func_72432_b.
                    windVec = new Vec3d((Math.random() - 0.5) * 2.0, 0, (Math.random() - 0.5) * 2.0).func_72432_b();
                    // In 1 of 10 draws the gust is scaled by 5, given an upward y of 1.5, and
                    // every player gets func_70664_aZ. Jumping the counter to 800 shortens that
                    // wind to about 200 events before calm.
                    if (Math.random() < 0.1) {
                        windVec = windVec.func_186678_a(5);
                        windVec = new Vec3d(windVec.field_72450_a, 1.5, windVec.field_72449_c);
                        for (PlayerEntity pe : server.func_184103_al().func_181057_v()) {
                            pe.func_70664_aZ();
                        }
                        windytick = 800;
                    }
                } else if (windytick == 1000) {
                    windVec = new Vec3d(0, 0, 0);
                } else if (windytick == 2000) {
                    windytick = 0;
                }
            } else {
                // Turning windy off zeros the wind at once. The counter keeps its value and
                // resumes from there when windy is turned on again.
                windVec = new Vec3d(0, 0, 0);
            }
            if (CommandHelper.isEnabled("inventoryswap") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                // The argument is in seconds, counted as 20 END ticks each. Worked example: 30
                // gives 600, and the 601st tick fires because the test is counter >= 600 before
                // the increment.
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("inventoryswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("inventoryswap");
                }
                if (inventorySwapTicks++ >= time * 20) {
                    // Snapshots every player's field_70462_a list first, so each player receives
                    // items from before any swap this round.
                    List<List<ItemStack>> inventories = new ArrayList<>();
                    List<ServerPlayerEntity> players = new ArrayList<>();
                    inventorySwapTicks = 0;
                    players.addAll(server.func_184103_al().func_181057_v());
                    // Owners of the gathered lists, removed in step with them.
                    List<ServerPlayerEntity> owners = new ArrayList<>(players);
                    for (ServerPlayerEntity spe : players) {
                        List<ItemStack> inventory = new ArrayList<>();
                        inventory.addAll(spe.field_71071_by.field_70462_a);
                        inventories.add(inventory);
                    }
                    // Each pass gives one remaining snapshot to one remaining player, until every
                    // player has received one.
                    while (players.size() > 0) {
                        int rand1 = (int) Math.floor(players.size() * Math.random());
                        int rand2 = (int) Math.floor(inventories.size() * Math.random());
                        // A player whose own entry is still to be given goes first, so the last
                        // one is never left with its own.
                        while (!owners.contains(players.get(rand1)) && players.stream().anyMatch(owners::contains)) {
                            rand1 = (rand1 + 1) % players.size();
                        }
                        // The index is moved off the player's own entry so a player does not pick
                        // it. With a single player the modulo maps back to 0, so that player keeps
                        // its own items.
                        if (owners.get(rand2) == players.get(rand1)) {
                            // Worked example with players A and B: if A is picked with A's own
                            // entry, the index moves to B's. A gets B's items, and B then gets
                            // A's.
                            rand2 = (rand2 + 1) % players.size();
                        }
                        ServerPlayerEntity speOther = owners.remove(rand2);
                        ServerPlayerEntity spe = players.remove(rand1);
                        List<ItemStack> inventory = inventories.remove(rand2);
                        for (int i = 0; i < inventory.size(); i++) {
                            // Writes every slot of the snapshot into the receiver with
                            // func_70299_a. All players' lists share one layout, so sizes match.
                            spe.field_71071_by.func_70299_a(i, inventory.get(i));
                        }
                        spe.field_71071_by.func_70296_d();
                        // Three world events with fixed ids and the soundRL sound at pitch 2 are
                        // played at the receiver's position.
                        spe.field_70170_p.func_217378_a(null, 1025, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_217378_a(null, 1039, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_217378_a(null, 1010, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_184133_a(null, spe.func_180425_c(), ForgeRegistries.SOUND_EVENTS.getValue(soundRL), SoundCategory.AMBIENT, 1F, 2f);
                        // Names the snapshot's original owner, taken from owners at the same
                        // index.
                        spe.func_145747_a(new StringTextComponent("You got " + speOther.func_145748_c_().func_150254_d() + "'s inventory."));
                    }
                }
            }
            if (CommandHelper.isEnabled("swapposition") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("swapposition")) {
                    time = GenericCommand.ARGUMENTVALS.get("swapposition");
                }
                // Same timing as inventoryswap, with its own counter.
                if (swapPositionTicks++ >= time * 20) {
                    swapPositionTicks = 0;
                    List<ServerPlayerEntity> players = new ArrayList<>();
                    // positions stays index-aligned with players, since both lose the same index
                    // in each pass.
                    List<Location> positions = new ArrayList<>();
                    players.addAll(server.func_184103_al().func_181057_v());
                    for (ServerPlayerEntity spe : players) {
                        positions.add(new Location(spe.func_71121_q(), spe.field_70165_t, spe.field_70163_u, spe.field_70161_v, spe.func_70079_am(), spe.field_70125_A));
                    }
                    // Walks the live player list, while players and positions hold the snapshot
                    // entries not yet handed out.
                    for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                        if (players.size() > 0) {
                            int rand2 = (int) Math.floor(players.size() * Math.random());
                            if (players.get(rand2) == spe) {
                                rand2 = (rand2 + 1) % players.size();
                            }
                            // With two left, the last player's own entry goes now, so the last
                            // one is not left with its own.
                            ServerPlayerEntity last = server.func_184103_al().func_181057_v().get(server.func_184103_al().func_181057_v().size() - 1);
                            // Worked example with A, B and C, C last: A takes B's spot. With [A,
                            // C] left, B is forced to take C's, and C takes A's.
                            if (players.size() == 2 && players.contains(last)) {
                                rand2 = players.indexOf(last);
                            }
                            Location loc = positions.remove(rand2);
                            ServerPlayerEntity speOther = players.remove(rand2);
                            // Moves the player to the snapshot world and coordinates with
                            // func_200619_a, using the stored rotation values.
                            spe.func_200619_a(loc.serverWorld, loc.posX, loc.posY, loc.posZ, loc.rotationYawHead, loc.rotationPitch);
                            spe.func_145747_a(new StringTextComponent("Your position was swapped with " + speOther.func_145748_c_().func_150254_d()));
                        }
                    }
                }
            }
            // Each of slots 0 to 8 of every player gets a random stack from those func_150895_a
            // adds for ItemGroup.field_78030_b.
            if (CommandHelper.isEnabled("hotbarswap") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("hotbarswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("hotbarswap");
                }
                if (hotbarSwapTicks++ >= time * 20) {
                    hotbarSwapTicks = 0;
                    for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {

                        for (int i = 0; i < 9; i++) {
                            // The candidate list is rebuilt for every slot of every player, so
                            // each fire builds it nine times per player.
                            NonNullList<ItemStack> list = NonNullList.func_191196_a();
                            for (Item item : Registry.field_212630_s) {
                                item.func_150895_a(ItemGroup.field_78030_b, list);
                            }
                            ItemStack newStack = list.get((int) Math.floor(list.size() * Math.random()));
                            spe.field_71071_by.func_70299_a(i, newStack.func_77946_l());
                        }
                    }
                }
            }
            // Armor lists (field_70460_b) are swapped the same way field_70462_a is under
            // inventoryswap.
            if (CommandHelper.isEnabled("armorswap") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("armorswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("armorswap");
                }
                if (armorSwapTicks++ >= time * 20) {
                    List<List<ItemStack>> inventories = new ArrayList<>();
                    List<ServerPlayerEntity> players = new ArrayList<>();
                    armorSwapTicks = 0;
                    players.addAll(server.func_184103_al().func_181057_v());
                    // Owners of the gathered lists, removed in step with them.
                    List<ServerPlayerEntity> owners = new ArrayList<>(players);
                    for (ServerPlayerEntity spe : players) {
                        List<ItemStack> inventory = new ArrayList<>();
                        inventory.addAll(spe.field_71071_by.field_70460_b);
                        inventories.add(inventory);
                    }
                    while (players.size() > 0) {
                        int rand1 = (int) Math.floor(players.size() * Math.random());
                        int rand2 = (int) Math.floor(inventories.size() * Math.random());
                        while (!owners.contains(players.get(rand1)) && players.stream().anyMatch(owners::contains)) {
                            rand1 = (rand1 + 1) % players.size();
                        }
                        if (owners.get(rand2) == players.get(rand1)) {
                            rand2 = (rand2 + 1) % players.size();
                        }
                        ServerPlayerEntity speOther = owners.remove(rand2);
                        ServerPlayerEntity spe = players.remove(rand1);
                        List<ItemStack> inventory = inventories.remove(rand2);
                        for (int i = 0; i < inventory.size(); i++) {
                            // The try skips any index the receiver's list cannot take, so a size
                            // mismatch only drops items.
                            try {
                                spe.field_71071_by.field_70460_b.set(i, inventory.get(i));
                            } catch (Throwable throwable) {
                            }
                        }
                        spe.field_71071_by.func_70296_d();
                        spe.field_70170_p.func_217378_a(null, 1025, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_217378_a(null, 1039, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_217378_a(null, 1010, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_184133_a(null, spe.func_180425_c(), ForgeRegistries.SOUND_EVENTS.getValue(soundRL), SoundCategory.AMBIENT, 1F, 2f);
                        spe.func_145747_a(new StringTextComponent("You got " + speOther.func_145748_c_().func_150254_d() + "'s armor."));
                    }
                }
            }
            if (CommandHelper.isEnabled("banitem")) {
                if (event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                    // The default is 60 seconds, which is 1200 END ticks, plus the extra tick from
                    // the >= test.
                    int time = 60;
                    if (GenericCommand.ARGUMENTVALS.containsKey("banitem")) {
                        time = GenericCommand.ARGUMENTVALS.get("banitem");
                    }
                    if (banItemTicks++ >= time * 20) {
                        banItemTicks = 0;
                        if (server != null) {
                            // A set, so each distinct item held by any player in any of the three
                            // lists has the same chance, however many stacks hold it.
                            Set<Item> setAllItems = new HashSet<>();
                            for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                                for (ItemStack is : spe.field_71071_by.field_70460_b) {
                                    setAllItems.add(is.func_77973_b());
                                }
                                for (ItemStack is : spe.field_71071_by.field_70462_a) {
                                    setAllItems.add(is.func_77973_b());
                                }
                                for (ItemStack is : spe.field_71071_by.field_184439_c) {
                                    setAllItems.add(is.func_77973_b());
                                }
                            }
                            List<Item> allItems = new ArrayList<>(setAllItems);
                            // Items.field_190931_a is removed. If nothing else is held, the whole
                            // item registry is the pool, so the draw never indexes an empty list.
                            allItems.remove(Items.field_190931_a);
                            if (allItems.isEmpty()) {
                                allItems.addAll(ForgeRegistries.ITEMS.getValues());
                            }
                            Item newBannedItem = allItems.get((int) (allItems.size() * Math.random()));
                            // Only one item is banned at a time. A new pick replaces the previous
                            // ban, and the choice is broadcast to all players.
                            bannedItems.clear();
                            bannedItems.add(newBannedItem);
                            server.func_184103_al().func_148539_a(new StringTextComponent(new ItemStack(newBannedItem).func_200301_q().func_150254_d() + " has been banned."));
                        }
                    }
                }
            } else {
                // Runs on every server tick while banitem is off, so a stale ban never outlives
                // the feature.
                bannedItems.clear();
            }
            if (CommandHelper.isEnabled("randomitem") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("randomitem")) {
                    time = GenericCommand.ARGUMENTVALS.get("randomitem");
                }
                if (randomItemTicks++ >= time * 20) {
                    randomItemTicks = 0;
                    // Each player draws independently from the whole item registry.
                    List<Item> items = new ArrayList<Item>(ForgeRegistries.ITEMS.getValues());
                    for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                        Item item = items.get((int) Math.floor(Math.random() * items.size()));
                        // Worked example: a random value of 0.5 gives ceil(32) = 32, capped by
                        // func_77639_j, so an item whose limit is 16 gets 16.
                        ItemStack is = new ItemStack(item, Math.min(item.func_77639_j(), (int) Math.ceil(64 * Math.random())));
                        spe.field_71071_by.func_70441_a(is);
                    }
                }
            }
            if (CommandHelper.isEnabled("randompotion") && event.side == LogicalSide.SERVER && event.phase == TickEvent.Phase.END) {
                // The effect lasts time * 20 ticks, the same length as the interval, so a new
                // effect arrives about as the last ends.
                int time = 10;
                if (GenericCommand.ARGUMENTVALS.containsKey("randompotion")) {
                    time = GenericCommand.ARGUMENTVALS.get("randompotion");
                }
                if (randomPotionTicks++ >= time * 20) {
                    randomPotionTicks = 0;
                    List<Effect> items = new ArrayList<Effect>(ForgeRegistries.POTIONS.getValues());
                    // Instant damage is excluded from the pool.
                    items.remove(ForgeRegistries.POTIONS.getValue(new ResourceLocation("minecraft:instant_damage")));
                    for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                        Effect item = items.get((int) Math.floor(Math.random() * items.size()));
                        // The amplifier is round(5 * random), so 0 to 5. 0 and 5 have half the
                        // chance of 1 to 4: below 0.1 gives 0, and 0.9 or above gives 5.
                        spe.func_195064_c(new EffectInstance(item, time * 20, (int) Math.round(5 * Math.random())));
                    }
                }
            }
        }
    }

    @SubscribeEvent
    public void onWorldSaveEvent(WorldEvent.Save event) {
        // Only the world whose func_186068_a is 0 saves, so toggles are written once per save and
        // into that world's folder.
        if (!event.getWorld().func_201670_d() && event.getWorld().func_201675_m().func_186058_p().func_186068_a() == 0) {
            CommandHelper.save(((ServerWorld) event.getWorld()).func_217485_w().func_75765_b());
        }
    }
    /**
     * Makes the archive unpacking happen once per EventHandler instance, on the first server-side
     * world load.
     */
    boolean loaded = false;

    /**
     * Deletes children first, since a directory must be empty to delete. Anything that will not
     * delete is marked for deletion on exit.
     */
    private void deleteFolder(File file) {
        if (file.isDirectory()) {
            for (File f : file.listFiles()) {
                deleteFolder(f);
            }
        }
        if (!file.delete()) {
            file.deleteOnExit();
        }
    }

    @SubscribeEvent
    public void onWorldLoadEvent(WorldEvent.Load event) {
        // Only server-side loads are handled. The archives are unpacked once, and toggles load
        // every time the dimension 0 world loads.
        if (!event.getWorld().func_201670_d()) {
            if (!loaded) {
                loaded = true;
                File parent = ((ServerWorld) event.getWorld()).func_217485_w().func_75765_b();
                File base1 = new File(new File(parent, "bedrockbreak"), "heaven");
                File base2 = new File(new File(parent, "bedrockbreak"), "hell");
                // Old heaven and hell folders under bedrockbreak are wiped before the archives are
                // unpacked again, so the copies always match the bundled ones.
                if (base1.exists()) {
                    deleteFolder(base1);
                }
                if (base2.exists()) {
                    deleteFolder(base2);
                }

                try {
                    // ZipFile needs a file on disk, so the bundled resource is first copied to
                    // heaven.zip in the working directory.
                    File file = new File("heaven.zip");
                    BufferedInputStream bis = new BufferedInputStream(BedrockBreakMod.class.getResourceAsStream("/assets/bedrockbreak/heaven.zip"));
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File("heaven.zip")));
                    byte[] bites = new byte[4095];
                    int read = 0;
                    // read returns -1 at the end, which ends the loop. Each chunk is at most 4095
                    // bytes.
                    while ((read = bis.read(bites)) > 0) {
                        bos.write(bites, 0, read);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();

                    ZipFile zf = new ZipFile(file);
                    Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zf.entries();
                    File base = new File(new File(parent, "bedrockbreak"), "heaven");
                    System.out.println(base);
                    while (entries.hasMoreElements()) {
                        ZipEntry ze = entries.nextElement();
                        // Directory entries create folders, and the base folder is created through
                        // them. A file entry whose parent folder has not been made yet fails to
                        // open, and the catch then ends this archive's extraction.
                        if (ze.isDirectory()) {
                            new File(base, ze.getName()).mkdirs();
                        } else {
                            file = new File(base, ze.getName());
                            bis = new BufferedInputStream(zf.getInputStream(ze));
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            bites = new byte[4095];
                            read = 0;
                            while ((read = bis.read(bites)) > 0) {
                                bos.write(bites, 0, read);
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                        }
                    }
                    zf.close();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }

                try {
                    // Same steps as for heaven, using hell.zip and the hell folder.
                    File file = new File("hell.zip");
                    BufferedInputStream bis = new BufferedInputStream(BedrockBreakMod.class.getResourceAsStream("/assets/bedrockbreak/hell.zip"));
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File("hell.zip")));
                    byte[] bites = new byte[4095];
                    int read = 0;
                    while ((read = bis.read(bites)) > 0) {
                        bos.write(bites, 0, read);
                    }
                    bos.flush();
                    bos.close();
                    bis.close();

                    ZipFile zf = new ZipFile(file);
                    Enumeration<ZipEntry> entries = (Enumeration<ZipEntry>) zf.entries();
                    File base = new File(new File(parent, "bedrockbreak"), "hell");
                    while (entries.hasMoreElements()) {
                        ZipEntry ze = entries.nextElement();
                        if (ze.isDirectory()) {
                            new File(base, ze.getName()).mkdirs();
                        } else {
                            file = new File(base, ze.getName());
                            bis = new BufferedInputStream(zf.getInputStream(ze));
                            bos = new BufferedOutputStream(new FileOutputStream(file));
                            bites = new byte[4095];
                            read = 0;
                            while ((read = bis.read(bites)) > 0) {
                                bos.write(bites, 0, read);
                            }
                            bos.flush();
                            bos.close();
                            bis.close();
                        }
                    }
                    zf.close();
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
            }
            // Loads the saved toggles from the dimension 0 world's folder, after any unpacking.
            if (event.getWorld().func_201675_m().func_186058_p().func_186068_a() == 0) {
                CommandHelper.load(((ServerWorld) event.getWorld()).func_217485_w().func_75765_b());
            }
        }
    }

    @SubscribeEvent
    public void onItemCraftedEvent(PlayerEvent.ItemCraftedEvent event) {
        // Server-side crafts under craftenchant get an enchantment one time in four.
        if (!event.getEntity().field_70170_p.field_72995_K && CommandHelper.isEnabled("craftenchant") && Math.random() < 0.25) {
            // Seeding with the current millisecond means two crafts in the same millisecond draw
            // the same enchantment.
            Enchantment ench = Registry.field_212628_q.func_186801_a(new Random(System.currentTimeMillis()));
            // The level is (int)(random * 26), 0 to 25. A value of 0.5 gives 13.
            event.getCrafting().func_77966_a(ench, (int) (Math.random() * 26));
            // The crafted stack is sent to the crafting player's client in a PacketCraft.
            Message.INSTANCE.sendTo(new PacketCraft(event.getCrafting()), ((ServerPlayerEntity) event.getEntityPlayer()).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
        }
    }

    @SubscribeEvent
    public void onLivingHurtEvent(LivingHurtEvent event) {
        if (!event.getEntity().field_70170_p.field_72995_K) {
            // mobswap only applies when a player damages a non-player.
            if (event.getSource().func_76346_g() instanceof PlayerEntity && !(event.getEntityLiving() instanceof PlayerEntity)) {
                PlayerEntity pe = (PlayerEntity) event.getSource().func_76346_g();
                if (CommandHelper.isEnabled("mobswap") && event.getAmount() > 0.001) {
                    double odds = 1;
                    if (GenericCommand.ARGUMENTVALS.containsKey("mobswap")) {
                        odds = GenericCommand.ARGUMENTVALS.get("mobswap") / 100.0;
                    }
                    if (Math.random() < odds) {
                        // Worked example: with func_110143_aJ 15, damage 5 and func_110138_aP 20,
                        // 10 remains and the ratio is 0.5. A replacement whose max is 40 gets 20.
                        // Hits that would leave 0 or less do nothing.
                        double oldHealthRatio = event.getEntityLiving().func_110143_aJ() - event.getAmount();
                        if (oldHealthRatio > 0) {
                            oldHealthRatio /= event.getEntityLiving().func_110138_aP();
                            if (entities.isEmpty()) {
                                // This fill leaves in MISC types, unlike the break and punch
                                // features. The loop below drops any type that fails to give a
                                // living entity.
                                ForgeRegistries.ENTITIES.getValues().stream().filter(et -> et.func_200720_b()).forEachOrdered(et -> {
                                    entities.add(et);
                                });
                            }
                            boolean spawned = false;
                            // Loops until a living entity spawns, dropping each failing type, so
                            // every failure shrinks the shared list.
                            while (!spawned) {
                                EntityType rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                                try {
                                    Entity entity = rdm.func_220331_a(event.getEntityLiving().field_70170_p, ItemStack.field_190927_a, pe, event.getEntityLiving().func_180425_c(), SpawnReason.MOB_SUMMONED, true, true);
                                    if (!(entity instanceof LivingEntity)) {
                                        entity.func_70106_y();
                                        entities.remove(rdm);
                                        continue;
                                    }
                                    spawned = true;
                                    ((LivingEntity) entity).func_70606_j((float) (((LivingEntity) entity).func_110138_aP() * oldHealthRatio));
                                    // The original is set to 0 and func_70106_y is called on it
                                    // once the replacement exists.
                                    event.getEntityLiving().func_70606_j(0);
                                    event.getEntityLiving().func_70106_y();
                                } catch (Throwable ex) {
                                    entities.remove(rdm);
                                }
                            }
                        }
                    }
                }
            }
            // Damage from any living attacker with a strength entry is multiplied, while either
            // feature is on. A multiplier of 1.3 turns 5 damage into 6.5.
            if (event.getSource().func_76346_g() instanceof LivingEntity && (CommandHelper.isEnabled("powerkill") || CommandHelper.isEnabled("mobpower"))) {
                LivingEntity attacker = (LivingEntity) event.getSource().func_76346_g();
                String key = attacker.func_110124_au().toString();
                if (strength.containsKey(key)) {
                    event.setAmount(event.getAmount() * strength.get(key));
                }
            }
            // A mob gains strength each time a player hurts it. The multiplier above is applied
            // first, so the new value only affects later hits.
            if (CommandHelper.isEnabled("mobpower") && event.getSource().func_76346_g() instanceof PlayerEntity && !(event.getEntityLiving() instanceof PlayerEntity)) {
                String key = event.getEntityLiving().func_110124_au().toString();
                if (!strength.containsKey(key)) {
                    strength.put(key, 1f);
                }
                strength.put(key, strength.get(key) + 1f);
                System.out.println(strength.get(key));
            }
            // Runs after the multiplier, so any hit of at least 0.1 from a non-player living
            // attacker becomes 100,000,000 regardless of strength.
            if (CommandHelper.isEnabled("mob1hit") && event.getSource().func_76346_g() instanceof LivingEntity && !(event.getSource().func_76346_g() instanceof PlayerEntity) && event.getAmount() >= 0.1) {
                event.setAmount(100_000_000);
            }
        }
    }

    static boolean played = false;
    /**
     * Last position per player from the previous update. It is written on each update after walk
     * distance and freezing have used it.
     */
    Map<String, Vec3d> previousPositions = new HashMap<>();

    /**
     * Worked example: when func_72935_r holds and field_72995_K is false, a brightness of 1.0
     * gives (1.0 - 0.4) * 2 = 1.2, so Math.random() * 30 < 1.2 passes 4% of the time. At 0.6 it
     * passes about 1.3%. func_217337_f must also hold for the block position.
     */
    protected boolean isInDaylight(LivingEntity entity) {
        if (entity.field_70170_p.func_72935_r() && !entity.field_70170_p.field_72995_K) {
            float f = entity.func_70013_c();
            // When the entity rides a BoatEntity, the position checked is moved up with
            // func_177984_a.
            BlockPos blockpos = (entity.func_184187_bx() instanceof BoatEntity) ? (new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v)).func_177984_a() : new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v);
            if (f > 0.5F && Math.random() * 30.0D < (f - 0.4F) * 2.0F && entity.field_70170_p.func_217337_f(blockpos)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The same position and func_72935_r check as isInDaylight, with no brightness test or random
     * roll.
     */
    protected boolean canSeeSky(LivingEntity entity) {
        if (entity.field_70170_p.func_72935_r() && !entity.field_70170_p.field_72995_K) {
            BlockPos blockpos = (entity.func_184187_bx() instanceof BoatEntity) ? (new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v)).func_177984_a() : new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v);
            if (entity.field_70170_p.func_217337_f(blockpos)) {
                return true;
            }
        }

        return false;
    }

    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        // Entities for which func_70089_S is false are skipped entirely.
        if (!event.getEntityLiving().func_70089_S()) {
            return;
        }
        // Living entities are pushed here on each update. Non-living ones are pushed in
        // onWindTickEvent, both by windVec / 25.
        if (!event.getEntityLiving().field_70170_p.field_72995_K && windVec != null) {
            event.getEntityLiving().func_70024_g(windVec.field_72450_a / 25, windVec.field_72448_b / 25, windVec.field_72449_c / 25);
        }
        if (!event.getEntityLiving().field_70170_p.func_201670_d()) {
            if (event.getEntityLiving() instanceof PlayerEntity) {
                ServerPlayerEntity pe = (ServerPlayerEntity) event.getEntityLiving();
                // Refreshing server here lets the tick handlers work even if startup did not set
                // it.
                server = pe.func_184102_h();
                String key = pe.func_110124_au().toString();
                // 2 damage on every update while a stick (Items.field_151055_y) is in either hand
                // or held by func_70445_o.
                if (CommandHelper.isEnabled("stickshurt") && (pe.func_184586_b(Hand.OFF_HAND).func_77973_b() == Items.field_151055_y || pe.func_184586_b(Hand.MAIN_HAND).func_77973_b() == Items.field_151055_y || (pe.field_71071_by.func_70445_o()!=null&& pe.field_71071_by.func_70445_o().func_77973_b() == Items.field_151055_y))) {
                    pe.func_70097_a(DamageSource.field_76372_a, 2F);
                }
                // isInDaylight rolls each update, so damage arrives at random while the player is
                // in the light.
                if (CommandHelper.isEnabled("sunhurts") && isInDaylight(pe)) {
                    pe.func_70097_a(DamageSource.field_76370_b, 1F);
                }
                // 1 damage on every update while it rains and canSeeSky holds.
                if (CommandHelper.isEnabled("rainhurts") && pe.field_70170_p.func_72896_J() && canSeeSky(pe)) {
                    pe.func_70097_a(DamageSource.field_76370_b, 1F);
                }
                // Adds the horizontal distance since the last update. Worked example: 3 east and 4
                // north adds 5. The first update only records a position.
                if (CommandHelper.isEnabled("walkspeed") || CommandHelper.isEnabled("arrowwalk") || CommandHelper.isEnabled("sandwalk")) {
                    if (previousPositions.containsKey(key)) {
                        Vec3d last = previousPositions.get(key);
                        Vec3d realMotion = new Vec3d(pe.field_70165_t - last.field_72450_a, 0, pe.field_70161_v - last.field_72449_c);
                        if (!distance.containsKey(key)) {
                            distance.put(key, 0d);
                        }
                        distance.put(key, distance.get(key) + realMotion.func_72433_c());
                    }
                }
                // A non-op is moved back to the last recorded position. The put below then records
                // that same spot, so the player stays where they were when freezing began.
                if (CommandHelper.isEnabled("freezeplayers")) {
                    if (!isOp(pe)) {
                        if (previousPositions.containsKey(key)) {
                            Vec3d pos = previousPositions.get(key);
                            pe.func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                        }
                    }
                }
                previousPositions.put(key, new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v));
                // Keeps slots 9 and up identical for all players. The first player updated with
                // the feature on seeds the snapshot, and afterwards any player whose slot text
                // differs becomes the source for everyone.
                if (CommandHelper.isEnabled("sharedinventory")) {
                    boolean changed = false;
                    if (!sharedInventory.isEmpty()) {
                        for (int i = 9; i < pe.field_71071_by.func_70302_i_(); i++) {
                            // Stacks are compared by toString text, so a change that does not
                            // alter the text is not synced.
                            if (!sharedInventory.get(i).toString().equals(pe.field_71071_by.func_70301_a(i).toString())) {
                                changed = true;
                                break;
                            }
                        }
                    } else {
                        for (int i = 0; i < pe.field_71071_by.func_70302_i_(); i++) {
                            sharedInventory.add(pe.field_71071_by.func_70301_a(i));
                        }
                        changed = true;
                    }
                    if (changed) {
                        for (int i = 9; i < pe.field_71071_by.func_70302_i_(); i++) {
                            // Each slot is stored in the snapshot and pushed to every online
                            // player as a func_77946_l result, the source player included.
                            sharedInventory.set(i, pe.field_71071_by.func_70301_a(i));
                            for (ServerPlayerEntity spe : server.func_184103_al().func_181057_v()) {
                                spe.field_71071_by.func_70299_a(i, sharedInventory.get(i).func_77946_l());
                            }
                        }
                    }
                } else {
                    // Runs each player update while the feature is off, so turning it on again
                    // takes a fresh snapshot.
                    sharedInventory.clear();
                }
                // Every player gets the current wind each update, or zeros before windVec is first
                // set.
                if (windVec != null) {
                    Message.INSTANCE.sendTo(new PacketWind(windVec.field_72450_a, windVec.field_72448_b, windVec.field_72449_c), pe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                } else {
                    Message.INSTANCE.sendTo(new PacketWind(0, 0, 0), pe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                }
                // Iterates over a copy, since matching entries are removed from teleportPlayer
                // during the loop.
                for (UUID uuid : new ArrayList<>(teleportPlayer)) {

                    if (pe.func_110124_au().toString().equals(uuid.toString())) {
                        ServerPlayerEntity spe = server.func_184103_al().func_177451_a(uuid);
                        // An even chance of heaven or hell, landing at that dimension's SPAWN
                        // position.
                        if (Math.random() > 0.5) {
                            ServerWorld sw = spe.func_184102_h().func_71218_a(BBDimensions.HEAVEN_DIMENSION_TYPE);
                            BlockPos spawn = HeavenDimension.SPAWN;
                            spe.func_200619_a(sw, spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), spe.func_70079_am(), spe.field_70125_A);
                        } else {
                            ServerWorld sw = spe.func_184102_h().func_71218_a(BBDimensions.HELL_DIMENSION_TYPE);
                            BlockPos spawn = HellDimension.SPAWN;
                            spe.func_200619_a(sw, spawn.func_177958_n(), spawn.func_177956_o(), spawn.func_177952_p(), spe.func_70079_am(), spe.field_70125_A);
                        }
                        teleportPlayer.remove(uuid);
                    }
                }

                if (CommandHelper.isEnabled("deathhealth") || CommandHelper.isEnabled("lifekill")) {
                    // Modifier id derived from the player's UUID so it stays stable per player
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() - 1051414L, pe.func_110124_au().getLeastSignificantBits() - 1051414L);
                    try {
                        double healthMod = 0;
                        if (reduceHeart.containsKey(pe.func_110124_au().toString())) {
                            healthMod = reduceHeart.get(pe.func_110124_au().toString());
                        }
                        // Any modifier named HealthMod is removed first, and a new one with the
                        // current reduceHeart value is added. The modifier is rebuilt every
                        // update, so changes in the map take effect at once. The list is copied
                        // because the attribute's own collection changes during removal.
                        List<AttributeModifier> list = new ArrayList<>(pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111122_c());
                        for (AttributeModifier am : list) {
                            if (am.func_111166_b().equals("HealthMod")) {
                                pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111124_b(am);
                            }
                        }

                        pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(uuid, "HealthMod", healthMod, AttributeModifier.Operation.ADDITION));

                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    // Lowering max health does not lower current health, so it is clamped here.
                    if (pe.func_110138_aP() < pe.func_110143_aJ()) {
                        pe.func_70606_j(pe.func_110138_aP());
                    }
                    pe.func_71118_n();
                } else {
                    // Clears every player's heart changes while both features are off, then
                    // removes this player's modifier and clamps health.
                    reduceHeart.clear();
                    List<AttributeModifier> list = new ArrayList<>(pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111122_c());
                    for (AttributeModifier am : list) {
                        if (am.func_111166_b().equals("HealthMod")) {
                            pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111124_b(am);
                        }
                    }
                    if (pe.func_110138_aP() < pe.func_110143_aJ()) {
                        pe.func_70606_j(pe.func_110138_aP());
                    }
                }
                // Any slot holding the banned item is emptied on every update, in all three of the
                // player's lists.
                if (CommandHelper.isEnabled("banitem")) {
                    for (int i = 0; i < pe.field_71071_by.field_70460_b.size(); i++) {
                        ItemStack is = pe.field_71071_by.field_70460_b.get(i);
                        if (bannedItems.contains(is.func_77973_b())) {
                            pe.field_71071_by.field_70460_b.set(i, ItemStack.field_190927_a);
                        }

                    }
                    for (int i = 0; i < pe.field_71071_by.field_70462_a.size(); i++) {
                        ItemStack is = pe.field_71071_by.field_70462_a.get(i);
                        if (bannedItems.contains(is.func_77973_b())) {
                            pe.field_71071_by.field_70462_a.set(i, ItemStack.field_190927_a);
                        }
                    }
                    for (int i = 0; i < pe.field_71071_by.field_184439_c.size(); i++) {
                        ItemStack is = pe.field_71071_by.field_184439_c.get(i);
                        if (bannedItems.contains(is.func_77973_b())) {
                            pe.field_71071_by.field_184439_c.set(i, ItemStack.field_190927_a);
                        }
                    }
                }
                if (CommandHelper.isEnabled("firelook")) {
                    // Casts a ray 60 blocks along the look vector from eye height. Blocks are hit
                    // by collision shape and fluids are ignored.
                    Vec3d startPosition = pe.func_213303_ch().func_72441_c(0, pe.func_70047_e(), 0);
                    Vec3d endPosition = pe.func_70040_Z().func_216372_d(60, 60, 60).func_178787_e(startPosition);

                    BlockRayTraceResult brtr = pe.field_70170_p.func_217299_a(new RayTraceContext(startPosition, endPosition, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, pe));
                    if (brtr != null) {
                        BlockState bs = pe.field_70170_p.func_180495_p(brtr.func_216350_a());
                        // When the hit block is not fire, the cell on the hit face is checked. If
                        // it is air it gets the state FireBlock.func_196448_a gives, with flag 11.
                        if (bs.func_177230_c() != Blocks.field_150480_ab) {
                            BlockPos newPos = brtr.func_216350_a().func_177972_a(brtr.func_216354_b());
                            if (pe.field_70170_p.func_180495_p(newPos).func_177230_c() == Blocks.field_150350_a || pe.field_70170_p.func_180495_p(newPos).isAir(pe.field_70170_p, newPos)) {
                                BlockState newBlock = ((FireBlock) Blocks.field_150480_ab).func_196448_a(pe.field_70170_p, newPos);
                                pe.field_70170_p.func_180501_a(newPos, newBlock, 11);
                            }
                        }
                    }

                }
                int i_tallness = 0;
                if (CommandHelper.isEnabled("talljump")) {
                    if (loggedTallness.containsKey(pe.func_110124_au().toString())) {
                        // Tallness is turned into whole 1/16 steps on eye height. Worked example:
                        // tallness 3.0 gives 1 step, so 1.62 + 0.0625 standing or 1.1 + 0.0625
                        // when func_70093_af holds. Tallness below 3 gives no change.
                        i_tallness = (int) ((loggedTallness.get(pe.func_110124_au().toString()) - 1.0f) / 2.0f);
                        ReflectionUtils.setPrivateValue(Entity.class, pe, "eyeHeight", (pe.func_70093_af() ? 1.1f : 1.62f) + i_tallness / 16.0f);
                    }
                } else {
                    // When talljump is off, the map is cleared and so is every player's (an empty
                    // name resets), so no client sets an eye height from tallness; the eyes are
                    // the pose's own.
                    loggedTallness.clear();
                    pe.func_213323_x_();
                    for (ServerPlayerEntity spe : pe.func_184102_h().func_184103_al().func_181057_v()) {
                        Message.INSTANCE.sendTo(new PacketTallness("", pe.func_145782_y(), 0f), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                    }
                }
                float fatness = 1;
                float tallness = 1;
                // This local hides the static strength map, so the map is reached as
                // EventHandler.strength below.
                float strength = 1;
                double walked = 0;
                if (distance.containsKey(key)) {
                    walked = distance.get(key);
                }
                if (CommandHelper.isEnabled("arrowwalk")) {
                    int distanceMod = 10;
                    if (GenericCommand.ARGUMENTVALS.containsKey("arrowwalk")) {
                        // The argument is raised by one with a floor of 2, so 5 gives 6. The
                        // default is 10.
                        distanceMod = Math.max(2, GenericCommand.ARGUMENTVALS.get("arrowwalk") + 1);
                    }
                    // Fires when walked mod distanceMod is under 1, then adds 1 to the stored
                    // distance so the same stretch does not fire again. Worked example: with 10,
                    // 20.3 fires and becomes 21.3. A fresh player at 0 fires at once.
                    if (walked % distanceMod < 1) {
                        distance.put(key, walked + 1);
                        for (int i = 0; i < 15; i++) {
                            // 15 arrows within 6 blocks on x and z, 5 blocks above the player.
                            ArrowEntity ae = new ArrowEntity(pe.func_130014_f_(), pe.field_70165_t + (Math.random() - 0.5) * 12, pe.field_70163_u + 5, pe.field_70161_v + (Math.random() - 0.5) * 12);
                            pe.func_130014_f_().func_217376_c(ae);
                            // Remove the arrow again after ten seconds
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(10_000);
                                    } catch (InterruptedException ex) {
                                        Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    server.func_212871_a_(new TickDelayedTask(0, new Runnable() {
                                        @Override
                                        public void run() {
                                            ae.func_70106_y();
                                        }
                                    }));
                                }
                            }).start();
                        }
                    }


                }
                if (CommandHelper.isEnabled("sandwalk")) {
                    int distanceMod = 10;
                    if (GenericCommand.ARGUMENTVALS.containsKey("sandwalk")) {
                        // The same argument rule and trigger as arrowwalk, with a default of 10,
                        // both read from the same walked value.
                        distanceMod = Math.max(2, GenericCommand.ARGUMENTVALS.get("sandwalk") + 1);
                    }
                    if (walked % distanceMod < 1) {
                        distance.put(key, walked + 1);
                        for (int i = 0; i < 5; i++) {
                            // Five falling-block entities of Blocks.field_150354_m within 6
                            // blocks, 5 above, each removed after 10 seconds by its own thread.
                            FallingBlockEntity sand = new FallingBlockEntity(pe.func_130014_f_(), pe.field_70165_t + (Math.random() - 0.5) * 12, pe.field_70163_u + 5, pe.field_70161_v + (Math.random() - 0.5) * 12, Blocks.field_150354_m.func_176223_P());
                            pe.func_130014_f_().func_217376_c(sand);
                            new Thread(new Runnable() {
                                @Override
                                public void run() {
                                    try {
                                        Thread.sleep(10_000);
                                    } catch (InterruptedException ex) {
                                        Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    server.func_212871_a_(new TickDelayedTask(0, new Runnable() {
                                        @Override
                                        public void run() {
                                            sand.func_70106_y();
                                        }
                                    }));
                                }
                            }).start();
                        }
                    }


                }
                // With fateat and walkspeed both off, their maps are cleared and the speed
                // modifier is removed. distance is kept while arrowwalk or sandwalk still needs
                // it.
                if (!CommandHelper.isEnabled("fateat") && !CommandHelper.isEnabled("walkspeed")) {
                    loggedFatness.clear();
                    loggedHunger.clear();
                    if (!CommandHelper.isEnabled("arrowwalk") && !CommandHelper.isEnabled("sandwalk")) {
                        distance.clear();
                    }

                    // The speed modifier id adds the constant where the health one subtracts it,
                    // so the two ids differ for the same player.
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() + 1051414L, pe.func_110124_au().getLeastSignificantBits() + 1051414L);
                    if (pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(uuid) != null) {
                        pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(uuid);
                    }
                } else {
                    if (CommandHelper.isEnabled("fateat")) {
                        FoodStats food = pe.func_71024_bL();
                        // Hunger is the sum of func_75116_a and func_75115_e. An increase since
                        // the last update is read as eating.
                        float hunger = food.func_75116_a() + food.func_75115_e();
                        if (loggedFatness.containsKey(key)) {
                            fatness = loggedFatness.get(key);
                        }
                        if (loggedHunger.containsKey(key) && loggedHunger.get(key) < hunger) {
                            fatness += 0.2f;
                            // After each gain the func_75116_a value is capped at 19.
                            food.func_75114_a(Math.min(food.func_75116_a(), 19));
                            // Fatness starts at 1 and rises 0.2 per gain, so passing 12 takes
                            // about 56 gains. Beyond that, each gain has a 1 in 4 chance of
                            // func_70606_j(0) and a strength-4 BREAK explosion at the player.
                            if (fatness > 12 && Math.random() > 0.75) {
                                pe.func_70606_j(0);
                                Explosion exp = new Explosion(event.getEntityLiving().field_70170_p, pe, pe.field_70165_t, pe.field_70163_u, pe.field_70161_v, 4f, false, Explosion.Mode.BREAK);
                                try {
                                    exp.func_77278_a();
                                } catch (Throwable throwable) {
                                }
                                try {
                                    exp.func_77279_a(true);
                                } catch (Throwable throwable) {
                                }
                            }
                        }
                        loggedHunger.put(key, hunger);
                        loggedFatness.put(key, fatness);
                    }
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() + 1051414L, pe.func_110124_au().getLeastSignificantBits() + 1051414L);
                    // The old modifier is removed so a fresh one with current values can be added
                    // every update.
                    if (pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(uuid) != null) {
                        pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(uuid);
                    }
                    float mod = 0.25f;
                    if (GenericCommand.ARGUMENTVALS.containsKey("walkspeed")) {
                        // An argument of 50 gives a mod of 0.5. The default is 0.25.
                        mod = GenericCommand.ARGUMENTVALS.get("walkspeed") / 100f;
                    }
                    // The multiplier is (1 - 1/fatness) / -2 + walked / 1000 * mod. Example:
                    // fatness 2 with no distance gives -0.25. A distance of 400 with mod 0.25 adds
                    // +0.1. With walkspeed on its own, fatness stays 1 and the first term is 0.
                    pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier(uuid, "Fatty", (1 - (1 / fatness)) / -2f + (walked) / 1000f * mod, AttributeModifier.Operation.MULTIPLY_BASE));
                }

                if (CommandHelper.isEnabled("talljump") && loggedTallness.containsKey(key)) {
                    tallness = loggedTallness.get(key);
                }
                // Both features off drops this player's multiplier, so it restarts from nothing
                // when either comes back.
                if (!CommandHelper.isEnabled("powerkill") && !CommandHelper.isEnabled("mobpower")) {
                    EventHandler.strength.remove(key);
                }
                // Under powerkill the player's multiplier is reported. mobpower alone leaves the
                // reported value at 1.
                if (CommandHelper.isEnabled("powerkill") && EventHandler.strength.containsKey(key)) {
                    strength = EventHandler.strength.get(key);
                }
                // A muscles override for this player's UUID string replaces the reported strength
                // whatever the features say.
                if (GenericCommand.OVERRIDES.containsKey("muscles") && GenericCommand.OVERRIDES.get("muscles").containsKey(key)) {
                    strength = GenericCommand.OVERRIDES.get("muscles").get(key);
                }
                // Each update sends this player's fatness, strength and, with talljump on, tallness
                // to every online player. The packet count grows with the square of the player count.
                for (ServerPlayerEntity spe : pe.func_184102_h().func_184103_al().func_181057_v()) {
                    Message.INSTANCE.sendTo(new PacketFatness(key, fatness), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                    if (CommandHelper.isEnabled("talljump")) Message.INSTANCE.sendTo(new PacketTallness(pe.func_200200_C_().func_150254_d(), pe.func_145782_y(), tallness), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                    Message.INSTANCE.sendTo(new PacketStrength(pe.func_200200_C_().func_150254_d(), pe.func_145782_y(), strength), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                }

                // The first update records the position, so the distance is 0 and no walk trigger
                // fires.
                if (!loggedPositions.containsKey(key)) {
                    loggedPositions.put(key, new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v));
                }
                Vec3d lastPos = loggedPositions.get(key);
                final Vec3d newPos = new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v);
                double distanceMoved = lastPos.func_72438_d(newPos);  // Distance moved
                loggedPositions.put(key, newPos);

                // distanceMoved includes vertical movement and uses loggedPositions, which is a
                // separate map from previousPositions above.
                if (distanceMoved > 0.1) {
                    if (CommandHelper.isEnabled("breakwalk")) {
                        if (pe.field_70170_p.func_73046_m() != null) {
                            // The block under the player is queued for removal by a
                            // CustomDelayedTask with 40, unless func_175623_d already holds for
                            // it.
                            final BlockPos bp = pe.func_180425_c().func_177977_b();
                            if (!pe.field_70170_p.func_175623_d(bp)) {
                                pe.field_70170_p.func_73046_m().execute(new CustomDelayedTask(40, pe.field_70170_p.func_73046_m(), () -> {
                                    pe.field_70170_p.func_175656_a(bp, Blocks.field_150350_a.func_176223_P());
                                }));
                            }
                        }
                    }

                    if (CommandHelper.isEnabled("tntwalk") || CommandHelper.isEnabled("anvilwalk") || CommandHelper.isEnabled("mobwalk")) {
                        BlockPos bp = pe.func_180425_c().func_177977_b();
                        BlockState bs = pe.field_70170_p.func_180495_p(bp);
                        // Triggers only over a block that is neither Blocks.field_150350_a nor one
                        // for which func_196958_f holds.
                        if (bs.func_177230_c() != Blocks.field_150350_a && !bs.func_196958_f()) {

                            List list = pe.field_70170_p.func_217357_a(TNTEntity.class, new AxisAlignedBB(pe.func_180425_c()));
                            // The countdown is only stepped when no TNTEntity sits in the player's
                            // block, since && stops early. It fires on every 11th qualifying
                            // update (10 down to 0). With the 1 in 4 roll that is about one
                            // trigger per 44 qualifying updates.
                            if (list.isEmpty() && tickskip-- == 0) {
                                tickskip = 10;
                                if (Math.random() < 0.25) {
                                    if (CommandHelper.isEnabled("anvilwalk")) {
                                        Vec3d look = new Vec3d(pe.func_70040_Z().field_72450_a, 0, pe.func_70040_Z().field_72449_c).func_72432_b();
                                        // An anvil spot 4 blocks ahead along the horizontal look
                                        // (4.8 when func_70051_ag holds) and 6 above the block
                                        // below. For a player looking due east, x grows by 4.
                                        BlockPos overHead = new BlockPos(bp.func_177958_n() + look.field_72450_a * 4.0 * (pe.func_70051_ag() ? 1.2 : 1.0), bp.func_177956_o() + 6, bp.func_177952_p() + look.field_72449_c * 4.0 * (pe.func_70051_ag() ? 1.2 : 1.0));
                                        if (pe.field_70170_p.func_175623_d(overHead)) {
                                            pe.field_70170_p.func_175656_a(overHead, Blocks.field_150467_bQ.func_176223_P());
                                        }
                                    }
                                    if (CommandHelper.isEnabled("tntwalk")) {

                                        // Called on the block above the one below the player, the
                                        // player's own block position.
                                        TNTBlock.func_196534_a(pe.field_70170_p, bp.func_177984_a());
                                    }
                                    if (CommandHelper.isEnabled("mobwalk")) {
                                        Entity entity;
                                        if (entities.isEmpty()) {
                                            ForgeRegistries.ENTITIES.getValues().stream().filter(et -> et.func_200720_b()).forEachOrdered(et -> {
                                                entities.add(et);
                                            });
                                        }
                                        boolean spawned = false;
                                        while (!spawned) {
                                            EntityType rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                                            try {
                                                // Spawns within 4 blocks of the player on x and z.
                                                // Failing types are dropped, and the loop continues
                                                // until a living entity spawns.
                                                entity = rdm.func_220331_a(pe.field_70170_p, ItemStack.field_190927_a, pe, pe.func_180425_c().func_177963_a((Math.random() - 0.5) * 8.0, 0, (Math.random() - 0.5) * 8.0), SpawnReason.MOB_SUMMONED, true, true);
                                                if (!(entity instanceof LivingEntity)) {
                                                    System.out.println("Removing: " + entity.func_70022_Q());
                                                    entity.func_70106_y();
                                                    entities.remove(rdm);
                                                    continue;
                                                }
                                                spawned = true;
                                            } catch (Throwable ex) {
                                                entities.remove(rdm);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // While it rains, each update has a 40% chance to clear one surface block in a
                // random column within 24 blocks.
                if (CommandHelper.isEnabled("raindelete") && pe.field_70170_p.func_72896_J() && Math.random() < 0.4) {
                    final int x = pe.func_180425_c().func_177958_n() + (int) Math.floor((Math.random() - 0.5) * 48);
                    final int z = pe.func_180425_c().func_177952_p() + (int) Math.floor((Math.random() - 0.5) * 48);
                    final IChunk chunk = pe.field_70170_p.func_217349_x(new BlockPos(x, pe.func_180425_c().func_177956_o(), z));
                    // The height comes from the chunk's WORLD_SURFACE heightmap at that column.
                    final int y = chunk.func_201576_a(Heightmap.Type.WORLD_SURFACE, x, z);
                    BlockPos bp = new BlockPos(x, y, z);
                    // Only columns whose biome rain type is not NONE are cleared, and blocks that
                    // are IBucketPickupHandler are left alone. A world event with a fixed id is
                    // played, and then func_217377_a is called on the position.
                    if (chunk.func_217309_c(bp).func_201851_b() != Biome.RainType.NONE && !(pe.field_70170_p.func_180495_p(bp).func_177230_c() instanceof IBucketPickupHandler)) {
                        pe.field_70170_p.func_217378_a(pe, 1009, bp, 0);
                        pe.field_70170_p.func_217377_a(bp, false);
                    }
                }
            } else {
                // Non-player entities report 1, no change, when they have no strength entry, as
                // players do above. The packet goes to every player on each update of every
                // living entity.
                float str = 1;
                // Each living entity's strength packet goes to every player on every update, so
                // traffic grows with entities times players.
                String key = event.getEntityLiving().func_110124_au().toString();
                if (EventHandler.strength.containsKey(event.getEntityLiving().func_110124_au().toString())) {
                    str = EventHandler.strength.get(key);
                }
                if (GenericCommand.OVERRIDES.containsKey("muscles") && GenericCommand.OVERRIDES.get("muscles").containsKey(key)) {
                    str = GenericCommand.OVERRIDES.get("muscles").get(key);
                }
                for (ServerPlayerEntity spe : event.getEntityLiving().func_184102_h().func_184103_al().func_181057_v()) {
                    Message.INSTANCE.sendTo(new PacketStrength(key, event.getEntityLiving().func_145782_y(), str), spe.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
                }
            }
        }
        // Living non-players gain 1 health per update while scalingmobs is on, never past
        // func_110138_aP.
        if (CommandHelper.isEnabled("scalingmobs") && !event.getEntityLiving().field_70170_p.func_201670_d() && !(event.getEntityLiving() instanceof PlayerEntity) && event.getEntityLiving().func_70089_S()) {
            event.getEntityLiving().func_70606_j(Math.min(event.getEntityLiving().func_110138_aP(), event.getEntityLiving().func_110143_aJ() + 1));
        }
    }

    @SubscribeEvent
    public void doServerStuff(FMLServerStartingEvent event) {
        // Set before any command is registered, so commands and the tick handlers can read server
        // from the first tick.
        server = event.getServer();
        new CommandHelp("richhelp", 4, "Rich Help").register(event.getCommandDispatcher());
        // All commands need permission level 4. The numeric default given with an argument name,
        // such as 30 for inventoryswap, is the same number the handler falls back to when
        // ARGUMENTVALS has no entry.
        CommandHelper.registerCommand("bedrockbreak", "Bedrock Break", 4, event.getCommandDispatcher(), "Odds", 100);
        CommandHelper.registerCommand("tntwalk", "TNT Walk", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("impossiblemobs", "Impossible Mobs", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("punchspawn", "Punch Spawn", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("scalingmobs", "Scaling Mobs", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("anvilwalk", "Anvil Walk", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("mobwalk", "Random Mob Walk", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("breakwalk", "Break Walk", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("fateat", "Fat Eat", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("raindelete", "Rain Delete", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("dupemob", "Duplicate Mob", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("talljump", "Tall Jump", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("firelook", "Fire Look", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("inventoryswap", "Inventory Swap", 4, event.getCommandDispatcher(), "Time", 30);
        CommandHelper.registerCommand("swapposition", "Swap Position", 4, event.getCommandDispatcher(), "Time", 30);
        CommandHelper.registerCommand("hotbarswap", "Hotbar Swap", 4, event.getCommandDispatcher(), "Time", 30);
        CommandHelper.registerCommand("armorswap", "Armor Swap", 4, event.getCommandDispatcher(), "Time", 30);
        CommandHelper.registerCommand("deathban", "Death Ban", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("punchzoom", "Punch Zoom", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("spawnerbreak", "Spawner Break", 4, event.getCommandDispatcher(), "Odds", 50);
        CommandHelper.registerCommand("rideanything", "Ride Anything", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("banitem", "Ban Item", 4, event.getCommandDispatcher(), "Time", 60);
        CommandHelper.registerCommand("deathhealth", "Death Health", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("heavenhell", "Heaven and Hell", 4, event.getCommandDispatcher(), "Odds", 100);
        CommandHelper.registerCommand("powerkill", "Strength", 4, event.getCommandDispatcher());
        // muscles is passed a default of 0 and an extra true flag. The strength it sets is read
        // back from GenericCommand.OVERRIDES under "muscles", keyed by entity UUID string.
        CommandHelper.registerCommand("muscles", "Set Strength", 4, event.getCommandDispatcher(), "Strength", 0, true);
        CommandHelper.registerCommand("craftenchant", "Craft Enchant", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("lifekill", "Life Kill", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("windy", "Windy", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("sharedinventory", "Shared Inventory", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("mobpower", "Mob Power", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("walkspeed", "Walk Speed", 4, event.getCommandDispatcher(), "Factor", 25);
        CommandHelper.registerCommand("randomitem", "Random Item", 4, event.getCommandDispatcher(), "Time", 30);
        CommandHelper.registerCommand("randompotion", "Random Potion", 4, event.getCommandDispatcher(), "Time", 10);
        CommandHelper.registerCommand("mob1hit", "Mobs One Hit", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("arrowwalk", "Arrow Walk", 4, event.getCommandDispatcher(), "Distance", 10);
        CommandHelper.registerCommand("rainhurts", "Rain Hurts", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("sunhurts", "Sun Hurts", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("stickshurt", "Sticks Hurt", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("muteplayers", "Mute Players", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("freezeplayers", "Freeze Players", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("sandwalk", "Sand Fall", 4, event.getCommandDispatcher(), "Distance", 5);
        CommandHelper.registerCommand("mobswap", "Mob Swap", 4, event.getCommandDispatcher(), "Odds", 100);
        CommandHelper.registerCommand("stonespawner", "Stone Spawner Randomizer", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("breakspam", "Break Spam", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("placespam", "Place Spam", 4, event.getCommandDispatcher());
        CommandHelper.registerCommand("dropitem", "Drop Item", 4, event.getCommandDispatcher(), "Odds", 100);
    }
}
