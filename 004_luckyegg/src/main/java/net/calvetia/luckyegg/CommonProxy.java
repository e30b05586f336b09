/*
 * Holds the five egg items, which Forge fills by registry name through ObjectHolder once
 * RegistryEventHandler has registered them. It also has empty register and post hooks, which
 * LuckyEgg calls from preInit and postInit on whichever proxy SidedProxy picked.
 */
package net.calvetia.luckyegg;

import net.minecraftforge.fml.common.registry.GameRegistry;

public class CommonProxy {

    @GameRegistry.ObjectHolder("luckyegg:luckymobegg")
    public static LuckyMobEgg luckyMobEgg;
    @GameRegistry.ObjectHolder("luckyegg:luckybossegg")
    public static LuckyBossEgg luckyBossEgg;
    @GameRegistry.ObjectHolder("luckyegg:luckymultiegg")
    public static LuckyMultiEgg luckyMultiEgg;
    @GameRegistry.ObjectHolder("luckyegg:luckyhostileegg")
    public static LuckyHostileEgg luckyHostileEgg;
    @GameRegistry.ObjectHolder("luckyegg:luckypeacefulegg")
    public static LuckyPeacefulEgg luckyPeacefulEgg;

    public void register() {
    }

    public void post() {

    }

}
