package com.naver.gfpsdk.mediation;

import com.google.android.gms.measurement.internal.g;

import java.util.Set;

public abstract class SetUtils {
    /**
     * Returns a raw Set, so element types are not checked at compile time.
     */
    public static Set setOf(Object element1, Object element2) {
        return g.a(new Object[]{element1, element2});
    }
}
