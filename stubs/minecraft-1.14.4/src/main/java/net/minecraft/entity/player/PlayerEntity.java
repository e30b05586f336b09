// Stand-in for Minecraft 1.14.4: a player, with its profile, inventory, abilities, food, reach and pose (standing or crouching).
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.RangedAttribute;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.util.Hand;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;

public class PlayerEntity extends LivingEntity {

    public static final RangedAttribute REACH_DISTANCE = new RangedAttribute(5.0D);

    private final GameProfile gameProfile;
    public final PlayerInventory field_71071_by = new PlayerInventory();
    public final PlayerAbilities field_71075_bZ = new PlayerAbilities();
    private final FoodStats foodStats = new FoodStats();
    private boolean crouching;

    public PlayerEntity(World world, GameProfile profile) {
        super(EntityType.PLAYER, world);
        gameProfile = profile;
        uuid = profile.getId();
        field_213326_aJ = 1.62F;
        func_110140_aT().func_111150_b(REACH_DISTANCE);
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public ITextComponent func_200200_C_() {
        return new StringTextComponent(gameProfile.getName());
    }

    public FoodStats func_71024_bL() {
        return foodStats;
    }

    // The update, then the game's pose update: only a change of pose sets the eye height the game gives it.
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (crouching != func_70093_af()) {
            crouching = func_70093_af();
            func_213323_x_();
        }
    }

    /** The game's size update: the eye height of the current pose. */
    public void func_213323_x_() {
        field_213326_aJ = crouching ? 1.27F : 1.62F;
    }

    public ItemStack func_184586_b(Hand hand) {
        return hand == Hand.MAIN_HAND ? field_71071_by.field_70462_a.get(field_71071_by.field_70461_c) : field_71071_by.field_184439_c.get(0);
    }
}
