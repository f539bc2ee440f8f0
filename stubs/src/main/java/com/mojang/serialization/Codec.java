// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.mojang.serialization.codecs.PrimitiveCodec;

@FunctionalInterface
public interface Codec<A> {
    PrimitiveCodec<Float> FLOAT = JsonElement::getAsFloat;

    /**
     * Decoding here reads JSON directly and throws on bad input, unlike DataFixerUpper, which
     * decodes through DynamicOps into a DataResult.
     */
    A decodeJson(JsonElement json);

    default MapCodec<A> fieldOf(String name) { return new MapCodec<>(name, this); }
}
