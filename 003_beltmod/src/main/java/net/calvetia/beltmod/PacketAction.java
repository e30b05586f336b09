/*
 * Carries a belt action name and an entity number between client and server, and carries out the
 * action on the server. On the wire it is an int byte count, the action's bytes, then the int
 * entityID. The server handler finds the sender's equipped belt and works with the counters in its
 * NBT tag. "belt1" starts a recipescramble BossBarTimer with a 24000-tick cooldown. "belt2" either
 * spawns a random monster in front of the player or hands over a random item, with a 6000-tick
 * cooldown. Any other "belt" action withdraws the player's timer, and the static fields are shared
 * by every message.
 */
package net.calvetia.beltmod;

import baubles.api.BaublesApi;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.EnumCreatureType;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.ForgeRegistries;
import net.calvetia.recipescramble.BossBarTimer;

public class PacketAction implements IMessage {
    
    
    private String action;
    /**
     * Stays 0 when the one-argument constructor is used, which is the only one ClientEventHandler
     * calls.
     */
    private int entityID = 0;
    
    /**
     * The network code builds incoming messages with this no-argument constructor before fromBytes
     * fills them, so it must stay.
     */
    public PacketAction(){
        
    }
    
    public PacketAction(String action){
        this.action = action;
    }
    
    public PacketAction(String action, int entityID){
        this.action = action;
        this.entityID = entityID;
    }
    

