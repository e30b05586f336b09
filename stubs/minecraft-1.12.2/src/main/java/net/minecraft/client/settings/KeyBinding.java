// Stand-in for Minecraft 1.12.2: a key binding; the host's input sets whether it is down and counts its presses.
package net.minecraft.client.settings;

import net.minecraft.client.Minecraft;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.InputEvent;

public class KeyBinding {

    private final int keyCode;
    public boolean pressed;
    public int pressTime;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public boolean func_151470_d() {
        return pressed;
    }

    /** True once for each press not yet handled. */
    public boolean func_151468_f() {
        if (pressTime == 0) {
            return false;
        }
        pressTime--;
        return true;
    }

    /** The host's input: a press of this key counts on each registered binding of it, then KeyInputEvent is posted. */
    public static void press(int keyCode) {
        for (KeyBinding key : Minecraft.func_71410_x().field_71474_y.field_74324_K) {
            if (key.keyCode == keyCode) {
                key.pressTime++;
            }
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }
}
