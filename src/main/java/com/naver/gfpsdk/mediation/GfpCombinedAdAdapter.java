/*
 * Adapts a provider ad that can arrive as either a banner view or a native ad, reporting each case
 * with the creative type it turned out to be. requestAd stores the banner and native options, the
 * click handler and the listener, then calls internalRequestAd. creativeType starts as UNKNOWN. It
 * becomes BANNER or NATIVE when the matching adLoaded overload runs while active, and destroy
 * resets it. A banner is saved as LOADED and RENDERED at load time. A native ad is saved as LOADED
 * first, becomes RENDERED in startTrackingView, and has its view observed through trackViewSuccess
 * and untrackView.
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
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpBannerAdOptions;
import com.naver.gfpsdk.GfpBannerAdSize;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.UnifiedAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

public abstract class GfpCombinedAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = "GfpCombinedAdAdapter";

    /**
     * Required non-null by preRequestAd even when the ad turns out to be native.
     */
    protected GfpBannerAdOptions bannerAdOptions;

    /**
     * Required non-null by preRequestAd even when the ad turns out to be a banner.
     */
    protected GfpNativeAdOptions nativeAdOptions;

    protected CombinedAdapterListener adapterListener;

    /**
     * Read by every event query and log line. It is UNKNOWN until a load succeeds while active, so
     * events fired before that carry UNKNOWN.
     */
    @VisibleForTesting
    CreativeType creativeType = CreativeType.UNKNOWN;

    protected GfpCombinedAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle bundle
    ) {
        super(context, adParam, ad, eventReporter, bundle);
    }

    protected final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("adAttached[%s]", getCreativeType())));

        if (isActive()) {
            // getBannerAdSize() is attached whatever the creative type, so a native ad may report
            // a null size here.
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setBannerAdSize(getBannerAdSize())
                    .build();
            fireEvent(AdapterEventType.ATTACHED, query);
        }
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("adClicked[%s]", getCreativeType())));

        if (isActive()) {
            super.adClicked();

            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setBannerAdSize(getBannerAdSize())
                    .build();
            fireEvent(AdapterEventType.CLICKED, query);

            getAdapterListener().onAdClicked(this);
        }
    }

    @Override
    protected void adLoadError(@NonNull GfpError gfpError) {
        // No isActive guard; a missing "adcall_response_time" reads as 0 from the Bundle.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build();
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, query);
        getAdapterListener().onLoadError(this, gfpError);
    }

    protected final void adLoaded() {
        // The tag is fixed as Banner because this overload is the banner path.
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded[Banner]"));

        if (isActive()) {
            // The type is set before the null-view check. A no-fill banner therefore leaves
            // creativeType as BANNER, and later events use that type.
            creativeType = CreativeType.BANNER;

            if (getBannerAdView() == null) {
                GfpError error = GfpError.create(
                        GfpErrorType.LOAD_NO_FILL_ERROR,
                        "GFP_NO_FILL",
                        "Banner ad view is null."
                );
                // Returning here also skips the ack impression below.
                adError(error);
                return;
            }

            saveState(AdapterState.LOADED);
            saveState(AdapterState.RENDERED);
            // Observes only the view from the ad loaded.
            startViewObserver(getBannerAdView());
            getAdapterListener().onAdLoaded(this, getBannerAdView(), getBannerAdSize());
        }

        // This reports even when inactive; in that case creativeType keeps its earlier value, such
        // as UNKNOWN on a first load.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setBannerAdSize(getBannerAdSize())
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build();
        eventReporter.reportAckImpression(query);
    }

    protected final void adLoaded(NativeNormalApi nativeNormalApi) {
        // This logs before creativeType is assigned, so a first native load prints
        // "adLoaded[UNKNOWN]" although the ack impression below reports NATIVE.
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("adLoaded[%s]", getCreativeType())));

        if (isActive()) {
            creativeType = CreativeType.NATIVE;

            // Only LOADED is saved; RENDERED waits for startTrackingView, because the native view
            // is laid out later by the app.
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }

        // No banner size is set on this query, unlike the banner overload.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(creativeType)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build();
        eventReporter.reportAckImpression(query);
    }

    /**
     * Unlike the banner-only adapter, this returns nothing and is final, so subclasses cannot
     * extend it.
     */
    protected final void adRenderedImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("adRenderedImpression[%s]", getCreativeType())));

        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setBannerAdSize(getBannerAdSize())
                    .build();
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, query);

            getAdapterListener().onAdRendered(this);
        }
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));

        if (isActive()) {
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    @Override
    protected void adStartError(@NonNull GfpError gfpError) {
        // Mirrors adLoadError but uses the start-error time and event type, again without an
        // isActive guard.
        EventReporterQueries query = new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build();
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, query);
        getAdapterListener().onStartError(this, gfpError);
    }

    @VisibleForTesting
    void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("adViewableImpression[%s]", getCreativeType())));

        if (isActive()) {
            EventReporterQueries query = new EventReporterQueries.Builder()
                    .setCreativeType(getCreativeType())
                    .setBannerAdSize(getBannerAdSize())
                    .build();
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, query);

            getAdapterListener().onAdImpression(this);
        }
    }

    @CallSuper
    @Override
    public void destroy() {
        // creativeType is reset so that a later reuse does not report the previous ad's type.
        super.destroy();
        adapterListener = null;
        creativeType = CreativeType.UNKNOWN;
    }

    /**
     * @return the current ad size of the banner.
     */
    @Nullable
    protected abstract GfpBannerAdSize getBannerAdSize();

    /**
     * @return the view of the ad.
     */
    @Nullable
    protected abstract View getBannerAdView();

    @NonNull
    @VisibleForTesting
    final CombinedAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            // Lazily stored no-op listener; it keeps callbacks after destroy, or before requestAd,
            // from failing.
            adapterListener = new CombinedAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View bannerAdView, @Nullable GfpBannerAdSize bannerAdSize) {
                }

                @Override
                public void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeApi) {
                }

                @Override
                public void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError error) {
                }

                @Override
                public void onAdClicked(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpCombinedAdAdapter adapter) {
                }

                @Override
                public void onAdRendered(@NonNull GfpCombinedAdAdapter adapter) {
                }
            };
        }
        return adapterListener;
    }

    /**
     * Returns the type fixed by the last active load, or UNKNOWN before that and after destroy.
     */
    public final CreativeType getCreativeType() {
        return creativeType;
    }

    @Override
    protected final void onActiveView() {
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
        Validate.checkNotNull(bannerAdOptions, "Banner ad options is null.");
        Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
        // The field is checked directly; getAdapterListener would hide a null by creating a no-op
        // listener.
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Unlike the banner-only adapter, this sets no layout type, host param, user interest listener
     * or background observing flag.
     */
    public final void requestAd(@NonNull UnifiedAdMutableParam mutableParam, @NonNull CombinedAdapterListener adapterListener) {
        bannerAdOptions = mutableParam.getBannerAdOptions();
        nativeAdOptions = mutableParam.getNativeAdOptions();
        this.clickHandler = mutableParam.getClickHandler();
        // All fields are assigned before internalRequestAd so the request flow finds them set.
        this.adapterListener = adapterListener;

        internalRequestAd();
    }

    protected final void startTrackingView() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("startTrackingView[%s]", getCreativeType())));

        if (isActive()) {
            // For native ads this is the point where RENDERED is saved, since
            // adLoaded(NativeNormalApi) saves only LOADED.
            saveState(AdapterState.RENDERED);
        }
    }

    protected final void trackViewSuccess(@NonNull View adView) {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("trackViewSuccess[%s]", getCreativeType())));

        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null);
            // The tracked event is fired before the observer starts on the view the app supplied.
            startViewObserver(adView);
        }
    }

    protected final void untrackView() {
        NasLogger.i(LOG_TAG, createEventLogMessage(String.format("untrackView[%s]", getCreativeType())));

        if (isActive()) {
            // Observation is paused before the untracked event is fired. A later trackViewSuccess
            // starts the observer again on the given view.
            pauseViewObserver();
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null);
        }
    }

}
