// Stand-in for Baubles 1.12.2: the mod, which ticks the baubles each player wears on the player's tick.
package baubles;

import baubles.api.BaublesApi;
import baubles.api.IBauble;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

@Mod(modid = "baubles")
public class Baubles {

    public Baubles() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    @SubscribeEvent
    public void tickWornBaubles(TickEvent.PlayerTickEvent event) {
        if (event.phase == TickEvent.Phase.START) {
            for (ItemStack stack : BaublesApi.getBaublesHandler(event.player).stacks) {
                if (stack.func_77973_b() instanceof IBauble) {
                    ((IBauble) stack.func_77973_b()).onWornTick(stack, event.player);
                }
            }
        }
    }
}
