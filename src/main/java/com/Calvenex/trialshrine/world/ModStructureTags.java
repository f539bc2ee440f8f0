/*
 * Holds one structure tag key, built from the trialshrine namespace and the seeker_eye_located
 * path, so other code can test structures against it; the class cannot be instantiated.
 */
package com.Calvenex.trialshrine.world;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.level.levelgen.structure.Structure;

public final class ModStructureTags {
    private ModStructureTags() {}

    /** Structure tag trialshrine:seeker_eye_located. */
    public static final TagKey<Structure> SEEKER_EYE_LOCATED =
            TagKey.m_203882_(Registries.f_256944_,
                    ResourceLocation.fromNamespaceAndPath("trialshrine", "seeker_eye_located"));
}
