// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
