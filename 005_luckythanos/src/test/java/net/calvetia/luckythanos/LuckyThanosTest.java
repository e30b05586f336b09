/*
 * Exercises the mod end to end against one shared world that Game.start brings up once before any
 * test runs. It covers placing, saving and syncing the lucky block's tile entity, breaking it to
 * run an action, the good, balanced and bad action lists, dust and the sadness potion, the
 * injections, and break progress. Tests that need a player take a fresh one from Game.player, so
 * inventories and effects never carry over from one test to another. Blocks that tests set and
 * check sit at their own x positions from Game.pos. Timed effects are checked by sleeping real
 * time and then ticking the server.
 */
package net.calvetia.luckythanos;

import static net.calvetia.luckythanos.Game.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import lucraft.mods.lucraftcore.utilities.items.ItemInjection;
import net.calvetia.luckythanos.common.CommonProxy;
import net.calvetia.luckythanos.common.ThanosBlocks;
import net.calvetia.luckythanos.common.ThanosItems;
import net.calvetia.luckythanos.common.ThanosPotions;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;
import net.calvetia.luckythanos.common.actions.ThanosAction;
import net.calvetia.luckythanos.common.actions.ThanosActions;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.registries.ForgeRegistries;
import othermods.OtherMods;

class LuckyThanosTest {

    /**
     * Shared spot for the actions and the placement; Game.pos(0) gives (0, 64, 0).
     */
    static final BlockPos POS = Game.pos(0);

    @BeforeAll
    static void start() throws Exception {
        // Game.start is synchronized and starts the game only while world is null, so ClientTest
        // calling it too reuses this same world.
        Game.start();
    }

    static Item item(String name) {
        // Looks the item up in Forge's item registry by its full "mod:name" name.
        return ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
    }

    static PotionEffect effect(EntityLivingBase entity, String potion) {
        // Reads the entity's active effect for the potion named in Forge's potion registry; the
        // tests treat a null result as the effect not being active, as in the snap loop and the
        // sadness expiry.
        return entity.func_70660_b(ForgeRegistries.POTIONS.getValue(new ResourceLocation(potion)));
    }

    static List<ItemStack> stacks(EntityPlayer player) {
        // Copies the main inventory list and removes the stacks ItemStack::func_190926_b matches;
        // the tests read the size of what remains as the number of filled slots.
        List<ItemStack> stacks = new ArrayList<>(player.field_71071_by.field_70462_a);
        stacks.removeIf(ItemStack::func_190926_b);
        return stacks;
    }

    @Test
    void placedLuckyBlockKeepsTypeAndRotationAndPicksAsItsType() {
        EntityPlayerMP player = Game.player();
        // With this set to 30 on the placing player, the tile entity is expected to hold a
        // rotation of 180; the test pins only that pair of values.
        player.field_70177_z = 30.0F;
        NonNullList<ItemStack> tab = NonNullList.func_191196_a();
        CommonProxy.CREATIVETAB_THANOS.func_78018_a(tab);
        // The creative tab must list the thanos block first and the lucky one second, each as a
        // stack whose tag holds typeStr.
        assertEquals("thanos", tab.get(0).func_77978_p().func_74779_i("typeStr"));
        assertEquals("lucky", tab.get(1).func_77978_p().func_74779_i("typeStr"));

        player.func_184611_a(EnumHand.MAIN_HAND, tab.get(1));
        // Using the lucky stack on the UP face of POS places the block one above POS, which is why
        // the tile entity is read at placed.
        ThanosItems.ITEMLP.func_180614_a(player, world, POS, EnumHand.MAIN_HAND, EnumFacing.UP, 0.5F, 1.0F, 0.5F);
        BlockPos placed = POS.func_177972_a(EnumFacing.UP);
        TileEntityLuckyPixelmon te = (TileEntityLuckyPixelmon) world.func_175625_s(placed);
        assertEquals("lucky", te.type);
        assertEquals(180.0F, te.rotation);

        // Type and rotation must survive both a save-and-load round trip of the tag and the update
        // packet handled as on a client, so neither path may drop a field.
        TileEntityLuckyPixelmon loaded = new TileEntityLuckyPixelmon();
        loaded.func_145839_a(te.func_189515_b(new NBTTagCompound()));
        TileEntityLuckyPixelmon client = new TileEntityLuckyPixelmon();
        client.onDataPacket(null, te.func_189518_D_());
        for (TileEntityLuckyPixelmon copy : new TileEntityLuckyPixelmon[] {loaded, client}) {
            assertEquals("lucky", copy.type);
            assertEquals(180.0F, copy.rotation);
        }
        // Picking the placed block must give a stack tagged with the placed type, not a default
        // one.
        ItemStack picked = ThanosBlocks.blocklp.getPickBlock(world.func_180495_p(placed), null, world, placed, player);
        assertEquals("lucky", picked.func_77978_p().func_74779_i("typeStr"));
    }

