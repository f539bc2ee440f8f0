/*
 * Registers all of the mod's items in the "trialshrine" namespace: heart materials, the edible
 * heart, block items for the two ModBlocks entries and the seeker eye. HEART_DUST and HEART_RESIN
 * are the two items HeartMaterialsLootModifier picks between, and ADHESIVE_HEART_FRAGMENT is its
 * extra archaeology drop. Every item is built inside a supplier, so nothing here is created until
 * the item registry fires.
 */
package com.Calvenex.trialshrine.registry;

import com.Calvenex.trialshrine.item.HeartItem;
import com.Calvenex.trialshrine.item.SeekerEyeItem;

import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModItems {
    public static final DeferredRegister<Item> ITEMS =
            DeferredRegister.create(ForgeRegistries.ITEMS, "trialshrine");

    public static final RegistryObject<Item> BROKEN_HEART =
            ITEMS.register("broken_heart", () -> new Item(new Item.Properties().m_41487_(4)));

    public static final RegistryObject<Item> HEART_DUST =
            ITEMS.register("heart_dust", () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> HEART_RESIN =
            ITEMS.register("heart_resin", () -> new Item(new Item.Properties().m_41487_(64)));

    public static final RegistryObject<Item> ADHESIVE_HEART_FRAGMENT =
            ITEMS.register("adhesive_heart_fragment", () -> new Item(new Item.Properties().m_41487_(4)));

    // Edible heart with no nutrition or saturation
    public static final RegistryObject<Item> HEART =
            ITEMS.register("heart", () -> new HeartItem(
                    new Item.Properties()
                            .m_41487_(1)
                            .m_41489_(new FoodProperties.Builder()
                                    .m_38765_()
                                    .m_38760_(0)
                                    .m_38758_(0f)
                                    .m_38767_())
            ));

    /**
     * The block is looked up inside the supplier, so this runs only after ModBlocks has registered
     * the core. Reading it while this class initialises would fail.
     */
    public static final RegistryObject<Item> TRIAL_SHRINE_CORE =
            ITEMS.register("trial_shrine_core", () ->
                    new BlockItem(ModBlocks.TRIAL_SHRINE_CORE.get(), new Item.Properties()));

    public static final RegistryObject<Item> TRIAL_EXIT =
            ITEMS.register("trial_exit", () ->
                    new BlockItem(ModBlocks.TRIAL_EXIT.get(), new Item.Properties()));

    public static final RegistryObject<Item> SEEKER_EYE =
            ITEMS.register("seeker_eye", () -> new SeekerEyeItem(new Item.Properties().m_41487_(16)));
}
