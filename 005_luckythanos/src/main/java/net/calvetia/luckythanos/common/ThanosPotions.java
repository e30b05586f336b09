/*
 * A static field that Forge fills with the registered luckythanos:sadness potion.
 */
package net.calvetia.luckythanos.common;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class ThanosPotions {
    @GameRegistry.ObjectHolder("luckythanos:sadness")
    public static PotionSadness sadness;

}
