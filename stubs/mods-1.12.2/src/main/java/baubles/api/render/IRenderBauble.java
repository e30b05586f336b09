// Stand-in for the Baubles API 1.12.2: a bauble drawn on the player, once for each part of the body it may be drawn on.
package baubles.api.render;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

public interface IRenderBauble {

    enum RenderType {
        BODY
    }

    void onPlayerBaubleRender(ItemStack stack, EntityPlayer player, RenderType type, float partialTicks);
}
