/*
 * Compass item whose needle points from the local player toward the direction vector held in
 * EventHandler.c_dirVec. The constructor registers an "angle" property getter whose value, wrapped
 * into the 0 to 1 range, picks the needle frame; one anonymous getter instance holds the smoothing
 * state for all stacks. Each inventory update renames the stack after the player its holder is
 * tracking, looked up by UUID string under "track" in GenericCommand.ARGUMENTVALS2.
 */
package com.calvetia.bedrockbreak;

import com.calvetia.bedrockbreak.commands.GenericCommand;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItemFrame;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.IItemPropertyGetter;
import net.minecraft.item.ItemCompass;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class ItemCustomCompass extends ItemCompass  {

    public ItemCustomCompass() {
        this.func_185043_a(new ResourceLocation("angle"), new IItemPropertyGetter()
        {
            // Smoothed needle position, its velocity, and the world time of the last smoothing
            // step. All three belong to the getter, not to a stack.
            @SideOnly(Side.CLIENT)
            double rotation;
            @SideOnly(Side.CLIENT)
            double rota;
            @SideOnly(Side.CLIENT)
            long lastUpdateTick;

            @SideOnly(Side.CLIENT)
            public float func_185085_a(ItemStack stack, @Nullable World worldIn, @Nullable EntityLivingBase entityIn)
            {
                // Compasses held by other entities show the needle's last angle
                if (entityIn != null && BedrockBreakMod.proxy.getPlayer() != entityIn) {
                    // They leave the once-per-tick update to the local player's compass.
                    return (float)MathHelper.func_191273_b(this.rotation, 1.0D);
                } else {
                boolean hasEntity = entityIn != null;
                Object source = hasEntity ? entityIn : stack.func_82836_z();
                
                // A stack that has no holder and is not in a frame, according to func_82839_y,
                // shows angle 0.
                if (!hasEntity && !stack.func_82839_y())
                {
                    return 0.0F;
                }
                else
                {
                    if (worldIn == null)
                    {
                        worldIn = ((Entity)source).field_70170_p;
                    }

                    double angle;

                    // Where func_76569_d is false, the needle gets a fresh random value on every
                    // call, so it spins.
                    if (worldIn.field_73011_w.func_76569_d())
                    {
                        double facing = hasEntity ? ((Entity)source).field_70177_z : this.getFrameRotation((EntityItemFrame)source);
                        facing = MathHelper.func_191273_b(facing / 360, 1);
                        double spawnAngle = this.getSpawnToAngle(worldIn, (Entity)source) / (Math.PI * 2D);
                        // Example: a holder yaw of 90 gives facing 0.25. With the target straight
                        // along +x, spawnAngle is 0, so angle is 0.5 - (0.25 - 0.25 - 0) = 0.5,
                        // which the return then wraps into 0..1.
                        angle = 0.5D - (facing - 0.25D - spawnAngle);
                    }
                    else
                    {
                        angle = Math.random();
                    }

                    if (hasEntity)
                    {
                        angle = this.wobble(worldIn, angle);
                    }

                    return MathHelper.func_188207_b((float)angle, 1);
                }
                }
            }

            @SideOnly(Side.CLIENT)
            private double wobble(World worldIn, double target)
            {
                // Advances at most once per world time value, like a damped spring. Delta is
                // wrapped into -0.5..0.5 so the needle turns the short way. Example: rotation 0,
                // rota 0 and target 0.5 give delta -0.5, rota -0.04 and rotation 0.96.
                if (worldIn.func_82737_E() != this.lastUpdateTick)
                {
                    this.lastUpdateTick = worldIn.func_82737_E();
                    double delta = target - this.rotation;
                    delta = MathHelper.func_191273_b(delta + 0.5D, 1) - 0.5D;
                    this.rota += delta * 0.1D;
                    this.rota *= 0.8D;
                    this.rotation = MathHelper.func_191273_b(this.rotation + this.rota, 1);
                }

                return this.rotation;
            }

            @SideOnly(Side.CLIENT)
            private double getFrameRotation(EntityItemFrame frame)
            {
                // The frame's facing index times 90, plus 180 degrees, wrapped by func_188209_b.
                // The caller treats the result as yaw in degrees.
                return MathHelper.func_188209_b(180 + frame.field_174860_b.func_176736_b() * 90);
            }

            // Angle from the local player towards the tracked direction vector
            @SideOnly(Side.CLIENT)
            private double getSpawnToAngle(World world, Entity entity)
            {
                // The start point is 0.1 along the local player's look vector, just in front of
                // them. atan2 gives radians, which the caller turns into a fraction of a full
                // turn.
                Vec3d vec = EventHandler.c_dirVec.func_178788_d(Minecraft.func_71410_x().field_71439_g.func_174791_d().func_178787_e(Minecraft.func_71410_x().field_71439_g.func_70040_Z().func_186678_a(0.1)));
                return Math.atan2(vec.field_72449_c, vec.field_72450_a);
            }
        });
        
        super.setRegistryName(new ResourceLocation(BedrockBreakMod.MODID, "customcompass"));
        super.func_77655_b("customcompass"); 
        super.func_77637_a(CreativeTabs.field_78026_f);
    }
    
    @SideOnly(Side.CLIENT)
    public void initModel() {
        // Reuses the inventory model registered under the registry name of Items.field_151111_aL.
        ModelLoader.setCustomModelResourceLocation(this, 0, new ModelResourceLocation(Items.field_151111_aL.getRegistryName(), "inventory"));
    }

    @Override
    public void func_77663_a(ItemStack stack, World worldIn, Entity entityIn, int itemSlot, boolean isSelected) {
        // The name changes only while the holder's UUID string is a key under "track". Otherwise
        // the stack keeps its current name.
        if(entityIn instanceof EntityPlayer) {
            EntityPlayer pe = (EntityPlayer)entityIn;
            String key = pe.func_110124_au().toString();
            if(GenericCommand.ARGUMENTVALS2.containsKey("track") &&
                    GenericCommand.ARGUMENTVALS2.get("track").containsKey(key)) {
                String trackedName = GenericCommand.ARGUMENTVALS2.get("track").get(key);
                stack.func_151001_c("Tracking " + trackedName);
            }
        }
        super.func_77663_a(stack, worldIn, entityIn, itemSlot, isSelected);
    }

    
    
}
