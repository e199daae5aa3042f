/*
 * Holds a banner layout type and optional native ad options as one immutable value; both fields
 * are set once in the constructor and only read back through getters.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.model.type.BannerViewLayoutType;

public class BannerAdapterParam {
    @NonNull private final BannerViewLayoutType layoutType;
    /**
     * May be null, so callers of getNativeAdOptions must handle that case.
     */
    @Nullable private final GfpNativeAdOptions nativeAdOptions;

    public BannerAdapterParam(@NonNull BannerViewLayoutType layoutType, @Nullable GfpNativeAdOptions nativeAdOptions) {
        this.layoutType = layoutType;
        this.nativeAdOptions = nativeAdOptions;
    }

    @NonNull
    public BannerViewLayoutType getLayoutType() {
        return layoutType;
    }

    @Nullable
    public GfpNativeAdOptions getNativeAdOptions() {
        return nativeAdOptions;
    }
}