    @Test
    void breakingTheLuckyBlockRunsAnActionAndPlaysItsRegisteredSound() {
        BlockPos pos = Game.pos(2);
        world.func_175656_a(pos, ThanosBlocks.blocklp.func_176223_P());
        // Records how many sounds the world has played so far, so the sound that the break adds
        // can be read at that index.
        int played = world.playedSounds.size();
        // The break must leave Blocks.field_150350_a in place and play a sound that belongs to one
        // of ThanosActions.ALLACTIONS.
        Game.player().field_71134_c.func_180237_b(pos);
        SoundEvent sound = world.playedSounds.get(played);
        assertTrue(ThanosActions.ALLACTIONS.stream().anyMatch(ta -> ta.sound == sound));
        assertEquals(Blocks.field_150350_a, world.func_180495_p(pos).func_177230_c());
        // Each action's sound must be the very instance registered under its rl, which makes the
        // == comparison above meaningful.
        for (ThanosAction ta : ThanosActions.ALLACTIONS) {
            assertSame(ForgeRegistries.SOUND_EVENTS.getValue(ta.rl), ta.sound, ta.rl.toString());
        }
    }

    @Test
    void goodActionsDoubleTheStacksAndGiveTheirItems() {
        EntityPlayerMP player = Game.player();
        player.field_71071_by.func_70299_a(0, new ItemStack(item("lucraftcore:infinity_gauntlet"), 40));
        ThanosActions.goodActions.get(0).run(player, POS);
        // Doubling the 40 gauntlets gives 80, which the action is expected to lay out as 16 in
        // slot 0 and 64 in slot 1.
        assertEquals(16, player.field_71071_by.func_70301_a(0).func_190916_E());
        assertEquals(64, player.field_71071_by.func_70301_a(1).func_190916_E());

        // 40 and 10 gauntlets in a full inventory: the overflow merges into the 10, the rest is thrown.
        player = Game.player();
        Item gauntlet = item("lucraftcore:infinity_gauntlet");
        player.field_71071_by.func_70299_a(0, new ItemStack(gauntlet, 40));
        player.field_71071_by.func_70299_a(1, new ItemStack(gauntlet, 10));
        // Slots 2 to 35 are filled with mind stones, so the extra gauntlets can only merge into
        // slot 1 or be thrown.
        for (int i = 2; i < 36; i++) {
            player.field_71071_by.func_70299_a(i, new ItemStack(item("infinity:mind_stone")));
        }
        // Snapshot of the world's entities, so removeAll afterwards leaves only the entities that
        // the action added.
        List<Entity> before = new ArrayList<>(world.field_72996_f);
        ThanosActions.goodActions.get(0).run(player, POS);
        List<Entity> thrown = new ArrayList<>(world.field_72996_f);
        thrown.removeAll(before);
        // Doubling 40 and 10 gives 100. The gauntlets left in the inventory plus those in the new
        // entities must add up to it, and each new entity is cast to EntityItem, so the action may
        // add nothing else.
        assertEquals(100, stacks(player).stream().filter(s -> s.func_77973_b() == gauntlet).mapToInt(ItemStack::func_190916_E).sum()
            + thrown.stream().mapToInt(e -> ((EntityItem) e).func_92059_d().func_190916_E()).sum());

        player = Game.player();
        // The second good action must leave an infinity gauntlet as the first filled stack.
        ThanosActions.goodActions.get(1).run(player, POS);
        assertEquals(item("lucraftcore:infinity_gauntlet"), stacks(player).get(0).func_77973_b());

        player = Game.player();
        // The third must give exactly one stack whose registry name matches infinity:<word>_stone.
        ThanosActions.goodActions.get(2).run(player, POS);
        assertEquals(1, stacks(player).size());
        assertTrue(stacks(player).get(0).func_77973_b().getRegistryName().toString().matches("infinity:\\w+_stone"));

        player = Game.player();
        // The fourth must give five stacks, one of them an injection whose tag names
        // dfheroes:tier4_titan.
        ThanosActions.goodActions.get(3).run(player, POS);
        assertEquals(5, stacks(player).size());
        ItemStack injection = stacks(player).stream().filter(s -> s.func_77973_b() == item("lucraftcore:injection")).findFirst().get();
        assertEquals("dfheroes:tier4_titan", injection.func_77978_p().func_74779_i("Injection"));
    }

