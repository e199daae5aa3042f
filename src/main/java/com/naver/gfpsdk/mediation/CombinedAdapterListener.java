package com.naver.gfpsdk.mediation;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;

/**
 * Receives the load and lifecycle events of a combined (banner or native) ad adapter; each adapter's
 * getAdapterListener() supplies a no-op one until a listener is set.
 */
public interface CombinedAdapterListener {
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View bannerAdView, @Nullable GfpBannerAdSize bannerAdSize);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeApi);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

    void onAdRendered(@NonNull GfpCombinedAdAdapter adapter);
}
