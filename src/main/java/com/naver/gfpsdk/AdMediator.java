/*
 * Drives one ad call through mediation. mediate, which starts from an ad call response, or
 * mediateFromCache starts the MediationProcessor, and that processor calls back here as ads are
 * received, loaded or fail. An AdapterProcessor holds the adapter currently loading, and both
 * processors share one adCallId. A ResponseInfoCollector gathers timings, the request id and
 * errors for getResponseInfo and the DebugLogger. When one adapter fails, release drops it and
 * asks for the next ad. When mediation as a whole fails, reset cancels everything.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.RestrictTo;

import com.naver.ads.NasLogger;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.caching.GfpAdCacheManager;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.MediationListener;
import com.naver.gfpsdk.internal.MediationProcessor;
import com.naver.gfpsdk.internal.debugger.DebugLogger;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.UUID;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
abstract class AdMediator<T1 extends GfpAdAdapter, T2> implements MediationListener<T1>, AdapterProcessorListener {
    private static final String TAG = AdMediator.class.getSimpleName();

    protected final Context context;
    protected final AdParam adParam;
    /**
     * A random UUID unless one is passed in; it also keys the response info published to the
     * DebugLogger.
     */
    private final String adCallId;

    private final ResponseInfoCollector responseInfoCollector = new ResponseInfoCollector();

    protected final MediationProcessor mediationProcessor;
    protected final AdapterProcessor adapterProcessor;
    protected Object extra;
    /**
     * Set by prefetch before a cache-based mediation starts.
     */
    GfpAdCacheManager.PrefetchCallback prefetchCallback;

    AdMediator(Context context, AdParam adParam, boolean isDiskCacheMode) {
        this(context, adParam, isDiskCacheMode, UUID.randomUUID().toString());
    }

    AdMediator(Context context, AdParam adParam, boolean isDiskCacheMode, String adCallId) {
        // Initializes the SDK with this context if it has not been started yet, before the
        // processors are built.
        if (!InternalGfpSdk.isStarted()) {
            GfpSdk.initialize(context);
        }
        this.context = context;
        this.adParam = adParam;
        this.adCallId = adCallId;

        mediationProcessor = new MediationProcessor(context, adParam, adCallId, isDiskCacheMode);
        adapterProcessor = new AdapterProcessor(this, adCallId);
    }

    /**
     * Used after a single adapter fails. It destroys that adapter's strategy and then asks the
     * MediationProcessor for the next ad, so mediation moves on rather than ending.
     */
    final void release() {
        adapterProcessor.release();
        mediationProcessor.loadNextAd();
    }

    @Override
    public void onAdLoaded(GfpAd gfpAd) {
        responseInfoCollector.recordLoadEnd(System.currentTimeMillis());
        DebugLogger.INSTANCE.putResponseInfo(adCallId, responseInfoCollector.toResponseInfo());
        mediationProcessor.clearAds();
        mediationProcessor.cancelRequestTimeout();
    }

    @Override
    public final void onLoadError(GfpError error) {
        NasLogger.w(TAG, "onErrorDuringAdapterPick: code[%d] subCode[%s] message[%s]",
                       error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        responseInfoCollector.addError(error);
        release();
    }

    @Override
    public void onAdLoadFailed(GfpError error) {
        responseInfoCollector.recordLoadError(System.currentTimeMillis(), error);
        release();
    }

    @Override
    public void onAdCallResponse(AdCallResponse adCallResponse) {
        responseInfoCollector.setEndTimeMillis(System.currentTimeMillis());
        String requestId = adCallResponse.getRequestId();
        // An empty request id is stored as null.
        responseInfoCollector.setRequestId(requestId.isEmpty() ? null : requestId);
    }

    @Override
    public final void onCacheError(GfpAdCacheError error) {
        // The subclass reacts first, while the processors and extra are still in place; reset
        // tears them down afterwards.
        onCacheFailed(error);
        reset();
    }

    @Override
    public void onAdReceived(Ad ad) {
        GfpAdAdapter adapter = adapterProcessor.getAdapter();
        // The load is named by the adapter class when a strategy is already set, otherwise by the
        // ad's provider name.
        String adapterName = adapter != null ? adapter.getClass().getSimpleName() : ad.getAdProviderName();
        String adInfoId = ad.getAdInfoId();
        responseInfoCollector.recordLoadStart(adapterName, adInfoId, System.currentTimeMillis());
    }

    @Override
    public final void onAdFailed(GfpError error) {
        // Terminal failure. The error and final response info are published before
        // onMediationFailed, and reset runs last so subclasses still see their state in the
        // callback.
        NasLogger.e(TAG, "onFailedToMediate: code[%d] subCode[%s] message[%s]",
                        error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        responseInfoCollector.addError(error);
        DebugLogger.INSTANCE.putResponseInfo(adCallId, responseInfoCollector.toResponseInfo());
        onMediationFailed(error);
        reset();
    }

    protected abstract void onMediationFailed(GfpError error);

    protected abstract void onCacheFailed(GfpAdCacheError error);

    void prefetch(Set<Class<? extends GfpAdAdapter>> adapterClasses, Object extra,
                  GfpAdCacheManager.PrefetchCallback prefetchCallback) {
        this.prefetchCallback = prefetchCallback;
        mediateFromCache(adapterClasses, extra);
    }

    /**
     * Stops mediation entirely, unlike release, which asks for the next ad, and drops extra.
     * BannerAdMediator extends this to drop its view as well.
     */
    void reset() {
        mediationProcessor.cancel();
        adapterProcessor.release();
        extra = null;
    }

    final String getAdCallId() {
        return adCallId;
    }

    final AdContextInfo getAdContextInfo() {
        return adapterProcessor.getAdContextInfo();
    }

    protected abstract ProductType getProductType();

    /**
     * Defaults to a one-element list holding the name of getProductType.
     */
    protected List<String> getProductTypes() {
        return Collections.singletonList(getProductType().getProductTypeName());
    }

    final String getAdapterProviderName() {
        return adapterProcessor.getAdProviderName();
    }

    protected abstract long getTimeoutMillis();

    final GfpResponseInfo getResponseInfo() {
        return responseInfoCollector.toResponseInfo();
    }

    /**
     * Passed with getTimeoutMillis to the MediationProcessor; it is false unless a subclass
     * overrides it.
     */
    protected boolean isTimeoutEnabled() {
        return false;
    }

    void mediate(AdCallResponse adCallResponse, Set<Class<? extends GfpAdAdapter>> adapterClasses, Object extra) {
        // extra is stored before mediation starts because callbacks such as
        // BannerAdMediator.onAdLoaded read it.
        this.extra = extra;
        responseInfoCollector.setStartTimeMillis(System.currentTimeMillis());
        mediationProcessor.startMediation(
                getProductType(),
                getProductTypes(),
                adCallResponse,
                adapterClasses,
                getTimeoutMillis(),
                isTimeoutEnabled(),
                this);
    }

    /**
     * Like mediate but without an ad call response; the MediationProcessor is asked to request the
     * ads itself.
     */
    void mediateFromCache(Set<Class<? extends GfpAdAdapter>> adapterClasses, Object extra) {
        this.extra = extra;
        responseInfoCollector.setStartTimeMillis(System.currentTimeMillis());
        mediationProcessor.requestAds(
                getProductType(),
                getProductTypes(),
                adapterClasses,
                getTimeoutMillis(),
                isTimeoutEnabled(),
                this);
    }
}
