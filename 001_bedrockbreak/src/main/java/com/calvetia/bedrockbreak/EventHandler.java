/*
 * Applies a set of gameplay twists to a Forge server, each switched on by name through
 * CommandHelper.isEnabled and tuned by numbers and per-player maps in GenericCommand's
 * ARGUMENTVALS tables. Chat, spawn, block, death, hurt, interaction and container events change or
 * cancel what happens when they fire. Server ticks run timed effects on shared tick counters, and
 * living updates apply per-player effects and send PacketTwin, PacketWind, PacketFatness,
 * PacketTallness, PacketStrength and PacketDirVec to clients. Block breaks queue tasks in
 * runLater, and the next server-side world tick's START phase drains them. Placements, breaks and
 * per-update EntitySnapshot objects fill a per-player ACTIONLOG that rewindTime replays newest
 * first, from a thread pool that hands each restore back to the server thread. Many maps are keyed
 * by UUID string, and the server field is shared by several handlers.
 */
package com.calvetia.bedrockbreak;

import com.google.common.collect.EvictingQueue;
import com.calvetia.bedrockbreak.commands.CommandHelper;
import com.calvetia.bedrockbreak.commands.GenericCommand;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import net.minecraft.block.BlockTNT;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityBoat;
import net.minecraft.entity.item.EntityFallingBlock;
import net.minecraft.entity.item.EntityTNTPrimed;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityWaterMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.projectile.EntityArrow;
import net.minecraft.entity.projectile.EntityTippedArrow;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.potion.PotionEffect;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.UserListBansEntry;
import net.minecraft.tileentity.TileEntityMobSpawner;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.Explosion;
import net.minecraft.world.GameRules;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.common.util.BlockSnapshot;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.living.LivingSpawnEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.event.world.BlockEvent;
import net.minecraftforge.event.world.ExplosionEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.minecraftforge.fml.common.registry.GameRegistry;
import net.minecraftforge.fml.relauncher.Side;

public class EventHandler {

    /**
     * Filled by onBreakEvent with add, which appends at the tail, and drained by onWorldTickEvent
     * with pop, which takes from the head, so queued tasks run first in, first out.
     */
    Deque<Runnable> runLater = new ArrayDeque<>();

    public EventHandler() {
    }
    public static Map<String, Float> cloggedFatness = new ConcurrentHashMap<>();
    public static Map<String, Float> cloggedTallness = new ConcurrentHashMap<>();
    public static Map<String, Float> cloggedStrength = new ConcurrentHashMap<>();
    /**
     * Damage multiplier per entity UUID string. powerkill adds 0.1 to a player per kill, starting
     * at 1.1, and mobpower adds 1.0 to a mob each time a player hurts it, so its first hit takes
     * it from 1.0 to 2.0. onLivingHurtEvent multiplies damage dealt by the attacker's value, and
     * living updates send the values to clients.
     */
    public static Map<String, Float> strength = new ConcurrentHashMap<>();
    /** Set when the strength map is cleared with entries in it, until the clients are told. */
    boolean strengthCleared;

    /**
     * Horizontal blocks walked per player UUID string. Living updates add to it while walkspeed,
     * arrowwalk or sandwalk is on, arrowwalk and sandwalk also add 1 each time they fire, and it
     * is cleared when fateat, walkspeed, arrowwalk and sandwalk are all off.
     */
    public static Map<String, Double> distance = new ConcurrentHashMap<>();

    /**
     * Tick counters for randomitem and randompotion. Each is counted up on END phase server ticks
     * and reset to 0 when it reaches its interval in seconds times 20.
     */
    private int randomItemTicks;
    private int randomPotionTicks;

    /**
     * While muteplayers is on, every message from a non-op is cancelled.
     */
    @SubscribeEvent
    public void onServerChatEvent(ServerChatEvent event) {
        if (CommandHelper.isEnabled("muteplayers") && !isOp(event.getPlayer())) {
            event.setCanceled(true);
        }
    }

    /**
     * Op means a non-null entry for the player's profile in the server's op list. This reads the
     * server field, so a server tick or a player update must have come first.
     */
    public boolean isOp(EntityPlayerMP spe) {
        return server.func_184103_al().func_152603_m().func_152683_b(spe.func_146103_bH()) != null;
    }

    @SubscribeEvent
    public void onPlayerJoinEvent(PlayerEvent.PlayerLoggedInEvent event) {
        // A joining player gets the shared stacks for slot 9 upward, each passed through
        // func_77946_l, while slots 0 to 8 are left as they are. Nothing happens until a living
        // update with sharedinventory on has filled the list.
        if (!sharedInventory.isEmpty()) {
            for (int i = 9; i < event.player.field_71071_by.func_70302_i_(); i++) {
                event.player.field_71071_by.func_70299_a(i, sharedInventory.get(i).func_77946_l());
            }
        }
    }

    boolean skip = false;

    /**
     * Wall-clock time in milliseconds of the last giveitem round. It starts at 0, so the first
     * round runs on the first server tick start after giveitem is enabled with an interval.
     */
    public static long LASTGIVEITEM;

    /**
     * Both overloads hand their event to onSpawnEvent. EnteringChunk is also received by
     * onEnteringChunkEvent, a separate subscriber for the same event type.
     */
    @SubscribeEvent
    public void onSpecialSpawnEvent(LivingSpawnEvent.SpecialSpawn event) {
        onSpawnEvent(event);
    }

    @SubscribeEvent
    public void onSpecialSpawnEvent(EntityEvent.EnteringChunk event) {
        onSpawnEvent(event);
    }

    /**
     * In the heaven and hell dimensions every mob spawn is stopped, as in 002. Events that cannot
     * be cancelled have their entity removed instead.
     */
    @SubscribeEvent
    public void onLivingSpawnEvent(LivingSpawnEvent event) {
        WorldProvider provider = event.getEntityLiving().field_70170_p.field_73011_w;
        // Only the server side acts. The provider is that of the entity's current world, so the
        // check depends on where the entity is now.
        if (!event.getEntityLiving().field_70170_p.field_72995_K && (provider instanceof HeavenDimension || provider instanceof HellDimension)) {
            if (event.isCancelable()) {
                event.setCanceled(true);
            } else {
                event.getEntity().func_70106_y();
            }
        }
    }

    /**
     * Shared body for the two spawn-like events, and it does nothing for an event that cannot be
     * cancelled. zombiechicken is checked first: a qualifying mob is replaced and the method
     * returns, so scalingmobs never sees that event. Otherwise scalingmobs raises two attributes
     * of the entity, only while it is newly created.
     */
    public void onSpawnEvent(EntityEvent event) {
        if (event.isCancelable()) {
            // A zombie for which func_70631_g_ returns true passes over this branch and can still
            // reach scalingmobs.
            if (CommandHelper.isEnabled("zombiechicken") && !event.getEntity().field_70170_p.field_72995_K && (!(event.getEntity() instanceof EntityZombie) || !((EntityZombie) event.getEntity()).func_70631_g_())) {

                // Water mobs are left alone even when they extend EntityMob.
                if (event.getEntity() instanceof EntityMob && !(event.getEntity() instanceof EntityWaterMob)) {

                    // A new zombie and a new chicken are built at the original entity's
                    // coordinates and added to the world. func_184220_m is then called on the
                    // zombie with the chicken, and cancelling the event stops the original mob
                    // from being added.
                    EntityZombie ez = new EntityZombie(event.getEntity().field_70170_p);
                    ez.func_82227_f(true);
                    ez.func_70107_b(event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v);
                    EntityChicken ec = new EntityChicken(event.getEntity().field_70170_p);
                    ec.func_70107_b(event.getEntity().field_70165_t, event.getEntity().field_70163_u, event.getEntity().field_70161_v);

                    event.getEntity().field_70170_p.func_72838_d(ez);
                    event.getEntity().field_70170_p.func_72838_d(ec);
                    ez.func_184220_m(ec);
                    event.setCanceled(true);

                    // The zombie gets a fixed item in each of the six slots: feet, head, chest,
                    // legs and both hands.
                    ez.func_184201_a(EntityEquipmentSlot.FEET, new ItemStack(Items.field_151175_af));
                    ez.func_184201_a(EntityEquipmentSlot.HEAD, new ItemStack(Items.field_151161_ac));
                    ez.func_184201_a(EntityEquipmentSlot.CHEST, new ItemStack(Items.field_151163_ad));
                    ez.func_184201_a(EntityEquipmentSlot.LEGS, new ItemStack(Items.field_151173_ae));
                    ez.func_184201_a(EntityEquipmentSlot.MAINHAND, new ItemStack(Items.field_151048_u));
                    ez.func_184201_a(EntityEquipmentSlot.OFFHAND, new ItemStack(Items.field_185159_cQ));
                    skip = false;

                    return;

                }

            }
            // The cast expects every entity that reaches this point to be an EntityLivingBase.
            if (CommandHelper.isEnabled("scalingmobs") && !event.getEntity().field_70170_p.field_72995_K) {
                EntityLivingBase elb = (EntityLivingBase) event.getEntity();
                // The early return on field_70173_aa above 1 limits scaling to entities whose
                // value is still 0 or 1, so a later chunk entry by the same mob does not scale it
                // again.
                if (elb.field_70173_aa > 1) {
                    return;
                }
                // Both points are dropped to y 0, so height is ignored and only horizontal
                // placement counts.
                BlockPos spawn = new BlockPos(event.getEntity().field_70170_p.func_175694_M().func_177958_n(), 0, event.getEntity().field_70170_p.func_175694_M().func_177952_p());
                BlockPos thisPos = new BlockPos(elb.func_180425_c().func_177958_n(), 0, elb.func_180425_c().func_177952_p());
                // Distance from world spawn in chunks scales the mob's stats
                double distance = Math.sqrt(spawn.func_177951_i(thisPos) / 2.0) / 16.0;
                // Worked example: if func_177951_i gives 204800, sqrt(204800 / 2) is 320, divided
                // by 16 is 20, and damageMod is 1 + 20 × 0.1 = 3. At the spawn point itself the
                // result is 0, giving a multiplier of 1.
                double damageMod = 1 + distance * 0.1;
                // Each attribute is scaled only if the entity has it. Its base value from
                // func_111125_b is multiplied by damageMod and written back with func_111128_a, so
                // with damageMod 3 a base of 20 becomes 60. func_70606_j is then called with
                // func_110138_aP().
                if (elb.func_110148_a(SharedMonsterAttributes.field_111267_a) != null) {
                    double before = elb.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111125_b();
                    elb.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111128_a(before * damageMod);
                    elb.func_70606_j(elb.func_110138_aP());
                }
                if (elb.func_110148_a(SharedMonsterAttributes.field_111264_e) != null) {
                    double before = elb.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111125_b();
                    elb.func_110148_a(SharedMonsterAttributes.field_111264_e).func_111128_a(before * damageMod);
                }

            }
        }
    }

    @SubscribeEvent
    public void ServerUpdateTick(TickEvent event) {
        if (event.side == Side.SERVER) {
            if (!event.phase.equals(TickEvent.Phase.START)) {
                return;
            }
            if (event.type == TickEvent.Type.SERVER) {

                // The interval check uses whole seconds. (now − LASTGIVEITEM) / 1000 is integer
                // division and must exceed the argument, so with 30 a round runs once at least
                // 31000 ms have passed.
                if (CommandHelper.isEnabled("giveitem") && GenericCommand.ARGUMENTVALS.containsKey("giveitem") && (System.currentTimeMillis() - LASTGIVEITEM) / 1000 > GenericCommand.ARGUMENTVALS.get("giveitem")) {
                    LASTGIVEITEM = System.currentTimeMillis();
                    // Each online player's pool is the items under all plus those under the
                    // player's own name in ARGUMENTVALS3's giveitem map. An item listed in both
                    // appears twice and is twice as likely to be drawn.
                    for (EntityPlayerMP p : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                        List<Item> validItems = new ArrayList<>();
                        if (GenericCommand.ARGUMENTVALS3.get("giveitem").containsKey("all")) {
                            validItems.addAll(GenericCommand.ARGUMENTVALS3.get("giveitem").get("all"));
                        }
                        if (GenericCommand.ARGUMENTVALS3.get("giveitem").containsKey(p.func_70005_c_())) {
                            validItems.addAll(GenericCommand.ARGUMENTVALS3.get("giveitem").get(p.func_70005_c_()));
                        }
                        if (validItems.size() > 0) {
                            // Math.random() times size, cast to int, gives an index from 0 to size
                            // minus 1.
                            Item item = validItems.get((int) (Math.random() * validItems.size()));
                            ItemStack reward = new ItemStack(item);
                            // If func_70441_a returns false, the stack goes through func_71019_a
                            // instead. Each path gets its own result of func_77946_l, and a
                            // message is sent in both cases.
                            if (!p.field_71071_by.func_70441_a(reward.func_77946_l())) {
                                p.func_71019_a(reward.func_77946_l(), true);
                            }
                            p.func_145747_a(new TextComponentString("Randomly obtained " + reward.toString()));
                        }
                    }
                }

            }

        }
    }

    /**
     * Shared sharedinventory slots, indexed like the player inventory. The first updated player
     * fills it, after that it follows whichever player changed slot 9 or above, and it is cleared
     * when sharedinventory is off.
     */
    List<ItemStack> sharedInventory = new ArrayList<>();

    @SubscribeEvent
    public void onExplosionEvent(ExplosionEvent event) {
        // nobreak is the world game rule that onWorldLoadEvent creates. While it is true,
        // func_180342_d is called on every explosion in that world.
        if (event.getWorld().func_82736_K().func_82766_b("nobreak")) {
            event.getExplosion().func_180342_d();
        }
    }

    @SubscribeEvent
    public void onBlockEvent(BlockEvent.MultiPlaceEvent event) {
        // Only server-side multi-places by players are logged. finished defaults to true for a
        // player first seen here, and rewindTime sets it false during a replay, so events arriving
        // mid-rewind are not logged.
        if (event.getEntity() instanceof EntityPlayer && !event.getWorld().field_72995_K) {
            if (!ACTIONLOG.containsKey(event.getEntity())) {
                // Each log is a Guava EvictingQueue of capacity 1500, so once it is full each new
                // offer drops the oldest event.
                ACTIONLOG.put((EntityPlayer) event.getEntity(), EvictingQueue.create(1500));
            }
            if(!finished.containsKey(event.getEntity())) {
                finished.put((EntityPlayer) event.getEntity(), true);
            }
            if (CommandHelper.isEnabled("rewindtime") && finished.get(event.getEntity())) {
                ACTIONLOG.get(event.getEntity()).offer(event);
            }
        }
    }

