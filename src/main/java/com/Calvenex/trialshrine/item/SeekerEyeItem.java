package com.Calvenex.trialshrine.item;

import com.Calvenex.trialshrine.world.ModStructureTags;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.stats.Stats;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.fml.util.ObfuscationReflectionHelper;

/**
 * Launches a vanilla Eye of Ender that flies to the nearest structure
 * in the seeker eye structure tag.
 */
public class SeekerEyeItem extends Item {

    // Search radius in CHUNKS (512 chunks = 8192 blocks)
    private static final int SEARCH_RADIUS_CHUNKS = 512;

    // 1/20 chance to shatter
    private static final int SHATTER_ONE_IN = 20;

    public SeekerEyeItem(Properties props) {
        super(props);
    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);

        // Client side only passes and consumes nothing; the search, eye and item use all happen on
        // the server.
        if (!(level instanceof ServerLevel serverLevel)) {
            return InteractionResultHolder.m_19090_(stack);
        }

        // Radius is in chunks: 512 chunks × 16 = 8192 blocks.
        BlockPos found = serverLevel.m_215011_(
                ModStructureTags.SEEKER_EYE_LOCATED,
                player.m_20183_(),
                SEARCH_RADIUS_CHUNKS,
                false
        );

        if (found == null) {
            player.m_5661_(Component.m_237113_("No shrine answers your call."), true);
            // With no structure in range the throw fails and the stack is not shrunk.
            return InteractionResultHolder.m_19100_(stack);
        }

        // Spawn vanilla Eye of Ender that flies to the target
        EyeOfEnder eye = new EyeOfEnder(serverLevel, player.m_20185_(), player.m_20227_(0.5D), player.m_20189_());
        eye.m_36972_(stack.m_255036_(1));
        eye.m_36967_(found);

        // The eye survives unless it rolls the 1 in SHATTER_ONE_IN shatter chance
        setSurviveAfterDeath(eye, serverLevel.f_46441_.m_188503_(SHATTER_ONE_IN) != 0);

        serverLevel.m_7967_(eye);
        serverLevel.m_214171_(GameEvent.f_157778_, eye.m_20182_(), GameEvent.Context.m_223717_(player));
        serverLevel.m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(),
                SoundEvents.f_11898_, SoundSource.NEUTRAL, 1.0F, 1.0F);

        player.m_36246_(Stats.f_12982_.m_12902_(this));
        // One item is used per throw unless that ability flag is set.
        if (!player.m_150110_().f_35937_) stack.m_41774_(1);

        return InteractionResultHolder.m_19096_(stack);
    }

    /** Reflectively set whether the eye survives. */
    private static void setSurviveAfterDeath(EyeOfEnder eye, boolean survive) {
        // The SRG name is mapped to the name the field has at run time. If the field cannot be
        // found or set, the error is ignored and the eye keeps its own survive outcome.
        try {
            ObfuscationReflectionHelper.setPrivateValue(EyeOfEnder.class, eye, survive, "f_36954_");
        } catch (Throwable ignored) {
        }
    }
}
