// Stand-in for Minecraft 1.12.2: a player with inventory, capabilities and food; each update posts PlayerTickEvent around it
// and updates the items of the main inventory.
package net.minecraft.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.command.ICommandSender;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.FoodStats;
import net.minecraft.world.GameType;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.gameevent.TickEvent;

public abstract class EntityPlayer extends EntityLivingBase implements ICommandSender {

    public InventoryPlayer field_71071_by = new InventoryPlayer();
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    protected FoodStats field_71100_bB = new FoodStats();
    public Container field_71070_bA = new Container();
    private final GameProfile gameProfile;

    public EntityPlayer(World world, GameProfile profile) {
        super(world);
        gameProfile = profile;
        // Copied from the profile even when null; the game derives an offline id in that case.
        field_96093_i = profile.getId();
    }

    public GameProfile func_146103_bH() {
        return gameProfile;
    }

    @Override
    public String func_70005_c_() {
        return gameProfile.getName();
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? field_71071_by.func_70448_g() : field_71071_by.field_184439_c.get(0);
    }

    public void func_184611_a(EnumHand hand, ItemStack stack) {
        if (hand == EnumHand.MAIN_HAND) {
            field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, stack);
        } else {
            field_71071_by.field_184439_c.set(0, stack);
        }
    }

    @Override
    public ItemStack func_184582_a(EntityEquipmentSlot slot) {
        return slot == EntityEquipmentSlot.MAINHAND ? func_184586_b(EnumHand.MAIN_HAND) : slot == EntityEquipmentSlot.OFFHAND ? func_184586_b(EnumHand.OFF_HAND)
            : field_71071_by.field_70460_b.get(slot.ordinal() - 2);
    }

    @Override
    public void func_184201_a(EntityEquipmentSlot slot, ItemStack stack) {
        if (slot == EntityEquipmentSlot.MAINHAND || slot == EntityEquipmentSlot.OFFHAND) {
            func_184611_a(slot == EntityEquipmentSlot.MAINHAND ? EnumHand.MAIN_HAND : EnumHand.OFF_HAND, stack);
        } else {
            field_71071_by.field_70460_b.set(slot.ordinal() - 2, stack);
        }
    }

    public boolean func_184812_l_() {
        return field_71075_bZ.field_75098_d;
    }

    public void func_71033_a(GameType gameType) {
        // Only the creative flag changes here; the game also sets the flying and invulnerability
        // capabilities.
        field_71075_bZ.field_75098_d = gameType == GameType.CREATIVE;
    }

    public FoodStats func_71024_bL() {
        return field_71100_bB;
    }

    /** Throws the stack in front of the player. */
    public EntityItem func_71019_a(ItemStack stack, boolean traceItem) {
        // No motion, pickup delay or thrower here and traceItem is ignored; the game throws it
        // along the look direction and returns null for an empty stack.
        EntityItem item = new EntityItem(field_70170_p, field_70165_t, field_70163_u + 1.32D, field_70161_v, stack);
        field_70170_p.func_72838_d(item);
        return item;
    }

    @Override
    public void func_70071_h_() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        super.func_70071_h_();
        for (int i = 0; i < field_71071_by.field_70462_a.size(); i++) {
            ItemStack stack = field_71071_by.field_70462_a.get(i);
            if (!stack.func_190926_b()) {
                stack.func_77973_b().func_77663_a(stack, field_70170_p, this, i, i == field_71071_by.field_70461_c);
            }
        }
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