    @SubscribeEvent
    public void onBlockEvent(BlockEvent.PlaceEvent event) {
        // A multi-place is a place too, and is logged once, by its own handler.
        if (event.getEntity() instanceof EntityPlayer && !event.getWorld().field_72995_K && !(event instanceof BlockEvent.MultiPlaceEvent)) {
            if (!ACTIONLOG.containsKey(event.getEntity())) {
                ACTIONLOG.put((EntityPlayer) event.getEntity(), EvictingQueue.create(1500));
            }
            if(!finished.containsKey(event.getEntity())) {
                finished.put((EntityPlayer) event.getEntity(), true);
            }
            if (CommandHelper.isEnabled("rewindtime") && finished.get(event.getEntity())) {
                ACTIONLOG.get(event.getEntity()).offer(event);
            }
        }
    }
    /**
     * Runs for every break, on both sides. It may cancel the break for nobreak, logs it for
     * rewindtime, and queues bedrockbreak and spawnerbreak tasks that replace the broken block at
     * the next world tick's start rather than inside the event.
     */
    @SubscribeEvent
    public void onBreakEvent(BlockEvent.BreakEvent event) {
        // The finished entry is made before the logging branch so its get below has a value for a
        // server-side player.
        if(!event.getPlayer().field_70170_p.field_72995_K) {
            if(!finished.containsKey(event.getPlayer())) {
                finished.put(event.getPlayer(), true);
            }
        }
        // A nobreak cancel skips only the logging branch, because the two queued features below
        // are separate ifs.
        if (event.getWorld().func_82736_K().func_82766_b("nobreak")) {
            event.setCanceled(true);
        } else if(!event.getWorld().field_72995_K) {
            if(CommandHelper.isEnabled("rewindtime") && finished.get(event.getPlayer())) {
                if (!ACTIONLOG.containsKey(event.getPlayer())) {
                    ACTIONLOG.put(event.getPlayer(), EvictingQueue.create(1500));
                }
                ACTIONLOG.get(event.getPlayer()).offer(event);
            }
        }
        // Skipped when field_75098_d of the player's field_71075_bZ is true.
        if (CommandHelper.isEnabled("bedrockbreak") && !event.getWorld().field_72995_K && !event.getPlayer().field_71075_bZ.field_75098_d) {
            runLater.add(new Runnable() {
                public void run() {
                    // odds is the bedrockbreak argument read as a percentage, defaulting to 1,
                    // which always passes. With 40, Math.random() < 0.4 holds in about 40% of
                    // breaks. The roll and the block change both happen when the task runs, using
                    // the event's world and position.
                    double odds = 1;
                    if (GenericCommand.ARGUMENTVALS.containsKey("bedrockbreak")) {
                        odds = GenericCommand.ARGUMENTVALS.get("bedrockbreak") / 100.0;
                    }
                    if (Math.random() < odds) {
                        event.getWorld().func_180501_a(event.getPos(), Blocks.field_150357_h.func_176223_P(), 2);
                    }
                }
            });

        }
        if (CommandHelper.isEnabled("spawnerbreak") && !event.getWorld().field_72995_K) {
            // Default odds are 0.5, and the percentage argument replaces them. Unlike
            // bedrockbreak, the roll happens now, at break time, and only a passing roll queues a
            // task.
            double odds = 0.5;
            if (GenericCommand.ARGUMENTVALS.containsKey("spawnerbreak")) {
                odds = GenericCommand.ARGUMENTVALS.get("spawnerbreak") / 100.0;
            }
            if (Math.random() < odds) {
                // Queued after any bedrockbreak task for the same break, so when both fire the
                // spawner replaces the bedrock.
                runLater.add(new Runnable() {
                    public void run() {
                        event.getWorld().func_180501_a(event.getPos(), Blocks.field_150474_ac.func_176223_P(), 2);
                        // The cast expects a TileEntityMobSpawner at the position after the set. A
                        // throw here is caught and printed by the draining loop in
                        // onWorldTickEvent.
                        TileEntityMobSpawner tems = (TileEntityMobSpawner) event.getWorld().func_175625_s(event.getPos());
                        // entities is filled the first time any user needs it, with every
                        // registered entity class assignable to EntityLivingBase in registry
                        // order. punchspawn, mobswap and mobwalk share the same list.
                        if (entities.isEmpty()) {
                            ForgeRegistries.ENTITIES.getValues().stream().filter(et -> {
                                return EntityLivingBase.class.isAssignableFrom(et.getEntityClass());
                            }).forEachOrdered(et -> {
                                entities.add(et.getEntityClass());
                            });
                        }
                        // Floor of random times size gives an index from 0 to size minus 1.
                        Class<? extends EntityLivingBase> rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                        try {
                            // Built only to test the class; the spawner gets its id.
                            rdm.getConstructor(World.class).newInstance(event.getWorld());
                        } catch (Throwable ex) {
                            // A class that can't be built leaves the pool and the break is handled
                            // again; the queue drains the tasks this adds in the same pass.
                            entities.remove(rdm);
                            // The recursive call runs the whole handler again for the same event,
                            // so the nobreak, logging and bedrockbreak steps and the spawnerbreak
                            // roll are repeated too.
                            onBreakEvent(event);
                            return;
                        }
                        // The spawner's func_145881_a gets, through func_190894_a, the id that
                        // EntityList.func_191306_a returns for the chosen class.
                        tems.func_145881_a().func_190894_a(EntityList.func_191306_a(rdm));
                    }
                });
            }
        }
    }

    @SubscribeEvent
    public void onWorldTickEvent(TickEvent.WorldTickEvent event) {
        // Runs at START of each world tick on the server side, so with several worlds loaded the
        // queue is drained by whichever ticks first.
        if (event.phase.equals(TickEvent.Phase.START)) {
            if (!event.world.field_72995_K) {

                // isEmpty is checked again on each pass, so tasks added while draining, such as
                // those from a re-handled spawnerbreak, also run before the loop ends. Each task
                // has its own try, so one throwing task is printed and the rest still run.
                while (!runLater.isEmpty()) {
                    try {
                        runLater.pop().run();
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }

                }

            }
        }
    }

    /**
     * Pool of living entity classes for random spawns. Empty means not built yet, and each class
     * whose World constructor throws is removed by the user that tried it.
     */
    List<Class<? extends EntityLivingBase>> entities = new ArrayList<>();

    /**
     * A left click on air goes straight to punchspawn. A left click on a block goes there only
     * when sendBack did not teleport, and a right click on a block only checks sendBack.
     */
    @SubscribeEvent
    public void onPlayerInteractEventLeftClickEmpty(PlayerInteractEvent.LeftClickEmpty event) {
        onPlayerInteractEvent(event);
    }

    @SubscribeEvent
    public void onPlayerInteractEventLeftClickBlock(PlayerInteractEvent.LeftClickBlock event) {
        if (!sendBack(event)) {
            onPlayerInteractEvent(event);
        }
    }

    @SubscribeEvent
    public void onPlayerInteractEventRightClickBlock(PlayerInteractEvent.RightClickBlock event) {
        sendBack(event);
    }

    /**
     * A click within a Math.sqrt distance of 2.75 of the RETURN point of heaven or hell sends the
     * player to the overworld spawn.
     */
    boolean sendBack(PlayerInteractEvent event) {
        WorldProvider provider = event.getWorld().field_73011_w;
        // button is null outside heaven and hell, which makes the method return false for every
        // other world.
        BlockPos button = provider instanceof HeavenDimension ? HeavenDimension.RETURN : provider instanceof HellDimension ? HellDimension.RETURN : null;
        // The result of func_177951_i is square-rooted before the test. A result of 7.5 gives
        // about 2.74 and counts, while 9 gives 3 and does not.
        if (button != null && !event.getWorld().field_72995_K && Math.sqrt(event.getPos().func_177951_i(button)) <= 2.75) {
            // The destination is dimension 0, at the position func_175694_M returns for
            // DimensionManager's world 0.
            teleport((EntityPlayerMP) event.getEntityPlayer(), 0, DimensionManager.getWorld(0).func_175694_M());
            return true;
        }
        return false;
    }

    /**
     * Moves the player into the dimension's world, at the position.
     */
    static void teleport(EntityPlayerMP pe, int dimension, BlockPos pos) {
        // The lambda passed as the teleporter only calls func_70634_a with the block's integer
        // coordinates as doubles, so the entity lands on the block's corner, not its centre.
        pe.changeDimension(dimension, (world, entity, yaw) -> entity.func_70634_a(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p()));
    }

    /**
     * Per-player rewindtime history of BreakEvent, PlaceEvent, MultiPlaceEvent and EntitySnapshot
     * objects, oldest first. Keys are EntityPlayer objects, not UUIDs.
     */
    private static Map<EntityPlayer, Queue<Event>> ACTIONLOG = new ConcurrentHashMap<>();

    @SubscribeEvent
    public void onEntityPlayerInteractEvent(PlayerInteractEvent.EntityInteract event) {
        // rideanything: on the server, func_184220_m is called on the player with any living
        // target it interacts with.
        if (CommandHelper.isEnabled("rideanything") && !event.getWorld().field_72995_K) {
            if (event.getTarget() instanceof EntityLivingBase) {
                event.getEntityPlayer().func_184220_m(event.getTarget());
            }
        }
    }
    /**
     * Last punchspawn time in ms per entity UUID string, which gives a 120 ms cooldown.
     */
    Map<String, Long> timingMap = new HashMap<>();

    static Comparator<Map.Entry<Event, Long>> comparator = (o1, o2) -> (int) -Math.signum(o1.getValue() - o2.getValue());

    public static final double REWINDSPEED = 3;
    /**
     * This is a per-player stop flag, polled once a millisecond by each waiting rewind task. While
     * it is true, pending tasks return without restoring and rewindTime returns at once. Only a
     * rewind's end, handed to the server by its watcher thread, sets it back to false.
     */
    public static Map<EntityPlayer, Boolean> REWINDSTOP = new ConcurrentHashMap<>();
    static int lastWait;
    /**
     * Per-player logging switch for rewindtime: true lets events and snapshots be logged, and it
     * is false while that player's rewind runs. Handlers put true for a player not yet present, so
     * their later gets do not return null.
     */
    static Map<EntityPlayer, Boolean> finished = new ConcurrentHashMap<>();
    /**
     * Number of restore runnables running on the server thread for a player. It is raised at their
     * start and lowered at their end, and the watcher thread waits for it and the pool's active
     * count to both reach 0.
     */
    static Map<EntityPlayer, Integer> ACTIVECOUNT = new ConcurrentHashMap<>();
    /**
     * One cached thread pool per player, created on first rewind and kept afterwards. It is a
     * plain HashMap, used from rewindTime and read from the watcher thread.
     */
    static final Map<EntityPlayer, ThreadPoolExecutor> es = new HashMap<>();

