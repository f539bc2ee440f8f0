/*
 * Registers the block entity type for the shrine core through a deferred register, linking the
 * TrialShrineCoreBlockEntity constructor to the core block. register has to be called with the mod
 * event bus so the entry is created when Forge fires the block entity registry.
 */
package com.Calvenex.trialshrine.registry;

import com.Calvenex.trialshrine.blockentity.TrialShrineCoreBlockEntity;

import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlockEntities {
    public static final DeferredRegister<BlockEntityType<?>> BLOCK_ENTITIES =
            DeferredRegister.create(ForgeRegistries.BLOCK_ENTITY_TYPES, "trialshrine");

    /**
     * ModBlocks.TRIAL_SHRINE_CORE is resolved only inside the supplier, so the block must already
     * be registered when this runs. The null passed to the builder is what the suppression
     * annotation covers.
     */
    @SuppressWarnings("DataFlowIssue")
    public static final RegistryObject<BlockEntityType<TrialShrineCoreBlockEntity>> TRIAL_SHRINE_CORE =
            BLOCK_ENTITIES.register("trial_shrine_core", () ->
                    BlockEntityType.Builder.m_155273_(TrialShrineCoreBlockEntity::new, ModBlocks.TRIAL_SHRINE_CORE.get())
                            .m_58966_(null));

    public static void register(IEventBus bus) {
        BLOCK_ENTITIES.register(bus);
    }
}
