// Stand-in for the recipe-scramble mod 1.12.2: a timer shown as a boss bar, with the ticks it has left.
package net.calvetia.recipescramble;

public class BossBarTimer {

    public int ticks;

    public BossBarTimer(int ticks) {
        this.ticks = ticks;
    }
}
