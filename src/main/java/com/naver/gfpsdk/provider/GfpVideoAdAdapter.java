/*
 * Bridges a video-ad provider to the SDK. The subclass calls protected final event methods, and
 * when the adapter is active each one records state and notifies a VideoAdapterListener. The
 * attach, load, start, viewable, click and error events are also sent to the event reporter, with
 * the creative type fixed to VIDEO. requestAd stores the mutable param, its click handler and the
 * listener, then starts the request; preRequestAd requires the param. There is no expiration
 * timer, and rendering is marked by adRequestedToStart rather than at attach.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.QoeInfo;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.VideoAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import logging.Logger;

public abstract class GfpVideoAdAdapter extends GfpAdAdapter {

    private static final String LOG_TAG = "GfpVideoAdAdapter";

    /**
     * Set by requestAd; preRequestAd fails if it is still null.
     */
    protected VideoAdMutableParam videoAdMutableParam;

    /**
     * Set by requestAd and cleared by destroy; event methods always read it through
     * getAdapterListener.
     */
    VideoAdapterListener adapterListener;

    protected GfpVideoAdAdapter(@NonNull Context context,
                                @NonNull AdParam adParam,
                                @NonNull Ad ad,
                                @NonNull AdapterHost adapterHost,
                                @NonNull Bundle extras) {
        super(context, adParam, ad, adapterHost, extras);
    }

    public abstract QoeInfo getQoeInfo();

    public abstract AdVideoPlayerController getPlayerController();

    /**
     * Reports that the ad view has been attached.
     */
    protected final void adAttached() {
        Logger.i(LOG_TAG, createEventLogMessage("adAttached"));
        if (!isActive()) {
            return;
        }

        // Only a state log here; the major RENDERED state is left to adRequestedToStart.
        saveStateLog("ATTACHED");
        eventReporter.attached(new EventReporterQueries.Builder()
                .setCreativeType(AdType.VIDEO)
                .build());
    }

    /**
     * 재생이 요청되었음을 알리는 이벤트를 발송합니다.
     */
    protected final void adRequested() {
        Logger.i(LOG_TAG, createEventLogMessage("adRequested"));
        if (!isActive()) {
            return;
        }

        saveStateLog("REQUESTED_TO_PROVIDER");
    }

    /**
     * 재생이 요청되었음을 알리는 이벤트를 발송합니다.
     */
    protected final void adRequestedToStart() {
        Logger.i(LOG_TAG, createEventLogMessage("adRequestedToStart"));
        if (!isActive()) {
            return;
        }

        // Marks the major RENDERED state when playback is requested, with no event report and no
        // listener call.
        saveMajorStateLog("RENDERED");
    }

    /**
     * This method is reported invoke a callback and report that the ad has been loaded.
     */
    protected final void adLoaded() {
        Logger.i(LOG_TAG, createEventLogMessage("adLoaded"));
        if (!isActive()) {
            return;
        }

        saveMajorStateLog("LOADED");
        // The response time is read from extras and is 0 if the key is absent. Unlike the rewarded
        // adapter, nothing expires the ad after this.
        eventReporter.loaded(new EventReporterQueries.Builder()
                .setTimeMillis(getAckImpressionTimeMillis())
                .setCreativeType(AdType.VIDEO)
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .setEventMode(EventMode.NORMAL)
                .build());

        getAdapterListener().onAdLoaded(this);
    }

    /**
     * The ad view is shown here.
     */
    protected final void adStarted() {
        Logger.i(LOG_TAG, createEventLogMessage("adStarted"));
        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_RENDERED_IMPRESSION");
        eventReporter.started(new EventReporterQueries.Builder()
                .setCreativeType(AdType.VIDEO).build());
        getAdapterListener().onAdStarted(this);
    }

    /**
     * Reports a viewable impression of the ad.
     */
    protected final void adViewableImpression() {
        Logger.i(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (!isActive()) {
            return;
        }

        saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");
        eventReporter.viewableImpression(new EventReporterQueries.Builder()
                .setCreativeType(AdType.VIDEO)
                .build());
    }

    /**
     * It means that the landing page of the ad was opened.
     */
    @Override
    protected final void adClicked() {
        Logger.i(LOG_TAG, createEventLogMessage("adClicked"));
        if (!isActive()) {
            return;
        }

        super.adClicked();
        saveStateLog("CLICKED");
        eventReporter.clicked(new EventReporterQueries.Builder()
                .setCreativeType(AdType.VIDEO)
                .build());
        getAdapterListener().onAdClicked(this);
    }

    /**
     * It means that the ad was paused.
     */
    protected final void adPaused() {
        Logger.i(LOG_TAG, createEventLogMessage("adPaused"));
        if (!isActive()) {
            return;
        }

        // Pause, resume, skip and completion each record a state and notify the listener, but none
        // of them sends an event report.
        saveStateLog("PAUSED");
        getAdapterListener().onAdPaused(this);
    }

    /**
     * It means that the ad was resumed.
     */
    protected final void adResumed() {
        Logger.i(LOG_TAG, createEventLogMessage("adResumed"));
        if (!isActive()) {
            return;
        }

        saveStateLog("RESUMED");
        getAdapterListener().onAdResumed(this);
    }

    /**
     * It means that the ad was skipped.
     */
    protected final void adSkipped() {
        Logger.i(LOG_TAG, createEventLogMessage("adSkipped"));
        if (!isActive()) {
            return;
        }

        saveStateLog("SKIPPED");
        getAdapterListener().onAdSkipped(this);
    }

    /**
     * It means that the ad was fully shown.
     * The ad has completed play without closing.
     */
    protected final void adCompleted() {
        Logger.i(LOG_TAG, createEventLogMessage("adCompleted"));
        if (!isActive()) {
            return;
        }

        saveStateLog("COMPLETED");
        getAdapterListener().onAdCompleted(this);
    }

    /**
     * It means that the ad could not be loaded.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        // Errors skip the isActive guard, so they are reported and forwarded even when the adapter
        // is inactive.
        eventReporter.loadError(new EventReporterQueries.Builder()
                .setTimeMillis(getLoadErrorTimeMillis())
                .setError(error)
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .build());

        getAdapterListener().onLoadError(this, error);
    }

    /**
     * It means that the ad was not to be fully shown.
     */
    @Override
    protected void adStartError(@NonNull GfpError error) {
        eventReporter.startError(new EventReporterQueries.Builder()
                .setTimeMillis(getStartErrorTimeMillis())
                .setError(error)
                .setResponseTime(extraParameters.getLong("adcall_response_time"))
                .build());
        getAdapterListener().onStartError(this, error);
    }

    /**
     * This method resets the callback.
     */
    @Override
    public void destroy() {
        super.destroy();
        // After this, events reach a no-op listener that getAdapterListener creates on demand.
        adapterListener = null;
    }

    protected final VideoAdapterListener getAdapterListener() {
        // Lazily installs a listener whose methods are empty, so events that arrive before
        // requestAd or after destroy are dropped without failing.
        if (adapterListener == null) {
            adapterListener = new VideoAdapterListener() {

                @Override
                public void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onAdLoaded(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull GfpError error) {

                }

                @Override
                public void onAdStarted(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdResumed(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdPaused(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdClicked(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdCompleted(@NonNull GfpVideoAdAdapter adapter) {

                }

                @Override
                public void onAdSkipped(@NonNull GfpVideoAdAdapter adapter) {

                }
            };
        }

        return adapterListener;
    }

    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(videoAdMutableParam, "Video ad mutable param is null.");
        videoAdMutableParam.getVideoAdOptions();
    }

    public final void requestAd(@NonNull VideoAdMutableParam videoAdMutableParam,
                                    @NonNull VideoAdapterListener adapterListener) {
        this.videoAdMutableParam = videoAdMutableParam;
        // The click handler is taken from the param even when it is null, replacing any handler
        // held before.
        this.clickHandler = videoAdMutableParam.getClickHandler();
        this.adapterListener = adapterListener;
        internalRequestAd();
    }
}
