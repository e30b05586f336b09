/*
 * Tests the player, inventory and item commands in the single shared game. Each test types a
 * command as the op player to turn it on. It then acts through ticks, direct entity calls or
 * posted Forge events, and checks players, the world or EventHandler's clogged maps. Typing the
 * same command again turns it off. A second player, Other, logs in once for the class so commands
 * aimed at all players or at non-ops have someone to act on. reset runs after each test and
 * returns both players to fixed health, places, effects and empty inventories.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.run;
import static com.calvetia.bedrockbreak.Game.tick;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNotSame;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.calvetia.bedrockbreak.commands.helpers.CommandHelper;

import net.minecraft.block.Blocks;
import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.potion.EffectInstance;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.item.ItemTossEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;

/** The player, inventory and item commands, each enabled as the op player and acted on as the game. */
class PlayerCommandsTest {

    static ServerPlayerEntity player;
    static ServerPlayerEntity other;

    @BeforeAll
    static void start() throws Exception {
        player = Game.start();
        // Logged in with 0; the mute and freeze test expects Other to be treated as a non-op.
        other = Main.server.func_184103_al().logIn("Other", 0);
    }

    @AfterAll
    static void logOut() {
        // The disconnect runs inside Game.told, so its messages go to a captured stream instead of
        // the console.
        Game.told(() -> other.field_71135_a.func_194028_b(new StringTextComponent("Logged out")));
    }

