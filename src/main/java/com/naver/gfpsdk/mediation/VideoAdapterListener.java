package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;
import com.naver.gfpsdk.GfpError;

/**
 * Receives the load and playback events of a video-ad adapter; the adapter's
 * getAdapterListener() supplies a no-op one until a listener is set.
 */
public interface VideoAdapterListener {
    void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

    void onAdStarted(@NonNull GfpVideoAdAdapter adapter);

    void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

    void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);

    void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);

    void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

    void onAdResumed(@NonNull GfpVideoAdAdapter adapter);

    void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError adError);

    void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError adError);
}
