/*
 * Registers HeartMaterialsLootModifier's codec as the "trialshrine:heart_materials" type in
 * Forge's global loot modifier serializer registry, so a loot modifier JSON that names this type
 * is decoded with that codec. register has to be given the mod event bus before the registries
 * fire.
 */
package com.Calvenex.trialshrine.registry;

import com.Calvenex.trialshrine.loot.HeartMaterialsLootModifier;
import com.mojang.serialization.Codec;

import net.minecraftforge.common.loot.IGlobalLootModifier;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModLootModifiers {
    public static final DeferredRegister<Codec<? extends IGlobalLootModifier>> LOOT_MODIFIERS =
            DeferredRegister.create(ForgeRegistries.Keys.GLOBAL_LOOT_MODIFIER_SERIALIZERS, "trialshrine");

    /**
     * The supplier hands over the shared static CODEC rather than a new one, so this entry and the
     * modifier's own codec() method refer to the same object.
     */
    public static final RegistryObject<Codec<? extends IGlobalLootModifier>> HEART_MATERIALS =
            LOOT_MODIFIERS.register("heart_materials", () -> HeartMaterialsLootModifier.CODEC);

    public static void register(IEventBus modEventBus) {
        LOOT_MODIFIERS.register(modEventBus);
    }
}
