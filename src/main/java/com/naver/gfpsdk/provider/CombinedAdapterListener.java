/*
 * Callbacks for an adapter that can deliver either a native ad or a view with a size. The two
 * onAdLoaded overloads tell those outcomes apart; impressions, clicks and errors are shared.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdSize2;
import com.naver.gfpsdk.GfpError;

public interface CombinedAdapterListener {
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeAd);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View controlView, AdSize2 adSize2);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);
}
