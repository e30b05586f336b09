/*
 * Wraps other injections: inject picks another registered injection at random, records it on the
 * stack with ItemInjection.setInjection and hands off to it. Candidates are read by reflection
 * from ItemInjection's static "injections" map on first use, skipping any id that contains
 * "luckythanos". Picks are drawn without replacement from UNUSEDLIST, which refills from LIST once
 * empty, so each candidate is used once per cycle. removeFromPlayer passes on to whichever
 * injection the stack records, and getColor cycles an RGB colour over time.
 */
package net.calvetia.luckythanos.common;

import java.awt.Color;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import lucraft.mods.lucraftcore.utilities.items.ItemInjection;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class RandomInjection extends ItemInjection.Injection {

    public RandomInjection() {
        super("luckythanos:randominjection");
    }

    @Override
    public int chanceForInjection(EntityPlayer player, ItemStack stack) {
        return 100;
    }

    /**
     * Per instance: LIST holds every candidate, and UNUSEDLIST holds those not yet picked in the
     * current cycle.
     */
    List<ItemInjection.Injection> LIST = new ArrayList<>();
    List<ItemInjection.Injection> UNUSEDLIST = new ArrayList<>();

    public ItemInjection.Injection getRandomInjection()
    {
        // The reflection read is tried again on every call while LIST is still empty, for example
        // after a failed lookup.
        if(LIST.isEmpty())
        {
            try {
                Field f = ItemInjection.class.getDeclaredField("injections");
                f.setAccessible(true);
                HashMap<ResourceLocation, ItemInjection.Injection> injections = (HashMap<ResourceLocation, ItemInjection.Injection>)f.get(null);

                for(ResourceLocation rl : injections.keySet())
                {
                    // Excluding ids with "luckythanos" keeps this injection and RotatingInjection
                    // out, so inject never picks itself.
                    if(!rl.toString().contains("luckythanos"))
                        LIST.add(injections.get(rl));
                }
            }
            catch(Throwable ex)
            {
                ex.printStackTrace();
            }
        }
        // At least one other injection must be registered by now; otherwise UNUSEDLIST stays empty
        // and remove(0) throws IndexOutOfBoundsException.
        if(UNUSEDLIST.isEmpty())
        {
            UNUSEDLIST.addAll(LIST);
        }

        // Example: with 4 unused entries and a random value of 0.6, index 2 is removed and
        // returned.
        return UNUSEDLIST.remove((int)(UNUSEDLIST.size()*Math.random()));
    }

    @Override
    public ItemStack inject(EntityPlayer player, ItemStack stack) {
        ItemInjection.Injection i = getRandomInjection();
        ItemInjection.setInjection(stack, i);
        // The chosen injection's result is returned unchanged.
        return i.inject(player, stack);
    }

    @Override
    public int priorityForRemoving(EntityPlayer player, ItemStack stack) {
        return 0;
    }

    @Override
    public ItemStack removeFromPlayer(EntityPlayer player, ItemStack stack) {
        // Any Throwable from the lookup or from the recorded injection makes this return the
        // original stack.
        try
        {
            return ItemInjection.getInjection(stack).removeFromPlayer(player, stack);
        }
        catch(Throwable ex)
        {
            return stack;
        }
    }

    public int getColor()
    {
        // Each channel follows a sine over a cycle of 100 steps of the clock divided by 3, 5 or 7,
        // so the cycles last 300, 500 and 700 ms, and (sin+1)/2 maps the result to 0-1. At 750 ms,
        // red is 750/3 = 250, and 250 % 100 = 50, giving π and a value of 0.5.
        double red = (Math.sin((System.currentTimeMillis()/3)%100/100.0*2*Math.PI)+1)/2;
        double green = (Math.sin((System.currentTimeMillis()/5)%100/100.0*2*Math.PI)+1)/2;
        double blue = (Math.sin((System.currentTimeMillis()/7)%100/100.0*2*Math.PI)+1)/2;

        return new Color((float)red, (float)green, (float)blue).getRGB();
    }
}
