/*
 * Tests the seeker eye item. With no shrine the use fails and keeps the eye. With a shrine it
 * launches an EyeOfEnder aimed at the shrine and uses up an eye unless f_35937_ is set. Each eye
 * survives except on a one in twenty roll, which the second test predicts by replaying a random
 * source built from the same seed as the game.
 */
package com.Calvenex.trialshrine.item;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.Calvenex.trialshrine.TestGame;

import java.lang.reflect.Field;
import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.projectile.EyeOfEnder;
import net.minecraft.world.phys.AABB;

import org.junit.jupiter.api.Test;

class SeekerEyeTest {
    private static List<EyeOfEnder> eyes(TestGame game) {
        // Collects every EyeOfEnder within a million blocks of the origin on each axis.
        return game.overworld.m_6443_(EyeOfEnder.class, new AABB(-1e6, -1e6, -1e6, 1e6, 1e6, 1e6), e -> true);
    }

    @Test
    void theEyeFliesToTheNearestShrine() throws Exception {
        TestGame game = new TestGame(1);
        game.give("trialshrine:seeker_eye", 2);
        assertEquals(InteractionResult.FAIL, game.player.useItemInSlot(0));
        assertTrue(game.told().contains("action bar: No shrine answers your call."));
        assertEquals(2, game.count("trialshrine:seeker_eye"));

        game.placeShrine();
        assertEquals(InteractionResult.CONSUME, game.player.useItemInSlot(0));
        assertEquals(TestGame.SHRINE, eyes(game).get(0).getTarget());
        assertEquals(1, game.count("trialshrine:seeker_eye"));
        game.player.m_150110_().f_35937_ = true;
        // With f_35937_ set, another throw leaves the count at 1.
        game.player.useItemInSlot(0);
        assertEquals(1, game.count("trialshrine:seeker_eye"));
    }

    @Test
    void theEyeShattersOneTimeInTwenty() throws Exception {
        TestGame game = new TestGame(7);
        game.placeShrine();
        game.give("trialshrine:seeker_eye", 1);
        game.player.m_150110_().f_35937_ = true;
        // f_36954_ is read by reflection and compared with the predicted survival.
        Field survives = EyeOfEnder.class.getDeclaredField("f_36954_");
        survives.setAccessible(true);
        RandomSource replay = RandomSource.create(7);
        int shattered = 0;
        // Each of the 60 throws draws from the random in a fixed order, so one missing or extra
        // draw would shift every later prediction.
        for (int i = 0; i < 60; i++) {
            game.player.useItemInSlot(0);
            // The eye's own 4-in-5 roll comes first, then the item's 1-in-20
            replay.m_188503_(5);
            boolean expected = replay.m_188503_(20) != 0;
            assertEquals(expected, survives.getBoolean(eyes(game).get(i)));
            if (!expected) shattered++;
        }
        // Seed 7 over 60 throws gives at least one shatter, so both outcomes are exercised.
        assertTrue(shattered > 0);
    }
}
