/*
 * Callback pair reporting a loader's native ad result: the ad or an error.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.GfpError;

public interface NativeAdRequestListener {
    void onSuccessToLoad(GfpNativeAdLoader adLoader, GfpNativeAd ad);
    void onFailedToLoad(GfpNativeAdLoader adLoader, GfpError error);
}
