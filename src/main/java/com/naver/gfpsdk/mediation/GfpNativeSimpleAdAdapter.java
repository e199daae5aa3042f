/*
 * Base adapter for native simple ads that connects a provider's NativeSimpleApi callbacks to the
 * SDK event reporter and to a NativeSimpleAdapterListener. requestAd stores the options, click
 * handler, interest listener, adapter listener and cache mode, then calls internalRequestAd, whose
 * preRequestAd step checks the options and listener. The provider then calls back through
 * onPrepared, onStartTrackingView, onTrackViewSuccess, onUntrackView and onApiError. Most event
 * methods log, skip everything when the adapter is inactive, fire a NATIVE event carrying the
 * resolve result, and notify the listener. The tracked ad view is held weakly and released on
 * untrack or destroy.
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
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.ExpandableAdEvent;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpNativeSimpleAdOptions;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.mediation.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import java.lang.ref.WeakReference;

public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements
    NativeSimpleApi.Callback {
    private static final String LOG_TAG = "GfpNativeSimpleAdAdapter";
    /**
     * Set from the mutable param in requestAd; preRequestAd rejects a null value before any
     * provider request.
     */
    protected GfpNativeSimpleAdOptions nativeSimpleAdOptions;
    @Nullable
    protected UserShowInterestListener userShowInterestListener;
    /**
     * Read by onPrepared to choose between adCached, which reports no ack impression, and
     * adLoaded, which does.
     */
    protected boolean diskCacheMode;
    @VisibleForTesting
    NativeSimpleAdapterListener adapterListener;
    @VisibleForTesting
    NativeAdResolveResult resolveResult;
    /**
     * Never null once the constructor finishes.
     */
    protected AutoPlayConfig autoPlayConfig;
    @Nullable
    @VisibleForTesting
    WeakReference<View> weakAdView = null;

    protected GfpNativeSimpleAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ignored,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ignored, eventReporter, extraParameters);

        // A missing key and a stored null both leave the field null, so the check below falls back
        // to a default AutoPlayConfig.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }
        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    @VisibleForTesting
    void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            fireEvent(AdapterEventType.ATTACHED, new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.NATIVE)
                .setNativeAdResolveResult(resolveResult)
                .build());
        }
    }

    /**
     * Same state change and listener call as adLoaded, but without the ack impression report,
     * because a disk-cached ad is only being prepared ahead of use.
     */
    protected final void adCached(@NonNull NativeSimpleApi nativeSimpleApi) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adCached"));

        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(GfpNativeSimpleAdAdapter.this, nativeSimpleApi);
        }
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            super.adClicked();
            fireEvent(AdapterEventType.CLICKED, new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.NATIVE)
                .setNativeAdResolveResult(resolveResult)
                .build()
            );
            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * Unlike the success events, this fires the error event and notifies the listener even when
     * the adapter is inactive.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        // The ad-call response time comes from the extras; Bundle.getLong returns 0 when the key
        // is absent.
        fireErrorEvent(
            AdapterErrorType.OCCURRED_LOAD_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getLoadErrorTimeMillis())
                .setNativeAdResolveResult(resolveResult)
                .setError(error)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * The listener is only told when active, but the ack impression below is reported in either
     * case.
     */
    protected final void adLoaded(@NonNull NativeSimpleApi nativeSimpleApi) {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(GfpNativeSimpleAdAdapter.this, nativeSimpleApi);
        }
        // Sent after the listener call, with NORMAL tracking stat type and the elapsed time since
        // caching.
        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(this.getAckImpressionTimeMillis())
            .setCreativeType(CreativeType.NATIVE)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .setEventTrackingStatType(EventTrackingStatType.NORMAL)
            .setNativeAdResolveResult(resolveResult)
            .build()
        );
    }

    protected final void adMuted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adMuted"));
        if (isActive()) {
            fireEvent(AdapterEventType.MUTED, new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.NATIVE)
                .build()
            );
            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * Fired once the provider has rendered the ad; the listener sees this as onAdRendered.
     */
    @VisibleForTesting
    void adRenderedImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .setNativeAdResolveResult(resolveResult)
                    .build()
            );
            getAdapterListener().onAdRendered(this);
        }
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            // No query parameters accompany the request-to-provider event.
            fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
        }
    }

    /**
     * Like adLoadError, this always fires and notifies the listener, using the start-error timing
     * instead of the load-error timing.
     */
    @Override
    protected void adStartError(@NonNull GfpError gfpError) {
        fireErrorEvent(
            AdapterErrorType.OCCURRED_START_ERROR,
            new EventReporterQueries.Builder()
                .setResponseTimeMillis(getStartErrorTimeMillis())
                .setNativeAdResolveResult(resolveResult)
                .setError(gfpError)
                .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
                .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
                .build()
        );

        getAdapterListener().onStartError(this, gfpError);
    }

    /**
     * Reached through onActiveView; the listener receives it as onAdImpression.
     */
    @VisibleForTesting
    void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION,
                new EventReporterQueries.Builder()
                    .setCreativeType(CreativeType.NATIVE)
                    .setNativeAdResolveResult(resolveResult)
                    .build()
            );
            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Base cleanup runs first, then every listener and the resolve result are dropped. If the
     * tracked view is still reachable and is a ViewGroup, its children are removed so the
     * container no longer shows the ad.
     */
    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
        userShowInterestListener = null;
        resolveResult = null;
        if (weakAdView != null) {
            View view = weakAdView.get();
            if (view instanceof ViewGroup) {
                ((ViewGroup) view).removeAllViews();
            }
            weakAdView.clear();
            weakAdView = null;
        }
    }

    /**
     * The event type name is added to the log message before the listener is told.
     */
    protected final void expandableAdEventFired(ExpandableAdEvent event) {
        NasLogger.i(
            LOG_TAG,
            createEventLogMessage("expandableAdEvent") + event.getType().name());
        if (isActive()) {
            getAdapterListener().onExpandableAdEvent(this, event);
        }
    }

    /**
     * Lazily installs a listener whose methods do nothing, so event methods can call it after
     * destroy or before requestAd without a null check. preRequestAd reads the field directly, so
     * this fallback does not satisfy that check.
     */
    NativeSimpleAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onAdClicked(GfpNativeSimpleAdAdapter adapter) {

                }

                @Override
                public void onAdImpression(GfpNativeSimpleAdAdapter adapter) {

                }

                @Override
                public void onAdLoaded(
                    GfpNativeSimpleAdAdapter adapter,
                    NativeSimpleApi api
                ) {

                }

                @Override
                public void onAdMuted(GfpNativeSimpleAdAdapter adapter) {

                }

                @Override
                public void onAdRendered(GfpNativeSimpleAdAdapter adapter) {

                }

                @Override
                public void onLoadError(GfpNativeSimpleAdAdapter adapter, GfpError error) {

                }

                @Override
                public void onStartError(GfpNativeSimpleAdAdapter adapter, GfpError error) {

                }

                @Override
                public void onExpandableAdEvent(
                    @NonNull GfpNativeSimpleAdAdapter adapter,
                    @NonNull ExpandableAdEvent event
                ) {

                }
            };
        }
        return adapterListener;
    }

    @Nullable
    @Override
    protected UserShowInterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }

    /**
     * Fired with empty queries and no active check.
     */
    protected final void lazyRenderMediaFailed() {
        fireEvent(AdapterEventType.LAZY_RENDER_MEDIA_FAILED,
            new EventReporterQueries.Builder().build());
    }

    /**
     * The base class's active-view signal is reported as a viewable impression.
     */
    @Override
    protected final void onActiveView() {
        adViewableImpression();
    }

    /**
     * Logs the error code, subcode and message, then passes the error to the base adError
     * handling.
     */
    @Override
    public void onApiError(@NonNull GfpError gfpError) {
        NasLogger.w(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
            gfpError.getErrorCode(), gfpError.getErrorSubCode(), gfpError.getErrorMessage());
        adError(gfpError);
    }

    @Override
    protected void onAttached() {
        adAttached();
    }

    /**
     * Example: with diskCacheMode true the adapter enters LOADED through adCached and sends no ack
     * impression; with false, adLoaded also reports an ack impression.
     */
    @Override
    public void onPrepared(@NonNull NativeSimpleApi nativeSimpleApi) {
        if (diskCacheMode) {
            adCached(nativeSimpleApi);
        } else {
            adLoaded(nativeSimpleApi);
        }
    }

    /**
     * The provider signals that view tracking has begun; the adapter moves to RENDERED.
     */
    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    /**
     * The weak reference is stored after the tracked-view event and observer start, replacing any
     * earlier view.
     */
    @Override
    public void onTrackViewSuccess(@NonNull View adView) {
        trackViewSuccess(adView);
        weakAdView = new WeakReference<>(adView);
    }

    /**
     * Observer and event work happen first; the view reference is then released so destroy will
     * not clear that view's children.
     */
    @Override
    public void onUntrackView() {
        untrackView();
        if (weakAdView != null) {
            weakAdView.clear();
            weakAdView = null;
        }
    }

    /**
     * Subclasses that override this must call super, because it runs the base checks before the
     * two null checks below.
     */
    @Override
    @CallSuper
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        // Checks the field, not getAdapterListener, so a request without a listener fails here
        // instead of using the no-op fallback.
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    protected final void privacyClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("privacyClicked"));
        if (isActive()) {
            fireEvent(AdapterEventType.PRIVACY_CLICKED, new EventReporterQueries.Builder()
                .setCreativeType(CreativeType.NATIVE)
                .build());
        }
    }

    /**
     * Every field must be set before internalRequestAd, because that request path runs
     * preRequestAd, which validates the options and listener. Background observing follows the
     * show-ad-badge option.
     */
    public final void requestAd(
        @NonNull NativeSimpleAdMutableParam nativeSimpleAdMutableParam,
        @NonNull NativeSimpleAdapterListener listener,
        boolean diskCacheMode
    ) {
        this.nativeSimpleAdOptions = nativeSimpleAdMutableParam.getNativeSimpleAdOptions();
        this.clickHandler = nativeSimpleAdMutableParam.getClickHandler();
        this.userShowInterestListener = nativeSimpleAdMutableParam.getUserShowInterestListener();
        this.adapterListener = listener;
        this.activateObservingOnBackground = nativeSimpleAdOptions.getShowAdBadge();
        this.diskCacheMode = diskCacheMode;
        internalRequestAd();
    }

    /**
     * Only an active adapter is moved to RENDERED; no event is fired here.
     */
    protected void startTrackingView() {
        NasLogger.i(LOG_TAG, createEventLogMessage("startTrackingView"));
        if (isActive()) {
            saveState(AdapterState.RENDERED);
        }
    }

    /**
     * The tracked-view event and the view observer both start only while the adapter is active.
     */
    protected void trackViewSuccess(@NonNull View adView) {
        NasLogger.i(LOG_TAG, createEventLogMessage("trackViewSuccess"));
        if (isActive()) {
            fireEvent(AdapterEventType.TRACKED_VIEW, null);
            startViewObserver(adView);
        }
    }

    /**
     * The observer is paused before the untracked event is fired, and only while the adapter is
     * active.
     */
    @VisibleForTesting
    void untrackView() {
        NasLogger.i(LOG_TAG, createEventLogMessage("untrackView"));
        if (isActive()) {
            pauseViewObserver();
            fireEvent(AdapterEventType.UNTRACKED_VIEW, null);
        }
    }
}
