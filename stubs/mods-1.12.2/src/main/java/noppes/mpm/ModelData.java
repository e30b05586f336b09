// Stand-in for More Player Models 1.12.2: each player's body part scales and offsets.
package noppes.mpm;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.entity.player.EntityPlayer;

public class ModelData {

    public static final Map<UUID, ModelData> DATA = new HashMap<>();

    public final ModelScalePart arm1 = new ModelScalePart();
    public final ModelScalePart arm2 = new ModelScalePart();
    public final ModelScalePart body = new ModelScalePart();
    public final ModelScalePart leg1 = new ModelScalePart();
    public final ModelScalePart leg2 = new ModelScalePart();
    public final ModelScalePart head = new ModelScalePart();

    public static ModelData get(EntityPlayer player) {
        return DATA.computeIfAbsent(player.func_110124_au(), k -> new ModelData());
    }
}
