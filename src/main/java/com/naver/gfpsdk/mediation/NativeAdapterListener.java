package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;
import com.naver.gfpsdk.GfpError;

/**
 * Receives the load and lifecycle events of a native-ad adapter; each adapter's
 * getAdapterListener() supplies a no-op one until a listener is set.
 */
public interface NativeAdapterListener {
    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeAdAdapter adapter);

    void onAdRendered(@NonNull GfpNativeAdAdapter adapter);

    void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int slotId);
}
