/*
 * Builds the mod's actions in a static initializer and sorts them into good, balanced and bad
 * lists, plus ALLACTIONS holding all of them. Each action is keyed by a luckythanos
 * ResourceLocation, which ThanosAction also turns into its SoundEvent. Items and potions are
 * looked up by name in Forge's registries once, when this class initializes, so the stacks and
 * effects reflect what the registries hold at that moment. Every action here acts only when the
 * player's world has field_72995_K false.
 */
package net.calvetia.luckythanos.common.actions;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.entity.monster.EntityCaveSpider;
import net.minecraft.entity.monster.EntitySpider;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.calvetia.luckythanos.common.ThanosBlocks;

public class ThanosActions {

    public static final List<ThanosAction> goodActions = new ArrayList();
    public static final List<ThanosAction> balancedActions = new ArrayList();
    public static final List<ThanosAction> badActions = new ArrayList();
    /**
     * Filled at the end of the initializer as good, then balanced, then bad.
     */
    public static final List<ThanosAction> ALLACTIONS = new ArrayList();

    static {
        // Doubles the count of every inventory stack.
        goodActions.add(new ActionDoubleInventory(new ResourceLocation("luckythanos", "thankful")));

        // Gives one gauntlet, the only item in its list.
        goodActions.add(new ActionReward(new ResourceLocation("luckythanos", "fine"), 1, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lucraftcore:infinity_gauntlet")))));
        // Gives one of the six stones, chosen at random.
        goodActions.add(new ActionReward(new ResourceLocation("luckythanos", "snap"), 1,
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:power_stone"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:soul_stone"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:mind_stone"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:time_stone"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:space_stone"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("infinity:reality_stone")))));
        // The injection item gets a fresh NBT compound first, so func_77978_p returns a tag that
        // the Injection string can be written into.
        ItemStack injection = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("lucraftcore:injection")));
        injection.func_77982_d(new NBTTagCompound());
        injection.func_77978_p().func_74778_a("Injection", "dfheroes:tier4_titan");
        // With count 5 and five items, this reward gives all of them. Its id matches the balanced
        // potion action below, so both share one SoundEvent.
        goodActions.add(new ActionReward(new ResourceLocation("luckythanos", "balanced"), 5, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dfheroes:tier5_thanos_mcu_helmet"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dfheroes:tier5_thanos_mcu_chest"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dfheroes:tier5_thanos_mcu_legs"))),
                new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("dfheroes:tier5_thanos_mcu_boots"))),
                injection));

        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "harshly")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    // 20 * 60 ticks is one minute at 20 ticks a second, and amplifier 3 means
                    // level IV.
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("weakness")), 20 * 60, 3));
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("speed")), 20 * 60, 3));
                }
            }
        });
        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "balanced")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("strength")), 20 * 60, 3));
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("slowness")), 20 * 60, 3));
                }
            }
        });
        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "done")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("luck")), 20 * 60, 3));
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("mining_fatigue")), 20 * 60, 3));
                }
            }
        });
        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "inevitable")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    // The virus lasts 30 seconds (600 ticks) and levitation lasts 6 seconds (120
                    // ticks), both with amplifier 3.
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("heroesexpansion:chitauri_virus")), 20 * 30, 3));
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("levitation")), 20 * 6, 3));
                }
            }
        });
        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "misplaced")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("invisibility")), 20 * 60, 3));
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("blindness")), 20 * 60, 3));
                }
            }
        });
        balancedActions.add(new ThanosAction(new ResourceLocation("luckythanos", "madman")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    // After 50 ms on a separate thread, the change to dust is passed to the
                    // server's func_152344_a. The block at pos is therefore replaced outside this
                    // call rather than during it.
                    new Thread(() -> {
                        try {
                            Thread.sleep(50);
                            FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(() -> {
                                player.field_70170_p.func_175656_a(pos, ThanosBlocks.dust.func_176223_P());
                            });
                        } catch (InterruptedException ex) {
                            Logger.getLogger(ThanosActions.class.getName()).log(Level.SEVERE, null, ex);
                        }
                    }).start();
                }
            }
        });

        badActions.add(new ThanosAction(new ResourceLocation("luckythanos", "finite")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    for (int i = 0; i < player.field_71071_by.func_70302_i_(); ++i) {
                        ItemStack is = player.field_71071_by.func_70301_a(i);
                        if (!is.func_190926_b()) {
                            // Each non-empty slot is cleared on its own 50% roll. For example, 10
                            // filled slots lose about 5 on average.
                            if (Math.random() < .5) {
                                player.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
                            }
                        }
                    }
                }
            }
        });
        badActions.add(new ThanosAction(new ResourceLocation("luckythanos", "disappointing")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {
                    if (Math.random() < .5) {
                        // Has a 50% chance to apply the snap effect for 4 ticks with amplifier 1.
                        player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("infinity:effectsnap")), 4, 1));
                    }
                }
            }
        });
        badActions.add(new ThanosAction(new ResourceLocation("luckythanos", "atoms")) {
            @Override
            public void run(EntityPlayer player, BlockPos pos) {
                if (!player.field_70170_p.field_72995_K) {

                    // Applies wither for 15 seconds (300 ticks).
                    player.func_70690_d(new PotionEffect(ForgeRegistries.POTIONS.getValue(new ResourceLocation("wither")), 20 * 15));
                    for (int i = 0; i < 4; ++i) {
                        final EntitySpider spider = new EntitySpider(player.field_70170_p);
                        // Each spider is placed at pos, offset by a random 0..1 on x and z so the
                        // spiders spread across the block.
                        spider.func_70107_b(pos.func_177958_n() + Math.random(), pos.func_177956_o(), pos.func_177952_p() + Math.random());
                        spider.func_70606_j(1000);
                        player.field_70170_p.func_72838_d(spider);
                        spider.func_70624_b(player);
                        // Each spider gets its own thread. After 15 seconds it schedules the
                        // spider's health to be set to 0 on the server, unless field_70128_L is
                        // already set.
                        new Thread(() -> {
                            try {
                                Thread.sleep(1000 * 15);
                                FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(() -> {
                                    if (!spider.field_70128_L) {
                                        spider.func_70606_j(0);
                                    }
                                });
                            } catch (InterruptedException ex) {
                                Logger.getLogger(ThanosActions.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }).start();
                    }
                    for (int i = 0; i < 4; ++i) {
                        // Spawns the same four again as cave spiders, with the same placement,
                        // health, target and 15-second end.
                        final EntityCaveSpider spider = new EntityCaveSpider(player.field_70170_p);
                        spider.func_70107_b(pos.func_177958_n() + Math.random(), pos.func_177956_o(), pos.func_177952_p() + Math.random());
                        spider.func_70606_j(1000);
                        player.field_70170_p.func_72838_d(spider);
                        spider.func_70624_b(player);
                        new Thread(() -> {
                            try {
                                Thread.sleep(1000 * 15);
                                FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(() -> {
                                    if (!spider.field_70128_L) {
                                        spider.func_70606_j(0);
                                    }
                                });
                            } catch (InterruptedException ex) {
                                Logger.getLogger(ThanosActions.class.getName()).log(Level.SEVERE, null, ex);
                            }
                        }).start();
                    }
                }
            }
        });

        // ALLACTIONS ends up with 13 actions: 4 good, 6 balanced and 3 bad, in that order.
        ALLACTIONS.addAll(goodActions);
        ALLACTIONS.addAll(balancedActions);
        ALLACTIONS.addAll(badActions);
    }
}
