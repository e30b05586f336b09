/*
 * JUnit tests that run the game's player commands against one shared running server and check
 * their effects. Each test logs in guest players and turns a mode on by typing its command as the
 * op player. It then drives the game by running server ticks or posting Forge events, and asserts
 * on health, inventories, positions, chat lines and the scoreboard. All tests share Game's static
 * player and world, so the cleanup after each test turns every command off, logs every guest out
 * and sets the op player's health back to 20. Most tests also type the command a second time at
 * the end to turn the mode off.
 */
package com.calvetia.bedrockbreak;

import static com.calvetia.bedrockbreak.Game.player;
import static com.calvetia.bedrockbreak.Game.tick;
import static com.calvetia.bedrockbreak.Game.type;
import static com.calvetia.bedrockbreak.Game.world;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import com.calvetia.bedrockbreak.commands.CommandHelper;
import com.calvetia.bedrockbreak.commands.GenericCommand;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.monster.EntityZombie;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Enchantments;
import net.minecraft.init.Items;
import net.minecraft.inventory.ContainerChest;
import net.minecraft.inventory.InventoryEnderChest;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.Potion;
import net.minecraft.scoreboard.Score;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.FoodStats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.ServerChatEvent;
import net.minecraftforge.event.entity.player.PlayerContainerEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

/** The player, inventory, item, chat and timer commands, each typed by the op player while the game runs. */
class PlayerCommandsTest {

    /**
     * The server's player list, read once the game has started; the tests use it to log players in
     * and out, respawn them and read the ban list.
     */
    static PlayerList players;

    @BeforeAll
    static void start() throws Exception {
        // Game.start is synchronized and starts the game only on its first call, so the server and
        // player list exist from here on; one tick runs before any test.
        Game.start();
        players = Main.server.func_184103_al();
        tick(1);
    }

    /** Every test's guests leave, its modes end, and the op player is whole again. */
    @AfterEach
    void leave() {
        // Turning off every command the helper knows stops a mode left on by a test that failed
        // before its own closing toggle from leaking into the next test.
        CommandHelper.getCommands().forEach(c -> CommandHelper.setEnabled(c, false));
        // The loop walks a copy because logging a player out changes the live list it would
        // otherwise be walking.
        for (EntityPlayerMP p : List.copyOf(players.func_181057_v())) {
            if (p != player) {
                players.func_72367_e(p);
            }
        }
        // Health is set back to 20 because modes such as shared health lower the op player's
        // health too, and the op player stays online for the next test.
        player.func_70606_j(20);
    }

    /**
     * Logs a new player in under the given name; the death ban test expects null here once that
     * name is banned.
     */
    static EntityPlayerMP guest(String name) {
        return players.logIn(name, 0);
    }

    /** Says the line as the start does; true when it was cancelled. */
    static boolean chat(EntityPlayerMP p, String line) {
        // The message is built as "<name> line", as the game formats chat; posting returns whether
        // any handler cancelled the event, which the mute test checks.
        return MinecraftForge.EVENT_BUS.post(new ServerChatEvent(p, line, new TextComponentString("<" + p.func_70005_c_() + "> " + line)));
    }

    /**
     * Writes the empty stack into every slot index the inventory reports, so armour slots are
     * cleared too.
     */
    static void clear(EntityPlayerMP p) {
        for (int i = 0; i < p.field_71071_by.func_70302_i_(); i++) {
            p.field_71071_by.func_70299_a(i, ItemStack.field_190927_a);
        }
    }

    static List<Item> items(InventoryPlayer inventory) {
        // Only the main inventory list is read, in slot order and without empty stacks, so the
        // type-it test can compare the items in the order they were given.
        return inventory.field_70462_a.stream().filter(s -> !s.func_190926_b()).map(ItemStack::func_77973_b).collect(Collectors.toList());
    }

    static String last(EntityPlayerMP p) {
        // Throws if the player has never been sent a message.
        return p.messages.get(p.messages.size() - 1);
    }

