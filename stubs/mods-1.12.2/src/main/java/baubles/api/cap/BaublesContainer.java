// Stand-in for the Baubles API 1.12.2: a player's bauble slots, a plain list of the stacks worn; the game puts one on by
// adding it.
package baubles.api.cap;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;

public class BaublesContainer {

    public final List<ItemStack> stacks = new ArrayList<>();

    public ItemStack getStackInSlot(int slot) {
        return stacks.get(slot);
    }
}
