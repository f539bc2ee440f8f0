/*
 * Registers the shrine's two blocks in the "trialshrine" namespace through a deferred register.
 * ModItems wraps both blocks in block items and ModBlockEntities attaches the core's block entity,
 * and both look the blocks up inside their own suppliers. register attaches the list to the mod
 * event bus.
 */
package com.Calvenex.trialshrine.registry;

import com.Calvenex.trialshrine.block.TrialExitBlock;
import com.Calvenex.trialshrine.block.TrialShrineCoreBlock;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.material.PushReaction;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModBlocks {
    public static final DeferredRegister<Block> BLOCKS =
            DeferredRegister.create(ForgeRegistries.BLOCKS, "trialshrine");

    /**
     * A hardness of -1 is the vanilla setting for a block that can't be mined, and the 3600000
     * resistance matches bedrock. PushReaction.BLOCK stops pistons from moving the core.
     */
    public static final RegistryObject<Block> TRIAL_SHRINE_CORE = BLOCKS.register("trial_shrine_core",
            () -> new TrialShrineCoreBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0F, 3600000.0F) // unbreakable
                    .m_222994_()
                    .m_278166_(PushReaction.BLOCK)));

    /**
     * The exit block uses the same hardness and resistance as the core but sets no push reaction,
     * so it keeps the default behaviour toward pistons.
     */
    public static final RegistryObject<Block> TRIAL_EXIT = BLOCKS.register("trial_exit",
            () -> new TrialExitBlock(BlockBehaviour.Properties.m_284310_()
                    .m_60913_(-1.0F, 3600000.0F)
                    .m_222994_()));

    public static void register(IEventBus bus) {
        BLOCKS.register(bus);
    }
}
