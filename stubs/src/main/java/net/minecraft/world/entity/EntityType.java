// Stand-in for Minecraft 1.20.1, not the real thing.
// The eight cataclysm bosses below stand in for the cataclysm mod's entity types.
package net.minecraft.world.entity;

import java.util.function.BiFunction;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;

public class EntityType<T extends Entity> {
    public static final EntityType<Player> PLAYER = register("minecraft:player", null);
    public static final EntityType<ItemEntity> ITEM = register("minecraft:item", null);
    public static final EntityType<EyeOfEnder> EYE_OF_ENDER = register("minecraft:eye_of_ender", null);

    static {
        for (String boss : new String[] {"netherite_monstrosity", "ender_guardian", "the_harbinger", "ancient_remnant",
                "the_leviathan", "scylla", "maledictus", "ignis"}) {
            register("cataclysm:" + boss, LivingEntity::new);
        }
    }

    private final BiFunction<EntityType<T>, Level, T> factory;

    private EntityType(BiFunction<EntityType<T>, Level, T> factory) { this.factory = factory; }

    private static <T extends Entity> EntityType<T> register(String id, BiFunction<EntityType<T>, Level, T> factory) {
        EntityType<T> type = new EntityType<>(factory);
        ForgeRegistries.ENTITY_TYPES.register(new ResourceLocation(id), type);
        return type;
    }

    /**
     * Gives null for the item and eye-of-ender types in this stub, unlike Minecraft, whose
     * factories for those types build an entity.
     */
    public T create(Level level) { return factory == null ? null : factory.apply(this, level); }
}
