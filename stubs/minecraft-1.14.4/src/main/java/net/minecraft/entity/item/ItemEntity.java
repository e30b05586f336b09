// Stand-in for Minecraft 1.14.4: a stack lying in the world.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemEntity extends Entity {

    private ItemStack stack = ItemStack.field_190927_a;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) {
        super(type, world);
    }

    public ItemStack func_92059_d() {
        return stack;
    }

    public void func_92058_a(ItemStack stack) {
        this.stack = stack;
    }
}
