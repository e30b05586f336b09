/*
 * Base proxy. preInit registers a CommonEventHandler and the tile entity, init calls the empty
 * register, and postInit registers the two custom injections with ItemInjection. Its sound, world,
 * client-task and drawing methods do nothing or return false or null.
 */
package net.calvetia.luckythanos.common;

import lucraft.mods.lucraftcore.utilities.items.ItemInjection;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.registry.GameRegistry;

public class CommonProxy {
    /**
     * Static, so the tab exists as soon as CommonProxy is loaded; func_78016_d reads
     * ThanosBlocks.blocklp only when it is called, so the block just needs to be set by then.
     */
    public static CreativeTabs CREATIVETAB_THANOS = new CreativeTabs("Lucky Thanos")
    {
        @Override
        public ItemStack func_78016_d()
        {
            return new ItemStack(ThanosBlocks.blocklp);
        }
    };

    public void stopSound(Entity entityIn)
    {

    }

    public boolean hasSoundPlaying(Entity entityIn)
    {
        return false;
    }

    public void preInit()
    {
        // One handler instance is registered on both EVENT_BUS and TERRAIN_GEN_BUS.
        CommonEventHandler eh = new CommonEventHandler();
        MinecraftForge.EVENT_BUS.register(eh);
        MinecraftForge.TERRAIN_GEN_BUS.register(eh);

        // Registered under luckythanos:telp; TileEntityLuckyPixelmon instances are created by
        // BlockLuckyPixelmon.
        GameRegistry.registerTileEntity(TileEntityLuckyPixelmon.class, new ResourceLocation("luckythanos", "telp"));
    }

    public void init()
    {
        register();
    }

    public void postInit()
    {
        // RandomInjection builds its candidate list on its first pick from whatever is registered
        // at that moment, so injections registered before then can be chosen.
        ItemInjection.registerInjection(new RandomInjection(), new ResourceLocation("luckythanos:randominjection"));
        ItemInjection.registerInjection(new RotatingInjection(), new ResourceLocation("luckythanos:rotatinginjection"));
    }

    int id = 0;

    public void register()
    {

    }

    public void playSound(Entity entity, SoundEvent soundevent, float volume, float pitch)
    {

    }

    public World getWorld()
    {
        // Always null here, so callers cannot get a world from this base proxy.
        return null;
    }

    public void invokeLaterClient(Runnable run)
    { }

    public void drawTexturedModalRect(ResourceLocation rl, double xCoord, double yCoord, double zCoord, double minU, double minV, double maxU, double maxV, double width, double height)
    {

    }
}
