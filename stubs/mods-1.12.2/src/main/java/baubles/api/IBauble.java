// Stand-in for the Baubles API 1.12.2: an item worn in a bauble slot, ticked while worn.
package baubles.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public interface IBauble {

    BaubleType getBaubleType(ItemStack itemstack);

    boolean willAutoSync(ItemStack itemstack, EntityLivingBase player);

    void onWornTick(ItemStack itemstack, EntityLivingBase player);
}
