// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.datafixers.kinds;

public interface K1 {
}
