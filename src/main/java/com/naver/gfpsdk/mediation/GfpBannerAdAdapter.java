/*
 * Adapts one external provider's banner ad into the SDK's mediation flow by turning provider
 * callbacks into reported events and listener calls. A caller starts with requestAd, which stores
 * the listener and options from the mutable param and then calls internalRequestAd. Subclasses
 * supply getAdView and getAdSize and call adRequested, adLoaded, adAttached, adClicked and the
 * impression methods as the provider reports progress. Most of these methods fire an event and
 * call the listener only while isActive() is true. adLoaded is the exception for reporting: it
 * reports the ack impression even when the adapter is inactive.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.BannerViewLayoutType;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.HostParam;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.BannerAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import java.util.Map;

public abstract class GfpBannerAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = "GfpBannerAdAdapter";

    /**
     * Set from the mutable param in requestAd; preRequestAd requires it to be non-null.
     */
    protected GfpBannerAdOptions bannerAdOptions;

    /**
     * Read from bannerAdOptions in requestAd, so it changes only when a new request is made.
     */
    protected HostParam hostParam;

    /**
     * Read from bannerAdOptions in requestAd.
     */
    protected BannerViewLayoutType layoutType;

    /**
     * Null until requestAd assigns it, and null again after destroy; callers should use
     * getAdapterListener, which substitutes a no-op listener while this is null.
     */
    @VisibleForTesting
    BannerAdapterListener adapterListener;

    /**
     * Taken from the mutable param in requestAd, handed to the base class through
     * getUserShowInterestListener, and cleared by destroy.
     */
    @Nullable
    protected UserShowInterestListener userShowInterestListener;

    protected GfpBannerAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle bundle
    ) {
        super(context, adParam, ad, eventReporter, bundle);
    }

    /**
     * This method must be called when the ad has been attached.
     */
    protected final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));

        // When inactive the call is only logged; no attached event is fired.
        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER)
                    .setBannerAdSize(getAdSize())
                    .build();
            fireEvent(AdapterEventType.ATTACHED, query);
        }
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));

        if (isActive()) {
            // The base click handling runs first, then the click event is fired, and the listener
            // is told last, so the listener sees a click that has already been reported.
            super.adClicked();

            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER)
                    .setBannerAdSize(getAdSize())
                    .build();
            fireEvent(AdapterEventType.CLICKED, query);

            getAdapterListener().onAdClicked(this);
        }
    }

    @Override
    protected void adLoadError(@NonNull GfpError gfpError) {
        // Unlike the success callbacks, this has no isActive guard, so the error is always
        // reported. Bundle.getLong returns 0 when "adcall_response_time" is absent, so a missing
        // value is sent as 0 rather than failing.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build();
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, query);
        // getAdapterListener never returns null, so after destroy this call reaches a no-op
        // listener.
        getAdapterListener().onLoadError(this, gfpError);
    }

    /**
     * This method must be called when the ad has been loaded.
     */
    protected final void adLoaded() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));

        if (isActive()) {
            // A load without a view is turned into a no-fill error. The early return also skips
            // the ack impression below, so a no-fill load reports only through the error path.
            if (getAdView() == null) {
                GfpError error = GfpError.create(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        "Banner ad view is null."
                );
                adError(error);
                return;
            }

            // A banner already has its view when it loads, so LOADED and RENDERED are saved one
            // after the other, and the view observer is started on that same view.
            saveState(AdapterState.LOADED);
            saveState(AdapterState.RENDERED);
            // Observes only the view from the ad loaded.
            startViewObserver(getAdView());
            getAdapterListener().onAdLoaded(this, getAdView(), getAdSize());
        }

        // This sits outside the isActive block, so an inactive adapter still reports the ack
        // impression, with the load response time and NORMAL tracking type.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.BANNER)
                .setBannerAdSize(getAdSize())
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build();
        eventReporter.reportAckImpression(query);
    }

    protected final void adMetaChanged(Map<String, String> meta) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adMetaChanged") + meta);

        // meta is forwarded to the listener unchanged, so duplicate or empty maps reach it as
        // given.
        if (isActive()) {
            getAdapterListener().onAdMetaChanged(this, meta);
        }
    }

    @CallSuper
    protected void adMuted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adMuted"));

        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER)
                    .setBannerAdSize(getAdSize())
                    .build();
            fireEvent(AdapterEventType.MUTED, query);

            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * This method must be called when the ad has rendered.
     */
    @CallSuper
    protected boolean adRenderedImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRenderedImpression"));

        // The returned boolean tells overriding subclasses, which must call this, whether the
        // event fired: true when active, false when the call was ignored.
        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER)
                    .setBannerAdSize(getAdSize())
                    .build();
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, query);

            getAdapterListener().onAdRendered(this);
            return true;
        } else {
            return false;
        }
    }

    /**
     * This method must be called when the ad has been requested to the external provider.
     */
    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));

        if (isActive()) {
            // No query is attached; the requested event carries no creative type or size.
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * This method must be called when the size of the ad was changed.
     */
    protected final void adSizeChanged() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adSizeChanged") + getAdSize());

        if (isActive()) {
            // The listener receives getAdSize() at call time, which may be null because the method
            // is @Nullable.
            getAdapterListener().onAdSizeChanged(this, getAdSize());
        }
    }

    @Override
    protected void adStartError(@NonNull GfpError gfpError) {
        // Mirrors adLoadError but uses the start-error time and the start-error event type. It
        // also has no isActive guard.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build();
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, query);
        getAdapterListener().onStartError(this, gfpError);
    }

    /**
     * This method is called when the ad has become viewable.
     */
    @CallSuper
    protected boolean adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));

        // Same contract as adRenderedImpression: returns true only when the viewable event was
        // fired and the listener told.
        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.BANNER)
                    .setBannerAdSize(getAdSize())
                    .build();
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, query);

            getAdapterListener().onAdImpression(this);
            return true;
        } else {
            return false;
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        // The base cleanup runs before the listeners are dropped. Later callbacks then reach the
        // no-op listener from getAdapterListener instead of failing.
        super.destroy();
        adapterListener = null;
        userShowInterestListener = null;
    }

    /**
     * @return the current ad size of the banner.
     */
    @Nullable
    protected abstract GfpBannerAdSize getAdSize();

    @NonNull
    protected final BannerAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // Created lazily and stored in the field, so one no-op instance serves every call
            // until requestAd supplies a real listener.
            adapterListener = new BannerAdapterListener() {
                @Override
                public void onAdLoaded(
                        @NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                        @NonNull View adView, @Nullable GfpBannerAdSize adSize
                ) {
                }

                @Override
                public void onLoadError(
                        @NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                        @NonNull GfpError gfpError
                ) {
                }

                @Override
                public void onStartError(
                        @NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                        @NonNull GfpError gfpError
                ) {
                }

                @Override
                public void onAdMetaChanged(
                        @NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                        @NonNull Map<String, String> adMeta
                ) {
                }

                @Override
                public void onAdSizeChanged(
                        @NonNull GfpBannerAdAdapter gfpBannerAdAdapter,
                        @Nullable GfpBannerAdSize gfpBannerAdSize
                ) {
                }

                @Override
                public void onAdClicked(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }

                @Override
                public void onAdRendered(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }

                @Override
                public void onAdMuted(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * @return the view of the ad.
     */
    @Nullable
    protected abstract View getAdView();

    @Override
    protected final void onActiveView() {
        // Active-view notifications from the base class are always routed to the viewable
        // impression path.
        adViewableImpression();
    }

    @Override
    protected void onAttached() {
        adAttached();
    }

    @CallSuper
    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        // The field is checked directly rather than through getAdapterListener, which would
        // substitute a no-op listener and so never be null.
        Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    @Nullable
    @Override
    protected UserShowInterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    public final void requestAd(
            @NonNull BannerAdMutableParam mutableParam,
            @NonNull BannerAdapterListener adapterListener
    ) {
        // The listener and options are stored before internalRequestAd, because the request flow
        // depends on these fields.
        this.adapterListener = adapterListener;

        bannerAdOptions = mutableParam.getBannerAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        this.userShowInterestListener = mutableParam.getUserShowInterestListener();
        layoutType = bannerAdOptions.getViewLayoutType();
        hostParam = bannerAdOptions.getHostParam();
        // The flag for observing on background is copied from bannerAdOptions.isEnabled().
        activateObservingOnBackground = bannerAdOptions.isEnabled();

        internalRequestAd();
    }

}
