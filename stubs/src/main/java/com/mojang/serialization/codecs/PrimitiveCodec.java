// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.serialization.codecs;

import com.mojang.serialization.Codec;

public interface PrimitiveCodec<A> extends Codec<A> {
}
