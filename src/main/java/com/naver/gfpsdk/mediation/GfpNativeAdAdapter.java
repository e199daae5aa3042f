/*
 * Base class that native mediation adapters extend. Provider events arrive through the
 * NativeNormalApi.Callback methods and the final hooks; each hook logs, checks isActive(), may
 * update adapter state, fires a tracking event tagged NATIVE and forwards to the
 * NativeAdapterListener. requestAd stores the options, click handler, interest listener, adapter
 * listener and disk-cache mode before calling internalRequestAd. onPrepared later routes to
 * adCached or adLoaded according to that mode. View tracking goes through onStartTrackingView,
 * onTrackViewSuccess and onUntrackView, and keeps a weak reference to the tracked view for
 * destroy. A lazy-media gate holds or drops the viewable-impression beacon while media loads
 * lazily.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.ads.util.ViewUtils;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpAdDebugger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeAdOptions;
import com.naver.gfpsdk.GfpNativeAdView;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.debugger.DebugLogger;
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType;
import com.naver.gfpsdk.internal.mediation.NativeAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import java.lang.ref.WeakReference;

/**
 * Base class for native ad adapters
 */
public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {

    private static final String LOG_TAG = "GfpNativeAdAdapter";

    /**
     * Gates the viewable-impression beacon for lazily rendered media. NOT_LAZY_OR_ALREADY_LOADED
     * moves to PENDING on lazyRenderMediaStarted. PENDING then moves to COMPLETED on success or to
     * FAILED on failure. No method moves the gate back, so each adapter goes through it once.
     */
    private enum LazyMediaGateState {
        NOT_LAZY_OR_ALREADY_LOADED, PENDING, COMPLETED, FAILED
    }

    /**
     * Starts open, so adapters that never report lazy media fire viewable impressions at once.
     */
    private LazyMediaGateState lazyMediaGateState = LazyMediaGateState.NOT_LAZY_OR_ALREADY_LOADED;

    /**
     * Records that viewability was reached while PENDING. It is never reset, so the held beacon
     * fires only at the single PENDING-to-COMPLETED transition.
     */
    private boolean viewableReached = false;

    @VisibleForTesting
    NativeAdapterListener adapterListener;

    protected GfpNativeAdOptions nativeAdOptions;

    @Nullable
    protected UserShowInterestListener userShowInterestListener;

    /**
     * Set per request. When true, onPrepared calls adCached, which skips the ack impression that
     * adLoaded sends.
     */
    protected boolean diskCacheMode;

    @Nullable
    @VisibleForTesting
    WeakReference<View> weakAdView = null;

    protected AutoPlayConfig autoPlayConfig;

    protected GfpNativeAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
        // autoPlayConfig is never null after construction. It comes from the
        // video_auto_play_config extra, or is a default AutoPlayConfig when that key is absent or
        // holds null.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    /**
     * Emits a debugger ad-call event only when the debugger is enabled and an ad-call id exists.
     * The supplier builds the JSON payload lazily and inserts reason verbatim; callers pass fixed
     * snake_case strings.
     */
    private void logLazyMediaGateDebugEvent(@NonNull AdCallEventType eventType, @NonNull String reason) {
        if (GfpAdDebugger.isEnabled()) {
            String adCallId = getAdCallId();
            if (adCallId != null) {
                DebugLogger.INSTANCE.logAdCallEvent(
                    adCallId,
                    eventType,
                    null,
                    false,
                    () -> "{\"reason\":\"" + reason + "\"}"
                );
            }
        }
    }

    // region ad tracking point

    @VisibleForTesting
    final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));
        // Unlike the interstitial version, attaching does not change adapter state; RENDERED is
        // set in startTrackingView.
        if (isActive()) {
            fireEvent(
                AdapterEventType.ATTACHED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
        }
    }

    /**
     * Disk-cache counterpart of adLoaded: it makes the same state change and listener call, but
     * sends no ack impression.
     */
    protected final void adCached(@NonNull NativeNormalApi nativeNormalApi) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adCached"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // Base click handling runs before the CLICKED event and the listener call.
            super.adClicked();
            fireEvent(
                AdapterEventType.CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    @Override
    protected void adLoadError(@NonNull GfpError gfpError) {
        // Load and start errors are reported even when inactive; a missing adcall_response_time
        // extra reads as 0.
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );
        getAdapterListener().onLoadError(this, gfpError);
    }

    protected final void adLoaded(@NonNull NativeNormalApi nativeNormalApi) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this, nativeNormalApi);
        }

        // The ack impression is reported even when the adapter is inactive.
        eventReporter.reportAckImpression(
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(CreativeType.NATIVE)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .setEventTrackingStatType(EventTrackingStatType.NORMAL)
                .build()
        );
    }

    protected final void adMuted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adMuted"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.MUTED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdMuted(this);
        }
    }

    protected final void adRenderedImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
            getAdapterListener().onAdRendered(this);
        }
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.REQUESTED_TO_PROVIDER,
                null
            );
        }
    }

    /**
     * Only forwards the slot id to the listener; slot clicks fire no tracking event.
     */
    final void adSlotClicked(int slotId) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adSlotClicked: " + slotId));
        if (isActive()) {
            getAdapterListener().onAdSlotClicked(this, slotId);
        }
    }

    @Override
    protected void adStartError(@NonNull GfpError gfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );
        getAdapterListener().onStartError(this, gfpError);
    }

    protected void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        // Inactive adapters neither fire the beacon nor notify the listener.
        if (!isActive()) {
            return;
        }
        // Example: lazyRenderMediaStarted(true) moves the gate to PENDING, so a viewable
        // impression now only sets viewableReached. lazyRenderMediaSucceeded(true) then fires the
        // beacon once. If the media failed instead, the beacon would never be sent.
        switch (lazyMediaGateState) {
            case FAILED:
                // Media failed before viewability - discard impression
                logLazyMediaGateDebugEvent(
                    AdCallEventType.LAZY_VIEWABLE_IMPRESSION_SUPPRESSED,
                    "media_failed_before_viewable"
                );
                break;
            case PENDING:
                // Hold impression beacon until media gate passes
                viewableReached = true;
                logLazyMediaGateDebugEvent(
                    AdCallEventType.LAZY_VIEWABLE_IMPRESSION_HELD,
                    "viewable_reached_before_media_loaded"
                );
                break;
            case NOT_LAZY_OR_ALREADY_LOADED:
            case COMPLETED:
            default:
                fireViewableImpressionBeacon();
                break;
        }

        // The listener hears of the impression in every active case, including when the beacon is
        // held or suppressed.
        getAdapterListener().onAdImpression(this);
    }

    @CallSuper
    @Override
    public void destroy() {
        // After base teardown, the listeners are dropped. The provider's inner view, found by its
        // tag inside a GfpNativeAdView, is detached from its parent.
        super.destroy();
        adapterListener = null;
        userShowInterestListener = null;

        if (weakAdView != null) {
            final View adView = weakAdView.get();
            if (adView instanceof GfpNativeAdView) {
                final ViewGroup innerViewGroup = ((GfpNativeAdView) adView).findViewGroupByTag("gfp__ad__inner_ad_view");
                if (innerViewGroup != null) {
                    ViewUtils.removeFromParent(innerViewGroup);
                }
            }

            weakAdView.clear();
            weakAdView = null;
        }
    }

    /**
     * The only place that sends OCCURRED_VIEWABLE_IMPRESSION. It is used both directly and when a
     * held impression is released.
     */
    protected void fireViewableImpressionBeacon() {
        fireEvent(
            AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
            new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.NATIVE)
                .build()
        );
    }

    protected final NativeAdapterListener getAdapterListener() {
        // Lazily installs a listener whose methods do nothing, so hooks fired before requestAd or
        // after destroy are ignored.
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {
                }

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError gfpError) {
                }

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdRendered(@NonNull GfpNativeAdAdapter adapter) {
                }

                @Override
                public void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int slotId) {
                }
            };
        }
        return adapterListener;
    }

    @Override
    @Nullable
    protected UserShowInterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    final void lazyRenderMediaFailed(boolean lazyRenderMedia) {
        if (isActive()) {
            // LAZY_RENDER_MEDIA_FAILED fires for any active adapter, but only a lazy load still in
            // PENDING closes the gate. An impression held at that point is logged as suppressed
            // and never sent.
            fireEvent(
                AdapterEventType.LAZY_RENDER_MEDIA_FAILED,
                new EventReporterQueries.Builder().build()
            );
            if (lazyRenderMedia && lazyMediaGateState == LazyMediaGateState.PENDING) {
                lazyMediaGateState = LazyMediaGateState.FAILED;
                if (viewableReached) {
                    logLazyMediaGateDebugEvent(
                        AdCallEventType.LAZY_VIEWABLE_IMPRESSION_SUPPRESSED,
                        "media_failed_after_viewable_held"
                    );
                }
            }
        }
    }

    final void lazyRenderMediaStarted(boolean lazyRenderMedia) {
        // Opens the gate only from its initial state, so a second start after success or failure
        // does not re-arm it.
        if (isActive() && lazyRenderMedia
            && lazyMediaGateState == LazyMediaGateState.NOT_LAZY_OR_ALREADY_LOADED) {
            lazyMediaGateState = LazyMediaGateState.PENDING;
        }
    }

    final void lazyRenderMediaSucceeded(boolean lazyRenderMedia) {
        // Releases a held impression when viewability came first. If viewability comes later,
        // adViewableImpression fires the beacon directly in COMPLETED.
        if (isActive() && lazyRenderMedia && lazyMediaGateState == LazyMediaGateState.PENDING) {
            lazyMediaGateState = LazyMediaGateState.COMPLETED;
            if (viewableReached) {
                fireViewableImpressionBeacon();
            }
        }
    }

    @Override
    protected final void onActiveView() {
        // The base class viewability hook is routed through the lazy-media gate.
        this.adViewableImpression();
    }

    @Override
    public void onApiError(@NonNull GfpError gfpError) {
        // Logs under the onTrackViewFailed label, then hands the error to adError.
        NasLogger.w(
            LOG_TAG,
            "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage()
        );
        adError(gfpError);
    }

    @Override
    protected void onAttached() {
        this.adAttached();
    }

    // endregion

    // region NativeNormalApi.Callback implementations

    @Override
    public void onPrepared(@NonNull NativeNormalApi nativeNormalApi) {
        // Disk-cache mode, fixed in requestAd, decides whether the ack impression is sent.
        if (diskCacheMode) {
            adCached(nativeNormalApi);
        } else {
            adLoaded(nativeNormalApi);
        }
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View adView) {
        // trackViewSuccess runs first, so the TRACKED_VIEW event fires and the view observer
        // starts before the reference is stored.
        trackViewSuccess(adView);
        this.weakAdView = new WeakReference<>(adView);
    }

    @Override
    public void onUntrackView() {
        // Pauses observation before the weak reference is dropped.
        untrackView();

        if (weakAdView != null) {
            weakAdView.clear();
            weakAdView = null;
        }
    }

    // endregion

    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        // These check the fields directly rather than going through getAdapterListener.
        Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    protected final void privacyClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("privacyClicked"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.PRIVACY_CLICKED,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .build()
            );
        }
    }

    public final void requestAd(
        @NonNull NativeAdMutableParam adMutableParam,
        @NonNull NativeAdapterListener adapterListener,
        boolean diskCacheMode
    ) {
        this.nativeAdOptions = adMutableParam.getNativeAdOptions();
        // The click handler is replaced even when the param returns null, unlike the interstitial
        // path.
        this.clickHandler = adMutableParam.getClickHandler();
        this.userShowInterestListener = adMutableParam.getUserShowInterestListener();
        this.adapterListener = adapterListener;
        this.activateObservingOnBackground = nativeAdOptions.getActivateObservingOnBackground();
        this.diskCacheMode = diskCacheMode;
        // All request fields are stored before internalRequestAd so that preRequestAd's null
        // checks can see them.
        internalRequestAd();
    }

    protected final void startTrackingView() {
        NasLogger.i(LOG_TAG, createEventLogMessage("startTrackingView"));
        if (isActive()) {
            // RENDERED is set when tracking starts, not on attach.
            saveState(AdapterState.RENDERED);
        }
    }

    protected final void trackViewSuccess(@NonNull View adView) {
        NasLogger.i(LOG_TAG, createEventLogMessage("trackViewSuccess"));
        if (isActive()) {
            fireEvent(
                AdapterEventType.TRACKED_VIEW,
                null
            );
            // The view observer starts only while active, after the TRACKED_VIEW event.
            startViewObserver(adView);
        }
    }

    protected final void untrackView() {
        NasLogger.i(LOG_TAG, createEventLogMessage("untrackView"));
        if (isActive()) {
            // The observer is paused, not stopped, before UNTRACKED_VIEW fires.
            pauseViewObserver();
            fireEvent(
                AdapterEventType.UNTRACKED_VIEW,
                null
            );
        }
    }
}
