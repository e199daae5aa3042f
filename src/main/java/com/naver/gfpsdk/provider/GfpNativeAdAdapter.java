/*
 * Turns callbacks from a provider's native-ad API into GFP state logs, reporter events and calls
 * on a NativeAdapterListener. requestAd stores the native options, click handler, interest
 * listener and adapter listener, then starts the base-class request, and preRequestAd checks that
 * the options and listener are set. The provider calls onPrepared, onStartTrackingView,
 * onTrackViewSuccess, onUntrackView and onApiError, and the base class calls onAttached and
 * onActiveView; each routes to a matching ad* or tracking method. Those methods act only while
 * isActive() is true, and tag events with AdType.NATIVE. The listener reference is shared by every
 * path, and destroy clears it.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.NativeAdOptions;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.NativeAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;

import ud.Logger;

/**
 * GfpNativeAdAdapter implements NativeApiCallback which is for a callback from API classes and delivers them to the {@link NativeAdapterListener} that is from GFP modules.
 */
public abstract class GfpNativeAdAdapter extends GfpAdAdapter implements NativeNormalApi.Callback {

    private static final String LOG_TAG = GfpNativeAdAdapter.class.getSimpleName();

    /**
     * Set by requestAd from the mutable param and required non-null by preRequestAd; its
     * background-observing flag is copied into the base class before the request starts.
     */
    protected NativeAdOptions nativeAdOptions;
    /**
     * Never null once the constructor returns: it holds the parcelable from the extras, or a
     * default AutoPlayConfig when the key is absent or maps to null.
     */
    protected AutoPlayConfig autoPlayConfig;
    protected UserShowInterestListener userShowInterestListener;
    /**
     * Package-private; set by requestAd and cleared by destroy. Event methods read it through
     * getAdapterListener, so they never dereference null.
     */
    NativeAdapterListener adapterListener;

