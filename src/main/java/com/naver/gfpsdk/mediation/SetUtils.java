/*
 * Builds an insertion-ordered raw Set from two elements; equal elements collapse, so setOf(a, a)
 * has size one.
 */
package com.naver.gfpsdk.mediation;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

public abstract class SetUtils {
    public static Set setOf(Object element1, Object element2) {
        return new LinkedHashSet<>(Arrays.asList(element1, element2));
    }
}
