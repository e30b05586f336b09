/*
 * Client-only Forge event subscriber. On model registration it reflects over every field of
 * ThanosItems and points each Item's inventory model at its registry name, then gives ITEMLP a
 * stack renderer that draws a TileEntityLuckyPixelmon. On each world load it registers a
 * MyWorldEventListener with that world.
 */
package net.calvetia.luckythanos.client;

import java.lang.reflect.Field;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.calvetia.luckythanos.common.MyWorldEventListener;
import net.calvetia.luckythanos.common.ThanosItems;
import net.calvetia.luckythanos.common.TileEntityLuckyPixelmon;

@Mod.EventBusSubscriber(value = Side.CLIENT, modid = "luckythanos")
public class ClientRegistryEventHandler {
	@SubscribeEvent
	public static void onModelRegister(ModelRegistryEvent event) {
		try {
			// f.get(null) only works for static fields. The whole loop sits inside one try, so the
			// first failure (a non-static field, or a null item) skips every remaining field.
			for(Field f : ThanosItems.class.getDeclaredFields()) {
				if(Item.class.isAssignableFrom(f.getType())) {
					loadGenericItemBlock((Item) f.get(null));
				}
			}
		} catch (Throwable ex) {
			ex.printStackTrace();
		}
		
		//Tile Entity Item Renders
		registerItemRenderer(ThanosItems.ITEMLP, new TileEntityLuckyPixelmon(), TileEntityLuckyPixelmonRender.class, new Vec3d(.5, .5, .5), new Vec3d(.5, .5, 0), Vec3d.field_186680_a);
	}
        
    public static void loadGenericItemBlock(Item item) {
        // Only metadata 0 is mapped, to the "inventory" variant of the item's registry-name model.
        ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(item.getRegistryName(), "inventory"));
    }
	
    public static <T extends TileEntity> void registerItemRenderer(Item item, T te, Class<? extends TileEntitySpecialRenderer<T>> tesrclass, Vec3d scaleXYZ, Vec3d transXYZ, Vec3d rotXYZ) {
        // Each call replaces any stack renderer the item already had.
        item.setTileEntityItemStackRenderer(new CustomTileEntityItemStackRenderer<T>(te, tesrclass, scaleXYZ, transXYZ, rotXYZ));
    }
	
    @SubscribeEvent
    public static void onWorldLoad(WorldEvent.Load event)
    {
        // A new listener is attached for every world whose load event reaches this handler.
        event.getWorld().func_72954_a(new MyWorldEventListener(event.getWorld()));
    }
}
