/*
 * Base class for in-stream video mediation adapters. requestAd stores the mutable param, click
 * handler and VideoAdapterListener, then starts the load through internalRequestAd, and
 * preRequestAd checks that those values are present. Subclasses report playback through the
 * protected final hooks (requested, loaded, attached, requested-to-start, started, paused,
 * resumed, skipped, completed, clicked). While the adapter is active, each hook reports a tracking
 * event tagged VIDEO, forwards to the listener, or both. Protected VAST and media callbacks send
 * URLs to the debug logger, keyed by the ad call id.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.debugger.DebugLogger;
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType;
import com.naver.gfpsdk.internal.mediation.VideoAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;

import org.json.JSONObject;

public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = GfpVideoAdAdapter.class.getSimpleName();

    /**
     * Set only by requestAd. preRequestAd requires it and its linear ad type to be non-null.
     */
    protected VideoAdMutableParam videoAdMutableParam;
    @VisibleForTesting
    VideoAdapterListener adapterListener;

    protected GfpVideoAdAdapter(
        @NonNull Context context,
        @NonNull AdParam adParam,
        @NonNull Ad ad,
        @NonNull EventReporter eventReporter,
        @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, eventReporter, extraParameters);
    }

    /**
     * Unlike the rewarded adapter, attaching saves no state here. adRequestedToStart saves
     * RENDERED instead.
     */
    protected final void adAttached() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adAttached"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.ATTACHED, new EventReporterQueries.Builder()
            .setCreativeType(CreativeType.VIDEO)
            .build()
        );
    }

    @Override
    protected final void adClicked() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (!isActive()) {
            return;
        }

        super.adClicked();

        fireEvent(AdapterEventType.CLICKED, new EventReporterQueries.Builder()
            .setCreativeType(CreativeType.VIDEO)
            .build()
        );
        getAdapterListener().onAdClicked(this);
    }

    /**
     * Reports COMPLETED with no query builder, unlike the impression and click events.
     */
    protected final void adCompleted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adCompleted"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.COMPLETED, null);
        getAdapterListener().onAdCompleted(this);
    }

    @CallSuper
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * Runs even when the adapter is inactive, and reports 0 response time if
     * "adcall_response_time" is missing from the extras.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        fireErrorEvent(AdapterErrorType.OCCURRED_LOAD_ERROR, new EventReporterQueries.Builder()
            .setResponseTimeMillis(getLoadErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * The ack impression is reported whether or not the adapter is active. Only the LOADED state
     * and the listener call depend on isActive().
     */
    protected final void adLoaded() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveState(AdapterState.LOADED);
            getAdapterListener().onAdLoaded(this);
        }

        eventReporter.reportAckImpression(new EventReporterQueries.Builder()
            .setResponseTimeMillis(getAckImpressionTimeMillis())
            .setCreativeType(CreativeType.VIDEO)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .setEventTrackingStatType(EventTrackingStatType.NORMAL)
            .build()
        );
    }

    protected final void adPaused() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adPaused"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.PAUSED, null);
        getAdapterListener().onAdPaused(this);
    }

    protected final void adRequested() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }
        fireEvent(AdapterEventType.REQUESTED_TO_PROVIDER, null);
    }

    /**
     * Marks the adapter RENDERED without firing any event or listener call.
     */
    protected final void adRequestedToStart() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adRequestedToStart"));
        if (!isActive()) {
            return;
        }

        saveState(AdapterState.RENDERED);
    }

    protected final void adResumed() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adResumed"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.RESUMED, null);
        getAdapterListener().onAdResumed(this);
    }

    protected final void adSkipped() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adSkipped"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.SKIPPED, null);
        getAdapterListener().onAdSkipped(this);
    }

    @Override
    protected void adStartError(@NonNull GfpError error) {
        fireErrorEvent(AdapterErrorType.OCCURRED_START_ERROR, new EventReporterQueries.Builder()
            .setResponseTimeMillis(getStartErrorTimeMillis())
            .setError(error)
            .setAdCallResTimeMillis(extraParameters.getLong("adcall_response_time"))
            .setElapsedTimeMillisFromCaching(getElapsedTimeMillisFromCaching())
            .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    protected final void adStarted() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adStarted"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.OCCURRED_RENDERED_IMPRESSION, new EventReporterQueries.Builder()
            .setCreativeType(CreativeType.VIDEO)
            .build()
        );
        getAdapterListener().onAdStarted(this);
    }

    protected final void adViewableImpression() {
        NasLogger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) {
            return;
        }

        fireEvent(AdapterEventType.OCCURRED_VIEWABLE_IMPRESSION, new EventReporterQueries.Builder()
            .setCreativeType(CreativeType.VIDEO)
            .build()
        );
    }

    /**
     * Lazily installs a no-op listener, so hooks fired before requestAd or after destroy do
     * nothing instead of throwing. Assigning the field here also satisfies preRequestAd's listener
     * check.
     */
    protected final VideoAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError adError) {

                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError adError) {

                }
            };
        }
        return adapterListener;
    }

    /**
     * Subclasses return the controller that drives playback of their in-stream ad.
     */
    public abstract InStreamVideoPlayerController getPlayerController();

    @CallSuper
    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();

        Validate.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.");
        // getVideoAdOptions() is dereferenced before the check, so null options fail here as an
        // exception, not as a Validate message.
        Validate.checkNotNull(videoAdMutableParam.getVideoAdOptions().getLinearAdType(), "Linear ad type is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * The click handler is always taken from the param, even when it is null, replacing any
     * earlier one. The fields must be set before internalRequestAd, because preRequestAd reads
     * them.
     */
    public final void requestAd(@NonNull 
    VideoAdMutableParam videoAdMutableParam, @NonNull VideoAdapterListener listener) {
        this.videoAdMutableParam = videoAdMutableParam;
        clickHandler = videoAdMutableParam.getClickHandler();
        adapterListener = listener;
        internalRequestAd();
    }

    /**
     * onRequestVast, onVastReceived and onMediaFilePlayed each log the URL under a key that names
     * its kind.
     */
    protected void onRequestVast(@NonNull String uri) {
        logVideoEvent(AdCallEventType.VIDEO_VAST_REQUESTED, "vastUrl", uri);
    }

    protected void onVastReceived(@NonNull String uri) {
        logVideoEvent(AdCallEventType.VIDEO_VAST_RECEIVED, "vastUrl", uri);
    }

    protected void onMediaFilePlayed(@NonNull String uri) {
        logVideoEvent(AdCallEventType.VIDEO_MEDIA_PLAYED, "mediaFileUrl", uri);
    }

    /**
     * Nothing is logged when there is no ad call id. The JSON payload is built inside a supplier,
     * and "{}" is sent if building it throws.
     */
    private void logVideoEvent(AdCallEventType eventType, String uriType, String uri) {
        String adCallId = getAdCallId();
        if (adCallId == null) {
            return;
        }

        DebugLogger.INSTANCE.logAdCallEvent(
            adCallId,
            eventType,
            adParam.getAdUnitId(),
            false,
            () -> {
                try {
                    JSONObject json = new JSONObject();
                    json.put(uriType, uri);
                    return json.toString();
                } catch (Exception e) {
                    return "{}";
                }
            }
        );
    }
}
