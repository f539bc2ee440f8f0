/*
 * Mod entry point: the loader constructs it with its loading context, and it registers loot
 * modifiers, items, blocks and block entities on the mod event bus in that order.
 */
package com.Calvenex.trialshrine;

import com.Calvenex.trialshrine.registry.ModBlockEntities;
import com.Calvenex.trialshrine.registry.ModBlocks;
import com.Calvenex.trialshrine.registry.ModItems;
import com.Calvenex.trialshrine.registry.ModLootModifiers;

import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod(TrialShrine.MODID)
public class TrialShrine {
    public static final String MODID = "trialshrine";

    /**
     * Each registry is attached to the same mod event bus taken from the loading context passed in
     * by the loader.
     */
    public TrialShrine(FMLJavaModLoadingContext ctx) {
        IEventBus bus = ctx.getModEventBus();
        ModLootModifiers.register(bus);
        ModItems.ITEMS.register(bus);
        ModBlocks.register(bus);
        ModBlockEntities.register(bus);
    }
}