    @Override
    public void fromBytes(ByteBuf buf) {
        try {
            int length = buf.readInt();
            // Rejects a negative or oversized count before allocating the array. The exception is
            // caught below and printed, and the fields keep their earlier values.
            if (length < 0 || length > buf.readableBytes()) {
                throw new IndexOutOfBoundsException("Action length " + length + " exceeds readable bytes " + buf.readableBytes());
            }
            byte[] bytes = new byte[length];
            for (int i = 0; i < bytes.length; i++) {
                bytes[i] = buf.readByte();
            }
            // Decodes with the platform default charset, matching getBytes in toBytes.
            action = new String(bytes);
            entityID = buf.readInt();
        } catch (Throwable ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void toBytes(ByteBuf buf) {
        try {
            // Example: "belt1" is written as a 4-byte count of 5, the 5 action bytes and a 4-byte
            // entityID, 13 bytes in all.
            byte[] bytes = action.getBytes();
            buf.writeInt(bytes.length);
            for (byte b : bytes) {
                buf.writeByte(b);
            }
            buf.writeInt(entityID);
        } catch (Throwable ex) {
            ex.printStackTrace();
        }

    }
    
    static char specialCharacter = '\247';
    
    /**
     * Filled on the first "belt2" call that spawns, with every registered entity whose class
     * extends EntityLivingBase. Entries that fail the monster test or cannot be built are removed,
     * so the list narrows over time.
     */
    static List<EntityEntry> allHostileEntities = new ArrayList();
    /**
     * Maps a player's UUID to the timer started by their latest "belt1"; a new start replaces the
     * entry, and the fallback branch uses it to find the timer to withdraw.
     */
    static Map<UUID, BossBarTimer> timers = new HashMap<>();

    public static class Handler implements IMessageHandler<PacketAction, IMessage> {

        @Override
        public PacketAction onMessage(PacketAction message, MessageContext ctx) {
            
            // This runs on the network thread, so the work is handed to the server thread for its next tick.
            ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
            // Actions not starting with "belt" do nothing. isBaubleEquipped gives -1 when the belt
            // is not worn, so the client-side check is repeated here.
            if(message.action.startsWith("belt")){
                int slot = BaublesApi.isBaubleEquipped(ctx.getServerHandler().field_147369_b, CommonProxy.itemBelt);
                if(slot != -1){
                    ItemStack itemStack = BaublesApi.getBaublesHandler(ctx.getServerHandler().field_147369_b).getStackInSlot(slot);
                    if(itemStack.func_190926_b()){
                        return;
                    }else{
                        if(message.action.equalsIgnoreCase("belt1")){
                            
                            int defaultTick = -1;
                            // Unlike onWornTick, a missing cooldown reads as 0 here, so the first
                            // use fires at once; both -1 and 0 pass the <= 0 test.
                            int cooldown = 0;
                            if (!itemStack.func_77942_o()) {
                                itemStack.func_77982_d(new NBTTagCompound());
                            }

                            if (itemStack.func_77978_p().func_74764_b("defaultTick")) {
                                defaultTick = itemStack.func_77978_p().func_74762_e("defaultTick");

                            }
                            if (itemStack.func_77978_p().func_74764_b("cooldown")) {
                                cooldown = itemStack.func_77978_p().func_74762_e("cooldown");
                            }
                            
                            if(cooldown <= 0){
                                defaultTick = 6000;
                                MinecraftServer ms = FMLCommonHandler.instance().getMinecraftServerInstance();


                                // The timer is built with 6000, the same value as defaultTick. It
                                // goes both into timers and into recipescramble's
                                // defaultrecipescrollTimes list, which the fallback branch removes
                                // it from.
                                timers.put(ctx.getServerHandler().field_147369_b.func_110124_au(), new BossBarTimer(defaultTick));
                                net.calvetia.recipescramble.EventHandler.defaultrecipescrollTimes.add(timers.get(ctx.getServerHandler().field_147369_b.func_110124_au()));

                                ms.func_184103_al().func_148539_a(new TextComponentString(PacketAction.specialCharacter + "6" + ctx.getServerHandler().field_147369_b.func_70005_c_() + PacketAction.specialCharacter + "l" + " HAS TRIGGERED DEFAULT RECIPES!!!!"));
                                // onWornTick counts this value and defaultTick down while the belt
                                // is worn.
                                cooldown = 24000;
                                ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("Recipes defaulted for 5 minutes."));
                            }else{
                                // Shows the remaining ticks as minutes and seconds at 20 ticks per
                                // second, rounding up. Example: 1234 ticks give ceil(61.7) = 62
                                // seconds, shown as 1 minutes 2 seconds.
                                int seconds = (int) Math.ceil((float)(cooldown)/20.0);
                                int minutes = (int)Math.floor((float)seconds/60.0);
                                seconds = seconds - (minutes*60);
                                ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("Belt is on cooldown for " + minutes + " minutes " + seconds + " seconds!"));
                            }
                            itemStack.func_77978_p().func_74768_a("defaultTick", defaultTick);
                            itemStack.func_77978_p().func_74768_a("cooldown", cooldown);
                        }else if(message.action.equalsIgnoreCase("belt2")){
                            // Stays 0 when the tag has no cooldown2, so the first use is allowed.
                            int cooldown2 = 0;
                            if (itemStack.func_77978_p().func_74764_b("cooldown2")) {
                                cooldown2 = itemStack.func_77978_p().func_74762_e("cooldown2");
                            }
                            if(cooldown2 <= 0){
                                cooldown2 = 6000;
                                // Half of the successful uses spawn a monster; the other half give
                                // an item.
                                if(Math.random() < 0.5){
                                    if(allHostileEntities.isEmpty()){
                                        Iterator<EntityEntry> it = ForgeRegistries.ENTITIES.iterator();
                                        
                                        while(it.hasNext()){
                                            EntityEntry ee = it.next();
                                            if(EntityLivingBase.class.isAssignableFrom(ee.getEntityClass())){
                                                allHostileEntities.add(ee);
                                            }
                                        }
                                    }
                                    
                                    EntityLivingBase elb = null;
                                    while(elb == null){
                                        // Math.random() is below 1, so the index runs from 0 to
                                        // size - 1; with 40 entries, a draw of 0.999 gives 39.
                                        EntityEntry randomEntry = allHostileEntities.get((int)(allHostileEntities.size() * Math.random()));
                                        Class<? extends Entity> clazz = randomEntry.getEntityClass();
                                        try {
                                            // Needs a public constructor taking only a World, and
                                            // uses the player's world. Classes without one throw,
                                            // are logged in the catch and are dropped from the
                                            // list.
                                            elb = (EntityLivingBase) clazz.getConstructor(World.class).newInstance(ctx.getServerHandler().field_147369_b.field_70170_p);

                                            // The empty branch keeps elb, which ends the loop. A
                                            // candidate failing func_184222_aU or the MONSTER
                                            // creature type is discarded, and its entry is removed
                                            // so it is not drawn again.
                                            if(elb.func_184222_aU() && elb.isCreatureType(EnumCreatureType.MONSTER, false)){

                                            }else{
                                                elb = null;
                                                allHostileEntities.remove(randomEntry);
                                            }
                                        } catch (Exception ex) {
                                            Logger.getLogger(PacketAction.class.getName()).log(Level.SEVERE, null, ex);
                                            allHostileEntities.remove(randomEntry);
                                        }
                                    }
                                    
                                    Vec3d lookVec = ctx.getServerHandler().field_147369_b.func_70040_Z();
                                    // The look vector's middle, vertical component is zeroed
                                    // before func_72432_b. The spawn point is therefore offset
                                    // from the player only horizontally, toward the facing
                                    // direction, and 0.999 higher.
                                    lookVec = new Vec3d(lookVec.field_72450_a, 0, lookVec.field_72449_c).func_72432_b();
                                    elb.func_70107_b(ctx.getServerHandler().field_147369_b.field_70165_t + lookVec.field_72450_a, ctx.getServerHandler().field_147369_b.field_70163_u + 0.999, ctx.getServerHandler().field_147369_b.field_70161_v + lookVec.field_72449_c);
                                    
                                    ctx.getServerHandler().field_147369_b.field_70170_p.func_72838_d(elb);
                                }else{
                                    // Rebuilt from the registry on every call; each remaining item
                                    // has the same chance.
                                    List<Item> allItems = new ArrayList<>(ForgeRegistries.ITEMS.getValuesCollection());
                                    allItems.remove(Items.field_190931_a);
                                    ItemStack is = new ItemStack(allItems.get((int)(allItems.size() * Math.random())));
                                    
                                    ctx.getServerHandler().field_147369_b.func_71019_a(is, true);
                                }
                            }else{
                                int seconds = (int) Math.ceil((float)(cooldown2)/20.0);
                                int minutes = (int)Math.floor((float)seconds/60.0);
                                seconds = seconds - (minutes*60);
                                ctx.getServerHandler().field_147369_b.func_145747_a(new TextComponentString("Belt is on cooldown for " + minutes + " minutes " + seconds + " seconds!"));
                            }
                            itemStack.func_77978_p().func_74768_a("cooldown2", cooldown2);
                        }else{
                            // Any other "belt" action, such as "belt3", withdraws the player's
                            // recorded timer from defaultrecipescrollTimes. With no recorded timer
                            // nothing happens, and the entry in timers is kept either way.
                            if(timers.containsKey(ctx.getServerHandler().field_147369_b.func_110124_au())){
                                net.calvetia.recipescramble.EventHandler.defaultrecipescrollTimes.remove(timers.get(ctx.getServerHandler().field_147369_b.func_110124_au()));
                            }
                        }
                    }
                    
                }
            }
            });

            return null;
        }
    }

}
