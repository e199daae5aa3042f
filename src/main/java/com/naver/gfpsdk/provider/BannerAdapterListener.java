/*
 * Callbacks a banner adapter uses to report to its owner: a loaded view with its size,
 * impressions, clicks, size and meta changes, mute, and load or start errors. Each callback passes
 * the reporting adapter first, so one listener can serve several adapters.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.AdSize2;
import com.naver.gfpsdk.GfpError;

import java.util.Map;

public interface BannerAdapterListener {
    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View view, AdSize2 adSize2);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, AdSize2 adSize2);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError error);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter,@NonNull Map<String, String> meta);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

}
