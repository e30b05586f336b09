// Stand-in for Forge 1.14.4: the registries the mods read and fill.
package net.minecraftforge.registries;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.potion.Effect;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.registry.Registry;
import net.minecraftforge.common.ModDimension;

/**
 * The fields are plain Registry objects here rather than Forge's IForgeRegistry type.
 */
public class ForgeRegistries {

    public static final Registry<Item> ITEMS = Registry.field_212630_s;
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static final Registry<EntityType<?>> ENTITIES = new Registry(EntityType.class);
    public static final Registry<Effect> POTIONS = new Registry<>(Effect.class);
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>(SoundEvent.class);
    public static final Registry<ModDimension> MOD_DIMENSIONS = new Registry<>(ModDimension.class);
}
