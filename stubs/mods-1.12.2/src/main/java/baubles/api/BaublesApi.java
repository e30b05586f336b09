// Stand-in for the Baubles API 1.12.2: each player's bauble slots, and the slot that holds an item.
package baubles.api;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import baubles.api.cap.BaublesContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class BaublesApi {

    /** By player id, so the client's player and the server's share their slots, as Baubles keeps them in sync. */
    static final Map<UUID, BaublesContainer> HANDLERS = new HashMap<>();

    public static BaublesContainer getBaublesHandler(EntityPlayer player) {
        return HANDLERS.computeIfAbsent(player.func_110124_au(), k -> new BaublesContainer());
    }

    /** The first slot holding this item, or -1. */
    public static int isBaubleEquipped(EntityPlayer player, Item bauble) {
        List<ItemStack> stacks = getBaublesHandler(player).stacks;
        for (int slot = 0; slot < stacks.size(); slot++) {
            if (stacks.get(slot).func_77973_b() == bauble) {
                return slot;
            }
        }
        return -1;
    }
}