    /** Every test leaves its commands off; then the creepers go and the players are alive in their places with nothing on them, the other one out of the player's sight. */
    @AfterEach
    void reset() {
        player.field_70170_p.field_72996_f.stream().filter(e -> e instanceof CreeperEntity).forEach(e -> e.func_70106_y());
        for (ServerPlayerEntity p : List.of(player, other)) {
            p.func_70606_j(p.func_110138_aP());
            // The player stands at x 0.5 and Other at x -9.5, ten blocks apart on the same row.
            p.func_70107_b(p == player ? 0.5 : -9.5, 64, 0.5);
            p.effects.clear();
            // Every slot up to the inventory's own size is emptied, including armour where that
            // size counts it.
            for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
                p.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
            }
        }
        // One tick lets the cleared state reach the handler before the next test starts.
        tick(1);
    }

    static CreeperEntity creeper() {
        // Spawned five blocks from the player's reset place.
        return EntityType.CREEPER.func_220331_a(player.field_70170_p, ItemStack.field_190927_a, player, new BlockPos(0, 64, 5), SpawnReason.MOB_SUMMONED, true, true);
    }

    static double maxHealth(ServerPlayerEntity p) {
        return p.func_110148_a(SharedMonsterAttributes.field_111267_a).func_111126_e();
    }

    @Test
    void fatEatAndTallJumpAreSentToEveryClient() {
        // Fatness is keyed by UUID string, while tallness is checked under both the name and the
        // entity id.
        String key = player.func_110124_au().toString();
        run("/fateat");
        run("/talljump");
        tick(1);
        // Raising saturation by one between two ticks counts as one meal.
        player.func_71024_bL().saturationLevel += 1;
        tick(1);
        // One meal takes fatness to 1.2 and food level to 19.
        assertEquals(1.2f, EventHandler.cloggedFatness.get(key));
        assertEquals(19, player.func_71024_bL().func_75116_a());
        // The modifier is looked up under both halves of the player's UUID, shifted by the same
        // constant.
        UUID fatty = new UUID(player.func_110124_au().getMostSignificantBits() + 1051414L, player.func_110124_au().getLeastSignificantBits() + 1051414L);
        assertEquals(-0.0833, player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111127_a(fatty).func_111164_d(), 0.001);

        for (int i = 0; i < 10; i++) {
            player.func_70664_aZ();
        }
        tick(1);
        assertEquals(3.0f, EventHandler.cloggedTallness.get("Player"), 0.001);
        assertEquals(3.0f, EventHandler.cloggedTallness.get(player.func_145782_y() + ""), 0.001);
        // Ten jumps give tallness 3.0, and the eye height is then 1/16 above 1.62.
        assertEquals(1.62f + 1 / 16f, player.func_70047_e());

        // Past fatness 12 each meal may make the player burst.
        BlockPos below = player.func_180425_c().func_177977_b();
        // A block is placed under the player so the last check can show that bursting removed it.
        player.field_70170_p.func_175656_a(below, Blocks.field_150357_h.func_176223_P());
        // The cap of 200 meals ends the loop if the player never bursts, and the health assertion
        // then fails.
        for (int meals = 0; player.func_110143_aJ() > 0 && meals < 200; meals++) {
            player.func_71024_bL().saturationLevel += 1;
            tick(1);
        }
        assertEquals(0, player.func_110143_aJ());
        assertTrue(EventHandler.cloggedFatness.get(key) > 12);
        assertTrue(player.field_70170_p.func_175623_d(below));
        run("/fateat");
        run("/talljump");
    }

    @Test
    void deathHealthAndLifeKillChangeMaxHealth() {
        run("/deathhealth");
        run("/lifekill");
        // The 100 damage kills the player; setting health to 20 brings them back before the tick
        // applies the death.
        player.func_70097_a(DamageSource.field_76372_a, 100);
        player.func_70606_j(20);
        tick(1);
        // One death costs one point of maximum health: 20 becomes 19.
        assertEquals(19, maxHealth(player));

        player.func_70606_j(10);
        creeper().func_70097_a(new DamageSource("player", player), 100);
        // The kill heals one point at once, 10 to 11, and the next tick adds one to the maximum,
        // 19 to 20.
        assertEquals(11, player.func_110143_aJ());
        tick(1);
        assertEquals(20, maxHealth(player));
        creeper().func_70097_a(new DamageSource("player", player), 100);
        tick(1);
        assertEquals(21, maxHealth(player));

        run("/deathhealth");
        run("/lifekill");
        tick(1);
        // With both off, a tick puts maximum health back to 20.
        assertEquals(20, maxHealth(player));
    }

    @Test
    void powerKillAndMusclesSetTheStrengthSentToClients() {
        run("/powerkill");
        creeper().func_70097_a(new DamageSource("player", player), 100);
        creeper().func_70097_a(new DamageSource("player", player), 100);
        tick(1);
        // Two kills take strength from 1 to 1.2; compounding would give 1.21 and fail the 0.001
        // tolerance.
        assertEquals(1.2f, EventHandler.cloggedStrength.get("Player"), 0.001);
        CreeperEntity hit = creeper();
        hit.func_70097_a(new DamageSource("player", player), 10);
        // A hit of 10 at strength 1.2 deals 12, so the creeper's 20 health drops to 8.
        assertEquals(8, hit.func_110143_aJ(), 0.001);
        hit.func_70106_y();

        // With no player named, the strength goes to the sender.
        run("/muscles 7");
        tick(1);
        assertEquals(7, EventHandler.cloggedStrength.get("Player"));
        run("/muscles Player 0");
        run("/powerkill");
        tick(1);
        // With muscles at 0 and powerkill off, the strength sent is 1.
        assertEquals(1, EventHandler.cloggedStrength.get("Player"));
    }

    @Test
    void sticksSunAndRainHurt() {
        run("/stickshurt");
        // A stick is put in the selected hotbar slot; one tick costs 2 health, 20 to 18.
        player.field_71071_by.field_70462_a.set(player.field_71071_by.field_70461_c, new ItemStack(Items.field_151055_y));
        tick(1);
        assertEquals(18, player.func_110143_aJ());
        run("/stickshurt");

        run("/rainhurts");
        player.field_70170_p.raining = true;
        tick(1);
        // Rain is turned off right after its tick so the sun step that follows is dry.
        player.field_70170_p.raining = false;
        assertEquals(17, player.func_110143_aJ());
        run("/rainhurts");

        run("/sunhurts");
        // The sun may not hurt at once, so ticking continues until health leaves 17, for at most
        // 1000 ticks.
        for (int ticks = 0; player.func_110143_aJ() == 17 && ticks < 1000; ticks++) {
            tick(1);
        }
        assertEquals(16, player.func_110143_aJ());
        run("/sunhurts");
    }

    @Test
    void muteAndFreezeHoldPlayersWhoAreNoOps() {
        run("/muteplayers");
        run("/freezeplayers");
        tick(1);
        ServerChatEvent said = new ServerChatEvent(other, new StringTextComponent("<Other> hi"));
        // post returns true when the event was cancelled: Other's chat is stopped and the op's is
        // not.
        assertTrue(MinecraftForge.EVENT_BUS.post(said));
        assertFalse(MinecraftForge.EVENT_BUS.post(new ServerChatEvent(player, new StringTextComponent("<Player> hi"))));

        double x = other.field_70165_t;
        double playerX = player.field_70165_t;
        other.func_70107_b(x + 3, other.field_70163_u, other.field_70161_v);
        player.func_70107_b(playerX + 3, player.field_70163_u, player.field_70161_v);
        tick(1);
        // Other is moved back to where it was frozen, while the op keeps the 3 block move.
        assertEquals(x, other.field_70165_t);
        assertEquals(playerX + 3, player.field_70165_t);
        run("/muteplayers");
        run("/freezeplayers");
    }

    @Test
    void deathBanBansAndKicksAnOnlinePlayer() {
        ServerPlayerEntity doomed = Main.server.func_184103_al().logIn("Doomed", 0);
        List<ServerPlayerEntity> online = Main.server.func_184103_al().func_181057_v();
        List<ServerPlayerEntity> others = List.copyOf(online);
        // The server's live online list is cut down to Doomed alone so the ban and its message
        // reach only Doomed.
        online.retainAll(List.of(doomed));
        run("/deathban");
        String told = Game.told(() -> doomed.func_70097_a(DamageSource.field_76372_a, 100));
        run("/deathban");
        online.addAll(others);
        // The saved players are put back and Doomed is taken out, leaving the list as it was
        // before Doomed joined.
        online.remove(doomed);
        assertEquals("Banned by Doomed's Death\n", told);
        // The entry is removed from the ban list so no later start or test sees the ban.
        assertEquals(doomed.func_146103_bH(), Main.server.func_184103_al().func_152608_h().entries.remove(0).profile);
        assertFalse(player.field_70170_p.field_72996_f.contains(doomed));
    }

    @Test
    void inventoriesArmourAndPositionsAreSwapped() {
        // A server started with nobody joined yet (the mod's handler as it starts) swaps on its ticks too.
        EventHandler started = new EventHandler();
        started.doServerStuff(new FMLServerStartingEvent(Main.server));
        run("/inventoryswap 0");
        // A fresh handler gets one end-of-tick with the swap on; the test only needs it not to
        // throw.
        started.onServerTickEvent(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        run("/inventoryswap");

        player.field_71071_by.func_70299_a(5, new ItemStack(Items.field_151055_y, 3));
        player.field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151055_y, 1));
        player.func_70107_b(20, 64, 20);
        other.func_70107_b(-20, 64, -20);
        run("/inventoryswap 1");
        run("/armorswap 1");
        run("/swapposition 1");
        // With interval 1, 20 ticks pass without a swap and the 21st swaps inventory, armour and
        // places; its messages are captured below.
        tick(20);
        assertTrue(other.field_71071_by.func_70301_a(5).func_190926_b());
        String told = tick(1);
        run("/inventoryswap");
        run("/armorswap");
        run("/swapposition");
        assertEquals(3, other.field_71071_by.func_70301_a(5).func_190916_E());
        assertEquals(1, other.field_71071_by.field_70460_b.get(2).func_190916_E());
        assertTrue(player.field_71071_by.func_70301_a(5).func_190926_b());
        assertEquals(-20, player.field_70165_t);
        assertEquals(20, other.field_70165_t);
        for (String message : List.of("You got Other's inventory.", "You got Player's inventory.", "You got Other's armor.", "You got Player's armor.",
                "Your position was swapped with Other", "Your position was swapped with Player")) {
            assertTrue(told.contains(message + "\n"), told);
        }

        // With three online, nobody gets their own inventory, armour or place back, swap after swap.
        ServerPlayerEntity third = Main.server.func_184103_al().logIn("Third", 0);
        List<ServerPlayerEntity> three = List.of(player, other, third);
        for (int i = 0; i < 3; i++) {
            three.get(i).field_71071_by.func_70299_a(5, new ItemStack(Items.field_151055_y, i + 1));
            three.get(i).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151055_y, i + 1));
            three.get(i).func_70107_b(i + 1, 64, 0);
        }
        // Interval 0 swaps on every tick.
        run("/inventoryswap 0");
        run("/armorswap 0");
        run("/swapposition 0");
        String kept = "";
        for (int round = 0; round < 20; round++) {
            List<String> before = three.stream().map(PlayerCommandsTest::held).toList();
            tick(1);
            for (int i = 0; i < 3; i++) {
                for (int k = 0; k < 3; k++) {
                    // Any digit a player still holds after a tick is recorded; all three must
                    // change on each of the 20 ticks.
                    kept += before.get(i).charAt(k) == held(three.get(i)).charAt(k) ? i + " kept " + k + "; " : "";
                }
            }
        }
        run("/inventoryswap");
        run("/armorswap");
        run("/swapposition");
        // Third leaves and the commands go off before the assertion, so a failure does not leave
        // Third online.
        third.field_71135_a.func_194028_b(new StringTextComponent("bye"));
        assertEquals("", kept);
    }

    /** The counts in slot 5 and in the third armour slot and the player's x, as three digits (0, 1, 2). */
    static String held(ServerPlayerEntity p) {
        return "" + p.field_71071_by.func_70301_a(5).func_190916_E() + p.field_71071_by.field_70460_b.get(2).func_190916_E() + (int) p.field_70165_t;
    }

    @Test
    void hotbarSwapFillsEachHotbarSlot() {
        run("/hotbarswap 1");
        // Interval 1 acts on the 21st tick.
        tick(21);
        run("/hotbarswap");
        for (int i = 0; i < 9; i++) {
            assertTrue(player.field_71071_by.func_70301_a(i).func_77973_b() instanceof BlockItem);
        }
    }

    @Test
    void banItemRandomItemAndRandomPotion() {
        player.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151055_y, 2));
        run("/banitem 1");
        // The ban is announced on the 21st tick and the stick is taken from slot 3 on the next
        // one.
        assertTrue(tick(21).contains("minecraft:stick has been banned.\n"));
        tick(1);
        assertTrue(player.field_71071_by.func_70301_a(3).func_190926_b());
        run("/banitem");

        run("/randompotion 1");
        tick(21);
        run("/randompotion");
        EffectInstance effect = player.effects.values().iterator().next();
        assertEquals(20, effect.duration);
        // The effect lasts 20 ticks, and instant damage is never the random choice.
        assertNotEquals("minecraft:instant_damage", effect.effect.getRegistryName().toString());
    }

    @Test
    void randomItemGivesEachPlayerAStack() {
        run("/randomitem 1");
        // The item is random and may not land in slot 0, so up to 20 rounds of 21 ticks are run
        // until slot 0 fills.
        for (int i = 0; i < 20 && player.field_71071_by.func_70301_a(0).func_190926_b(); i++) {
            tick(21);
        }
        run("/randomitem");
        assertFalse(player.field_71071_by.func_70301_a(0).func_190926_b());
    }

    @Test
    void craftEnchantPutsTheEnchantedStackOnTheCraftersClientCursor() {
        run("/craftenchant");
        ItemStack othersCraft = new ItemStack(Items.field_151055_y, 2);
        // Enchanting happens by chance, so the craft is posted up to 200 times until the stack
        // gets an enchantment.
        for (int i = 0; i < 200 && othersCraft.enchantments.isEmpty(); i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(other, othersCraft));
        }
        // Another player's craft must not show up on the client player's cursor.
        assertNotEquals(othersCraft.toString(), Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70445_o().toString());
        ItemStack crafted = new ItemStack(Items.field_151055_y, 4);
        for (int i = 0; i < 200 && crafted.enchantments.isEmpty(); i++) {
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        }
        run("/craftenchant");
        assertEquals(1, crafted.enchantments.size());
        // Exactly one enchantment is added, and the stack shown on the client cursor matches it.
        assertEquals(crafted.toString(), Minecraft.func_71410_x().field_71439_g.field_71071_by.func_70445_o().toString());
    }

    @Test
    void dropItemTurnsATossedStackIntoAnotherItem() {
        Item unlisted = new Item(new Item.Properties());
        ItemEntity tossed = new ItemEntity(EntityType.ITEM, player.field_70170_p);
        tossed.func_92058_a(new ItemStack(unlisted, 5));
        run("/dropitem 0");
        MinecraftForge.EVENT_BUS.post(new ItemTossEvent(tossed, player));
        // While enabled with 0, a toss leaves the item as it was.
        assertSame(unlisted, tossed.func_92059_d().func_77973_b());
        run("/dropitem");
        run("/dropitem");
        MinecraftForge.EVENT_BUS.post(new ItemTossEvent(tossed, player));
        run("/dropitem");
        // After turning it off and on again with no argument, a toss turns the stack into another
        // item and keeps its count of 5.
        assertNotSame(unlisted, tossed.func_92059_d().func_77973_b());
        assertEquals(5, tossed.func_92059_d().func_190916_E());
    }

    @Test
    void sharedInventoryKeepsTheSlotsFromNineTheSameForAll() {
        player.field_71071_by.func_70299_a(12, new ItemStack(Items.field_151055_y, 2));
        player.field_71071_by.func_70299_a(4, new ItemStack(Items.field_151055_y, 1));
        run("/sharedinventory");
        tick(1);
        assertEquals(2, other.field_71071_by.func_70301_a(12).func_190916_E());
        // Slots 9 and above are shared; slot 4 is not copied.
        assertTrue(other.field_71071_by.func_70301_a(4).func_190926_b());

        other.field_71071_by.func_70299_a(20, new ItemStack(Items.field_151055_y, 7));
        tick(1);
        assertEquals(7, player.field_71071_by.func_70301_a(20).func_190916_E());
        ServerPlayerEntity late = Main.server.func_184103_al().logIn("Late", 0);
        // A player who joins late gets the shared slots at login, with no tick in between.
        assertEquals(7, late.field_71071_by.func_70301_a(20).func_190916_E());
        late.field_71135_a.func_194028_b(new StringTextComponent("bye"));
        run("/sharedinventory");
    }
}