    @Test
    void balancedActionsGiveTwoEffectsAndMadmanTurnsTheSpotToDust() throws Exception {
        // Row i lists the two effects that balanced action i must apply, and func_76458_c must
        // return 3 for both.
        String[][] effects = {{"weakness", "speed"}, {"strength", "slowness"}, {"luck", "mining_fatigue"},
            {"heroesexpansion:chitauri_virus", "levitation"}, {"invisibility", "blindness"}};
        for (int i = 0; i < effects.length; i++) {
            EntityPlayerMP player = Game.player();
            ThanosActions.balancedActions.get(i).run(player, POS);
            for (String potion : effects[i]) {
                assertEquals(3, effect(player, potion).func_76458_c(), potion);
            }
        }
        BlockPos pos = Game.pos(4);
        // Action 5 runs at pos(4). The test waits 300 ms of real time and ticks once before
        // checking for dust, so a delayed change has had time to land.
        ThanosActions.balancedActions.get(5).run(Game.player(), pos);
        Thread.sleep(300);
        Game.tick(1);
        assertEquals(ThanosBlocks.dust, world.func_180495_p(pos).func_177230_c());
    }

    @Test
    void badActionsClearSlotsMayGiveTheSnapAndSendSpidersKilled15sLater() throws Exception {
        EntityPlayerMP player = Game.player();
        // All 36 main slots are filled, so the clearing action has something in every slot.
        for (int i = 0; i < 36; i++) {
            player.field_71071_by.func_70299_a(i, new ItemStack(item("infinity:mind_stone")));
        }
        ThanosActions.badActions.get(0).run(player, POS);
        // Some slots but not all must be cleared, leaving between 1 and 35 stacks.
        assertTrue(stacks(player).size() > 0 && stacks(player).size() < 36);

        // The snap effect is given only on some runs, so the action is retried up to 64 times
        // until the effect appears; if it never does, the next line fails.
        for (int i = 0; i < 64 && effect(player, "infinity:effectsnap") == null; i++) {
            ThanosActions.badActions.get(1).run(player, POS);
        }
        assertEquals(1, effect(player, "infinity:effectsnap").func_76458_c());

        List<Entity> before = new ArrayList<>(world.field_72996_f);
        ThanosActions.badActions.get(2).run(player, POS);
        // The third bad action must set wither with func_76459_b at 300 and add exactly 8
        // entities, each a spider aimed at this player.
        assertEquals(300, effect(player, "wither").func_76459_b());
        List<Entity> spiders = new ArrayList<>(world.field_72996_f);
        spiders.removeAll(before);
        assertEquals(8, spiders.size());
        for (Entity spider : spiders) {
            assertEquals(player, ((EntitySpider) spider).func_70638_az());
        }
        // Waits 15.5 s of real time, half a second past the 15 s in the test's name, then one tick
        // so the killed spiders are dead and gone from the world's list.
        Thread.sleep(15500);
        Game.tick(1);
        assertTrue(spiders.stream().allMatch(s -> s.field_70128_L && !world.field_72996_f.contains(s)));
    }

    @Test
    void breakingDustGivesSadnessThatRisesToLevelFourAndAddsTheTimeLeft() {
        EntityPlayerMP player = Game.player();
        BlockPos pos = Game.pos(6);
        world.func_175656_a(pos, ThanosBlocks.dust.func_176223_P());
        player.field_71134_c.func_180237_b(pos);
        // The first break gives sadness at level 0 for 1200; the 100 ticks that follow bring the
        // time left down to 1100.
        assertEquals(0, player.func_70660_b(ThanosPotions.sadness).func_76458_c());
        assertEquals(1200, player.func_70660_b(ThanosPotions.sadness).func_76459_b());
        Game.tick(100);
        for (int level = 1; level <= 4; level++) {
            world.func_175656_a(pos, ThanosBlocks.dust.func_176223_P());
            player.field_71134_c.func_180237_b(pos);
            // The level rises by one per break and stops at 3, the fourth level, so the expected
            // levels are 1, 2, 3, 3.
            assertEquals(Math.min(3, level), player.func_70660_b(ThanosPotions.sadness).func_76458_c());
        }
        // Each break adds 1200 to the time left: 1100, then 2300, 3500, 4700 and 5900, which is
        // 1100 + 4 × 1200.
        assertEquals(1100 + 4 * 1200, player.func_70660_b(ThanosPotions.sadness).func_76459_b());
    }

