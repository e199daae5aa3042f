/*
 * Wraps one set of native ad options, which may be null, in an immutable value that is set at
 * construction and returned unchanged by its getter.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpNativeAdOptions;

public class NativeAdapterParam {
    @Nullable private final GfpNativeAdOptions nativeAdOptions;

    public NativeAdapterParam(@Nullable GfpNativeAdOptions nativeAdOptions) {
        this.nativeAdOptions = nativeAdOptions;
    }
    @Nullable
    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