    /**
     * Stands in for a meal: the food level is set to 10 and a tick runs, then it is set to 20 and
     * another tick runs, so a handler that compares food between ticks sees it go up.
     */
    static void eat(EntityPlayerMP p) {
        p.func_71024_bL().func_75114_a(10);
        tick(1);
        p.func_71024_bL().func_75114_a(20);
        tick(1);
    }

    @Test
    void fatEatFattensSlowsAndAtLastExplodes() {
        EntityPlayerMP eater = guest("Eater");
        type(player, "fateat");
        FoodStats food = eater.func_71024_bL();
        eat(eater);
        // Right after the meal the level reads 19, one below the 20 just set.
        assertEquals(19, food.func_75116_a());
        // One client tick runs before cloggedFatness is read.
        Minecraft.func_71410_x().func_71407_l();
        // One meal brings Eater's fatness to 1.2.
        assertEquals(1.2F, EventHandler.cloggedFatness.get("Eater"), 1e-5);
        AttributeModifier fatty = eater.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111122_c().stream()
                .filter(m -> m.func_111166_b().equals("Fatty")).findFirst().get();
        // The meal also puts a modifier named "Fatty" with amount -1/12 on the eater's attribute.
        assertEquals(-1 / 12.0, fatty.func_111164_d(), 1e-6);

        // A stone block next to the origin should be gone once the eater explodes.
        BlockPos beside = new BlockPos(1, 64, 0);
        world.func_175656_a(beside, Blocks.field_150348_b.func_176223_P());
        // Eats until the eater's health reaches 0, capped at 299 meals so the test ends even if
        // the explosion never comes.
        for (int meals = 1; eater.func_110143_aJ() > 0 && meals < 300; meals++) {
            eat(eater);
        }
        Minecraft.func_71410_x().func_71407_l();
        // When the eater blew up, its fatness was above 12.
        assertTrue(EventHandler.cloggedFatness.get("Eater") > 12);
        assertTrue(world.func_175623_d(beside));
        // Typing the command a second time turns the mode off.
        type(player, "fateat");
    }

    @Test
    void tallJumpGrowsEachJumpUntilOff() {
        EntityPlayerMP jumper = guest("Jumper");
        type(player, "talljump");
        // Ten jumps at 0.2 each take the tallness from 1.0 to 3.0, as asserted after the tick.
        for (int i = 0; i < 10; i++) {
            jumper.func_70664_aZ();
        }
        tick(1);
        assertEquals(3.0F, EventHandler.cloggedTallness.get("Jumper"), 1e-5);
        assertEquals((1.62F + 1 / 16F) / 0.85F, jumper.field_70131_O, 1e-5);
        // Turning the mode off resets the stored tallness to 1.0 on the next tick.
        type(player, "talljump");
        tick(1);
        assertEquals(1.0F, EventHandler.cloggedTallness.get("Jumper"));
        // With the mode on again, one jump gives 1.2, so growth starts over from 1.0 and not from
        // 3.0.
        type(player, "talljump");
        jumper.func_70664_aZ();
        tick(1);
        assertEquals(1.2F, EventHandler.cloggedTallness.get("Jumper"), 1e-5);
        type(player, "talljump");
    }

    @Test
    void deathHealthAndLifeKillMoveHeartsFromTheDeadToTheKiller() {
        EntityPlayerMP killer = guest("Killer");
        EntityPlayerMP victim = guest("Victim");
        type(player, "deathhealth");
        type(player, "lifekill");
        // The killer hits the victim for 100, then the victim respawns; the respawn returns a new
        // player object, so the variable is reassigned.
        victim.func_70097_a(DamageSource.func_76365_a(killer), 100);
        victim = players.func_72368_a(victim, 0, false);
        tick(1);
        // One point of maximum health moves across: killer 20 to 21, victim 20 to 19.
        assertEquals(21, killer.func_110138_aP());
        assertEquals(19, victim.func_110138_aP());
        // With both modes off, one tick puts both players back at a maximum of 20.
        type(player, "deathhealth");
        type(player, "lifekill");
        tick(1);
        assertEquals(20, killer.func_110138_aP());
        assertEquals(20, victim.func_110138_aP());
    }

