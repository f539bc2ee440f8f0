// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.serialization;

import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.function.Function;

public class MapCodec<A> {
    private final String name;
    private final Codec<A> codec;

    MapCodec(String name, Codec<A> codec) {
        this.name = name;
        this.codec = codec;
    }

    /**
     * The getter is ignored and a missing key throws, whereas DataFixerUpper's version encodes
     * through the getter and reports failures as a DataResult.
     */
    public final <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return new RecordCodecBuilder<>(json -> {
            JsonElement field = json.get(name);
            if (field == null) throw new JsonParseException("No key " + name);
            return codec.decodeJson(field);
        });
    }
}