    /**
     * Undoes the caller's logged history, newest first. The log is drained into a list, and each
     * event gets a pool task that waits its turn and then hands the restore to func_152344_a. A
     * separate watcher thread waits for all tasks to end. It then hands the end to func_152344_a
     * too, which puts back any events that were never restored, turns logging back on and reports
     * completion. The method returns at once when rewindtime is off or the caller's stop flag is
     * already true.
     */
    public static void rewindTime(World world, EntityPlayer caller) {
        
        // The log and stop flag entries are created on first use so the gets below never return
        // null.
        if (!CommandHelper.isEnabled("rewindtime")) {
            return;
        }
        if(!ACTIONLOG.containsKey(caller)) {
            ACTIONLOG.put(caller, EvictingQueue.create(1500));
        }
        if(!REWINDSTOP.containsKey(caller)) {
            REWINDSTOP.put(caller, false);
        }
        if (REWINDSTOP.get(caller)) {
            System.out.println("Stopped!");
            return;
        }
        caller.func_145747_a(new TextComponentString("Rewinding..."));

        // Logging for the caller stays off from here until the rewind's end sets this back to
        // true.
        finished.put(caller, false);
        // The restore counter starts from 0 for this rewind.
        ACTIVECOUNT.put(caller, 0);
        lastWait = -1;

        // A single map shared by every EntitySnapshot restore of this rewind and passed to each
        // restoreSnapshot call.
        Map<Entity, Entity> entityRemap = new HashMap<>();

        if (!es.containsKey(caller)) {
            es.put(caller, (ThreadPoolExecutor) Executors.newCachedThreadPool());
        }
        // The queue is drained with poll into a list that keeps its oldest-first order, which
        // leaves the log empty during the rewind.
        List<Event> events = new ArrayList<>();
        while (!ACTIONLOG.get(caller).isEmpty()) {
            events.add(ACTIONLOG.get(caller).poll());
        }

        // itemsToTimeShift starts with every event, and each restore removes its own. At the end
        // only events never restored are put back into the log, such as those whose task returned
        // early on the stop flag.
        List<Event> itemsToTimeShift = new ArrayList<>(events);
        // size is the last index: with 4 events it is 3 and the loop visits 3, 2, 1, 0.
        int size = events.size() - 1;

        // Undo the logged actions newest first, each one 15 ms after the previous
        for (int i = size; i >= 0; i--) {

            Event e = events.get(i);
            // Worked example with 4 events: index 3 waits 0 ms, index 2 waits 15, index 1 waits 30
            // and index 0 waits 45, so the newest is handed over first. The wait is counted in 1
            // ms sleeps, so real delays can be longer.
            int wait = (size - i) * 15;
            // All tasks are submitted at once. The cached pool may run them on separate threads,
            // so their waits, not the order of submission, set the order of restores.
            es.get(caller).submit(new Runnable() {
                public void run() {
                    try {
                        // The stop flag is checked before each 1 ms sleep, so a waiting task sees
                        // a stop within about a millisecond. A task with wait 0 skips the loop and
                        // never checks the flag.
                        for(int i = 0; i < wait;i++) {
                            if (REWINDSTOP.get(caller)) {
                                return;
                            }
                            Thread.currentThread().sleep(1);
                        }
                        // func_152344_a receives the restore so it runs on the server thread
                        // rather than on the pool thread.
                        FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                            public void run() {
                                // ACTIVECOUNT is only changed inside these server-thread
                                // runnables, and the watcher thread only reads it.
                                ACTIVECOUNT.put(caller, ACTIVECOUNT.get(caller) + 1);
                                try {
                                    // Removing the event first means a restore that throws still
                                    // counts as done and is not put back into the log.
                                    itemsToTimeShift.remove(e);
                                    // Each kind is undone differently. A break puts back the state
                                    // the event reports, with flag 3. A single place puts back the
                                    // replaced state from its snapshot. A multi-place calls
                                    // restore(true, false) on every replaced snapshot. A snapshot
                                    // restores itself through entityRemap. Any other event is only
                                    // printed.
                                    if (e instanceof EntitySnapshot) {
                                        ((EntitySnapshot) e).restoreSnapshot(entityRemap);
                                    } else if (e instanceof BlockEvent.BreakEvent) {
                                        BlockEvent.BreakEvent be = (BlockEvent.BreakEvent) e;
                                        be.getWorld().func_180501_a(be.getPos(), be.getState(), 3);
                                    } else if (e instanceof BlockEvent.PlaceEvent && !(e instanceof BlockEvent.MultiPlaceEvent)) {
                                        BlockEvent.PlaceEvent be = (BlockEvent.PlaceEvent) e;
                                        be.getWorld().func_180501_a(be.getPos(), be.getBlockSnapshot().getReplacedBlock(), 3);
                                    } else if (e instanceof BlockEvent.MultiPlaceEvent) {
                                        BlockEvent.MultiPlaceEvent be = (BlockEvent.MultiPlaceEvent) e;
                                        for (BlockSnapshot bs : be.getReplacedBlockSnapshots()) {
                                            bs.restore(true, false);
                                        }

                                    } else {
                                        System.out.println(e);
                                    }
                                } catch (Throwable e) {
                                }
                                // Reached even when a restore throws, because the empty catch
                                // above swallows the error.
                                ACTIVECOUNT.put(caller, ACTIVECOUNT.get(caller) - 1);
                            }

                        });
                    } catch (InterruptedException ex) {
                        Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                    }

                }
            }
            );
        }
        // The watcher thread polls every millisecond until the pool has no active threads and no
        // restore is running on the server thread.
        new Thread(new Runnable() {
            public void run() {

                try {

                    // A task that is still sleeping through its wait counts as active in the pool,
                    // so the loop keeps going while any wait is pending.
                    while (es.get(caller).getActiveCount() > 0 || ACTIVECOUNT.get(caller) > 0) {

                        Thread.currentThread().sleep(1);

                    }

                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                // Every task has handed its restore to the server by now, so the end runs on the
                // server after the restores.
                FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                    public void run() {
                        // Logging for the caller stays off until the next line, so the log holds
                        // only these unrestored events, oldest first as they were in the list.
                        ACTIONLOG.get(caller).addAll(itemsToTimeShift);
                        finished.put(caller, true);
                        REWINDSTOP.put(caller, false);
                        caller.func_145747_a(new TextComponentString("Rewind complete."));
                    }
                });
            }
        }).start();

    }

    /**
     * punchspawn spawns at most one random living entity per player every 120 ms, at the clicked
     * position. The cooldown is stamped only after a successful spawn. A class that fails to
     * construct is removed and the method calls itself, so it retries with other classes until one
     * works.
     */
    public void onPlayerInteractEvent(PlayerInteractEvent event) {
        if (CommandHelper.isEnabled("punchspawn") && !event.getWorld().field_72995_K) {
            String key = event.getEntityLiving().func_110124_au().toString();
            long thisTime = System.currentTimeMillis();
            // Worked example: clicks at 1000 ms and 1100 ms differ by 100, which is not over 120,
            // so the second does nothing, while a click at 1121 ms spawns.
            if (!timingMap.containsKey(key) || (thisTime - timingMap.get(key) > 120)) {
                if (entities.isEmpty()) {
                    ForgeRegistries.ENTITIES.getValues().stream().filter(et -> {
                        return EntityLivingBase.class.isAssignableFrom(et.getEntityClass());
                    }).forEachOrdered(et -> {
                        entities.add(et.getEntityClass());
                    });
                }
                Class<? extends EntityLivingBase> rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                try {
                    Entity entity = rdm.getConstructor(World.class).newInstance(event.getWorld());
                    // The block coordinates are used as they are, so the entity is placed at the
                    // block's corner.
                    entity.func_70107_b(event.getPos().func_177958_n(), event.getPos().func_177956_o(), event.getPos().func_177952_p());
                    event.getWorld().func_72838_d(entity);
                } catch (Throwable ex) {
                    entities.remove(rdm);
                    onPlayerInteractEvent(event);
                    return;
                }
                timingMap.put(key, thisTime);

            }
        }
    }
    /**
     * Shared countdown for the tnt, anvil and mob walk effects. Any player's qualifying update
     * decrements it, it fires when it was 0 and is then reset to 10, so it fires once every 11
     * qualifying updates, counted across all players.
     */
    int tickskip = 10;
    Map<String, Vec3d> loggedPositions = new HashMap<>();
    /**
     * Last sum of func_75116_a and func_75115_e per player for fateat. A higher sum on a later
     * update counts as a meal.
     */
    Map<String, Float> loggedHunger = new HashMap<>();
    /**
     * fateat size factor per player. It starts at 1.0 and rises by 0.2 per meal.
     */
    Map<String, Float> loggedFatness = new HashMap<>();
    /**
     * Set to 1.0 on a player's first server-side jump and raised by 0.2 per jump while talljump is
     * on.
     */
    Map<String, Float> loggedTallness = new HashMap<>();
    /**
     * Holds at most the one item chosen by the latest banitem round, and is cleared whenever
     * banitem is off on a server tick.
     */
    List<Item> bannedItems = new ArrayList<>();
    /**
     * Max-health change per player UUID string for deathhealth and lifekill: minus 1 per death and
     * plus 1 per kill, applied in living updates as the HealthMod modifier.
     */
    Map<String, Double> reduceHeart = new HashMap<>();
    /**
     * UUIDs of players picked at death for heaven or hell. Each is removed and acted on in that
     * player's next living update after it is alive again.
     */
    Set<UUID> teleportPlayer = new HashSet<>();
    /**
     * manhunt gear tiers, built once. Entry n − 1 is what a player gets after n deaths, capped at
     * the last tier.
     */
    List<List<ItemStack>> items = new ArrayList<>();
    /**
     * Deaths per player UUID string while manhunt is on, raised in onLivingDeathEvent.
     */
    Map<String, Integer> deathcount = new HashMap<>();
    /**
     * Players waiting for their manhunt gear, added at death and removed when the gear is handed
     * out.
     */
    Set<String> deadlist = new HashSet<>();
    /**
     * Players waiting for their dieitem items, added at death and removed when the items are
     * handed out.
     */
    Set<String> dieItemDeadlist = new HashSet<>();

    @SubscribeEvent
    public void onEnteringChunkEvent(EntityEvent.EnteringChunk event) {
        // A player on dieItemDeadlist gets four random registered items on its first server-side
        // chunk entry after dying. remove returns true only once per death entry, so the items are
        // given once.
        if (CommandHelper.isEnabled("dieitem")) {
            if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer) {
                String key = event.getEntity().func_110124_au().toString();
                if (dieItemDeadlist.remove(key)) {
                    List<Item> items = ForgeRegistries.ITEMS.getValues();
                    for (int i = 0; i < 4; i++) {
                        // items.size() times random, cast to int, gives an index from 0 to size
                        // minus 1, and the same item may be drawn more than once.
                        ItemStack is = new ItemStack(items.get((int) (items.size() * Math.random())));
                        ((EntityPlayer) event.getEntity()).field_71071_by.func_70441_a(is);
                    }
                }
            }
        }
        if (CommandHelper.isEnabled("manhunt")) {
            if (!event.getEntity().field_70170_p.field_72995_K && event.getEntity() instanceof EntityPlayer) {
                String key = event.getEntity().func_110124_au().toString();
                if (deadlist.remove(key)) {
                    // Gear tiers handed out by number of deaths
                    if (items.isEmpty()) {
                        List<ItemStack> itemList = new ArrayList<>();
                        itemList.add(new ItemStack(Items.field_151052_q));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(0, new ItemStack(Items.field_151040_l));
                        items.add(new ArrayList<>(itemList));
                        itemList.add(new ItemStack(Items.field_151028_Y));
                        items.add(new ArrayList<>(itemList));
                        itemList.add(new ItemStack(Items.field_151167_ab));
                        items.add(new ArrayList<>(itemList));
                        itemList.add(new ItemStack(Items.field_151165_aa));
                        items.add(new ArrayList<>(itemList));
                        itemList.add(new ItemStack(Items.field_151030_Z));
                        items.add(new ArrayList<>(itemList));
                        itemList.add(new ItemStack(Items.field_185159_cQ));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(0, new ItemStack(Items.field_151048_u));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(1, new ItemStack(Items.field_151161_ac));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(2, new ItemStack(Items.field_151175_af));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(3, new ItemStack(Items.field_151173_ae));
                        items.add(new ArrayList<>(itemList));
                        itemList.set(4, new ItemStack(Items.field_151163_ad));
                        items.add(new ArrayList<>(itemList));
                        ItemStack is = new ItemStack(Items.field_151048_u);
                        is.func_77966_a(Enchantments.field_185302_k, 5);
                        itemList.set(0, is);
                        items.add(new ArrayList<>(itemList));
                        is = new ItemStack(Items.field_151161_ac);
                        is.func_77966_a(Enchantments.field_185298_f, 1);
                        is.func_77966_a(Enchantments.field_180310_c, 4);
                        itemList.set(1, is);
                        items.add(new ArrayList<>(itemList));
                        is = new ItemStack(Items.field_151175_af);
                        is.func_77966_a(Enchantments.field_180309_e, 4);
                        is.func_77966_a(Enchantments.field_185300_i, 3);
                        is.func_77966_a(Enchantments.field_180310_c, 4);
                        itemList.set(2, is);
                        items.add(new ArrayList<>(itemList));
                        is = new ItemStack(Items.field_151173_ae);
                        is.func_77966_a(Enchantments.field_92091_k, 3);
                        is.func_77966_a(Enchantments.field_180310_c, 4);
                        itemList.set(3, is);
                        items.add(new ArrayList<>(itemList));
                        is = new ItemStack(Items.field_151163_ad);
                        is.func_77966_a(Enchantments.field_92091_k, 3);
                        is.func_77966_a(Enchantments.field_180310_c, 4);
                        itemList.set(4, is);
                        items.add(new ArrayList<>(itemList));
                    }
                    // Worked example: after 3 deaths tier index 2 is used, a list of two items,
                    // and after 40 deaths the cap of 17 gives the last tier. deathcount is at
                    // least 1 here because onLivingDeathEvent counts the death in the same step
                    // that adds to deadlist.
                    int deaths = Math.min(items.size(), deathcount.get(key));
                    List<ItemStack> ises = items.get(deaths - 1);
                    for (ItemStack is : ises) {
                        is = is.func_77946_l();
                        // is is reassigned to the result of func_77946_l before
                        // Enchantments.field_190940_C level 1 is added, so the stacks stored in
                        // the tier lists are not the ones enchanted.
                        is.func_77966_a(Enchantments.field_190940_C, 1);
                        ((EntityPlayer) event.getEntity()).field_71071_by.func_70441_a(is);
                    }
                }
            }
        } else {
            // With manhunt off, all death counts are cleared on any entity's chunk entry, so a
            // later manhunt starts from zero.
            deathcount.clear();
        }
    }

    @SubscribeEvent
    public void onLivingDeathEvent(LivingDeathEvent event) {
        // A dying player loses its hunger, fatness, tallness and strength entries first, on both
        // sides, before any other step.
        if (event.getEntityLiving() instanceof EntityPlayer) {
            loggedHunger.remove(event.getEntityLiving().func_110124_au().toString());
            loggedFatness.remove(event.getEntityLiving().func_110124_au().toString());
            loggedTallness.remove(event.getEntityLiving().func_110124_au().toString());
            strength.remove(event.getEntityLiving().func_110124_au().toString());
        }
        if (!event.getEntityLiving().field_70170_p.field_72995_K) {
            // powerkill: the killer's multiplier starts at 1.1 and rises by 0.1 per kill, for
            // example about 1.3 after three kills.
            if (CommandHelper.isEnabled("powerkill") && event.getSource().func_76346_g() instanceof EntityPlayer) {
                EntityPlayer pe = (EntityPlayer) event.getSource().func_76346_g();
                if (strength.containsKey(pe.func_110124_au().toString())) {
                    strength.put(pe.func_110124_au().toString(), strength.get(pe.func_110124_au().toString()) + 0.1F);
                } else {
                    strength.put(pe.func_110124_au().toString(), 1.1F);
                }
            }
            // heavenhell only queues players who die outside heaven and hell. chance is the
            // percentage argument, defaulting to 1, which always passes, and the move itself
            // happens in onLivingUpdateEvent.
            if (CommandHelper.isEnabled("heavenhell") && event.getEntityLiving() instanceof EntityPlayer) {
                WorldProvider provider = event.getEntityLiving().field_70170_p.field_73011_w;
                if (!(provider instanceof HeavenDimension) && !(provider instanceof HellDimension)) {
                    double chance = 1d;
                    if (GenericCommand.ARGUMENTVALS.containsKey("heavenhell")) {
                        chance = GenericCommand.ARGUMENTVALS.get("heavenhell") / 100.0;
                    }
                    if (Math.random() < chance) {
                        teleportPlayer.add(event.getEntityLiving().func_110124_au());
                    }
                }
            }
            if (event.getEntityLiving() instanceof EntityPlayer) {
                // On every server-side player death the showDeathMessages game rule is set to
                // false while manhunt is on and to true otherwise.
                event.getEntityLiving().field_70170_p.func_82736_K().func_82764_b("showDeathMessages", String.valueOf(!CommandHelper.isEnabled("manhunt")));
                if (CommandHelper.isEnabled("dieitem")) {
                    String key = event.getEntityLiving().func_110124_au().toString();
                    dieItemDeadlist.add(key);
                }
                if (CommandHelper.isEnabled("manhunt")) {
                    String key = event.getEntityLiving().func_110124_au().toString();
                    deadlist.add(key);
                    // The count starts at 0 and is raised to 1 on the same death, so the first
                    // death gives 1.
                    if (!deathcount.containsKey(key)) {
                        deathcount.put(key, 0);
                    }
                    deathcount.put(key, deathcount.get(key) + 1);
                }
                // pearlkill: the killing player gets one stack of Items.field_151079_bi. If
                // func_70441_a returns false, the stack is passed to func_70099_a on the dead
                // player with 0.5.
                if (CommandHelper.isEnabled("pearlkill") && event.getSource().func_76346_g() instanceof EntityPlayer) {
                    EntityPlayer pe = (EntityPlayer) event.getSource().func_76346_g();
                    ItemStack pearl = new ItemStack(Items.field_151079_bi);
                    if (!pe.field_71071_by.func_70441_a(pearl)) {
                        event.getEntityLiving().func_70099_a(pearl, 0.5F);
                    }
                }

            }
            // deathhealth: each death lowers the value by 1, so two deaths make −2.0, which the
            // living update applies as a HealthMod amount of −2.
            if (CommandHelper.isEnabled("deathhealth") && event.getEntityLiving() instanceof EntityPlayer) {
                EntityPlayerMP pe = (EntityPlayerMP) event.getEntityLiving();
                if (!reduceHeart.containsKey(pe.func_110124_au().toString())) {
                    reduceHeart.put(pe.func_110124_au().toString(), (0.0));
                }
                reduceHeart.put(pe.func_110124_au().toString(), reduceHeart.get(pe.func_110124_au().toString()) - 1);
            }
            // lifekill: each kill raises the killer's value by 1, and func_70606_j is called on
            // the killer with its func_110143_aJ plus 1.
            if (CommandHelper.isEnabled("lifekill") && event.getSource().func_76346_g() instanceof EntityPlayer) {
                EntityPlayerMP pe = (EntityPlayerMP) event.getSource().func_76346_g();
                if (!reduceHeart.containsKey(pe.func_110124_au().toString())) {
                    reduceHeart.put(pe.func_110124_au().toString(), (0.0));
                }
                reduceHeart.put(pe.func_110124_au().toString(), reduceHeart.get(pe.func_110124_au().toString()) + 1);
                pe.func_70606_j(pe.func_110143_aJ() + 1);
            }
            // dupemob: a non-player killed by a player gets two new instances of its class, built
            // through its World constructor and placed at its coordinates. A class without that
            // constructor logs at SEVERE and nothing is spawned.
            if (CommandHelper.isEnabled("dupemob") && !(event.getEntityLiving() instanceof EntityPlayer) && event.getSource().func_76346_g() instanceof EntityPlayer) {
                Class clazz = event.getEntityLiving().getClass();
                try {
                    Entity entity1 = (Entity) clazz.getConstructor(World.class).newInstance(event.getEntityLiving().field_70170_p);
                    Entity entity2 = (Entity) clazz.getConstructor(World.class).newInstance(event.getEntityLiving().field_70170_p);
                    entity1.func_70107_b(event.getEntityLiving().field_70165_t, event.getEntityLiving().field_70163_u, event.getEntityLiving().field_70161_v);
                    entity2.func_70107_b(event.getEntityLiving().field_70165_t, event.getEntityLiving().field_70163_u, event.getEntityLiving().field_70161_v);

                    event.getEntityLiving().field_70170_p.func_72838_d(entity1);
                    event.getEntityLiving().field_70170_p.func_72838_d(entity2);
                } catch (Exception ex) {
                    Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                }
            }

            // deathban: any player death picks one name at random from func_72369_d, which can be
            // the dead player's own. A ban entry is added for that player's profile, and
            // func_194028_b is called on its field_71135_a with a message naming the dead player.
            if (CommandHelper.isEnabled("deathban") && event.getEntityLiving() instanceof EntityPlayer) {
                String banned = event.getEntityLiving().func_184102_h().func_184103_al().func_72369_d()[(int) (event.getEntityLiving().func_184102_h().func_184103_al().func_72369_d().length * Math.random())];
                EntityPlayerMP spe = event.getEntityLiving().func_184102_h().func_184103_al().func_152612_a(banned);
                event.getEntityLiving().func_184102_h().func_184103_al().func_152608_h().func_152687_a(new UserListBansEntry(spe.func_146103_bH()));
                spe.field_71135_a.func_194028_b(new TextComponentString("Banned by " + event.getEntityLiving().func_70005_c_() + "'s Death"));
            }
        }
    }

    @SubscribeEvent
    public void onLivingJumpEvent(LivingEvent.LivingJumpEvent event) {
        // Every server-side player jump creates a tallness entry of 1.0 if missing, even with
        // talljump off. talljump then adds 0.2, so five jumps with it on give 2.0.
        if (!event.getEntityLiving().field_70170_p.field_72995_K && event.getEntityLiving() instanceof EntityPlayerMP) {

            String key = event.getEntityLiving().func_110124_au().toString();
            if (!loggedTallness.containsKey(key)) {
                loggedTallness.put(key, 1.0F);
            }
            if (CommandHelper.isEnabled("talljump")) {
                loggedTallness.put(key, loggedTallness.get(key) + 0.2F);
            }

        }
    }
    /**
     * Tick counters for the swap and ban timers, each counted up on END phase server ticks and
     * reset to 0 when it reaches its interval in seconds times 20.
     */
    int inventorySwapTicks = 0;
    int swapPositionTicks = 0;
    int hotbarSwapTicks = 0;
    int armorSwapTicks = 0;
    int banItemTicks = 0;
    /**
     * Assigned on each server tick, from a player on each player update and on dimension change,
     * and null until then.
     * isOp, sharedhealth and the server tick handler all read it.
     */
    MinecraftServer server;

    /**
     * Sound played at a player after inventoryswap and armorswap, looked up in the sound registry
     * each time it is used.
     */
    ResourceLocation soundRL = new ResourceLocation("minecraft:ambient.underwater.enter");
    int windytick = 0;

    /**
     * Current wind vector, set on server ticks and applied to non-living entities in
     * onWindTickEvent and to living ones in onLivingUpdateEvent. It is null until the first server
     * tick sets it.
     */
    public static Vec3d windVec;
    public static Vec3d c_windVec = new Vec3d(0, 0, 0);
    public static Vec3d c_dirVec = new Vec3d(0, 0, 0);

    /**
     * Registers one ItemCustomCompass. Forge fills the ObjectHolder field below with the item
     * registered as bedrockbreakmod:customcompass, and track hands that item to players.
     */
    @SubscribeEvent
    public void registerItems(RegistryEvent.Register<Item> event) {
        event.getRegistry().register(new ItemCustomCompass());
    }

    @GameRegistry.ObjectHolder("bedrockbreakmod:customcompass")
    public static ItemCustomCompass customcompass;

    @SubscribeEvent
    public void onWindTickEvent(TickEvent.WorldTickEvent event) {
        // No phase is checked, so every server world runs this at both START and END of its tick.
        // Non-living entities get windVec divided by 25 through func_70024_g. Worked example: a
        // gust of (5, 1.5, 0) adds (0.2, 0.06, 0) per call.
        if (event.type == TickEvent.Type.WORLD) {
            World world = event.world;
            if (!world.field_72995_K) {
                // gust is read once, and a func_72433_c of at most 0.001, as for the zero vector
                // set when windy is off, skips the loop.
                Vec3d gust = windVec;
                if (gust.func_72433_c() > 0.001) {
                    try {
                        // Errors from one entity are swallowed for that entity alone, and the
                        // outer try swallows failures from the iteration itself.
                        world.field_72996_f.forEach((Entity entity) -> {
                            try {
                                if (!(entity instanceof EntityLivingBase)) {
                                    entity.func_70024_g(windVec.field_72450_a / 25, windVec.field_72448_b / 25, windVec.field_72449_c / 25);
                                }
                            } catch (Throwable e) {
                            }
                        });
                    } catch (Throwable e) {
                    }
                }

            }
        }
    }
    int ticknum = 0;

    /**
     * Name index for typeit, built on the first chat with typeit on. Lowercase names map to an
     * ItemStack, an EntityEntry, or, for sword, pickaxe, axe and hoe, an ArrayList of matching
     * stacks.
     */
    public static final Map<String, Object> TYPEITLOOKUP = new HashMap<>();

    @SubscribeEvent
    public void onChatEvent(ServerChatEvent event) {
        // The index is built only once: later chats skip this block because the map is no longer
        // empty.
        if (CommandHelper.isEnabled("typeit")) {
            if (TYPEITLOOKUP.isEmpty()) {
                for (Item i : ForgeRegistries.ITEMS.getValues()) {
                    // put overwrites while putIfAbsent does not, so registry paths and raw
                    // translation keys win over derived and display names when two items produce
                    // the same text.
                    TYPEITLOOKUP.put(i.getRegistryName().func_110623_a().toLowerCase().trim(), new ItemStack(i));
                    // Worked example: a registry path of diamond_sword is stored under
                    // diamond_sword and also under diamond sword.
                    String key = i.getRegistryName().func_110623_a().toLowerCase().replace("item.", "").replace("tile.", "").trim();
                    if (key.contains("_")) {
                        TYPEITLOOKUP.put(key.replace("_", " ").trim(), new ItemStack(i));
                    }
                    TYPEITLOOKUP.put(key, new ItemStack(i));
                    // The func_77658_a key is stored whole, then stripped of item., tile. and
                    // .name and cut to its last dot-separated part. Worked example:
                    // item.example.gold_ring.name becomes gold_ring, also stored as gold ring.
                    key = i.func_77658_a().toLowerCase().replace("item.", "").replace("tile.", "").replace(".name", "").trim();
                    TYPEITLOOKUP.put(i.func_77658_a().toLowerCase().trim(), new ItemStack(i));
                    if (key.contains(".")) {
                        String[] parts = key.split(Pattern.quote("."));
                        key = parts[parts.length - 1];
                    }
                    if (key.contains("_")) {
                        TYPEITLOOKUP.putIfAbsent(key.replace("_", " ").trim(), new ItemStack(i));
                    }
                    TYPEITLOOKUP.putIfAbsent(key, new ItemStack(i));
                    List<ItemStack> itemstacks = new ArrayList<>();
                    itemstacks.add(new ItemStack(i));
                    // Each creative tab is asked through func_150895_a for the item's variants,
                    // with failures ignored. Each variant's func_82833_r name is then added if
                    // absent, so sub-types with their own names can be typed.
                    for (CreativeTabs ct : CreativeTabs.field_78032_a) {
                        NonNullList<ItemStack> iss = NonNullList.func_191196_a();
                        try {
                            i.func_150895_a(ct, iss);
                        } catch (Throwable e) {
                        }
                        itemstacks.addAll(iss);
                    }
                    for (ItemStack is : itemstacks) {
                        try {
                            key = is.func_82833_r().toLowerCase().trim().replace("item.", "");
                            if (key.contains("_")) {
                                TYPEITLOOKUP.putIfAbsent(key.replace("_", " ").trim(), is);
                            }
                            TYPEITLOOKUP.putIfAbsent(key, is);

                        } catch (Throwable ex) {
                            ex.printStackTrace();
                        }
                    }

                }
                // Only living entity entries are added, under their entry name, registry path, the
                // path with spaces, and its last dot part. All use putIfAbsent, so item names
                // already present win.
                for (EntityEntry ee : ForgeRegistries.ENTITIES) {
                    if (EntityLivingBase.class.isAssignableFrom(ee.getEntityClass())) {
                        TYPEITLOOKUP.putIfAbsent(ee.getName().toLowerCase().trim(), ee);
                        String key = ee.getRegistryName().func_110623_a().toLowerCase().trim();
                        TYPEITLOOKUP.putIfAbsent(key, ee);
                        if (key.contains("_")) {
                            TYPEITLOOKUP.putIfAbsent(key.replace("_", " ").trim(), ee);
                        }
                        if (key.contains(".")) {
                            String[] parts = key.split(Pattern.quote("."));
                            key = parts[parts.length - 1];
                            TYPEITLOOKUP.putIfAbsent(key.trim(), ee);
                        }

                    }
                }
                // The four tool words map to lists of every item whose display name or registry
                // path contains the word, replacing any earlier entry under that word. The axe
                // list also takes every item whose name contains pickaxe, since that text contains
                // axe.
                ArrayList<ItemStack> stuff = new ArrayList<>();
                TYPEITLOOKUP.put("sword", stuff);
                for (Item i : ForgeRegistries.ITEMS.getValues()) {
                    try {
                        String key = i.getRegistryName().func_110623_a().toLowerCase().replace("item.", "").replace("tile.", "").trim();
                        if (!String.valueOf(new ItemStack(i).func_82833_r()).toLowerCase().contains("sword") && !key.contains("sword")) {
                            continue;
                        }
                        stuff.add(new ItemStack(i));
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                stuff = new ArrayList<>();
                TYPEITLOOKUP.put("pickaxe", stuff);
                for (Item i : ForgeRegistries.ITEMS.getValues()) {
                    try {
                        String key = i.getRegistryName().func_110623_a().toLowerCase().replace("item.", "").replace("tile.", "").trim();
                        if (!String.valueOf(new ItemStack(i).func_82833_r()).toLowerCase().contains("pickaxe") && !key.contains("pickaxe")) {
                            continue;
                        }
                        stuff.add(new ItemStack(i));
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

                stuff = new ArrayList<>();
                TYPEITLOOKUP.put("axe", stuff);
                for (Item i : ForgeRegistries.ITEMS.getValues()) {
                    try {
                        String key = i.getRegistryName().func_110623_a().toLowerCase().replace("item.", "").replace("tile.", "").trim();
                        if (!String.valueOf(new ItemStack(i).func_82833_r()).toLowerCase().contains("axe") && !key.contains("axe")) {
                            continue;
                        }
                        stuff.add(new ItemStack(i));
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }
                stuff = new ArrayList<>();
                TYPEITLOOKUP.put("hoe", stuff);
                for (Item i : ForgeRegistries.ITEMS.getValues()) {
                    try {
                        String key = i.getRegistryName().func_110623_a().toLowerCase().replace("item.", "").replace("tile.", "").trim();
                        if (!String.valueOf(new ItemStack(i).func_82833_r()).toLowerCase().contains("hoe") && !key.contains("hoe")) {
                            continue;
                        }
                        stuff.add(new ItemStack(i));
                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                }

            }
            try {

                // The message is lowercased once, and matched keys are cut from this local copy as
                // they are used.
                String message = event.getMessage().toLowerCase();
                // Multi-word names are matched against the whole message first
                for (String key : TYPEITLOOKUP.keySet()) {
                    if (key.contains(" ") && message.toLowerCase().contains(key)) {
                        Object obj = TYPEITLOOKUP.get(key);
                        if (obj instanceof ItemStack) {
                            ItemStack ret = ((ItemStack) obj).func_77946_l();
                            ret.func_190920_e(1);
                            if (!event.getPlayer().field_71071_by.func_70441_a(ret)) {
                                event.getPlayer().func_71019_a(((ItemStack) obj).func_77946_l(), true);
                            }
                            message = message.replace(key, "");
                        } else if (obj instanceof EntityEntry) {
                            EntityEntry ee = (EntityEntry) obj;
                            Entity e = ee.newInstance(event.getPlayer().field_70170_p);
                            // The vector from func_70040_Z has its y set to 0 before func_72432_b
                            // and is added to the player's x and z. The height is the player's y
                            // plus 0.1 rounded up: y 64.0 gives 65, and y 64.95 gives 66.
                            Vec3d v = event.getPlayer().func_70040_Z();
                            v = new Vec3d(v.field_72450_a, 0, v.field_72449_c).func_72432_b();
                            e.func_70107_b(event.getPlayer().field_70165_t + v.field_72450_a, Math.ceil(event.getPlayer().field_70163_u + 0.1), event.getPlayer().field_70161_v + v.field_72449_c);
                            event.getPlayer().field_70170_p.func_72838_d(e);
                            message = message.replace(key, "");
                        }
                    }

                }
                // strip keeps only letters, digits and whitespace, so punctuation cannot hide a
                // name. The result is split on single spaces, so a double space yields an empty
                // word that matches nothing.
                String[] words = strip(message).split(Pattern.quote(" "));

                for (int i = 0; i < words.length; i++) {
                    String word = words[i];
                    Object obj = TYPEITLOOKUP.get(word.toLowerCase());
                    // A word missing from the index is tried again without a final s, so swords
                    // finds sword.
                    if (obj == null && word.endsWith("s")) {
                        word = word.substring(0, word.length() - 1);
                        obj = TYPEITLOOKUP.get(word.toLowerCase());
                    }
                    if (obj instanceof ItemStack) {

                        ItemStack ret = ((ItemStack) obj).func_77946_l();
                        ret.func_190920_e(1);
                        try {
                            // The count comes from the word before, else the word after, with x
                            // and # removed, so 5 bread, x5 bread and bread #5 all give 5. A
                            // missing neighbour or a non-number throws and is caught, leaving 1.
                            // For the first word, words[i − 1] throws and the next word is tried.
                            String num = words[i - 1].replace("x", "").replace("#", "");
                            ret.func_190920_e(Integer.valueOf(num));
                        } catch (Throwable ex) {
                            try {
                                String num = words[i + 1].replace("x", "").replace("#", "");
                                ret.func_190920_e(Integer.valueOf(num));
                            } catch (Throwable e) {

                            }

                        }
                        if (!event.getPlayer().field_71071_by.func_70441_a(ret)) {
                            event.getPlayer().func_71019_a(ret, true);
                        }
                        // words was split before this loop, so cutting the word from message does
                        // not change which words later passes see.
                        message = message.replace(word, "");

                    } else if (obj instanceof EntityEntry) {
                        EntityEntry ee = (EntityEntry) obj;
                        try {
                            Entity e = ee.newInstance(event.getPlayer().field_70170_p);
                            Vec3d v = event.getPlayer().func_70040_Z();
                            v = new Vec3d(v.field_72450_a, 0, v.field_72449_c).func_72432_b();
                            e.func_70107_b(event.getPlayer().field_70165_t + v.field_72450_a, Math.ceil(event.getPlayer().field_70163_u + 0.1), event.getPlayer().field_70161_v + v.field_72449_c);
                            event.getPlayer().field_70170_p.func_72838_d(e);
                            message = message.replace(word, "");
                        } catch (Throwable ex) {
                            // An entry whose newInstance or spawn throws is removed under the word
                            // as looked up, so later chats skip it.
                            TYPEITLOOKUP.remove(word);
                        }
                    } else if (obj instanceof ArrayList) {
                        ArrayList<ItemStack> stuff = (ArrayList<ItemStack>) obj;
                        ItemStack ret = stuff.get((int) (stuff.size() * Math.random())).func_77946_l();
                        ret.func_190920_e(1);
                        try {
                            // Counts for a tool group are kept at least 1 by Math.max, so 0 or a
                            // negative number still gives one item.
                            String num = words[i - 1].replace("x", "").replace("#", "");
                            ret.func_190920_e(Math.max(1, Integer.valueOf(num)));
                        } catch (Throwable ex) {
                            try {
                                String num = words[i + 1].replace("x", "").replace("#", "");
                                ret.func_190920_e(Math.max(1, Integer.valueOf(num)));
                            } catch (Throwable e) {

                            }

                        }
                        if (!event.getPlayer().field_71071_by.func_70441_a(ret)) {
                            event.getPlayer().func_71019_a(ret, true);
                        }

                        message = message.replace(word, "");

                    }

                }
            } catch (Throwable e) {
            }
        }
    }

    /**
     * Keeps the characters that Character calls letters, digits or whitespace, in order. Empty
     * input gives an empty string.
     */
    public String strip(String input) {
        StringBuilder sb = new StringBuilder();
        for (char ch : input.toCharArray()) {
            if (Character.isLetterOrDigit(ch) || Character.isWhitespace(ch)) {
                sb.append(ch);
            }
        }
        return sb.toString();
    }

    @SubscribeEvent
    public void onServerTickEvent(TickEvent.ServerTickEvent event) {
        // server is refreshed from FMLCommonHandler on every call, in both phases. windy runs in
        // both phases, while the swap, ban and random timers act at END only.
        if (event.type == TickEvent.Type.SERVER) {
            server = FMLCommonHandler.instance().getMinecraftServerInstance();

            if (event.side == Side.SERVER && event.phase == TickEvent.Phase.END && server != null) {
                ticknum++;
                // A cleared strength map empties every client's too, once each player's own value
                // went out this tick, so mobs are drawn at their normal size again.
                if (strengthCleared) {
                    strengthCleared = false;
                    BedrockBreakMod.network.sendToAll(new PacketStrength("", 0, 0));
                }

            }
            if (CommandHelper.isEnabled("windy")) {
                // windytick++ == 100 compares before incrementing, and the later tests see the
                // incremented value. The counter rises on every call, twice per tick. At 100 a
                // random horizontal direction is picked. In 10% of cases it goes through
                // func_186678_a(5), gets y 1.5, every player gets func_70664_aZ, and the counter
                // jumps to 800, so calm comes 200 calls later instead of 900. At 1000 the wind
                // stops, and at 2000 the cycle starts over.
                if (windytick++ == 100) {
                    windVec = new Vec3d((Math.random() - 0.5) * 2, 0, (Math.random() - 0.5) * 2).func_72432_b();
                    if (Math.random() < 0.1) {
                        windVec = windVec.func_186678_a(5);
                        windVec = new Vec3d(windVec.field_72450_a, 1.5, windVec.field_72449_c);
                        for (EntityPlayer pe : server.func_184103_al().func_181057_v()) {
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
                // With windy off, windVec is set to zero on every server tick, which also makes it
                // non-null after the first tick.
                windVec = new Vec3d(0, 0, 0);
            }
            if (CommandHelper.isEnabled("inventoryswap") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("inventoryswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("inventoryswap");
                }
                // The counter is compared before it is incremented. With the default 30 seconds
                // the swap fires when it was 600, on the 601st END call since its reset, and then
                // goes back to 0.
                if (inventorySwapTicks++ >= time * 20) {
                    List<List<ItemStack>> inventories = new ArrayList<>();
                    List<EntityPlayerMP> players = new ArrayList<>();
                    inventorySwapTicks = 0;
                    players.addAll(server.func_184103_al().func_181057_v());
                    // Owners of the gathered lists, removed in step with them.
                    List<EntityPlayerMP> owners = new ArrayList<>(players);
                    for (EntityPlayerMP spe : players) {
                        List<ItemStack> inventory = new ArrayList<>();
                        // Each list holds the stack references from field_70462_a at this moment,
                        // and the same stack objects are passed to the receiver below.
                        inventory.addAll(spe.field_71071_by.field_70462_a);
                        inventories.add(inventory);
                    }
                    while (players.size() > 0) {
                        // rand1 picks the receiving player and rand2 the inventory given. A
                        // player whose own inventory is still to be given goes first, so the last
                        // one is never left with its own, and the index is moved off the player's
                        // own entry. With one player, (rand2 + 1) % 1 is 0, so that player gets
                        // their own inventory back.
                        int rand1 = (int) Math.floor(players.size() * Math.random());
                        int rand2 = (int) Math.floor(inventories.size() * Math.random());
                        while (!owners.contains(players.get(rand1)) && players.stream().anyMatch(owners::contains)) {
                            rand1 = (rand1 + 1) % players.size();
                        }
                        if (owners.get(rand2) == players.get(rand1)) {
                            rand2 = (rand2 + 1) % players.size();
                        }
                        // owners and inventories are removed at the same index, so the name in the
                        // message stays paired with the list given.
                        EntityPlayerMP speOther = owners.remove(rand2);
                        EntityPlayerMP spe = players.remove(rand1);

                        List<ItemStack> inventory = inventories.remove(rand2);
                        for (int i = 0; i < inventory.size(); i++) {
                            spe.field_71071_by.func_70299_a(i, inventory.get(i));
                        }
                        spe.field_71071_by.func_70296_d();
                        spe.field_70170_p.func_180498_a(null, 1025, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_180498_a(null, 1010, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_184133_a(null, spe.func_180425_c(), ForgeRegistries.SOUND_EVENTS.getValue(soundRL), SoundCategory.AMBIENT, 1, 2);
                        spe.func_145747_a(new TextComponentString("You got " + speOther.func_145748_c_().func_150254_d() + "'s inventory."));
                    }
                }
            }
            if (CommandHelper.isEnabled("swapposition") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("swapposition")) {
                    time = GenericCommand.ARGUMENTVALS.get("swapposition");
                }
                if (swapPositionTicks++ >= time * 20) {
                    swapPositionTicks = 0;
                    List<EntityPlayerMP> players = new ArrayList<>(server.func_184103_al().func_181057_v());
                    List<Location> positions = new ArrayList<>();
                    for (EntityPlayerMP spe : players) {
                        // Location keeps the world, coordinates, yaw and pitch as gathered, so
                        // later moves in this loop do not change them.
                        positions.add(new Location(spe.func_71121_q(), spe.field_70165_t, spe.field_70163_u, spe.field_70161_v, spe.func_70079_am(), spe.field_70125_A));
                    }
                    // The loop walks the live player list while players and positions are separate
                    // copies, so each pass hands out one gathered entry.
                    for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
                        // Positions are taken before anyone moves and are removed in step with
                        // players. A player who draws their own entry takes the next one instead.
                        int rand2 = (int) Math.floor(players.size() * Math.random());
                        if (players.get(rand2) == spe) {
                            rand2 = (rand2 + 1) % players.size();
                        }
                        // With two left, the last player's own entry goes now, so the last one is
                        // not left with its own.
                        EntityPlayerMP last = server.func_184103_al().func_181057_v().get(server.func_184103_al().func_181057_v().size() - 1);
                        if (players.size() == 2 && players.contains(last)) {
                            rand2 = players.indexOf(last);
                        }
                        Location loc = positions.remove(rand2);
                        EntityPlayerMP speOther = players.remove(rand2);
                        // A place in another world takes the player there first, as in 002.
                        if (loc.serverWorld != spe.func_71121_q()) {
                            spe.changeDimension(loc.serverWorld.field_73011_w.getDimension(), (world, entity, yaw) -> entity.func_70634_a(loc.posX, loc.posY, loc.posZ));
                        }
                        spe.field_71135_a.func_147364_a(loc.posX, loc.posY, loc.posZ, loc.rotationYawHead, loc.rotationPitch);
                        spe.func_145747_a(new TextComponentString("Your position was swapped with " + speOther.func_145748_c_().func_150254_d()));
                    }
                }
            }
            if (CommandHelper.isEnabled("hotbarswap") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("hotbarswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("hotbarswap");
                }
                if (hotbarSwapTicks++ >= time * 20) {
                    hotbarSwapTicks = 0;
                    // Each of the 9 hotbar slots gets a random stack of the building blocks tab.
                    NonNullList<ItemStack> list = NonNullList.func_191196_a();
                    CreativeTabs.field_78030_b.func_78018_a(list);
                    for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
                        for (int i = 0; i < 9; i++) {
                            // Each slot draws independently, so the same stack can appear in
                            // several slots and in several players' bars.
                            spe.field_71071_by.func_70299_a(i, list.get((int) Math.floor(list.size() * Math.random())).func_77946_l());
                        }
                    }
                }
            }
            if (CommandHelper.isEnabled("armorswap") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("armorswap")) {
                    time = GenericCommand.ARGUMENTVALS.get("armorswap");
                }
                if (armorSwapTicks++ >= time * 20) {
                    List<List<ItemStack>> inventories = new ArrayList<>();
                    List<EntityPlayerMP> players = new ArrayList<>();
                    armorSwapTicks = 0;
                    players.addAll(server.func_184103_al().func_181057_v());
                    // Owners of the gathered lists, removed in step with them.
                    List<EntityPlayerMP> owners = new ArrayList<>(players);
                    for (EntityPlayerMP spe : players) {
                        List<ItemStack> inventory = new ArrayList<>();
                        // Same pairing scheme as inventoryswap, applied to field_70460_b.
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
                        EntityPlayerMP speOther = owners.remove(rand2);
                        EntityPlayerMP spe = players.remove(rand1);

                        List<ItemStack> inventory = inventories.remove(rand2);
                        for (int i = 0; i < inventory.size(); i++) {
                            // Each set has its own try, so an index beyond the receiver's list is
                            // skipped without stopping the other slots.
                            try {
                                spe.field_71071_by.field_70460_b.set(i, inventory.get(i));
                            } catch (Throwable e) {
                            }
                        }
                        spe.field_71071_by.func_70296_d();
                        spe.field_70170_p.func_180498_a(null, 1025, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_180498_a(null, 1010, spe.func_180425_c(), 0);
                        spe.field_70170_p.func_184133_a(null, spe.func_180425_c(), ForgeRegistries.SOUND_EVENTS.getValue(soundRL), SoundCategory.AMBIENT, 1, 2);
                        spe.func_145747_a(new TextComponentString("You got " + speOther.func_145748_c_().func_150254_d() + "'s armor."));
                    }
                }
            }
            if (CommandHelper.isEnabled("banitem")) {
                if (event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                    int time = 60;
                    if (GenericCommand.ARGUMENTVALS.containsKey("banitem")) {
                        time = GenericCommand.ARGUMENTVALS.get("banitem");
                    }
                    // Default interval is 60 seconds, twice the other timers' default.
                    if (banItemTicks++ >= time * 20) {
                        banItemTicks = 0;
                        if (server != null) {
                            // Items are collected into a set from all three inventory lists of
                            // every player, so each distinct item counts once whatever the stack
                            // count. Items.field_190931_a is removed, and if nothing is left the
                            // whole item registry is used.
                            Set<Item> setAllItems = new HashSet<>();
                            for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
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
                            // One item is chosen, replaces the previous ban, and its func_82833_r
                            // name is sent to players through func_148539_a.
                            allItems.remove(Items.field_190931_a);
                            if (allItems.isEmpty()) {
                                allItems.addAll(ForgeRegistries.ITEMS.getValues());
                            }
                            Item newBannedItem = allItems.get((int) (allItems.size() * Math.random()));
                            bannedItems.clear();
                            bannedItems.add(newBannedItem);
                            server.func_184103_al().func_148539_a(new TextComponentString(new ItemStack(newBannedItem).func_82833_r() + " has been banned."));
                        }
                    }
                }
            } else {
                bannedItems.clear();
            }

            if (CommandHelper.isEnabled("randomitem") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 30;
                if (GenericCommand.ARGUMENTVALS.containsKey("randomitem")) {
                    time = GenericCommand.ARGUMENTVALS.get("randomitem");
                }
                if (randomItemTicks++ >= time * 20) {
                    randomItemTicks = 0;
                    List<Item> items = new ArrayList<>(ForgeRegistries.ITEMS.getValues());
                    for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
                        Item item = items.get((int) Math.floor(Math.random() * items.size()));
                        // Each player gets one random registered item with a count of ceil(64 ×
                        // random), capped at the item's func_77639_j. Nothing else is done if
                        // func_70441_a cannot take it.
                        ItemStack is = new ItemStack(item, Math.min(item.func_77639_j(), (int) Math.ceil(64 * Math.random())));
                        spe.field_71071_by.func_70441_a(is);
                    }
                }
            }
            if (CommandHelper.isEnabled("randompotion") && event.side == Side.SERVER && event.phase == TickEvent.Phase.END) {
                int time = 10;
                if (GenericCommand.ARGUMENTVALS.containsKey("randompotion")) {
                    time = GenericCommand.ARGUMENTVALS.get("randompotion");
                }
                if (randomPotionTicks++ >= time * 20) {
                    randomPotionTicks = 0;
                    List<Potion> items = new ArrayList<>(ForgeRegistries.POTIONS.getValues());
                    items.remove(ForgeRegistries.POTIONS.getValue(new ResourceLocation("minecraft:instant_damage")));
                    for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
                        Potion item = items.get((int) Math.floor(Math.random() * items.size()));
                        // The minecraft:instant_damage potion is excluded above. The effect lasts
                        // time × 20, the same as the interval, with an amplifier of Math.round(5 ×
                        // random), from 0 to 5.
                        spe.func_70690_d(new PotionEffect(item, time * 20, (int) Math.round(5 * Math.random())));
                    }
                }
            }

        }
    }

    @SubscribeEvent
    public void onWorldSaveEvent(WorldEvent.Save event) {
    }
    /**
     * Set by the first server-side world load, so the heaven and hell templates are unpacked once
     * per handler instance rather than once per world.
     */
    boolean loaded = false;

    /**
     * Deletes depth first, children before their directory, because a directory can only be
     * deleted when empty. A file that fails to delete is scheduled with deleteOnExit.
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
    public void onPlayerLoadFromFile(net.minecraftforge.event.entity.player.PlayerEvent.LoadFromFile evt) {
       if(!evt.getEntityPlayer().field_70170_p.field_72995_K) {
        // On the server, when a player's data is loaded, func_178822_d is called with the timer
        // objective for the func_96653_e of every score func_96528_e lists, and then func_181140_a
        // is called with the player.
        Scoreboard board = evt.getEntityPlayer().field_70170_p.func_96441_U();
        ScoreObjective stopWatch = null;
        if(board.func_96518_b("timer") != null) {
          stopWatch = board.func_96518_b("timer");      
        }
        if(stopWatch != null) {
            for(Score score : board.func_96528_e()) {
                board.func_178822_d(score.func_96653_e(), stopWatch);
            }
        }       
        board.func_181140_a(evt.getEntityPlayer());
       }
    }

    @SubscribeEvent
    public void onWorldLoadEvent(WorldEvent.Load event) {
    // Every world load, on both sides, creates the nobreak game rule as false if it is missing, so
    // onBreakEvent and onExplosionEvent can read it.
    if(!event.getWorld().func_82736_K().func_82765_e("nobreak")) {
            event.getWorld().func_82736_K().func_180262_a("nobreak", "false", GameRules.ValueType.BOOLEAN_VALUE);
    }
        if (!event.getWorld().field_72995_K) {
            if (loaded) {
                return;
            }
            loaded = true;
            // parent is the save directory from func_72860_G().func_75765_b() of the first server
            // world loaded. The old heaven and hell folders under bedrockbreak there are deleted
            // before the templates are unpacked.
            File parent = ((WorldServer) event.getWorld()).func_72860_G().func_75765_b();
            File base1 = new File(new File(parent, "bedrockbreak"), "heaven");
            File base2 = new File(new File(parent, "bedrockbreak"), "hell");
            if (base1.exists()) {
                deleteFolder(base1);
            }
            if (base2.exists()) {
                deleteFolder(base2);
            }
            try {
                // The archive is copied out of the jar into heaven.zip in the working directory
                // first, because ZipFile needs a file, and then read entry by entry.
                File file = new File("heaven.zip");
                BufferedInputStream bis = new BufferedInputStream(BedrockBreakMod.class.getResourceAsStream("/assets/bedrockbreakmod/heaven.zip"));
                BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(new File("heaven.zip")));
                // The buffer only sets the chunk size. read returns how many bytes it filled, and
                // the loop ends when it returns −1.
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
                File base = new File(new File(parent, "bedrockbreak"), "heaven");
                while (entries.hasMoreElements()) {
                    ZipEntry ze = entries.nextElement();
                    // A file entry's parent folder must already exist from an earlier directory
                    // entry, or FileOutputStream throws and the catch below ends this archive.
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

            // Same steps for hell.zip into bedrockbreak/hell. It has its own try, so a heaven
            // failure does not stop it.
            try {
                File file = new File("hell.zip");
                BufferedInputStream bis = new BufferedInputStream(BedrockBreakMod.class.getResourceAsStream("/assets/bedrockbreakmod/hell.zip"));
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
    }

    @SubscribeEvent
    public void onItemCraftedEvent(PlayerEvent.ItemCraftedEvent event) {
        // craftenchant gives the crafted stack a random enchantment of level 0 to 25 in 25% of
        // crafts.
        if (!event.player.field_70170_p.field_72995_K && CommandHelper.isEnabled("craftenchant") && Math.random() < 0.25) {
            List<Enchantment> enchantments = ForgeRegistries.ENCHANTMENTS.getValues();
            event.crafting.func_77966_a(enchantments.get((int) (Math.random() * enchantments.size())), (int) (Math.random() * 26));
        }
    }

    @SubscribeEvent
    public void onLivingHurtEvent(LivingHurtEvent event) {
        // Server side only. mobswap can replace the hit mob, powerkill and mobpower scale the
        // damage, mobpower raises the victim's strength, and mob1hit overrides the amount last.
        if (!event.getEntity().field_70170_p.field_72995_K) {
            if (event.getSource().func_76346_g() instanceof EntityPlayer && !(event.getEntityLiving() instanceof EntityPlayer)) {
                EntityPlayer pe = (EntityPlayer) event.getSource().func_76346_g();
                if (CommandHelper.isEnabled("mobswap")) {
                    if (event.getAmount() > 0.001) {
                        double odds = 1;
                        if (GenericCommand.ARGUMENTVALS.containsKey("mobswap")) {
                            odds = GenericCommand.ARGUMENTVALS.get("mobswap") / 100.0;
                        }
                        if (Math.random() < odds) {
                            // oldHealthRatio holds the health left after this hit and becomes a
                            // ratio only after the positive test. Worked example: 20 health, 6
                            // damage and a max of 20 give 14, then 0.7. A hit that would leave 0
                            // or less skips the swap.
                            double oldHealthRatio = event.getEntityLiving().func_110143_aJ() - event.getAmount();
                            if (oldHealthRatio > 0) {
                                oldHealthRatio /= event.getEntityLiving().func_110138_aP();
                                if (entities.isEmpty()) {
                                    ForgeRegistries.ENTITIES.getValues().stream().filter(et -> {
                                        return EntityLivingBase.class.isAssignableFrom(et.getEntityClass());
                                    }).forEachOrdered(et -> {
                                        entities.add(et.getEntityClass());
                                    });
                                }
                                boolean spawned = false;
                                // Replace the hit mob with a random living entity
                                while (!spawned) {
                                    // Classes are drawn until one constructs, and each failure is
                                    // removed from entities.
                                    Class<? extends EntityLivingBase> rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                                    try {
                                        Entity entity = rdm.getConstructor(World.class).newInstance(event.getEntityLiving().field_70170_p);
                                        entity.func_70107_b(event.getEntityLiving().field_70165_t, event.getEntityLiving().field_70163_u, event.getEntityLiving().field_70161_v);
                                        event.getEntityLiving().field_70170_p.func_72838_d(entity);
                                        // The new entity is added first, then the hit mob gets
                                        // func_70606_j(0) and func_70106_y.
                                        event.getEntityLiving().func_70606_j(0);
                                        event.getEntityLiving().func_70106_y();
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
            // The key is the attacker's UUID whatever its type, so mobs with a mobpower entry hit
            // harder too. Worked example: strength 1.3 and 5 damage give 6.5.
            if ((event.getSource().func_76346_g() instanceof EntityLivingBase) && (CommandHelper.isEnabled("powerkill") || CommandHelper.isEnabled("mobpower"))) {
                EntityLivingBase attacker = (EntityLivingBase) event.getSource().func_76346_g();
                String key = attacker.func_110124_au().toString();
                if (strength.containsKey(key)) {
                    event.setAmount(event.getAmount() * strength.get(key));
                }
            }
            // The victim's value rises by 1 per player hit, from 2.0 on the first, so after three
            // hits it is 4.0 and that mob deals four times its damage.
            if (CommandHelper.isEnabled("mobpower") && ((event.getSource().func_76346_g() instanceof EntityPlayer) && !(event.getEntityLiving() instanceof EntityPlayer))) {
                String key = event.getEntityLiving().func_110124_au().toString();
                if (!strength.containsKey(key)) {
                    strength.put(key, 1.0F);
                }
                strength.put(key, strength.get(key) + 1.0F);
            }
            // Hits of at least 0.1 from non-player living attackers become 100000000. This runs
            // after the strength multiply, so that multiply has no effect on them.
            if (CommandHelper.isEnabled("mob1hit") && (event.getSource().func_76346_g() instanceof EntityLivingBase) && !(event.getSource().func_76346_g() instanceof EntityPlayer)) {
                if (event.getAmount() >= 0.1) {
                    event.setAmount(100000000F);
                }
            }

        }
    }
    static boolean played = false;

    /**
     * Position from the previous living update per player UUID string. Walk distance and
     * freezeplayers read it before the same update overwrites it.
     */
    Map<String, Vec3d> previousPositions = new HashMap<>();

    protected boolean isInDaylight(EntityLivingBase entity) {
        if (entity.field_70170_p.func_72935_r() && !entity.field_70170_p.field_72995_K) {
            float f = entity.func_70013_c();
            BlockPos blockpos = (entity.func_184187_bx() instanceof EntityBoat ? new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v).func_177984_a() : new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v));
            // The f test needs more than 0.5, and the roll needs random × 30 below (f − 0.4) × 2.
            // Worked example: f 0.9 gives 1.0, which holds about one time in 30, so sunhurts fires
            // in roughly 1 of 30 eligible updates. The position is at the rounded height, one
            // higher when riding an EntityBoat.
            if (f > 0.5F && Math.random() * 30.0F < (f - 0.4F) * 2.0F && entity.field_70170_p.func_175710_j(blockpos)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Same daytime, server and position rules as isInDaylight, without the f test and the random
     * roll.
     */
    protected boolean canSeeSky(EntityLivingBase entity) {
        if (entity.field_70170_p.func_72935_r() && !entity.field_70170_p.field_72995_K) {
            BlockPos blockpos = (entity.func_184187_bx() instanceof EntityBoat ? new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v).func_177984_a() : new BlockPos(entity.field_70165_t, Math.round(entity.field_70163_u), entity.field_70161_v));
            if (entity.field_70170_p.func_175710_j(blockpos)) {
                return true;
            }
        }

        return false;
    }

    /**
     * The first InventoryEnderChest opened while shareenderchest is on. Later openings of a
     * different ender chest inventory are pointed at it, and it is reset to null when a container
     * opens with the feature off.
     */
    InventoryEnderChest shared = null;

    @SubscribeEvent
    public void playerOpenContainerEvent(PlayerContainerEvent.Open evt) {
        if (CommandHelper.isEnabled("shareenderchest")) {

            if(evt.getContainer() instanceof ContainerChest) {
                ContainerChest cc = ((ContainerChest) evt.getContainer());
                if(cc.func_85151_d() instanceof InventoryEnderChest) {
                    if(shared == null) {
                        shared = (InventoryEnderChest) cc.func_85151_d();
                    }
                    if(shared != cc.func_85151_d())  {
                        System.out.println("Triggered!");
                        // A new ContainerChest over shared, with the player's inventory, replaces
                        // the player's field_71070_bA.
                        cc = new ContainerChest(evt.getEntityPlayer().field_71071_by, shared, evt.getEntityPlayer());
                        // The window the client opened, and the player it syncs to, as the game sets them.
                        cc.field_75152_c = evt.getContainer().field_75152_c;
                        cc.func_75132_a((EntityPlayerMP) evt.getEntityPlayer());
                        evt.getEntityPlayer().field_71070_bA = cc;
                    }
                }
            }
        }
        else {
            shared = null;
        }
    }
    /**
     * Reentry guard: any LivingHurtEvent that reaches the handler below while its loop runs
     * returns at once.
     */
    boolean skipHurt = false;

    @SubscribeEvent
    public void onPlayerHurtEvent(LivingHurtEvent event) {
   
        // sharedhealth cancels a player's damage and instead lowers every online player's
        // func_110143_aJ by the amount through func_70606_j, the hurt player included. Worked
        // example: 4 damage with players at 20, 15 and 10 leaves 16, 11 and 6. It reads the server
        // field.
        if (CommandHelper.isEnabled("sharedhealth") && !event.getEntityLiving().field_70170_p.field_72995_K && event.getEntityLiving() instanceof EntityPlayer) {
            if(skipHurt) {
                return;
            }
            if(event.isCancelable()) {
                event.setCanceled(true);
            }
            skipHurt = true;
            for(EntityPlayer other : server.func_184103_al().func_181057_v()) {
                other.func_70606_j(other.func_110143_aJ() - event.getAmount());
            }
             skipHurt = false;
        }
    }
    
    @SubscribeEvent
    public void onPlayerChangedDimensionEvent(PlayerEvent.PlayerChangedDimensionEvent event) {
        if (!event.player.field_70170_p.field_72995_K) {
            if (CommandHelper.isEnabled("track")) {
                // server is refreshed here because the loop below reads it.
                server = event.player.func_184102_h();
                for (EntityPlayerMP pe : server.func_184103_al().func_181057_v()) {
                    String key = pe.func_110124_au().toString();
                    if (GenericCommand.ARGUMENTVALS4.containsKey("control") && CommandHelper.isEnabled("control") && GenericCommand.ARGUMENTVALS4.get("control").containsKey(key)) {
                        key = GenericCommand.ARGUMENTVALS4.get("control").get(key);
                        if (GenericCommand.ARGUMENTVALS4.containsKey("twin") && CommandHelper.isEnabled("twin") && GenericCommand.ARGUMENTVALS4.get("twin").containsKey(key)) {
                            key = GenericCommand.ARGUMENTVALS4.get("twin").get(key);
                        }
                    } else if (GenericCommand.ARGUMENTVALS4.containsKey("twin") && CommandHelper.isEnabled("twin") && GenericCommand.ARGUMENTVALS4.get("twin").containsKey(key)) {
                        key = GenericCommand.ARGUMENTVALS4.get("twin").get(key);
                    }
                    // The track map is read with the resolved key, so a controlled or twinned
                    // player uses the target setting stored under the mapped UUID.
                    String str = GenericCommand.ARGUMENTVALS2.get("track").get(key);
                    // No entry, empty, any or nearest mean nearest. Anything else is a player
                    // name, compared case-insensitively, and that player's move is reported.
                    boolean nearest = str == null || str.isEmpty() || str.equalsIgnoreCase("any") || str.equalsIgnoreCase("nearest");
                    if (nearest || event.player.func_70005_c_().equalsIgnoreCase(str)) {
                        pe.func_145747_a(new TextComponentString(event.player.func_70005_c_() + " has teleported to dimension " + DimensionManager.getWorld(event.toDim).func_72912_H().func_76065_j()));
                    }

                }
            }
        }
    }
    
    
    @SubscribeEvent
    public void onLivingUpdateEvent(LivingEvent.LivingUpdateEvent event) {
        // Dead and dying entities get no effects, as in 002, so a player queued in teleportPlayer
        // at death is moved only once it has respawned.
        if(!event.getEntityLiving().func_70089_S()) {
            return;
        }
        // On the server, player updates handle possession and rewind snapshots first and then the
        // long run of per-feature effects and packets below. Living non-players only send their
        // strength and get the scalingmobs regeneration.
        if(!event.getEntityLiving().field_70170_p.field_72995_K && event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            if(!finished.containsKey(event.getEntity())) {
                finished.put((EntityPlayer) event.getEntity(), true);
            }
            if (CommandHelper.isEnabled("control") && GenericCommand.ARGUMENTVALS4.containsKey("control")) {
                
                String key = event.getEntityLiving().func_110124_au().toString();
                // A player is possessed when its UUID appears as a value in the control map,
                // and the key holding that value is the possessor's UUID. Each update, the
                // possessed player gets GameType.SURVIVAL and is moved to the possessor's
                // position and rotation, whether or not rewindtime is on.
                if (GenericCommand.ARGUMENTVALS4.get("control").values().contains(key)) {
                    for (Map.Entry<String, String> entry : GenericCommand.ARGUMENTVALS4.get("control").entrySet()) {
                        if (entry.getValue().equals(key)) {
                            UUID uuid = UUID.fromString(entry.getKey());
                            EntityPlayerMP possessor = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(uuid);
                            if (possessor != null) {
                                player.func_71033_a(GameType.SURVIVAL);

                                player.func_70080_a(possessor.field_70165_t, possessor.field_70163_u, possessor.field_70161_v, possessor.field_70759_as, possessor.field_70125_A);
                                player.func_70634_a(possessor.field_70165_t, possessor.field_70163_u, possessor.field_70161_v);

                            }
                        }
                    }
                }
            }
            // Snapshots only run while rewindtime is on and the player is not mid-rewind.
            if (CommandHelper.isEnabled("rewindtime") && finished.get(event.getEntity())) {
                
                if(!ACTIONLOG.containsKey(event.getEntity())) {
                   ACTIONLOG.put((EntityPlayer) event.getEntity(), EvictingQueue.create(1500));
                }                
                // A snapshot is offered on every update while logging is on, so block events and
                // snapshots share the same 1500 entries and the log spans only the latest of them.
                ACTIONLOG.get(event.getEntityLiving()).offer(new EntitySnapshot(event.getEntityLiving()));
            }
        }
        // Every living entity, players included, gets windVec divided by 25 once per update on the
        // server, and the zero vector adds nothing.
        if(!event.getEntityLiving().field_70170_p.field_72995_K && windVec != null) {
            event.getEntityLiving().func_70024_g(windVec.field_72450_a/25, windVec.field_72448_b/25, windVec.field_72449_c/25);
        } if (!event.getEntityLiving().field_70170_p.field_72995_K) {
            if (event.getEntityLiving() instanceof EntityPlayer) {
                EntityPlayerMP pe = (EntityPlayerMP) event.getEntityLiving();
                // server is refreshed from each updating player.
                server = pe.func_184102_h();
                String key = pe.func_110124_au().toString();
                boolean sent = false;
                // control is applied first, and its result may pass through twin as well. twin on
                // its own applies when the player has no control entry, as on dimension change.
                if (GenericCommand.ARGUMENTVALS4.containsKey("control") && CommandHelper.isEnabled("control") && GenericCommand.ARGUMENTVALS4.get("control").containsKey(key)) {
                    key = GenericCommand.ARGUMENTVALS4.get("control").get(key);
                    if (GenericCommand.ARGUMENTVALS4.containsKey("twin") && CommandHelper.isEnabled("twin") && GenericCommand.ARGUMENTVALS4.get("twin").containsKey(key)) {
                        key = GenericCommand.ARGUMENTVALS4.get("twin").get(key);
                    }
                    // Two packets go out per mapping: one keyed by UUID and one by name. The
                    // name packet carries the name this player typed, which ARGUMENTVALS2
                    // keeps under its own UUID. Both are sent to all clients on every update.
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_110124_au().toString(), pe.func_145782_y(), key));
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_70005_c_(), pe.func_145782_y(), GenericCommand.ARGUMENTVALS2.get("control").get(pe.func_110124_au().toString())));
                    sent = true;
                } else if (GenericCommand.ARGUMENTVALS4.containsKey("twin") && CommandHelper.isEnabled("twin") && GenericCommand.ARGUMENTVALS4.get("twin").containsKey(key)) {
                    key = GenericCommand.ARGUMENTVALS4.get("twin").get(key);
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_110124_au().toString(), pe.func_145782_y(), key));
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_70005_c_(), pe.func_145782_y(), GenericCommand.ARGUMENTVALS2.get("twin").get(pe.func_110124_au().toString())));
                    sent = true;
                }

                // Without a mapping, both packets carry an empty string as the target.
                if (!sent) {
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_110124_au().toString(), pe.func_145782_y(), ""));
                    BedrockBreakMod.network.sendToAll(new PacketTwin(pe.func_70005_c_(), pe.func_145782_y(), ""));
                }
                if (CommandHelper.isEnabled("track")) {
                    try {
                        // The player is given a customcompass whenever func_70431_c reports none.
                        // The whole tracking block sits in a try, so any failure skips tracking
                        // for this update.
                        if (!pe.field_71071_by.func_70431_c(new ItemStack(customcompass))) {
                            pe.field_71071_by.func_70441_a(new ItemStack(customcompass));
                        }
                        String str = GenericCommand.ARGUMENTVALS2.get("track").get(key);
                        boolean nearest = str == null || str.isEmpty() || str.equalsIgnoreCase("any") || str.equalsIgnoreCase("nearest");

                        // nearest picks the other online player with the smallest func_70032_d. A
                        // named target is the last online player whose name matches.
                        double dist = 100000000000000D;
                        EntityPlayer target = null;
                        for (EntityPlayer player : FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_181057_v()) {
                            if (nearest) {
                                if (player != pe) {
                                    double thisDist = pe.func_70032_d(player);
                                    if (thisDist < dist) {
                                        dist = thisDist;
                                        target = player;
                                    }
                                }
                            } else {
                                if (player.func_70005_c_().equalsIgnoreCase(str)) {
                                    target = player;
                                }
                            }
                        }
                        // With nobody else online, nearest falls back to the player itself, while
                        // a named target who is offline sends nothing.
                        if (nearest && target == null) {
                            target = pe;
                        }

                        if (target != null) {
                            BedrockBreakMod.network.sendTo(new PacketDirVec(target.field_70165_t, target.field_70163_u, target.field_70161_v), pe);
                        }
                    } catch (Throwable e) {
                    }
                }

                // Holding Items.field_151055_y in either hand, or in the func_70445_o slot, deals
                // 2 from DamageSource.field_76372_a on every update.
                if (CommandHelper.isEnabled("stickshurt") && (pe.func_184586_b(EnumHand.OFF_HAND).func_77973_b() == Items.field_151055_y || pe.func_184586_b(EnumHand.MAIN_HAND).func_77973_b() == Items.field_151055_y || (pe.field_71071_by.func_70445_o() != null && pe.field_71071_by.func_70445_o().func_77973_b() == Items.field_151055_y))) {
                    pe.func_70097_a(DamageSource.field_76372_a, 2);
                }

                // sunhurts deals 1 when the random isInDaylight check passes. rainhurts needs
                // func_72896_J and canSeeSky, so it also only applies in daytime.
                if (CommandHelper.isEnabled("sunhurts") && isInDaylight(pe)) {
                    pe.func_70097_a(DamageSource.field_76370_b, 1);
                }
                if (CommandHelper.isEnabled("rainhurts") && pe.field_70170_p.func_72896_J() && canSeeSky(pe)) {
                    pe.func_70097_a(DamageSource.field_76370_b, 1);
                }
                if (CommandHelper.isEnabled("walkspeed") || CommandHelper.isEnabled("arrowwalk") || CommandHelper.isEnabled("sandwalk")) {
                    // Horizontal distance since the previous update is added to distance.
                    if (previousPositions.containsKey(key)) {
                        Vec3d last = previousPositions.get(key);
                        Vec3d realMotion = new Vec3d(pe.field_70165_t - last.field_72450_a, 0D, pe.field_70161_v - last.field_72449_c);
                        if (!distance.containsKey(key)) {
                            distance.put(key, 0D);
                        }
                        // Worked example: a move from (0, 64, 0) to (3, 70, 4) adds 5, since the y
                        // difference is set to 0.
                        distance.put(key, distance.get(key) + realMotion.func_72433_c());
                    }
                }
                if (CommandHelper.isEnabled("freezeplayers")) {
                    // Non-ops are put back at the position logged on the previous update. This has
                    // to read previousPositions before the line below overwrites it. Because the
                    // player is moved back, the stored position never changes and the freeze
                    // holds.
                    if (!isOp(pe) && previousPositions.containsKey(key)) {
                        Vec3d pos = previousPositions.get(key);
                        pe.func_70634_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
                    }
                }
                previousPositions.put(key, new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v));

                // The first updating player fills the list from all its slots. After that, a
                // player whose slot 9 or above differs from the list by toString becomes the
                // source: each such slot is written into the list and given to every online player
                // through func_77946_l, the source included. Slots 0 to 8 are never shared.
                if (CommandHelper.isEnabled("sharedinventory")) {
                    boolean changed = false;
                    if (!sharedInventory.isEmpty()) {
                        for (int i = 9; i < pe.field_71071_by.func_70302_i_(); i++) {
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
                            sharedInventory.set(i, pe.field_71071_by.func_70301_a(i));
                            for (EntityPlayerMP spe : server.func_184103_al().func_181057_v()) {
                                spe.field_71071_by.func_70299_a(i, sharedInventory.get(i).func_77946_l());
                            }
                        }
                    }
                } else {
                    sharedInventory.clear();
                }
                // Each update sends this player its own PacketWind, with zeros while windVec is
                // null.
                if (windVec != null) {
                    BedrockBreakMod.network.sendTo(new PacketWind(windVec.field_72450_a, windVec.field_72448_b, windVec.field_72449_c), pe);
                } else {
                    BedrockBreakMod.network.sendTo(new PacketWind(0, 0, 0), pe);
                }
                // A player queued at death goes to heaven or hell at its SPAWN, each half the time.
                if (teleportPlayer.remove(pe.func_110124_au())) {
                    if (Math.random() > 0.5) {
                        teleport(pe, BBDimensions.HEAVEN_DIMENSION_TYPE.func_186068_a(), HeavenDimension.SPAWN);
                    } else {
                        teleport(pe, BBDimensions.HELL_DIMENSION_TYPE.func_186068_a(), HellDimension.SPAWN);
                    }
                }

                // With deathhealth and lifekill both off, reduceHeart is cleared and every
                // HealthMod modifier is removed from field_111267_a. The list is copied first so
                // removal does not disturb the iteration. A func_110143_aJ above func_110138_aP is
                // then lowered to it.
                if (!CommandHelper.isEnabled("deathhealth") && !CommandHelper.isEnabled("lifekill")) {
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

                } else {
                    // Modifier id derived from the player's UUID
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() - 1051414L, pe.func_110124_au().getLeastSignificantBits() - 1051414L);
                    try {
                        // Worked example for the id above: UUID halves of 5000000 and 6000000 give
                        // 3948586 and 4948586, which keeps it apart from the Fatty id that adds
                        // 1051414 instead.
                        double healthMod = 0;
                        if (reduceHeart.containsKey(pe.func_110124_au().toString())) {
                            healthMod = reduceHeart.get(pe.func_110124_au().toString());
                        }
                        List<AttributeModifier> list = new ArrayList<>(pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111122_c());
                        for (AttributeModifier am : list) {
                            if (am.func_111166_b().equals("HealthMod")) {
                                pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111124_b(am);
                            }
                        }
                        // Removing every HealthMod before adding the new one with operation 0
                        // leaves one modifier, with an amount equal to reduceHeart: −2 after two
                        // deaths, +1 after one kill, and 0 with no entry.
                        pe.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111121_a(new AttributeModifier(uuid, "HealthMod", healthMod, 0));

                    } catch (Throwable ex) {
                        ex.printStackTrace();
                    }
                    if (pe.func_110138_aP() < pe.func_110143_aJ()) {
                        pe.func_70606_j(pe.func_110138_aP());
                    }

                    pe.func_71118_n();

                }
                if (CommandHelper.isEnabled("banitem")) {
                    // Any slot in field_70460_b, field_70462_a or field_184439_c holding the
                    // banned item is set to ItemStack.field_190927_a on every update.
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
                

                // A ray runs from the player's position raised by func_70047_e to 60 along
                // func_70040_Z. If it hits a block that is not Blocks.field_150480_ab, the
                // neighbour on the hit face gets the state func_180642_a returns, with flag 11.
                if (CommandHelper.isEnabled("firelook")) {
                    Vec3d startPosition = pe.func_174791_d().func_178787_e(new Vec3d(0, pe.func_70047_e(), 0));
                    Vec3d endPosition = pe.func_70040_Z().func_186678_a(60).func_178787_e(startPosition);
                    RayTraceResult brtr = pe.field_70170_p.func_147447_a(startPosition, endPosition, false, true, false);
                    if (brtr != null) {
                        IBlockState bs = pe.field_70170_p.func_180495_p(brtr.func_178782_a());
                        if (bs.func_177230_c() != Blocks.field_150480_ab) {
                            BlockPos newPos = brtr.func_178782_a().func_177972_a(brtr.field_178784_b);
                            // The neighbour is only set when it is Blocks.field_150350_a or
                            // func_175623_d holds for it.
                            if (pe.field_70170_p.func_180495_p(newPos).func_177230_c() == Blocks.field_150350_a || pe.field_70170_p.func_175623_d(newPos)) {
                                IBlockState newBlock = Blocks.field_150480_ab.func_180642_a(pe.field_70170_p, newPos, brtr.field_178784_b, (float) brtr.field_72307_f.field_72450_a, (float) brtr.field_72307_f.field_72448_b, (float) brtr.field_72307_f.field_72449_c, 0, pe);
                                pe.field_70170_p.func_180501_a(newPos, newBlock, 11);
                            }
                        }

                    }
                }
                int i_tallness = 0;
                if (CommandHelper.isEnabled("talljump")) {

                    if (loggedTallness.containsKey(pe.func_110124_au().toString())) {
                        // i_tallness is half the tallness above 1, cast to int, so it rises by one
                        // only for each full 2 above 1, about every ten jumps. Worked example:
                        // i_tallness 1 without func_70093_af gives (1.62 + 0.0625) / 0.85, about
                        // 1.98, in field_70131_O.
                        i_tallness = (int) ((loggedTallness.get(pe.func_110124_au().toString()) - 1) / 2);
                        pe.field_70131_O = (pe.func_70093_af() ? 1.1F : 1.62F) + i_tallness / 16.0F;
                        pe.field_70131_O /= 0.85F;

                    }

                } else {
                    // With talljump off, all tallness entries are cleared and every player is sent
                    // a PacketTallness of 0 for this player.
                    loggedTallness.clear();
                    for (EntityPlayerMP spe : pe.func_184102_h().func_184103_al().func_181057_v()) {
                        BedrockBreakMod.network.sendTo(new PacketTallness(pe.func_70005_c_(), pe.func_145782_y(), 0), spe);
                    }
                }
                // These locals hold what the packets below carry when no feature sets them. The
                // local strength hides the static map, which is why the map is written as
                // EventHandler.strength below.
                float fatness = 1.0F;
                float tallness = 1.0F;
                float strength = 1.0F;
                double walked = 0;

                if (distance.containsKey(key)) {
                    walked = distance.get(key);
                }
                if (CommandHelper.isEnabled("arrowwalk")) {
                    // distanceMod is the argument plus 1, at least 2, with a default of 10.
                    int distanceMod = 10;
                    if (GenericCommand.ARGUMENTVALS.containsKey("arrowwalk")) {
                        distanceMod = Math.max(2, GenericCommand.ARGUMENTVALS.get("arrowwalk") + 1);
                    }
                    // Fires while walked % distanceMod is below 1 and adds 1 to the stored
                    // distance, so the same stretch does not fire twice. Worked example: with 10,
                    // walked 20.3 gives 0.3 and fires, storing 21.3, while walked 25 gives 5 and
                    // does not. A player with no distance yet fires once at 0.
                    if (walked % distanceMod < 1) {

                        distance.put(key, walked + 1);
                        // 15 arrows appear up to 6 blocks off on x and z, 5 above the player.
                        for (int i = 0; i < 15; i++) {
                            EntityArrow ae = new EntityTippedArrow(pe.func_130014_f_(), pe.field_70165_t + (Math.random() - 0.5) * 12, pe.field_70163_u + 5, pe.field_70161_v + (Math.random() - 0.5) * 12);
                            pe.func_130014_f_().func_72838_d(ae);
                            // Remove the arrow again after ten seconds
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(10000);
                                    } catch (InterruptedException ex) {
                                        Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    // Each arrow has its own thread that sleeps 10 s and then
                                    // hands func_70106_y to the server thread through the server
                                    // field.
                                    server.func_152344_a(new Runnable() {
                                        public void run() {
                                            ae.func_70106_y();
                                        }
                                    });

                                }
                            }).start();

                        }
                    }
                }

                if (CommandHelper.isEnabled("sandwalk")) {
                    // Same distance rule as arrowwalk, tracked in the same distance entry.
                    int distanceMod = 10;
                    if (GenericCommand.ARGUMENTVALS.containsKey("sandwalk")) {
                        distanceMod = Math.max(2, GenericCommand.ARGUMENTVALS.get("sandwalk") + 1);
                    }
                    if (walked % distanceMod < 1) {

                        distance.put(key, walked + 1);
                        for (int i = 0; i < 5; i++) {
                            // Five EntityFallingBlock of Blocks.field_150354_m's default state,
                            // placed like the arrows and removed the same way after 10 s.
                            EntityFallingBlock sand = new EntityFallingBlock(pe.func_130014_f_(), pe.field_70165_t + (Math.random() - 0.5) * 12, pe.field_70163_u + 5, pe.field_70161_v + (Math.random() - 0.5) * 12, Blocks.field_150354_m.func_176223_P());
                            pe.func_130014_f_().func_72838_d(sand);
                            new Thread(new Runnable() {
                                public void run() {
                                    try {
                                        Thread.sleep(10000);
                                    } catch (InterruptedException ex) {
                                        Logger.getLogger(EventHandler.class.getName()).log(Level.SEVERE, null, ex);
                                    }
                                    server.func_152344_a(new Runnable() {
                                        public void run() {
                                            sand.func_70106_y();
                                        }
                                    });

                                }
                            }).start();

                        }
                    }
                }

                // With fateat and walkspeed both off, fatness and hunger are cleared, distance too
                // if arrowwalk and sandwalk are off, and the modifier under the +1051414 UUID is
                // removed from field_111263_d.
                if (!CommandHelper.isEnabled("fateat") && !CommandHelper.isEnabled("walkspeed")) {

                    loggedFatness.clear();
                    loggedHunger.clear();
                    if (!CommandHelper.isEnabled("arrowwalk") && !CommandHelper.isEnabled("sandwalk")) {
                        distance.clear();
                    }
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() + 1051414L, pe.func_110124_au().getLeastSignificantBits() + 1051414L);
                    if (pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(uuid) != null) {
                        pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(uuid);
                    }

                } else {
                    if (CommandHelper.isEnabled("fateat")) {

                        // The sum of func_75116_a and func_75115_e is compared with the last
                        // update's logged value.
                        FoodStats food = pe.func_71024_bL();
                        float hunger = food.func_75116_a() + food.func_75115_e();
                        if (loggedFatness.containsKey(key)) {
                            fatness = loggedFatness.get(key);
                        }
                        // A rise counts as a meal: fatness grows by 0.2 and func_75114_a is set to
                        // at most 19.
                        if (loggedHunger.containsKey(key) && loggedHunger.get(key) < hunger) {
                            fatness += 0.2F;
                            food.func_75114_a(Math.min(food.func_75116_a(), 19));
                            // Above a fatness of 12, reached after about 56 meals, each meal has a
                            // 25% chance to call func_70606_j(0) and run an Explosion of size 4 at
                            // the player.
                            if (fatness > 12 && Math.random() > 0.75) {
                                pe.func_70606_j(0);
                                Explosion exp = new Explosion(event.getEntityLiving().field_70170_p, pe, pe.field_70165_t, pe.field_70163_u, pe.field_70161_v, 4.0F, false, true);
                                // func_77278_a and func_77279_a(true) each have their own try, so
                                // a failure in the first still lets the second run.
                                try {
                                    exp.func_77278_a();
                                } catch (Throwable e) {
                                }
                                try {
                                    exp.func_77279_a(true);
                                } catch (Throwable e) {
                                }

                            }

                        }
                        loggedHunger.put(key, hunger);
                        loggedFatness.put(key, fatness);

                    }
                    UUID uuid = new UUID(pe.func_110124_au().getMostSignificantBits() + 1051414L, pe.func_110124_au().getLeastSignificantBits() + 1051414L);
                    // The old Fatty modifier is removed on every update before a new one is added,
                    // so only one exists under this UUID.
                    if (pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(uuid) != null) {
                        pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(uuid);
                    }

                    float mod = 0.25F;
                    if (GenericCommand.ARGUMENTVALS.containsKey("walkspeed")) {
                        mod = GenericCommand.ARGUMENTVALS.get("walkspeed") / 100.0F;
                    }
                    // The operation 1 amount is (1 - 1 / fatness) / -2 plus walked / 1000 * mod.
                    // Worked example: fatness 2.0 gives -0.25, and 400 blocks walked with the
                    // default mod of 0.25 adds 0.1, for -0.15. mod is the walkspeed argument read
                    // as a percentage, so 25 equals the default.
                    pe.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier(uuid, "Fatty", (1.0F - 1.0F / fatness) / -2.0F + walked / 1000.0 * mod, 1));

                }

                if (CommandHelper.isEnabled("talljump") && loggedTallness.containsKey(key)) {

                    tallness = loggedTallness.get(key);

                }

                if (!CommandHelper.isEnabled("powerkill") && !CommandHelper.isEnabled("mobpower")) {
                    // The |= keeps a pending true from an earlier update until the next server
                    // tick sends it.
                    strengthCleared |= !EventHandler.strength.isEmpty();
                    EventHandler.strength.clear();
                }

                // Only powerkill reads the player's own value for the packet, so with mobpower
                // alone players send 1.0.
                if (CommandHelper.isEnabled("powerkill") && EventHandler.strength.containsKey(key)) {
                    strength = EventHandler.strength.get(key);
                }

                // Each update sends this player's fatness, tallness and strength to every online
                // player, so the packet count grows with the square of the player count.
                for (EntityPlayerMP spe : pe.func_184102_h().func_184103_al().func_181057_v()) {
                    BedrockBreakMod.network.sendTo(new PacketFatness(pe.func_70005_c_(), pe.func_145782_y(), fatness), spe);
                    BedrockBreakMod.network.sendTo(new PacketTallness(pe.func_70005_c_(), pe.func_145782_y(), tallness), spe);
                    BedrockBreakMod.network.sendTo(new PacketStrength(pe.func_70005_c_(), pe.func_145782_y(), strength), spe);

                }
                if (!loggedPositions.containsKey(key)) {
                    loggedPositions.put(key, new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v));
                }

                Vec3d lastPos = loggedPositions.get(key);
                Vec3d newPos = new Vec3d(pe.field_70165_t, pe.field_70163_u, pe.field_70161_v);
                // loggedPositions is separate from previousPositions and includes height. Moving
                // more than 0.1 since the last update enables the walk effects.
                double distanceMoved = lastPos.func_72438_d(newPos);
                loggedPositions.put(key, newPos);
                if (distanceMoved > 0.1) {

                    // When the player moved more than 0.1, a CustomDelayedTask with 40 is handed
                    // to func_152344_a to set the block under the player to Blocks.field_150350_a.
                    // bp is captured now, so it is the block under the player at this update.
                    if (CommandHelper.isEnabled("breakwalk") && FMLCommonHandler.instance().getMinecraftServerInstance() != null) {

                        BlockPos bp = pe.func_180425_c().func_177977_b();

                        if (!pe.field_70170_p.func_175623_d(bp)) {
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new CustomDelayedTask(40, FMLCommonHandler.instance().getMinecraftServerInstance(), () -> {
                                pe.field_70170_p.func_175656_a(bp, Blocks.field_150350_a.func_176223_P());
                            }));
                        }

                    }
                    // The three walk effects share one roll: the block below must be neither
                    // Blocks.field_150350_a nor func_175623_d, no EntityTNTPrimed may be in the
                    // player's block box, the shared tickskip must reach 0, and a 25% roll must
                    // pass. Every enabled effect then fires together.
                    if (CommandHelper.isEnabled("tntwalk") || CommandHelper.isEnabled("anvilwalk") || CommandHelper.isEnabled("mobwalk")) {
                        BlockPos bp = pe.func_180425_c().func_177977_b();

                        IBlockState bs = pe.field_70170_p.func_180495_p(bp);
                        if (bs.func_177230_c() != Blocks.field_150350_a && !pe.field_70170_p.func_175623_d(bp)) {
                            List list = pe.field_70170_p.func_72872_a(EntityTNTPrimed.class, new AxisAlignedBB(pe.func_180425_c()));
                            if (list.isEmpty()) {

                                if (tickskip-- == 0) {
                                    tickskip = 10;
                                    if (Math.random() < 0.25) {

                                        if (CommandHelper.isEnabled("anvilwalk")) {

                                            // The anvil goes 6 above bp and 4 ahead along the
                                            // flattened look vector, or 4.8 ahead when
                                            // func_70051_ag is true, and only where func_175623_d
                                            // holds. Worked example: look (1, 0, 0) and bp (10,
                                            // 63, 10) give (14, 69, 10).
                                            Vec3d look = new Vec3d(pe.func_70040_Z().field_72450_a, 0, pe.func_70040_Z().field_72449_c).func_72432_b();
                                            BlockPos overHead = new BlockPos(bp.func_177958_n() + look.field_72450_a * 4 * (pe.func_70051_ag() ? 1.2 : 1), bp.func_177956_o() + 6, bp.func_177952_p() + look.field_72449_c * 4 * (pe.func_70051_ag() ? 1.2 : 1));

                                            if (pe.field_70170_p.func_175623_d(overHead)) {
                                                pe.field_70170_p.func_175656_a(overHead, Blocks.field_150467_bQ.func_176223_P());
                                            }

                                        }
                                        // func_180692_a is called for the position above bp with
                                        // the TNT state whose field_176246_a is true, crediting
                                        // the player.
                                        if (CommandHelper.isEnabled("tntwalk")) {

                                            ((BlockTNT) Blocks.field_150335_W).func_180692_a(pe.field_70170_p, bp.func_177984_a(), Blocks.field_150335_W.func_176223_P().func_177226_a(BlockTNT.field_176246_a, true), pe);

                                        }
                                        if (CommandHelper.isEnabled("mobwalk")) {

                                            if (entities.isEmpty()) {
                                                ForgeRegistries.ENTITIES.getValues().stream().filter(et -> {
                                                    return EntityLivingBase.class.isAssignableFrom(et.getEntityClass());
                                                }).forEachOrdered(et -> {
                                                    entities.add(et.getEntityClass());
                                                });
                                            }
                                            // A random living entity is placed within 4 blocks on
                                            // x and z, at the player's block y.
                                            Class<? extends EntityLivingBase> rdm = entities.get((int) Math.floor(Math.random() * entities.size()));
                                            try {
                                                Entity entity = rdm.getConstructor(World.class).newInstance(pe.field_70170_p);
                                                entity.func_70107_b(pe.func_180425_c().func_177958_n() + (Math.random() - 0.5) * 8, pe.func_180425_c().func_177956_o(), pe.func_180425_c().func_177952_p() + (Math.random() - 0.5) * 8);
                                                pe.field_70170_p.func_72838_d(entity);
                                            } catch (Throwable ex) {
                                                entities.remove(rdm);
                                                // A failed class is removed and the whole update
                                                // returns, so raindelete and the scalingmobs step
                                                // are skipped for this update.
                                                return;
                                            }
                                        }
                                    }
                                }
                            }

                        }

                    }

                }
                if (CommandHelper.isEnabled("raindelete") && pe.field_70170_p.func_72896_J() && Math.random() < 0.4) {
                    // In rain, 40% of updates pick a column offset by floor((random − 0.5) × 48),
                    // from −24 to 23, on x and z. y comes from the chunk's func_177433_f.
                    int x = pe.func_180425_c().func_177958_n() + (int) Math.floor((Math.random() - 0.5) * 48);
                    int z = pe.func_180425_c().func_177952_p() + (int) Math.floor((Math.random() - 0.5) * 48);
                    Chunk chunk = pe.field_70170_p.func_175726_f(new BlockPos(x, pe.func_180425_c().func_177956_o(), z));
                    int y = chunk.func_177433_f(new BlockPos(x, pe.func_180425_c().func_177956_o(), z));
                    BlockPos bp = new BlockPos(x, y, z);

                    // The block is only removed with func_175698_g when func_76727_i at that spot
                    // is above 0.
                    if (chunk.func_177411_a(bp, pe.field_70170_p.func_72959_q()).func_76727_i() > 0) {
                        pe.field_70170_p.func_180498_a(pe, 1009, bp, 0);
                        pe.field_70170_p.func_175698_g(bp);
                    }

                }

            } else {
                // A non-player with a strength entry prints it and sends it to every online player
                // on each update.
                if (EventHandler.strength.containsKey(event.getEntityLiving().func_110124_au().toString())) {
                    String key = event.getEntityLiving().func_110124_au().toString();
                    float str = EventHandler.strength.get(key);
                    System.out.println(str);
                    for (EntityPlayerMP spe : event.getEntityLiving().func_184102_h().func_184103_al().func_181057_v()) {
                        BedrockBreakMod.network.sendTo(new PacketStrength(event.getEntityLiving().func_70005_c_(), event.getEntityLiving().func_145782_y(), str), spe);
                    }
                }
            }
        }
           // Non-player living entities gain 1 per update up to func_110138_aP while field_70128_L
           // is false: 59 of 60 becomes 60, and 60 stays 60.
           if (CommandHelper.isEnabled("scalingmobs") && !event.getEntityLiving().field_70170_p.field_72995_K && !(event.getEntityLiving() instanceof EntityPlayer)) {

               if (!event.getEntityLiving().field_70128_L) {
                   event.getEntityLiving().func_70606_j(Math.min(event.getEntityLiving().func_110138_aP(), event.getEntityLiving().func_110143_aJ() + 1));
               }
           }

    }

}
