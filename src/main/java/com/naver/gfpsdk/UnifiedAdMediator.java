/*
 * Runs mediation for one UnifiedAdApi load or prefetch, creating the banner view and the native
 * and native-simple ad objects up front so any adapter kind can be served. When an adapter loads,
 * it picks the matching strategy, hands it to adapterProcessor and attaches it, or releases when
 * no strategy fits. Loaded ads, ad-call responses, errors and ad events are passed to adApi. The
 * timeout and requested product types are read from adApi as well. After reset clears adApi, every
 * callback becomes a no-op.
 */
package com.naver.gfpsdk;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.caching.GfpAdCacheError;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse;
import com.naver.gfpsdk.internal.services.adcall.ProductType;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class UnifiedAdMediator
    extends AdMediator<GfpAdAdapter, UnifiedAdMutableParam>
    implements AdapterProcessorListener
{
    private static final String TAG = UnifiedAdMediator.class.getSimpleName();

    /**
     * Reference back to the owning api; reset sets it to null, and each callback checks it before
     * forwarding.
     */
    UnifiedAdApi adApi;
    GfpBannerAdView bannerAdView;
    GfpNativeAdImpl nativeAdImpl;
    GfpNativeSimpleAdImpl nativeSimpleAdImpl;

    /**
     * Passed to the native and native-simple strategies so they can tell a prefetch apart from a
     * normal load.
     */
    private final boolean prefetch;

    UnifiedAdMediator(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull UnifiedAdApi adApi,
        boolean prefetch
    ) {
        // A new random call id is used when the caller has none to reuse.
        this(context, adParam, adApi, prefetch, UUID.randomUUID().toString());
    }

    UnifiedAdMediator(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull UnifiedAdApi adApi,
        boolean prefetch,
        @NonNull String adCallId
    ) {
        super(context, adParam, prefetch, adCallId);
        this.adApi = adApi;

        bannerAdView = new GfpBannerAdView(context, adParam, this);
        nativeAdImpl = new GfpNativeAdImpl(adParam, this);
        nativeSimpleAdImpl = new GfpNativeSimpleAdImpl(adParam, this);

        this.prefetch = prefetch;
    }

    @Override
    public void onAdLoaded(@NonNull GfpAdAdapter adapter) {
        // extra must hold a UnifiedAdMutableParam; checkNotNull fails if it is null and the cast
        // fails for another type.
        UnifiedAdMutableParam mutableParam = Validate.checkNotNull((UnifiedAdMutableParam) extra);
        AdapterStrategy adapterStrategy = null;

        // The first matching instanceof wins, so an adapter implementing several interfaces gets
        // the earliest strategy; e.g. one that is both a banner and a combined adapter is handled
        // as a banner.
        if (adapter instanceof GfpBannerAdAdapter) {
            adapterStrategy = new BannerAdapterStrategy(
                (GfpBannerAdAdapter) adapter,
                mutableParam.getBannerAdMutableParam(),
                Validate.checkNotNull(bannerAdView)
            );
        } else if (adapter instanceof GfpNativeAdAdapter) {
            adapterStrategy = new NativeAdapterStrategy(
                (GfpNativeAdAdapter) adapter,
                mutableParam.getNativeAdMutableParam(),
                Validate.checkNotNull(nativeAdImpl),
                prefetch
            );
        } else if (adapter instanceof GfpCombinedAdAdapter) {
            adapterStrategy = new CombinedAdapterStrategy(
                (GfpCombinedAdAdapter) adapter,
                mutableParam,
                Validate.checkNotNull(bannerAdView),
                Validate.checkNotNull(nativeAdImpl)
            );
        } else if (adapter instanceof GfpNativeSimpleAdAdapter) {
            adapterStrategy = new NativeSimpleAdapterStrategy(
                (GfpNativeSimpleAdAdapter) adapter,
                mutableParam.getNativeSimpleAdMutableParam(),
                Validate.checkNotNull(nativeSimpleAdImpl),
                prefetch
            );
        }

        if (adapterStrategy != null) {
            adapterProcessor.setStrategy(adapterStrategy);
            adapterProcessor.attach();
        } else {
            // An adapter of none of the four kinds cannot be attached, so the mediator releases
            // instead.
            release();
        }
    }

    @Override
    public void onBannerSizeChanged(@Nullable GfpBannerAdSize bannerAdSize) {
        if (adApi != null) {
            adApi.notifyBannerAdSizeChanged(bannerAdSize);
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpAd ad) {
        // The base class handles the load first, then the ad goes to the api method for its
        // concrete type.
        super.onAdLoaded(ad);

        if (adApi == null) {
            return;
        }

        if (ad instanceof GfpBannerAdView) {
            adApi.onBannerAdViewLoaded((GfpBannerAdView) ad);
        } else if (ad instanceof GfpNativeAd) {
            adApi.onNativeAdLoaded((GfpNativeAd) ad);
        } else if (ad instanceof GfpNativeSimpleAd) {
            adApi.onNativeSimpleAdLoaded((GfpNativeSimpleAd) ad);
        }
    }

    @Override
    public void onAdRendered() {
        if (adApi != null) {
            adApi.notifyAdReady();
        }
    }

    @Override
    public void onAdCallResponse(@NonNull AdCallResponse adCallResponse) {
        super.onAdCallResponse(adCallResponse);

        if (adApi != null) {
            adApi.notifyAdCallSuccess(adCallResponse);
        }
    }

    @Override
    public void onAdProgress(int percent) {
        if (adApi != null) {
            adApi.notifyAdProgress(percent);
        }
    }

    @Override
    public void onAdReady() {
        if (adApi != null) {
            adApi.notifyAdCallCompleted();
        }
    }

    @Override
    void reset() {
        super.reset();
        if (nativeAdImpl != null) {
            nativeAdImpl.release();
        }
        if (nativeSimpleAdImpl != null) {
            nativeSimpleAdImpl.release();
        }
        adApi = null;
        bannerAdView = null;
        nativeAdImpl = null;
        nativeSimpleAdImpl = null;
    }

    @Override
    public void onAdClicked() {
        if (adApi != null) {
            adApi.notifyAdClicked();
        }
    }

    @Override
    public void onAdError(GfpError adError) {
        if (adApi != null) {
            adApi.onAdError(adError);
        }
    }

    @Override
    public void onAdImpression() {
        if (adApi != null) {
            adApi.notifyAdImpression();
        }
    }

    @Override
    public void onAdMetaChanged(Map map) {
        if (adApi != null) {
            adApi.notifyAdMetaChanged(map);
        }
    }

    @Override
    public void onAdMuted() {
        if (adApi != null) {
            adApi.notifyAdMuted();
        }
    }

    @Override
    public void onExpandableAdEvent(@NonNull ExpandableAdEvent event) {
        if (adApi != null) {
            adApi.notifyExpandableAdEvent(event);
        }
    }

    @Override
    protected long getTimeoutMillis() {
        // E.g. a cacheTimeout of 3000 gives 3000 ms with the timeout enabled; 0, a negative value
        // or no adApi gives the SDK property and isTimeoutEnabled returns false.
        long timeout = adApi != null ? adApi.getCacheTimeout() : -1L;
        return timeout > 0L ? timeout : GfpSdk.getSdkProperties().getUnifiedAdRequestTimeoutMillis();
    }

    @Override
    protected boolean isTimeoutEnabled() {
        return adApi != null && adApi.getCacheTimeout() > 0L;
    }

    @Override
    protected void onCacheFailed(@NonNull GfpAdCacheError cacheError) {
        if (adApi != null) {
            adApi.notifyPrefetchFailed(cacheError);
        }
    }

    @Override
    protected void onMediationFailed(GfpError error) {
        NasLogger.w(TAG,
            "onFailed: code[%d] subCode[%s] message[%s]",
            error.getErrorCode(),
            error.getErrorSubCode(),
            error.getErrorMessage()
        );

        if (adApi != null) {
            adApi.notifyLoadFailed(error);
        }
    }

    @Override
    protected List<String> getProductTypes() {
        // Builds product names from the api's creative bits; e.g. flags 11 (1|2|8) give BANNER and
        // NATIVE_SIMPLE, and an empty list falls back to the base class.
        if (adApi == null) {
            return super.getProductTypes();
        }

        List<String> productNameList = new ArrayList<>();

        // 2 = banner, 4 = native, 8 = native simple
        if (adApi.hasCreativeType(2)) {
            productNameList.add("BANNER");
        }
        if (adApi.hasCreativeType(4)) {
            productNameList.add("NATIVE");
        }
        if (adApi.hasCreativeType(8)) {
            productNameList.add("NATIVE_SIMPLE");
        }

        return productNameList.isEmpty() ? super.getProductTypes() : productNameList;
    }

    @Override
    protected ProductType getProductType() {
        return ProductType.BANNER;
    }
}