    protected GfpNativeAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull AdapterHost adapterHost,
            @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, adapterHost, extraParameters);

        // containsKey guards the lookup, and the null check below also covers a key that is
        // present with a null value.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }

        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    /**
     * Reached from the base-class onAttached hook. It records the attach and fires the attached
     * event, but the listener is not told.
     */
    final void adAttached() {
        Logger.debug(LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            saveStateLog("ATTACHED");

            eventReporter.fireAttachedEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .build()
            );
        }
    }

    @Override
    protected final void adClicked() {
        Logger.debug(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            // Base-class click handling runs first, then this adapter saves the state, fires its
            // own event and notifies the listener.
            super.adClicked();

            saveStateLog("CLICKED");

            eventReporter.fireClickedEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .build()
            );

            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * There is no isActive check here, unlike the success-path methods, so the error is reported
     * and delivered to the listener in any state.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        // Bundle.getLong returns 0 when "adcall_response_time" is missing, so an absent response
        // time is reported as 0 ms instead of failing.
        eventReporter.fireLoadErrorEvent(
                new EventReporterQueries.Builder()
                        .setElapsedTimeMillis(getLoadErrorTimeMillis())
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Reached through onPrepared. It saves the major LOADED state and fires the ack-impression
     * event in normal mode with elapsed and ad-call response times. It then passes the provider
     * API to the listener.
     */
    protected final void adLoaded(@NonNull NativeNormalApi api) {
        Logger.debug(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveMajorStateLog("LOADED");

            eventReporter.fireAckImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setElapsedTimeMillis(getAckImpressionTimeMillis())
                            .setAdType(AdType.NATIVE)
                            .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                            .setEventMode(EventMode.NORMAL)
                            .build()
            );

            getAdapterListener().onAdLoaded(this, api);
        }
    }

    /**
     * Records the mute, reports it and forwards it to the listener, only while active.
     */
    protected final void adMuted() {
        Logger.debug(LOG_TAG, createEventLogMessage("adMuted"));
        if (isActive()) {
            saveStateLog("MUTED");

            eventReporter.fireMutedEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .build()
            );

            getAdapterListener().onAdMuted(this);
        }
    }

    /**
     * Fires the rendered-impression event without a listener call; only the viewable impression
     * reaches onAdImpression.
     */
    protected final void adRenderedImpression() {
        Logger.debug(LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            eventReporter.fireRenderedImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .build()
            );
        }
    }

    /**
     * Saves a state log only; no event is fired and the listener is not called.
     */
    protected final void adRequested() {
        Logger.debug(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    @Override
    protected void adStartError(@NonNull GfpError error) {
        eventReporter.fireStartErrorEvent(
                new EventReporterQueries.Builder()
                        .setElapsedTimeMillis(getStartErrorTimeMillis())
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Reached from the base-class onActiveView hook. It is the only method here that calls the
     * listener's onAdImpression.
     */
    void adViewableImpression() {
        Logger.debug(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            eventReporter.fireViewableImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .build()
            );

            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * The base cleanup runs first, then the listener is dropped. Any later getAdapterListener call
     * gets a fresh no-op listener instead of the released one.
     */
    @Override
    public void destroy() {
        super.destroy();
        adapterListener = null;
    }

    /**
     * Returns the stored listener. When none is stored, it creates, stores and returns a listener
     * whose methods do nothing, so callers need no null checks, even after destroy.
     */
    protected final NativeAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {}

                @Override
                public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {}

                @Override
                public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {}

                @Override
                public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {}
            };
        }
        return adapterListener;
    }

    /**
     * Reports with empty queries: no ad type, no isActive check and no listener call.
     */
    protected final void lazyRenderMediaFailed() {
        eventReporter.fireLazyRenderMediaFailedEvent(
                new EventReporterQueries.Builder()
                        .build()
        );
    }

    @Override
    protected final void onActiveView() {
        adViewableImpression();
    }

    @Override
    public void onApiError(@NonNull GfpError error) {
        // Logs the code, subcode and message, then passes the error to the base-class adError.
        Logger.error(LOG_TAG, "onTrackViewFailed: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        adError(error);
    }

    @Override
    protected void onAttached() {
        adAttached();
    }

    @Override
    public void onPrepared(@NonNull NativeNormalApi api) {
        adLoaded(api);
    }

    @Override
    public void onStartTrackingView() {
        startTrackingView();
    }

    @Override
    public void onTrackViewSuccess(@NonNull View view) {
        trackViewSuccess(view);
    }

    @Override
    public void onUntrackView() {
        untrackView();
    }

    /**
     * The base checks run first. Then options and listener must be set, which requestAd does
     * before it calls internalRequestAd.
     */
    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(nativeAdOptions, "Native ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * Every field is assigned before internalRequestAd, including the background-observing flag
     * read from the options, so the request sees the caller's configuration.
     */
    public final void requestAd(
            @NonNull NativeAdMutableParam adParam,
            @NonNull NativeAdapterListener listener
    ) {
        nativeAdOptions = adParam.getNativeAdOptions();
        clickHandler = adParam.getClickHandler();
        userShowInterestListener = adParam.getUserShowInterestListener();
        adapterListener = listener;
        activateObservingOnBackground = nativeAdOptions.isActivateObservingOnBackground();

        internalRequestAd();
    }

    /**
     * Saves the major RENDERED state when the provider begins tracking; view observation itself
     * starts only in trackViewSuccess.
     */
    protected final void startTrackingView() {
        Logger.debug(LOG_TAG, createEventLogMessage("startTrackingView"));
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    /**
     * Records the tracked state first, then starts the base-class view observer on the view the
     * provider reported.
     */
    protected final void trackViewSuccess(@NonNull View view) {
        Logger.debug(LOG_TAG, createEventLogMessage("trackViewSuccess"));
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");

            startViewObserver(view);
        }
    }

    /**
     * The observer is paused before UNTRACKED_VIEW is saved, and only while the adapter is active.
     */
    protected final void untrackView() {
        Logger.debug(LOG_TAG, createEventLogMessage("untrackView"));
        if (isActive()) {
            pauseViewObserver();

            saveStateLog("UNTRACKED_VIEW");
        }
    }

    @Override
    protected UserShowInterestListener getUserShowInterestListener() {
        return userShowInterestListener;
    }
}