    @Test
    void powerKillAndMobPowerRaiseTheDamageDealt() {
        EntityPlayerMP fighter = guest("Fighter");
        type(player, "powerkill");
        // Two kills give the fighter a strength of 1.2, so a hit for 2 on a third zombie deals 2 ×
        // 1.2 = 2.4, leaving 20 − 2.4.
        for (int i = 0; i < 2; i++) {
            EntityZombie zombie = new EntityZombie(world);
            world.func_72838_d(zombie);
            zombie.func_70097_a(DamageSource.func_76365_a(fighter), 100);
        }
        EntityZombie zombie = new EntityZombie(world);
        world.func_72838_d(zombie);
        zombie.func_70097_a(DamageSource.func_76365_a(fighter), 2);
        assertEquals(20 - 2.4F, zombie.func_110143_aJ(), 1e-5);
        tick(1);
        assertEquals(1.2F, EventHandler.cloggedStrength.get("Fighter"), 1e-5);
        type(player, "powerkill");

        type(player, "mobpower");
        // The zombie takes two hits, then its hit of 1 costs the fighter 3 health (20 to 17), and
        // its stored strength is 3.0.
        zombie.func_70097_a(DamageSource.func_76365_a(fighter), 1);
        zombie.func_70097_a(DamageSource.func_76365_a(fighter), 1);
        fighter.func_70097_a(new DamageSource("mob", zombie), 1);
        assertEquals(17, fighter.func_110143_aJ());
        tick(1);
        // Mob strength is stored under the entity id as text, while player strength is stored
        // under the player's name.
        assertEquals(3.0F, EventHandler.cloggedStrength.get(zombie.func_145782_y() + ""));
        // Off, the clients forget the mobs' strength and draw them at their normal size.
        type(player, "mobpower");
        tick(1);
        assertFalse(EventHandler.cloggedStrength.containsKey(zombie.func_145782_y() + ""));
        // Removes the zombie so it doesn't stay in the world the other tests share.
        zombie.func_70106_y();
    }

