package com.naver.gfpsdk.internal.util.function;

import androidx.annotation.NonNull;

/**
 * Supplies a value that is never null, e.g. the value CollectionUtils.computeIfAbsent puts for an
 * absent key.
 */
public interface NonNullSupplier<T> {

    @NonNull
    T get();
}
