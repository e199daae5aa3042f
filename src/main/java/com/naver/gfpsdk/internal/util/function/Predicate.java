/*
 * A single-method boolean test on one value, used by GfpCollection.filter to decide which items
 * stay.
 */
package com.naver.gfpsdk.internal.util.function;

public interface Predicate<T> {

    boolean test(T t);
}
