// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.serialization.codecs;

import com.google.gson.JsonObject;
import com.mojang.datafixers.kinds.App;
import com.mojang.datafixers.kinds.Applicative;
import com.mojang.datafixers.kinds.K1;
import com.mojang.datafixers.Products;
import com.mojang.datafixers.util.Function4;
import com.mojang.serialization.Codec;

import java.util.function.Function;

public final class RecordCodecBuilder<O, F> implements App<RecordCodecBuilder.Mu<O>, F> {
    private final Function<JsonObject, F> decoder;

    public RecordCodecBuilder(Function<JsonObject, F> decoder) { this.decoder = decoder; }

    /**
     * The returned codec only decodes, and only from a JSON object, whereas DataFixerUpper builds
     * a codec that also encodes and works through any DynamicOps.
     */
    public static <O> Codec<O> create(Function<Instance<O>, ? extends App<Mu<O>, O>> builder) {
        Function<JsonObject, O> decoder = unbox(builder.apply(new Instance<>())).decoder;
        return json -> decoder.apply(json.getAsJsonObject());
    }

    private static <O, T> RecordCodecBuilder<O, T> unbox(App<Mu<O>, T> app) { return (RecordCodecBuilder<O, T>) app; }

    public static final class Mu<O> implements K1 {
    }

    public static final class Instance<O> implements Applicative<RecordCodecBuilder.Mu<O>, Instance.Mu<O>> {
        public <T1> Products.P1<RecordCodecBuilder.Mu<O>, T1> group(App<RecordCodecBuilder.Mu<O>, T1> t1) {
            return new Products.P1<>(t1);
        }

        @Override
        public <T1, T2, T3, T4, R> App<RecordCodecBuilder.Mu<O>, R> apply4(Function4<T1, T2, T3, T4, R> function,
                App<RecordCodecBuilder.Mu<O>, T1> t1, App<RecordCodecBuilder.Mu<O>, T2> t2,
                App<RecordCodecBuilder.Mu<O>, T3> t3, App<RecordCodecBuilder.Mu<O>, T4> t4) {
            // Fields are decoded in argument order, and the first field that fails throws;
            // DataFixerUpper collects such failures into an error result instead.
            return new RecordCodecBuilder<>(json -> function.apply(unbox(t1).decoder.apply(json),
                    unbox(t2).decoder.apply(json), unbox(t3).decoder.apply(json), unbox(t4).decoder.apply(json)));
        }

        public static final class Mu<O> implements Applicative.Mu {
        }
    }
}
