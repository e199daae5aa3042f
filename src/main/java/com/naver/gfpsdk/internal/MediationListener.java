/*
 * Callback contract for the mediation flow of one adapter type. Load errors, loaded ads, failed
 * ads and cache errors must be handled. The ad call response, received ad and ready events are
 * optional and default to doing nothing.
 */
package com.naver.gfpsdk.internal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

public interface MediationListener<T extends GfpAdAdapter> {
    void onLoadError(@NonNull GfpError gfpError);

    default void onAdCallResponse(@Nullable AdCallResponse jsonObject) {
    }

    default void onAdReceived(@Nullable Ad ad) {
    }

    /**
     * Takes the base GfpAdAdapter rather than T, so an implementer that needs the specific adapter
     * has to cast it.
     */
    void onAdLoaded(@NonNull GfpAdAdapter adapter);

    default void onAdReady() {
    }

    void onAdFailed(@NonNull GfpError gfpError);

    void onCacheError(@NonNull GfpAdCacheError gfpError);
}
