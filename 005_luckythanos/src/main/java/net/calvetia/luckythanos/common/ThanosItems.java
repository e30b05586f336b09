/*
 * Static ItemBlock fields that Forge's ObjectHolder fills with the registered luckythanos:itemlp
 * and luckythanos:itemdust items.
 */
package net.calvetia.luckythanos.common;

import net.minecraft.item.ItemBlock;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class ThanosItems {

    @GameRegistry.ObjectHolder("luckythanos:itemlp")
    public static ItemBlock ITEMLP;

    @GameRegistry.ObjectHolder("luckythanos:itemdust")
    public static ItemBlock DUST;
}