    @Test
    void sticksSunAndRainHurt() {
        EntityPlayerMP walker = guest("Walker");
        // The world time is fixed before the tests that depend on the sun.
        world.worldTime = 6000;
        type(player, "stickshurt");
        // A stick in slot 0 costs 2 health in one tick, 20 to 18.
        walker.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151055_y));
        tick(1);
        assertEquals(18, walker.func_110143_aJ());
        type(player, "stickshurt");
        clear(walker);

        type(player, "rainhurts");
        // Rain costs one more point, 18 to 17; with a stone roof above at y 70, the next tick
        // costs nothing.
        world.raining = true;
        tick(1);
        assertEquals(17, walker.func_110143_aJ());
        BlockPos roof = new BlockPos(0, 70, 0);
        world.func_175656_a(roof, Blocks.field_150348_b.func_176223_P());
        tick(1);
        assertEquals(17, walker.func_110143_aJ());
        world.func_175698_g(roof);
        world.raining = false;
        type(player, "rainhurts");

        type(player, "sunhurts");
        // Sun damage doesn't come on every tick, so the loop runs until health leaves 17, for at
        // most 1000 ticks, and then expects exactly one point lost.
        for (int i = 0; i < 1000 && walker.func_110143_aJ() == 17; i++) {
            tick(1);
        }
        assertEquals(16, walker.func_110143_aJ());
        type(player, "sunhurts");
    }

    @Test
    void muteAndFreezeHoldNonOpsOnly() {
        EntityPlayerMP guest = guest("Guest");
        type(player, "muteplayers");
        // While muting is on, the guest's chat is cancelled but the op player's is not; once it is
        // off, the guest's chat goes through.
        assertTrue(chat(guest, "hello"));
        assertFalse(chat(player, "hello"));
        type(player, "muteplayers");
        assertFalse(chat(guest, "hello"));

        tick(1);
        type(player, "freezeplayers");
        // Both players are moved away; after a tick the guest is back at (0.5, 64, 0.5), but the
        // op player keeps x = 2.
        guest.func_70634_a(5, 64, 5);
        player.func_70634_a(2, 64, 2);
        tick(1);
        assertEquals(List.of(0.5, 64.0, 0.5), List.of(guest.field_70165_t, guest.field_70163_u, guest.field_70161_v));
        assertEquals(2, player.field_70165_t);
        type(player, "freezeplayers");
    }

    @Test
    void deathBanBansAndKicksAnOnlinePlayer() {
        EntityPlayerMP doomed = guest("Doomed");
        type(player, "deathban");
        // The op player steps off the online list, so the random pick is the dying player.
        players.func_181057_v().remove(player);
        doomed.func_70097_a(DamageSource.field_76372_a, 100);
        players.func_181057_v().add(0, player);
        type(player, "deathban");
        // After the death only the op player is online; the newest ban entry is the dead player's
        // profile, the kick message names the death, and a new login under that name returns null.
        assertEquals(List.of(player), players.func_181057_v());
        assertSame(doomed.func_146103_bH(), players.func_152608_h().entries.get(players.func_152608_h().entries.size() - 1).profile);
        assertEquals("Banned by Doomed's Death", last(doomed));
        assertNull(guest("Doomed"));
    }

    @Test
    void sharedHealthAndInventoryAndEnderChest() {
        EntityPlayerMP sharer = guest("Sharer");
        type(player, "sharedhealth");
        // Four damage to the sharer drops both the sharer and the op player to 16.
        sharer.func_70097_a(DamageSource.field_76372_a, 4);
        assertEquals(16, sharer.func_110143_aJ());
        assertEquals(16, player.func_110143_aJ());
        type(player, "sharedhealth");

        type(player, "sharedinventory");
        // A tick runs after the mode is turned on and before any slot is written.
        tick(1);
        sharer.field_71071_by.func_70299_a(10, new ItemStack(Items.field_151079_bi));
        sharer.field_71071_by.func_70299_a(0, new ItemStack(Items.field_151055_y));
        tick(1);
        // The item in slot 10 reaches the op player and also a player who joins later, but the
        // stick in slot 0 does not reach the joiner.
        assertEquals(Items.field_151079_bi, player.field_71071_by.func_70301_a(10).func_77973_b());
        EntityPlayerMP joiner = guest("Joiner");
        assertEquals(Items.field_151079_bi, joiner.field_71071_by.func_70301_a(10).func_77973_b());
        assertTrue(joiner.field_71071_by.func_70301_a(0).func_190926_b());
        type(player, "sharedinventory");
        // Slot 10 is emptied by hand, since the cleanup after each test doesn't touch inventories.
        player.field_71071_by.func_70299_a(10, ItemStack.field_190927_a);

        type(player, "shareenderchest");
        InventoryEnderChest first = new InventoryEnderChest();
        for (EntityPlayerMP p : List.of(sharer, joiner)) {
            // As the game opens it: in the player's next window, synced to the player.
            p.field_71070_bA = new ContainerChest(p.field_71071_by, p == sharer ? first : new InventoryEnderChest(), p);
            // Window id 1 and the player as listener copy the way the game opens a chest, and the
            // Open event is what the mode reacts to.
            p.field_71070_bA.field_75152_c = 1;
            p.field_71070_bA.func_75132_a(p);
            MinecraftForge.EVENT_BUS.post(new PlayerContainerEvent.Open(p, p.field_71070_bA));
        }
        // The joiner's window now shows the sharer's chest, keeps id 1 and has only the joiner as
        // listener.
        assertSame(first, ((ContainerChest) joiner.field_71070_bA).func_85151_d());
        assertEquals(1, joiner.field_71070_bA.field_75152_c);
        assertEquals(List.of(joiner), joiner.field_71070_bA.field_75149_d);
        type(player, "shareenderchest");
    }

    @Test
    void swapsShuffleInventoriesArmourPositionsAndHotbars() {
        EntityPlayerMP other = guest("Other");
        for (String mode : List.of("inventoryswap", "armorswap")) {
            // The same check runs on the main inventory and on the armour list: slot 0 of each
            // player's list is swapped, and each player gets a message naming the other.
            List<ItemStack> mine = mode.equals("armorswap") ? player.field_71071_by.field_70460_b : player.field_71071_by.field_70462_a;
            List<ItemStack> theirs = mode.equals("armorswap") ? other.field_71071_by.field_70460_b : other.field_71071_by.field_70462_a;
            ItemStack a = new ItemStack(Items.field_151055_y);
            ItemStack b = new ItemStack(Items.field_151079_bi);
            mine.set(0, a);
            theirs.set(0, b);
            type(player, mode + " 0");
            tick(1);
            assertSame(b, mine.get(0));
            assertSame(a, theirs.get(0));
            String kind = mode.equals("armorswap") ? "armor" : "inventory";
            assertEquals("You got Other's " + kind + ".", last(player));
            assertEquals("You got Player's " + kind + ".", last(other));
            // The bare command ends the mode before the next pass and before the next assertion.
            type(player, mode);
            mine.set(0, ItemStack.field_190927_a);
        }
        // A swap due before any player's update since the server started (a fresh handler) swaps too.
        type(player, "inventoryswap 0");
        // The message shows that the due swap ran.
        new EventHandler().onServerTickEvent(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
        assertEquals("You got Other's inventory.", last(player));
        type(player, "inventoryswap");

        // Places in other worlds are swapped with their worlds.
        double x = player.field_70165_t;
        // The other player goes to the other dimension at x = 10; after the swap the op player is
        // at x 10 in that world, and the other player has the op player's old x in the main world.
        other.changeDimension(BBDimensions.HELL_DIMENSION_TYPE.func_186068_a(), (w, e, yaw) -> e.func_70634_a(10, 64, 10));
        World hell = other.field_70170_p;
        type(player, "swapposition 0");
        tick(1);
        assertEquals(List.of(10.0, x), List.of(player.field_70165_t, other.field_70165_t));
        assertEquals(List.of(hell, world), List.of(player.field_70170_p, other.field_70170_p));
        assertEquals("Your position was swapped with Other", last(player));
        assertEquals("Your position was swapped with Player", last(other));
        // With an interval of 0 the swap runs again on the next tick, so the op player is back in
        // the main world.
        tick(1);
        assertSame(world, player.field_70170_p);
        type(player, "swapposition");

        type(player, "hotbarswap 0");
        // After one tick, each of the other player's nine hotbar slots holds an item of a single
        // creative tab, and slot 9 stays empty.
        tick(1);
        type(player, "hotbarswap");
        for (int i = 0; i < 9; i++) {
            assertSame(CreativeTabs.field_78030_b, other.field_71071_by.func_70301_a(i).func_77973_b().func_77640_w());
        }
        assertTrue(other.field_71071_by.func_70301_a(9).func_190926_b());

        // With three online, nobody gets their own inventory, armour or place back, swap after swap.
        List<EntityPlayerMP> three = List.of(player, other, guest("Third"));
        // Player i gets count i+1 in slot 5 and in armour slot 2 and is moved to x = i+1, so the
        // three start as "111", "222" and "333".
        for (int i = 0; i < 3; i++) {
            three.get(i).field_71071_by.func_70299_a(5, new ItemStack(Items.field_151055_y, i + 1));
            three.get(i).field_71071_by.field_70460_b.set(2, new ItemStack(Items.field_151055_y, i + 1));
            three.get(i).field_71135_a.func_147364_a(i + 1, 64, 0, 0, 0);
        }
        for (String mode : List.of("inventoryswap 0", "armorswap 0", "swapposition 0")) {
            type(player, mode);
        }
        // For 20 ticks in a row, no player may keep any of its three digits, so each swap must
        // give every one of the three something that was someone else's.
        for (int round = 0; round < 20; round++) {
            List<String> before = three.stream().map(PlayerCommandsTest::held).collect(Collectors.toList());
            tick(1);
            for (int i = 0; i < 3; i++) {
                for (int k = 0; k < 3; k++) {
                    assertTrue(before.get(i).charAt(k) != held(three.get(i)).charAt(k), i + " kept " + k);
                }
            }
        }
        // The op player's armour and inventory are cleared by hand, since the cleanup doesn't
        // touch them.
        player.field_71071_by.field_70460_b.set(2, ItemStack.field_190927_a);
        clear(player);
    }

    /** The counts in slot 5 and in the third armour slot and the player's x, as three digits. */
    static String held(EntityPlayerMP p) {
        // The three values give three digits only while each is a single digit, as the counts and
        // x of 1 to 3 are here; x is cut to an int.
        return "" + p.field_71071_by.func_70301_a(5).func_190916_E() + p.field_71071_by.field_70460_b.get(2).func_190916_E() + (int) p.field_70165_t;
    }

    @Test
    void banItemBansAHeldItemAndItsStacksVanish() {
        EntityPlayerMP holder = guest("Holder");
        clear(player);
        holder.field_71071_by.func_70299_a(3, new ItemStack(Items.field_151055_y));
        type(player, "banitem 0");
        tick(1);
        // The holder is told the unlocalised item name on the first tick, and slot 3 is empty by
        // the second.
        assertEquals("item.stick.name has been banned.", last(holder));
        tick(1);
        type(player, "banitem");
        assertTrue(holder.field_71071_by.func_70301_a(3).func_190926_b());
    }

    @Test
    void randomItemAndRandomPotionGiveEachPlayerSomething() {
        EntityPlayerMP lucky = guest("Lucky");
        type(player, "randomitem 0");
        // A draw of air adds nothing: no slot of the drawn stacks holds air.
        tick(150);
        type(player, "randomitem");
        clear(player);
        assertFalse(items(lucky.field_71071_by).isEmpty());
        assertFalse(items(lucky.field_71071_by).contains(Items.field_190931_a));

        Potion instantDamage = ForgeRegistries.POTIONS.getValue(new ResourceLocation("minecraft:instant_damage"));
        Set<Potion> drawn = new HashSet<>();
        type(player, "randompotion 0");
        // On each of 200 ticks the guest has exactly one effect; over all the draws every
        // registered potion shows up except instant damage, so the check depends on 200 draws
        // covering them all.
        for (int i = 0; i < 200; i++) {
            tick(1);
            assertEquals(1, lucky.func_193076_bZ().size());
            drawn.addAll(lucky.func_193076_bZ().keySet());
        }
        type(player, "randompotion");
        assertFalse(drawn.contains(instantDamage));
        assertEquals(ForgeRegistries.POTIONS.getValues().size() - 1, drawn.size());
    }

    @Test
    void craftEnchantEnchantsAQuarterOfTheCraftedStacks() {
        type(player, "craftenchant");
        int enchanted = 0;
        // Of 200 crafted swords about a quarter, around 50, should be enchanted; the bounds of 21
        // to 89 leave room for chance. Each enchanted sword has one registered enchantment at
        // level 25 or below.
        for (int i = 0; i < 200; i++) {
            ItemStack crafted = new ItemStack(Items.field_151040_l);
            MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
            if (!crafted.enchantments.isEmpty()) {
                enchanted++;
                assertEquals(1, crafted.enchantments.size());
                assertTrue(ForgeRegistries.ENCHANTMENTS.getValues().containsAll(crafted.enchantments.keySet()));
                assertTrue(crafted.enchantments.values().iterator().next() <= 25);
            }
        }
        assertTrue(enchanted > 20 && enchanted < 90, "" + enchanted);
        type(player, "craftenchant");
        // With the mode off, a crafted sword stays unenchanted.
        ItemStack crafted = new ItemStack(Items.field_151040_l);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.ItemCraftedEvent(player, crafted));
        assertTrue(crafted.enchantments.isEmpty());
    }

    @Test
    void giveItemGivesFromTheTargetsPoolUntilOffOrCleared() {
        EntityPlayerMP gifted = guest("Gifted");
        type(player, "giveitem stick 1s Gifted");
        // Setting LASTGIVEITEM to 0 makes the interval count as passed, so the next tick gives the
        // item.
        EventHandler.LASTGIVEITEM = 0;
        tick(1);
        assertEquals("Randomly obtained 1xitem.stick", last(gifted));
        assertEquals(List.of(Items.field_151055_y), items(gifted.field_71071_by));

        // After "giveitem off", a tick gives nothing more.
        assertEquals("§6Give Item§c Disabled §6Time=1", type(player, "giveitem off").get(0));
        EventHandler.LASTGIVEITEM = 0;
        tick(1);
        assertEquals(List.of(Items.field_151055_y), items(gifted.field_71071_by));
        type(player, "giveitem stick 1s Gifted");
        // "giveitem clear" replies with the disabled line and an empty map, and removes the stored
        // targets.
        assertEquals(List.of("§6Give Item§c Disabled §6Time=1", "§6{}"), type(player, "giveitem clear"));
        assertTrue(GenericCommand.ARGUMENTVALS3.get("giveitem").isEmpty());
    }

    @Test
    void deathsGiveItemsPearlsAndManhuntGear() {
        EntityPlayerMP hunted = guest("Hunted");
        clear(player);
        type(player, "dieitem");
        type(player, "pearlkill");
        // Killing the guest gives the op player exactly one item, and the guest respawns with a
        // non-empty inventory.
        hunted.func_70097_a(DamageSource.func_76365_a(player), 100);
        assertEquals(List.of(Items.field_151079_bi), items(player.field_71071_by));
        hunted = players.func_72368_a(hunted, 0, false);
        assertFalse(items(hunted.field_71071_by).isEmpty());
        type(player, "dieitem");
        type(player, "pearlkill");
        clear(player);

        type(player, "manhunt");
        // On each death, death messages are turned off, and the respawned guest gets the next
        // sword in the list in slot 0, with level 1 of the enchantment.
        for (Item sword : List.of(Items.field_151052_q, Items.field_151040_l)) {
            hunted.func_70097_a(DamageSource.field_76372_a, 100);
            assertFalse(world.func_82736_K().func_82766_b("showDeathMessages"));
            hunted = players.func_72368_a(hunted, 0, false);
            ItemStack gear = hunted.field_71071_by.func_70301_a(0);
            assertSame(sword, gear.func_77973_b());
            assertEquals(1, gear.enchantments.get(Enchantments.field_190940_C));
        }
        type(player, "manhunt");
    }

    @Test
    void typeItGivesTheNamedItemsAndSpawnsTheNamedMobs() {
        clear(player);
        type(player, "typeit");
        // Items named in chat are given in order: a sword, then 3 sticks in slot 1.
        chat(player, "give me a diamond sword");
        chat(player, "and 3x sticks!");
        assertEquals(List.of(Items.field_151048_u, Items.field_151055_y), items(player.field_71071_by));
        assertEquals(3, player.field_71071_by.func_70301_a(1).func_190916_E());
        long chickens = world.field_72996_f.stream().filter(e -> e instanceof EntityChicken).count();
        // With yaw and pitch at 0, the chicken appears at the player's x, one block further along
        // z, and at ceil(y + 0.1).
        player.field_70177_z = 0;
        player.field_70125_A = 0;
        chat(player, "a chicken please");
        type(player, "typeit");
        EntityChicken chicken = (EntityChicken) world.field_72996_f.get(world.field_72996_f.size() - 1);
        assertEquals(chickens + 1, world.field_72996_f.stream().filter(e -> e instanceof EntityChicken).count());
        assertEquals(player.field_70165_t, chicken.field_70165_t, 1e-9);
        assertEquals(Math.ceil(player.field_70163_u + 0.1), chicken.field_70163_u);
        assertEquals(player.field_70161_v + 1, chicken.field_70161_v, 1e-9);

        // With a full inventory what is given is dropped, all of it, and the rest of the line still acts.
        for (int i = 0; i < 36; i++) {
            player.field_71071_by.func_70299_a(i, new ItemStack(Items.field_151055_y, 64));
        }
        type(player, "typeit");
        chat(player, "a sword and a chicken and 3 sticks");
        type(player, "typeit");
        List<Entity> added = world.field_72996_f.subList(world.field_72996_f.size() - 3, world.field_72996_f.size());
        assertTrue(assertInstanceOf(EntityItem.class, added.get(0)).func_92059_d().func_77973_b().getRegistryName().func_110623_a().contains("sword"));
        assertInstanceOf(EntityChicken.class, added.get(1));
        assertEquals(3, assertInstanceOf(EntityItem.class, added.get(2)).func_92059_d().func_190916_E());
        clear(player);
    }

    static List<String> timer() {
        // Reads every scoreboard entry whose name starts with "Timer".
        return world.func_96441_U().func_96528_e().stream().map(Score::func_96653_e).filter(n -> n.startsWith("Timer")).collect(Collectors.toList());
    }

    /** Ticks while the timer's own thread counts, up to three seconds. */
    static void until(BooleanSupplier shown) throws InterruptedException {
        // At most 300 ticks with 10 ms sleeps between them, which is about three seconds plus tick
        // time; the assertion message prints the board.
        for (int i = 0; i < 300 && !shown.getAsBoolean(); i++) {
            tick(1);
            Thread.sleep(10);
        }
        assertTrue(shown.getAsBoolean(), "" + timer());
    }

    @Test
    void timerCountsDownOnTheSidebarPausesAndEnds() throws InterruptedException {
        // The board is the server's one, whichever world its last player is in.
        guest("Guest").changeDimension(BBDimensions.HELL_DIMENSION_TYPE.func_186068_a(), (w, e, yaw) -> e.func_70634_a(10, 64, 10));
        type(player, "timer 1m 30s");
        assertEquals("Timer", world.func_96441_U().objectiveDisplaySlots[1].field_96684_d);
        // "1m 30s" shows 0:01:29 one second after it starts.
        until(() -> timer().equals(List.of("Timer:   0:01:29")));
        type(player, "timer pause");
        // While paused, the label shows either "P" or a space in its brackets, and the time stays
        // at 0:01:29.
        until(() -> timer().size() == 1 && timer().get(0).matches("Timer\\([P ]\\):  0:01:29"));
        type(player, "timer pause 1s");
        // "timer pause 1s" ends with 0:00:00 shown, and after that the board is empty.
        until(() -> timer().equals(List.of("Timer:   0:00:00")));
        until(() -> timer().isEmpty());
        type(player, "timer 1m");
        until(() -> timer().equals(List.of("Timer:   0:00:59")));
        // A stop while paused ends it too.
        type(player, "timer pause");
        until(() -> timer().size() == 1 && timer().get(0).startsWith("Timer("));
        type(player, "timer stop");
        until(() -> timer().isEmpty());
        type(player, "timer 1hours 2minutes");
        // 1 hour 2 minutes, one second later, shows as 1:01:59.
        until(() -> timer().equals(List.of("Timer:   1:01:59")));
        // The countdown changes the board on the server's ticks only: one who joins is on its team after the next.
        EntityPlayerMP late = guest("Late");
        // During 1.1 s with no ticks, the late player is not in team "0"; after the next ticks it
        // is.
        Thread.sleep(1100);
        assertFalse(world.func_96441_U().func_96508_e("0").membershipSet.contains(late.func_189512_bd()));
        until(() -> world.func_96441_U().func_96508_e("0").membershipSet.contains(late.func_189512_bd()));
        type(player, "timer stop");
        until(() -> timer().isEmpty());
    }
}
