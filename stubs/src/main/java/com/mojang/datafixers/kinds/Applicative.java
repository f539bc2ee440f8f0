// Stand-in for DataFixerUpper, not the real thing.
package com.mojang.datafixers.kinds;

import com.mojang.datafixers.util.Function4;

/**
 * Only apply4 is declared, left abstract, unlike DataFixerUpper, where it is a default method
 * beside point and ap.
 */
public interface Applicative<F extends K1, Mu extends Applicative.Mu> {
    <T1, T2, T3, T4, R> App<F, R> apply4(Function4<T1, T2, T3, T4, R> function,
            App<F, T1> t1, App<F, T2> t2, App<F, T3> t3, App<F, T4> t4);

    interface Mu extends K1 {
    }
}
