/*
 * Gives a player one injection picked at random from the ItemInjection registry and swaps it for
 * another about every 30 seconds. inject undoes any injection already assigned to that player,
 * draws a new one, records it in randomAssigned under the player's UUID string, and starts a timer
 * thread. When the timer runs out, it passes a Runnable to the server's func_152344_a that calls
 * removeFromPlayer and then inject. removeFromPlayer undoes the assigned injection and adds the
 * UUID to stopped, which ends that player's pending timer. The static maps and list are shared by
 * every instance and keyed by UUID string.
 */
package net.calvetia.luckythanos.common;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.logging.Level;
import java.util.logging.Logger;

import lucraft.mods.lucraftcore.utilities.items.ItemInjection;
import lucraft.mods.lucraftcore.utilities.items.ItemInjection.Injection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class RotatingInjection extends Injection {

    public RotatingInjection() {
        super("luckythanos:rotatinginjection");
    }

    /**
     * Returns a fixed value for any player and stack.
     */
    public int chanceForInjection(EntityPlayer player, ItemStack stack) {
        return 100;
    }
    /**
     * The pool of injections to draw from. It is filled by reflection only while empty, so a
     * successful read happens once per instance.
     */
    List<Injection> LIST = new ArrayList();
    /**
     * Draws still left in the current round. Picks are removed from it, and it is refilled from
     * LIST only when empty, so within a round no injection is given twice.
     */
    List<Injection> UNUSEDLIST = new ArrayList();

    public Injection getRandomInjection() {

        if (LIST.isEmpty()) {
            try {

                // Reads the private injections map of ItemInjection. Passing null as the target to
                // f.get reads a static field.
                Field f = ItemInjection.class.getDeclaredField("injections");
                f.setAccessible(true);
                HashMap<ResourceLocation, Injection> injections = (HashMap<ResourceLocation, Injection>) f.get(null);
                for (ResourceLocation rl : injections.keySet()) {
                    // Any entry whose key contains luckythanos is skipped, which keeps this mod's
                    // own injections out of the pool.
                    if (!rl.toString().contains("luckythanos")) {
                        LIST.add(injections.get(rl));
                    }
                }
            } catch (Throwable ex) {
                ex.printStackTrace();
            }
        }
        if (UNUSEDLIST.isEmpty()) {
            UNUSEDLIST.addAll(LIST);
        }
        // Math.random() is below 1, so the index runs from 0 to size-1. For example, with size 5
        // and a random value of 0.93, 4.65 truncates to index 4.
        return UNUSEDLIST.remove((int) (UNUSEDLIST.size() * Math.random()));
    }

    /**
     * The injection currently given to each player, keyed by UUID string. priorityForRemoving and
     * removeFromPlayer read it to tell whether there is anything to undo.
     */
    static public Map<String, Injection> randomAssigned = new HashMap();

    @Override
    public ItemStack inject(EntityPlayer player, ItemStack stack) {
        // The work runs only while the world's field_72995_K flag is false. Otherwise the stack is
        // just cleared at the end.
        if (!player.field_70170_p.field_72995_K) {
            final String key = player.func_110124_au().toString();
            // Clearing the player's entry in stopped first keeps an earlier removal from ending
            // the timer started below.
            stopped.remove(key);
            if (randomAssigned.containsKey(key)) {
                // there was no removeFromPlayer.
                Injection i = randomAssigned.get(key);
                // The old injection is put on the stack before its removeFromPlayer runs, so the
                // removal sees the stack as it would hold that injection.
                ItemInjection.setInjection(stack, i);
                i.removeFromPlayer(player, stack);
            }
            Injection i = getRandomInjection();
            // Replaces any previous entry, so later removals and timer swaps act on this new
            // injection.
            randomAssigned.put(key, i);
            ItemInjection.setInjection(stack, i);
            i.inject(player, stack);
            // The timer sleeps 2 ms 15000 times, about 30 s, and checks stopped and timers on every
            // pass, so a removal or a later inject ends it within a few ms.
            Thread timer = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        for (int i = 0; i < 30000; i += 2) {
                            Thread.sleep(2);
                            if (stopped.contains(key) || timers.get(key) != Thread.currentThread()) {
                                return;
                            }
                        }
                        FMLCommonHandler.instance().getMinecraftServerInstance().func_152344_a(new Runnable() {
                            @Override
                            public void run() {
                                // The player is looked up again by UUID on the server. If none is
                                // found, nothing is swapped and no new timer starts.
                                EntityPlayer player = FMLCommonHandler.instance().getMinecraftServerInstance().func_184103_al().func_177451_a(UUID.fromString(key));
                                if (player != null) {
                                    // removeFromPlayer adds the key to stopped, and inject then
                                    // clears it before starting the next timer, so the two calls
                                    // must run in this order.
                                    removeFromPlayer(player, stack);
                                    inject(player, stack);
                                }
                            }
                        });
                    } catch (InterruptedException ex) {
                        Logger.getLogger(RotatingInjection.class.getName()).log(Level.SEVERE, null, ex);
                    }
                }
            });
            // The thread is stored before it starts, so its first check already finds itself as
            // the latest timer.
            timers.put(key, timer);
            timer.start();
            player.func_145747_a(new TextComponentString("Gaining the power of " + i.getDisplayName()));
        }
        // The returned stack carries no injection after the assigned one has been applied.
        ItemInjection.setInjection(stack, null);
        return stack;
    }
    static public List<String> stopped = Collections.synchronizedList(new ArrayList<String>());
    /**
     * The latest timer started for each UUID string; an older one ends on its next pass.
     */
    static public Map<String, Thread> timers = new ConcurrentHashMap<String, Thread>();

    /**
     * Returns 1000 while the player has an assigned injection, and 0 otherwise.
     */
    public int priorityForRemoving(EntityPlayer player, ItemStack stack) {
        if (randomAssigned.containsKey(player.func_110124_au().toString())) {
            return 1000;
        }
        return 0;
    }

    @Override
    public ItemStack removeFromPlayer(EntityPlayer player, ItemStack stack) {
        // A player with nothing assigned gets the stack back unchanged.
        if (!randomAssigned.containsKey(player.func_110124_au().toString())) {
            return stack;
        }
        if (!player.field_70170_p.field_72995_K && randomAssigned.containsKey(player.func_110124_au().toString())) {

            // Health is saved before the injection is removed, so it can be restored afterwards.
            float health = player.func_110143_aJ();
            Injection i = randomAssigned.get(player.func_110124_au().toString());
            ItemInjection.setInjection(stack, i);
            i.removeFromPlayer(player, stack);
            // Health is restored but clamped between 1 and func_110138_aP(). For example, a saved
            // 30 with a maximum of 20 becomes 20, and a saved 0.5 becomes 1.
            player.func_70606_j(Math.max(1, Math.min(player.func_110138_aP(), health)));
            randomAssigned.remove(player.func_110124_au().toString());
            // Marks the UUID so the running timer returns on its next check instead of swapping.
            stopped.add(player.func_110124_au().toString());
        }
        ItemInjection.setInjection(stack, this);
        return stack;
    }

    public int getColor() {
        // Each channel is a sine of the time mapped by (sin+1)/2 into 0..1. Because of ms/7 % 500,
        // red repeats every 3500 ms, green every 6500 ms and blue every 8500 ms, so the colour
        // keeps cycling.
        double red = (Math.sin(System.currentTimeMillis() / 7 % 500 / 500. * (2 * Math.PI)) + 1) / 2;
        double green = (Math.sin(System.currentTimeMillis() / 13 % 500 / 500. * (2 * Math.PI)) + 1) / 2;
        double blue = (Math.sin(System.currentTimeMillis() / 17 % 500 / 500. * (2 * Math.PI)) + 1) / 2;
        return new Color((float) red, (float) green, (float) blue).getRGB();
    }
}
