/*
 * A single-method mapping from one value to another, as GfpCollection.map applies it.
 */
package com.naver.gfpsdk.internal.util.function;

public interface Function<T, R> {

    R apply(T t);
}
