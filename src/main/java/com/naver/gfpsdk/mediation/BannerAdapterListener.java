/*
 * Callbacks through which a banner adapter reports back. Every method takes the reporting adapter
 * first, so one listener can tell several adapters apart. A load ends in onAdLoaded, which carries
 * the ad view, or in onLoadError; the other callbacks report what happens to an ad once it has
 * loaded.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import java.util.Map;

/**
 * Receives the load and lifecycle events of a banner-ad adapter; each adapter's
 * getAdapterListener() supplies a no-op one until a listener is set.
 */
public interface BannerAdapterListener {
    /**
     * The size may be null, and so may the one given later to onAdSizeChanged.
     */
    void onAdLoaded(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull View adView, @Nullable GfpBannerAdSize adSize);

    void onLoadError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError);

    void onStartError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError);

    void onAdMetaChanged(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull Map<String, String> adMeta);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @Nullable GfpBannerAdSize gfpBannerAdSize);

    void onAdClicked(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);

    void onAdImpression(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);

    void onAdRendered(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);

    void onAdMuted(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter);
}
