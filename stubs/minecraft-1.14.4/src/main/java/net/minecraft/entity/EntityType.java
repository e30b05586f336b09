// Stand-in for Minecraft 1.14.4: a kind of entity: how to make one, its class, size and whether it can be summoned.
package net.minecraft.entity;

import java.util.function.BiFunction;

import net.minecraft.entity.item.BoatEntity;
import net.minecraft.entity.item.FallingBlockEntity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.item.TNTEntity;
import net.minecraft.entity.monster.CreeperEntity;
import net.minecraft.entity.monster.SilverfishEntity;
import net.minecraft.entity.monster.ZombieEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ArrowEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class EntityType<T extends Entity> extends ForgeRegistryEntry<EntityType<?>> {

    public static final EntityType<CreeperEntity> CREEPER = register("creeper", CreeperEntity::new, EntityClassification.MONSTER, true, 0.6F, 1.7F);
    public static final EntityType<ZombieEntity> ZOMBIE = register("zombie", ZombieEntity::new, EntityClassification.MONSTER, true, 0.6F, 1.95F);
    public static final EntityType<SilverfishEntity> SILVERFISH = register("silverfish", SilverfishEntity::new, EntityClassification.MONSTER, true, 0.4F, 0.3F);
    public static final EntityType<TNTEntity> TNT = register("tnt", TNTEntity::new, EntityClassification.MISC, true, 0.98F, 0.98F);
    public static final EntityType<ArrowEntity> ARROW = register("arrow", ArrowEntity::new, EntityClassification.MISC, true, 0.5F, 0.5F);
    public static final EntityType<FallingBlockEntity> FALLING_BLOCK = register("falling_block", FallingBlockEntity::new, EntityClassification.MISC, true, 0.98F, 0.98F);
    public static final EntityType<BoatEntity> BOAT = register("boat", BoatEntity::new, EntityClassification.MISC, true, 1.375F, 0.5625F);
    public static final EntityType<ItemEntity> ITEM = register("item", ItemEntity::new, EntityClassification.MISC, true, 0.25F, 0.25F);
    /**
     * Here the factory is null, so func_200721_a throws a NullPointerException for the player
     * type; Minecraft's player type has a factory that returns null.
     */
    public static final EntityType<PlayerEntity> PLAYER = register("player", null, EntityClassification.MISC, false, 0.6F, 1.8F);

    private final BiFunction<EntityType<T>, World, T> factory;
    private final EntityClassification classification;
    private final boolean summonable;
    public final float width;
    public final float height;

    public EntityType(BiFunction<EntityType<T>, World, T> factory, EntityClassification classification, boolean summonable, float width, float height) {
        this.factory = factory;
        this.classification = classification;
        this.summonable = summonable;
        this.width = width;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, BiFunction<EntityType<T>, World, T> factory, EntityClassification classification,
            boolean summonable, float width, float height) {
        EntityType<T> type = new EntityType<>(factory, classification, summonable, width, height);
        ForgeRegistries.ENTITIES.register(type.setRegistryName(name));
        return type;
    }

    public boolean func_200720_b() {
        return summonable;
    }

    public EntityClassification func_220339_d() {
        return classification;
    }

    public T func_200721_a(World world) {
        return factory.apply(this, world);
    }

    /** Makes one at the middle of the block's floor and adds it to the world. */
    public T func_220331_a(World world, ItemStack stack, PlayerEntity player, BlockPos pos, SpawnReason reason, boolean alignToGround, boolean offsetY) {
        // The stack, player, reason and both flags are ignored here; Minecraft uses them for the
        // stack's entity data and custom name, aligning to the ground and a vertical offset, and
        // also turns the new entity to a random yaw.
        T entity = func_200721_a(world);
        entity.func_70107_b(pos.func_177958_n() + 0.5D, pos.func_177956_o(), pos.func_177952_p() + 0.5D);
        world.func_217376_c(entity);
        return entity;
    }

    @Override
    public String toString() {
        return getRegistryName().toString();
    }
}
