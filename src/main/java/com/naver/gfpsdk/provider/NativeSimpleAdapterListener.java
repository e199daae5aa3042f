package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.ExpandableAdEvent;
import com.naver.gfpsdk.GfpError;

/**
 * The Interface listener. This class is provider to notify native.
 */
public interface NativeSimpleAdapterListener {

    /**
     * Called when the ad has been loaded successfully.
     *
     * From this point you can show ad.
     */
    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter,
                    @NonNull NativeSimpleApi nativeSimpleApi);
    /**
     * Called when the ad cannot be loaded.
     */
    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter,
                     @NonNull GfpError gfpError);

    /**
     * Called when the ad cannot be shown on the screen.
     */
    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter,
                      @NonNull GfpError gfpError);

    /**
     * Called when the ad is shown on the screen.
     */
    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    /**
     * Called when the landing page of the ad was opened.
     */
    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    /**
     * Called when the ad was muted.
     */
    void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter);

    /**
     * The Ad event is manipulated here.
     */
    void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent expandableAdEvent);
}
