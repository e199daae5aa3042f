/*
 * Coordinates loading for one ad slot that may accept banner, native and native-simple creatives:
 * the enable methods record each accepted type as a bit in creativeTypeFlags and add its adapter
 * classes, then every load hands off to a newly built UnifiedAdMediator. With cacheEnabled, loadAd
 * goes through the disk cache. A hit mediates the cached AdCallResponse, a miss mediates under the
 * same call id, and both schedule a background prefetch. The mediator calls back into the
 * on/notify methods, which record currentAd and pass events to the registered listeners. Each load
 * path first releases the previous mediator and fails once destroy has run. The enable calls must
 * come before loading, because adapterClassSet and createMutableParam are read at load time.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.ads.deferred.Deferrer;
import com.naver.ads.util.ClickHandler;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.caching.GfpAdCacheManager;
import com.naver.gfpsdk.caching.GfpAdCacheType;
import com.naver.gfpsdk.internal.debugger.DebugLogger;
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType;
import com.naver.gfpsdk.internal.mediation.Providers;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.json.JSONObject;

public final class UnifiedAdApi {

    private static final String TAG = UnifiedAdApi.class.getSimpleName();

    /**
     * Adapter classes that mediation may choose from; the enable methods only ever add to it, and
     * the set is passed to every mediator.
     */
    final Set adapterClassSet;

    // Bit flags: 2 = banner, 4 = native, 8 = native simple
    @SupportedCreativeType int creativeTypeFlags;

    AdParam adParam;
    /**
     * Read by the mediator: a value above zero both turns its timeout on and becomes the timeout
     * in milliseconds, otherwise the SDK-wide unified request timeout is used and the timeout is
     * off.
     */
    long cacheTimeout;
    UnifiedAdMediator mediator;
    ClickHandler clickHandler;

    private Context context;

    UserShowInterestListener userShowInterestListener;

    AdEventListener adEventListener;

    GfpBannerAd.OnBannerAdViewLoadedListener bannerAdLoadedListener;
    GfpBannerAdOptions bannerAdOptions;

    GfpNativeAd.OnNativeAdLoadedListener nativeAdLoadedListener;
    GfpNativeAdOptions nativeAdOptions;

    GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener nativeSimpleAdLoadedListener;
    GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * Set when native-simple options carry template options; from then on enableNativeAd throws,
     * so a template and a plain native ad are never enabled together.
     */
    boolean nativeTemplateEnabled = false;

    /**
     * When true, loadAd tries the disk cache before mediating rather than mediating straight away.
     */
    boolean cacheEnabled = false;

    GfpDedupeManager.AdCallListener adCallListener;

    GfpAdCacheManager.PrefetchCallback prefetchCallback;

    boolean destroyed = false;

    /**
     * Response being mediated; loadAdWithParam clears it, and it stays null when loadAdInternal
     * mediates from scratch.
     */
    AdCallResponse adCallResponse;

    /**
     * Last ad delivered by an on*Loaded callback; event notifications pass it to the listener, and
     * several of them skip the listener call while it is null.
     */
    GfpAd currentAd;

    @Retention(RetentionPolicy.SOURCE)
    @interface SupportedCreativeType {
    }

    public UnifiedAdApi(Context adContext, @NonNull AdParam adParam) {
        this.context = adContext;
        this.adParam = adParam;
        this.adapterClassSet = new HashSet<>();
        // Starts at 1, which is none of the creative bits 2, 4 or 8, so getCacheType returns null
        // and the mediator's product list falls back to its default until an enable method sets a
        // bit.
        this.creativeTypeFlags = 1;
    }

    /**
     * Logs a cache-hit debug event under the cache call id; the JSON context is built lazily in
     * the supplier, includes cachedTimeMillis only when the response has one, and becomes "{}" if
     * building it throws.
     */
    private void logCacheHit(@NonNull AdCallResponse cachedResponse, @NonNull String adUnitId, @NonNull String cacheAdCallId) {
        Long cachedTimeMillis = cachedResponse.getCachedTimeMillis();

        DebugLogger.INSTANCE.logAdCallEvent(
            cacheAdCallId,
            AdCallEventType.CACHE_HIT,
            adUnitId,
            false,
            () -> {
                try {
                    JSONObject ctxObj = new JSONObject();
                    if (cachedTimeMillis != null) {
                        ctxObj.put("cachedTimeMillis", cachedTimeMillis);
                    }
                    return ctxObj.toString();
                } catch (Exception ignore) {
                    return "{}";
                }
            }
        );
    }

    /**
     * Error details are read into locals before the call so the lazy supplier only reads captured
     * strings; message and cause are left out of the JSON when null.
     */
    private void logCacheMiss(@NonNull GfpAdCacheError error, @NonNull String adUnitId, @NonNull String cacheAdCallId) {
        String errorType = error.getClass().getSimpleName();
        String errorMessage = error.getMessage();
        String errorCause = error.getCause() != null ? error.getCause().toString() : null;

        DebugLogger.INSTANCE.logAdCallEvent(
            cacheAdCallId,
            AdCallEventType.CACHE_MISS,
            adUnitId,
            false,
            () -> {
                try {
                    JSONObject obj = new JSONObject().put("error", errorType);
                    if (errorMessage != null) {
                        obj.put("message", errorMessage);
                    }
                    if (errorCause != null) {
                        obj.put("cause", errorCause);
                    }
                    return obj.toString();
                } catch (Exception ignore) {
                    return "{}";
                }
            }
        );
    }

    /**
     * Direct load without the cache: a given response is mediated as is, a null one goes through
     * mediateFromCache. The old mediator is released even when the destroyed check then throws.
     */
    private void loadAdInternal(
        @Nullable AdCallResponse adCallResponse,
        @Nullable final GfpDedupeManager.AdCallListener adCallListener
    ) {
        releaseMediator();

        Validate.checkState(!destroyed, "Cannot load ad after destroy. (it is no longer available)");

        this.adCallResponse = adCallResponse;
        this.adCallListener = adCallListener;

        this.mediator = new UnifiedAdMediator(this.context, adParam, this, false);
        if (adCallResponse != null) {
            mediator.mediate(adCallResponse, adapterClassSet, createMutableParam());
        } else {
            mediator.mediateFromCache(adapterClassSet, createMutableParam());
        }
    }

    /**
     * Refills the cache after a cache attempt; the work runs through Deferrer.callInBackground and
     * checks destroyed again there, since destroy may run between scheduling and execution.
     */
    private void triggerPrefetch(
        @NonNull String adUnitId,
        @NonNull GfpAdCacheType cacheType,
        @NonNull String cacheAdCallId
    ) {
        Deferrer.callInBackground(() -> {
            if (!destroyed) {
                String prefetchAdCallId = InternalGfpAdCacheManager.prefetch(
                    context,
                    cacheType,
                    new GfpAdCacheManager.PrefetchCallback() {
                        @Override
                        public void onSuccess() {
                            NasLogger.d(TAG, "Cached ad to disk successfully: " + adUnitId);
                        }

                        @Override
                        public void onError(@NonNull GfpAdCacheError error) {
                            NasLogger.w(TAG, "Failed to cache ad to disk:" + error.getMessage());
                        }
                    },
                    adParam.toBuilder().build()
                );

                // Only a non-null prefetch call id is linked to the triggering cache call id and
                // logged, so a prefetch that returned no id leaves no debug trace here.
                if (prefetchAdCallId != null) {
                    DebugLogger.INSTANCE.linkPrefetchToTrigger(prefetchAdCallId, cacheAdCallId);
                    DebugLogger.INSTANCE.logAdCallEvent(
                        cacheAdCallId,
                        AdCallEventType.CACHE_PREFETCH_TRIGGERED,
                        adUnitId,
                        false,
                        () -> {
                            try {
                                return new JSONObject()
                                    .put("adUnitId", adUnitId)
                                    .put("triggerAdCallId", cacheAdCallId)
                                    .put("prefetchAdCallId", prefetchAdCallId)
                                    .toString();
                            } catch (Exception ignore) {
                                return "{}";
                            }
                        }
                    );
                }
            }
            // The deferred callable must return something; there is no result, so it returns null.
            return null;
        });
    }

    @NonNull AdParam getAdParam() {
        return adParam;
    }

    /**
     * Maps the creative flags to a cache type: any mix containing banner gives null, native plus
     * native-simple gives null, native alone gives NativeAd, native-simple alone gives
     * NativeSimpleAd with its template options if any; e.g. flags 13 (1|4|8) gives null, flags 9
     * (1|8) gives NativeSimpleAd.
     */
    @Nullable GfpAdCacheType getCacheType() {
        if (hasCreativeType(2)) {
            return null;
        }

        if (hasCreativeType(4) &&
            hasCreativeType(8)
        ) {
            return null;
        }

        if (hasCreativeType(4)) {
            return GfpAdCacheType.NativeAd.INSTANCE;
        }

        if (hasCreativeType(8)) {
            GfpNativeTemplateOptions templateOptions = nativeSimpleAdOptions != null
                ? nativeSimpleAdOptions.getTemplateOptions()
                : null;
            return new GfpAdCacheType.NativeSimpleAd(templateOptions);
        }

        return null;
    }

    /**
     * Options for types never enabled are replaced by default-built ones, so the mediator always
     * receives non-null options; the click handler and interest listener may still be null.
     */
    @NonNull UnifiedAdMutableParam createMutableParam() {
        return new UnifiedAdMutableParam(
            bannerAdOptions != null ? bannerAdOptions : new GfpBannerAdOptions.Builder().build(),
            nativeAdOptions != null ? nativeAdOptions : new GfpNativeAdOptions.Builder().build(),
            nativeSimpleAdOptions != null ? nativeSimpleAdOptions : new GfpNativeSimpleAdOptions.Builder().build(),
            clickHandler,
            userShowInterestListener
        );
    }

    @Nullable GfpResponseInfo getResponseInfo() {
        if (mediator != null) {
            return mediator.getResponseInfo();
        }
        return null;
    }

    long getCacheTimeout() {
        return cacheTimeout;
    }

    /**
     * True only when every bit of creativeType is set; e.g. flags 7 (1|2|4): 7 & 4 = 4 gives true,
     * 7 & 8 = 0 gives false.
     */
    boolean hasCreativeType(@SupportedCreativeType int creativeType) {
        return (this.creativeTypeFlags & creativeType) == creativeType;
    }

    /**
     * Goes through loadAd, so the new adParam takes the cache path when caching is enabled.
     */
    void reloadWithParam(AdParam adParam, GfpDedupeManager.AdCallListener adCallListener) {
        this.adParam = adParam;
        loadAd(adCallListener);
    }

    /**
     * Cache-miss path: the mediator reuses the given call id, so the cache attempt and the
     * following ad call are logged under one id; adCallResponse is cleared since nothing cached is
     * being used.
     */
    void loadAdWithParam(
        AdParam adParam,
        GfpDedupeManager.AdCallListener adCallListener,
        String adCallId
    ) {
        releaseMediator();

        Validate.checkState(!destroyed, "Cannot load ad after destroy. (it is no longer available)");

        this.adCallResponse = null;
        this.adParam = adParam;
        this.adCallListener = adCallListener;

        this.mediator = new UnifiedAdMediator(this.context, adParam, this, false, adCallId);
        this.mediator.mediateFromCache(adapterClassSet, createMutableParam());
    }

    void loadAd(@Nullable GfpDedupeManager.AdCallListener adCallListener) {
        if (cacheEnabled) {
            // A fresh UUID names the whole cache attempt and is handed on, so the load attempt,
            // hit or miss, prefetch trigger and the following mediation all log under it.
            String cacheAdCallId = UUID.randomUUID().toString();
            String adUnitId = adParam.getAdUnitId();

            DebugLogger.INSTANCE.logAdCallEvent(
                cacheAdCallId,
                AdCallEventType.CACHE_LOAD_ATTEMPT,
                adUnitId,
                false,
                () -> {
                    try {
                        return new JSONObject().put("adUnitId", adUnitId).toString();
                    } catch (Exception ignore) {
                        return "{}";
                    }
                }
            );

            loadFromCache(adCallListener, cacheAdCallId);
        } else {
            loadAdInternal(null, adCallListener);
        }
    }

    /**
     * Cache-hit path: mediates the cached response under the cache call id and records the
     * response, param and listener as current.
     */
    void loadFromCachedResponse(
        AdCallResponse adCallResponse,
        AdParam adParam,
        @Nullable GfpDedupeManager.AdCallListener adCallListener,
        @NonNull String cacheAdCallId
    ) {
        releaseMediator();

        Validate.checkState(!destroyed, "Cannot load ad after destroy. (it is no longer available)");

        this.adCallResponse = adCallResponse;
        this.adParam = adParam;
        this.adCallListener = adCallListener;

        this.mediator = new UnifiedAdMediator(
            this.context,
            adParam,
            this,
            false,
            cacheAdCallId
        );
        this.mediator.mediate(adCallResponse, adapterClassSet, createMutableParam());
    }

    void loadFromCache(
        @Nullable GfpDedupeManager.AdCallListener adCallListener,
        @NonNull String cacheAdCallId
    ) {
        // No cache type exists when banner is enabled or both native kinds are; together with a
        // null adUnitId or a null context (context is null after destroy) this makes the method
        // log and return, with nothing mediated and no listener called.
        final GfpAdCacheType cacheType = getCacheType();
        final String adUnitId = adParam.getAdUnitId();

        if (cacheType == null || adUnitId == null || context == null) {
            NasLogger.w(TAG, "No valid cache type or adUnitId found.");
            return;
        }

        InternalGfpAdCacheManager.load(
            context,
            cacheType,
            new GfpAdCacheManager.LoadCallback() {
                @Override
                public void onLoaded(@NonNull AdCallResponse cachedAdCallResponse) {
                    // Both outcomes log, then trigger a prefetch so the cache is refilled whether
                    // it hit or missed, and re-check destroyed because the callback can arrive
                    // after destroy.
                    logCacheHit(cachedAdCallResponse, adUnitId, cacheAdCallId);
                    triggerPrefetch(adUnitId, cacheType, cacheAdCallId);
                    if (!destroyed) {
                        loadFromCachedResponse(cachedAdCallResponse, adParam, adCallListener, cacheAdCallId);
                    }
                }

                @Override
                public void onError(@NonNull GfpAdCacheError error) {
                    logCacheMiss(error, adUnitId, cacheAdCallId);
                    triggerPrefetch(adUnitId, cacheType, cacheAdCallId);
                    if (!destroyed) {
                        loadAdWithParam(adParam, adCallListener, cacheAdCallId);
                    }
                }
            },
            false,
            null,
            adParam
        );
    }

    void notifyAdCallSuccess(AdCallResponse adCallResponse) {
        if (adCallListener != null) {
            adCallListener.onAdCallSucceeded(adCallResponse);
        }
    }

    void setAdEventListener(@Nullable AdEventListener adEventListener) {
        this.adEventListener = adEventListener;
    }

    /**
     * Combined adapters are added only once both banner and native bits are set; both enable
     * methods check the other bit, so the call order does not matter.
     */
    void enableBannerAd(GfpBannerAdOptions options, GfpBannerAd.OnBannerAdViewLoadedListener listener) {
        creativeTypeFlags |= 2;
        bannerAdOptions = options;
        bannerAdLoadedListener = listener;
        adapterClassSet.addAll(Providers.bannerAdapterClasses);

        if (hasCreativeType(4)) {
            adapterClassSet.addAll(Providers.combinedAdapterClasses);
        }
    }

    void setClickHandler(@Nullable ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    /**
     * This check covers native-simple-with-template followed by native; enableNativeSimpleAd
     * covers the reverse order.
     */
    void enableNativeAd(GfpNativeAdOptions options, GfpNativeAd.OnNativeAdLoadedListener listener) {
        if (nativeTemplateEnabled) {
            throw new IllegalStateException("When using the Native Template (GfpNativeSimpleAdOptions.GfpNativeTemplateOptions), the setNativeAd() method cannot be utilized.");
        }

        creativeTypeFlags |= 4;
        nativeAdOptions = options;
        nativeAdLoadedListener = listener;

        adapterClassSet.addAll(Providers.nativeAdapterClasses);
        if (hasCreativeType(2)) {
            adapterClassSet.addAll(Providers.combinedAdapterClasses);
        }
    }

    /**
     * The bit, options, listener and native-simple adapters are stored before the template check,
     * so they remain set if that check throws.
     */
    void enableNativeSimpleAd(GfpNativeSimpleAdOptions options, GfpNativeSimpleAd.OnNativeSimpleAdLoadedListener listener) {
        creativeTypeFlags |= 8;

        nativeSimpleAdOptions = options;
        nativeSimpleAdLoadedListener = listener;

        adapterClassSet.addAll(Providers.nativeSimpleAdapterClasses);

        GfpNativeTemplateOptions templateOptions = options.getTemplateOptions();
        if (templateOptions != null) {
            if (hasCreativeType(4)) {
                throw new IllegalStateException("When using the Native Template (GfpNativeSimpleAdOptions.GfpNativeTemplateOptions), the setNativeAd() method cannot be utilized.");
            }
            // A template loads through native adapters: nativeAdOptions comes from the template
            // options and native adapters are added, but bit 4 stays clear, so onNativeAdLoaded
            // wraps the result as a template ad.
            this.nativeTemplateEnabled = true;
            GfpNativeAdOptions nativeAdOptions = templateOptions.getNativeAdOptions();
            this.nativeAdOptions = nativeAdOptions;
            adapterClassSet.addAll(Providers.nativeAdapterClasses);
        }
    }

    void setUserShowInterestListener(@Nullable UserShowInterestListener userShowInterestListener) {
        this.userShowInterestListener = userShowInterestListener;
    }

    void onBannerAdViewLoaded(@NonNull GfpBannerAdView adView) {
        if (bannerAdLoadedListener != null) {
            bannerAdLoadedListener.onBannerAdViewLoaded(adView);
        }
        // The ad is recorded after the listener runs, so during that callback currentAd still
        // holds the previous ad.
        currentAd = adView;
    }

    /**
     * With template options and a native-simple listener, the native ad is wrapped in
     * GfpNativeTemplateAd and delivered as a native-simple ad; otherwise it goes to the native
     * listener. currentAd holds the unwrapped native ad either way.
     */
    void onNativeAdLoaded(@NonNull GfpNativeAd ad) {
        if (nativeSimpleAdOptions != null && nativeSimpleAdOptions.getTemplateOptions() != null && nativeSimpleAdLoadedListener != null) {
            nativeSimpleAdLoadedListener.onNativeSimpleAdLoaded(
                new GfpNativeTemplateAd(nativeSimpleAdOptions, ad)
            );
        } else if (nativeAdLoadedListener != null) {
            nativeAdLoadedListener.onNativeAdLoaded(ad);
        }

        currentAd = ad;
    }

    void onNativeSimpleAdLoaded(@NonNull GfpNativeSimpleAd ad) {
        if (nativeSimpleAdLoadedListener != null) {
            nativeSimpleAdLoadedListener.onNativeSimpleAdLoaded(ad);
        }
        currentAd = ad;
    }

    void notifyAdClicked() {
        if (adEventListener != null) {
            adEventListener.onAdClicked();
        }
    }

    void onAdError(@NonNull GfpError error) {
        NasLogger.w(TAG,
            "adError: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(),
            error.getErrorSubCode(),
            error.getErrorMessage()
        );

        if (adEventListener != null) {
            // currentAd may be null here when the error comes before any ad loaded.
            adEventListener.onAdErrorDetailed(currentAd, error, getResponseInfo());
        }
    }

    void notifyAdImpression() {
        if (adEventListener != null) {
            // No impression is reported until an ad has loaded, since there is no ad to pass.
            if (currentAd != null) {
                adEventListener.onAdImpression(currentAd);
            }
        }
    }

    void notifyAdMetaChanged(Map map) {
        if (adEventListener != null) {
            // onAdDataReceived is always sent; the per-ad onAdMetaChanged only once currentAd
            // exists.
            adEventListener.onAdDataReceived(map);
            if (currentAd != null) {
                adEventListener.onAdMetaChanged(currentAd, map);
            }
        }
    }

    void notifyAdMuted() {
        if (adEventListener != null) {
            adEventListener.onAdMuted();
        }
    }

    void notifyAdReady() {
        if (adEventListener != null) {
            if (currentAd != null) {
                adEventListener.onAdDestroyed(currentAd);
            }
        }
    }

    void notifyBannerAdSizeChanged(@Nullable GfpBannerAdSize adSize) {
        if (adEventListener != null) {
            adEventListener.onBannerSizeChanged(adSize);
            if (currentAd != null) {
                adEventListener.onAdSizeChanged(currentAd, adSize);
            }
        }
    }

    void notifyAdProgress(int percent) {
        if (adEventListener != null) {
            // Unlike the other notifications, progress is sent even while currentAd is null.
            adEventListener.onAdLoadProgress(currentAd, percent);
        }
    }

    /**
     * Uses a mediator flagged for prefetch whose self-generated call id also serves as the
     * prefetch call id in the debug log; the callback is kept so notifyPrefetchFailed can report
     * errors.
     */
    void prefetch(
        AdParam adParam,
        GfpAdCacheManager.PrefetchCallback prefetchCallback
    ) {
        releaseMediator();

        Validate.checkState(!destroyed, "Cannot load ad after destroy. (it is no longer available)");

        this.prefetchCallback = prefetchCallback;
        this.mediator = new UnifiedAdMediator(this.context, adParam, this, true);

        String cacheAdCallId = mediator.getAdCallId();
        String adUnitId = adParam.getAdUnitId();

        DebugLogger.INSTANCE.logAdCallEvent(
            cacheAdCallId,
            AdCallEventType.CACHE_PREFETCH_STARTED,
            adUnitId,
            false,
            () -> {
                try {
                    return new JSONObject()
                        .put("adUnitId", adUnitId)
                        .put("prefetchAdCallId", cacheAdCallId)
                        .toString();
                } catch (Exception ignore) {
                    return "{}";
                }
            }
        );

        mediator.prefetch(adapterClassSet, createMutableParam(), prefetchCallback);
    }

    void notifyAdCallCompleted() {
        if (adCallListener != null) {
            adCallListener.onAdCallCancelled();
        }
    }

    /**
     * reset clears the mediator's reference to this object, so any late callback from a released
     * mediator is dropped by its null checks.
     */
    void releaseMediator() {
        if (mediator != null) {
            mediator.reset();
        }
        mediator = null;
    }

    /**
     * destroyed is set first so pending background prefetches and cache callbacks see it; the null
     * context makes loadFromCache return early, and any later load throws from
     * Validate.checkState. Flags, options and adapterClassSet are kept.
     */
    void destroy() {
        destroyed = true;
        context = null;

        userShowInterestListener = null;

        bannerAdLoadedListener = null;
        nativeAdLoadedListener = null;
        nativeSimpleAdLoadedListener = null;
        adCallListener = null;
        adEventListener = null;
        prefetchCallback = null;

        nativeTemplateEnabled = false;

        currentAd = null;

        releaseMediator();
    }

    void notifyExpandableAdEvent(@NonNull ExpandableAdEvent adEvent) {
        if (adEventListener != null) {
            adEventListener.onExpandableAdEvent(adEvent);
            if (currentAd != null) {
                adEventListener.onExpandableAdEventFor(currentAd, adEvent);
            }
        }
    }

    void notifyPrefetchFailed(@NonNull GfpAdCacheError cacheError) {
        if (prefetchCallback != null) {
            prefetchCallback.onError(cacheError);
        }
    }

    /**
     * The ad-call listener hears of the failure before the event listener, which also receives
     * response info from the mediator that is still held.
     */
    void notifyLoadFailed(GfpError error) {
        NasLogger.w(TAG,
            "failedToLoad: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(),
            error.getErrorSubCode(),
            error.getErrorMessage()
        );

        if (adCallListener != null) {
            adCallListener.onAdCallFailed();
        }

        if (adEventListener != null) {
            adEventListener.onAdErrorDetailed(currentAd, error, getResponseInfo());
        }
    }

    /**
     * Null after releaseMediator or destroy, since the mediator reference is cleared.
     */
    @Nullable
    String getMediatorAdCallId() {
        return mediator != null ? mediator.getAdCallId() : null;
    }
}
