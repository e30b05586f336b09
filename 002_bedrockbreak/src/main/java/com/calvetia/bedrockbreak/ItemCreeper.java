/*
 * EggItem subclass that only passes its Item.Properties to EggItem and adds no behaviour of its
 * own.
 */
package com.calvetia.bedrockbreak;

import net.minecraft.item.EggItem;
import net.minecraft.item.Item;

public class ItemCreeper extends EggItem
{
    public ItemCreeper(Item.Properties builder)
    {
        super(builder);
    }
}
