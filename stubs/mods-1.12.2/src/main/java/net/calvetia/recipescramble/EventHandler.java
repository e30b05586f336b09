// Stand-in for the recipe-scramble mod 1.12.2: while one of its default-recipe timers runs, recipes are the defaults; each
// server tick counts them down and drops those done.
package net.calvetia.recipescramble;

import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public class EventHandler {

    public static List<BossBarTimer> defaultrecipescrollTimes = new ArrayList<>();

    @SubscribeEvent
    public static void countDown(TickEvent.ServerTickEvent event) {
        if (event.phase == TickEvent.Phase.END) {
            defaultrecipescrollTimes.removeIf(timer -> --timer.ticks <= 0);
        }
    }
}