    @Test
    void sadnessLowersSpeedAttackSpeedAndLuckWhileActiveAndDrawsItsIconThroughTheProxy() {
        EntityPlayerMP player = Game.player();
        // An effect of length 20 at level 1, so the attribute changes can be seen at once and gone
        // after Game.tick(20).
        player.func_70690_d(new PotionEffect(ThanosPotions.sadness, 20, 1));
        // The first two attributes are expected at 0.8 times their base, 0.7 × 0.8 = 0.56 and 4.0
        // × 0.8 = 3.2. The third must read -2.0 against the 0.0 it returns to after expiry.
        assertEquals(0.7D * 0.8D, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1.0E-6D);
        assertEquals(4.0D * 0.8D, player.func_110148_a(SharedMonsterAttributes.field_188790_f).func_111126_e(), 1.0E-6D);
        assertEquals(-2.0D, player.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e(), 1.0E-6D);
        // Twenty ticks use up the 20-long effect, so both the effect and its attribute changes
        // must be gone.
        Game.tick(20);
        assertEquals(null, player.func_70660_b(ThanosPotions.sadness));
        assertEquals(0.7D, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1.0E-6D);
        assertEquals(0.0D, player.func_110148_a(SharedMonsterAttributes.field_188792_h).func_111126_e(), 1.0E-6D);

        // Rendering the inventory icon with null and zero arguments must still bind the mod's
        // sadness texture, read back through boundTexture.
        ThanosPotions.sadness.renderInventoryEffect(null, null, 0, 0, 0.0F);
        assertEquals(new ResourceLocation("luckythanos", "textures/sadness.png"), Minecraft.func_71410_x().func_110434_K().boundTexture);
    }

    static ItemStack injection(String name) {
        // Builds an injection stack that carries the given name under the tag key Injection, the
        // same key the assertions read back.
        ItemStack stack = new ItemStack(item("lucraftcore:injection"));
        stack.func_77982_d(new NBTTagCompound());
        stack.func_77978_p().func_74778_a("Injection", name);
        return stack;
    }

    @Test
    void randomAndRotatingInjectionsApplyAnotherModsInjection() throws Exception {
        EntityPlayerMP player = Game.player();
        ItemStack random = injection("luckythanos:randominjection");
        // The random injection must rewrite its own stack to dfheroes:tier4_titan and apply it.
        // OtherMods.TITAN.injected must then hold the player's id, and removing that id here lets
        // the rotating part start from a clean set.
        ItemInjection.getInjection(random).inject(player, random);
        assertEquals("dfheroes:tier4_titan", random.func_77978_p().func_74779_i("Injection"));
        assertTrue(OtherMods.TITAN.injected.remove(player.func_110124_au()));

        ItemStack rotating = injection("luckythanos:rotatinginjection");
        ItemInjection.Injection injection = ItemInjection.getInjection(rotating);
        // The first rotating injection applies the titan at once and sends exactly one message.
        injection.inject(player, rotating);
        assertEquals(List.of("Gaining the power of dfheroes:tier4_titan"), player.messages);
        assertTrue(OtherMods.TITAN.injected.contains(player.func_110124_au()));
        injection.inject(player, rotating);
        // Ticks every 100 ms for up to 45 s of real time until a third message arrives, then ticks
        // for 3 s more so a late extra message would still be counted.
        for (long end = System.currentTimeMillis() + 45000; player.messages.size() < 3 && System.currentTimeMillis() < end; Thread.sleep(100)) {
            Game.tick(1);
        }
        for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(100)) {
            Game.tick(1);
        }
        // Injected again before a removal: only the latest timer re-rolls, once.
        assertEquals(3, player.messages.size());
        // Set with func_70606_j to 0.5, the value must read 1.0 from func_110143_aJ once the
        // injection is removed, and the titan's record of the player is cleared.
        player.func_70606_j(0.5F);
        injection.removeFromPlayer(player, rotating);
        assertFalse(OtherMods.TITAN.injected.contains(player.func_110124_au()));
        assertEquals(1.0F, player.func_110143_aJ());
        // After removal the stack must still resolve to an injection, so its Injection name must
        // stay valid.
        assertNotNull(ItemInjection.getInjection(rotating));
    }

    @Test
    void breakProgressReachesTheTileEntityThroughTheWorldListener() {
        BlockPos pos = Game.pos(8);
        world.func_175656_a(pos, ThanosBlocks.blocklp.func_176223_P());
        // Sends progress 5 from breaker 1 at pos, matching the (breakerId, pos, progress) order of
        // WorldEventListenerImpl.func_180441_b. The tile entity must keep 5 as lastbreakProgress
        // and (5 + 1) / 11 = 6/11 as breakProgress.
        world.func_175715_c(1, pos, 5);
        TileEntityLuckyPixelmon te = (TileEntityLuckyPixelmon) world.func_175625_s(pos);
        assertEquals(6 / 11.0F, te.breakProgress);
        assertEquals(5, te.lastbreakProgress);
    }
}
