/*
 * Turns callbacks from a provider's simple native-ad API into GFP state logs, reporter events and
 * calls on a NativeSimpleAdapterListener. requestAd stores the simple options, click handler,
 * interest listener and listener, then starts the base-class request, and preRequestAd checks that
 * the options and listener are set. Provider callbacks (onPrepared, tracking, onApiError) and
 * base-class hooks (onAttached, onActiveView, onImpress1px) route to ad* methods. Those methods
 * act only while isActive() is true, and most of their reporter queries carry resolveResult.
 * Subclasses can also forward expandable-ad events through expandableAdEventFired. destroy clears
 * both the listener and the resolve result.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.naver.ads.util.Validate;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.NativeAdEvent;
import com.naver.gfpsdk.NativeSimpleAdOptions;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.provider.NativeSimpleAdMutableParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdType;
import com.naver.gfpsdk.internal.services.adcall.AutoPlayConfig;

import ud.Logger;

/**
 * GfpNativeSimpleAdAdapter implements {@link NativeSimpleApi.Callback} which is for a callback from API classes and delivers them to the {@link NativeSimpleAdapterListener} that is from GFP modules.
 */
public abstract class GfpNativeSimpleAdAdapter extends GfpAdAdapter implements NativeSimpleApi.Callback {
    private static final String LOG_TAG = GfpNativeSimpleAdAdapter.class.getSimpleName();

    protected NativeSimpleAdOptions nativeSimpleAdOptions;
    /**
     * Never null after construction: it takes the parcelable under "video_auto_play_config", or a
     * default when the key is absent or its value is null.
     */
    protected AutoPlayConfig autoPlayConfig;
    protected UserShowInterestListener userShowInterestListener;
    /**
     * Added to the queries for attach, click, load, load error, start error, rendered and viewable
     * impression; the muted and lazy-render-failure events leave it out. No method here assigns
     * it, and destroy sets it to null, so later events carry null.
     */
    NativeAdResolveResult resolveResult;
    /**
     * Set by requestAd and cleared by destroy; event methods read it only through
     * getAdapterListener.
     */
    NativeSimpleAdapterListener adapterListener;

    protected GfpNativeSimpleAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull AdapterHost adapterHost,
            @NonNull Bundle extraParameters
    ) {
        super(context, adParam, ad, adapterHost, extraParameters);

        // containsKey guards the read, and the null check below also catches a stored null.
        if (extraParameters.containsKey("video_auto_play_config")) {
            autoPlayConfig = extraParameters.getParcelable("video_auto_play_config");
        }

        if (autoPlayConfig == null) {
            autoPlayConfig = new AutoPlayConfig();
        }
    }

    /**
     * Package-private and not final, so package subclasses may override it. It is reached through
     * onAttached and fires the attached event without a listener call.
     */
    void adAttached() {
        Logger.debug(LOG_TAG, createEventLogMessage("adAttached"));
        if (isActive()) {
            saveStateLog("ATTACHED");

            eventReporter.fireAttachedEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .setResolveResult(resolveResult)
                            .build()
            );
        }
    }

    /**
     * Base-class click handling runs before the state log, the click event with the resolve result
     * and the listener call.
     */
    @Override
    protected final void adClicked() {
        Logger.debug(LOG_TAG, createEventLogMessage("adClicked"));
        if (isActive()) {
            super.adClicked();

            saveStateLog("CLICKED");

            eventReporter.fireClickedEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .setResolveResult(resolveResult)
                            .build()
            );

            getAdapterListener().onAdClicked(this);
        }
    }

    /**
     * There is no isActive check, so the error is always reported and forwarded. Bundle.getLong
     * yields 0 when "adcall_response_time" is absent.
     */
    @Override
    protected void adLoadError(@NonNull GfpError error) {
        eventReporter.fireLoadErrorEvent(
                new EventReporterQueries.Builder()
                        .setElapsedTimeMillis(getLoadErrorTimeMillis())
                        .setResolveResult(resolveResult)
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
        );
        getAdapterListener().onLoadError(this, error);
    }

    /**
     * Reached through onPrepared. It saves the major LOADED state, fires the ack-impression event
     * in normal mode with timings and the resolve result, then hands the API to the listener.
     */
    protected final void adLoaded(@NonNull NativeSimpleApi api) {
        Logger.debug(LOG_TAG, createEventLogMessage("adLoaded"));
        if (isActive()) {
            saveMajorStateLog("LOADED");

            eventReporter.fireAckImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setElapsedTimeMillis(getAckImpressionTimeMillis())
                            .setAdType(AdType.NATIVE)
                            .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                            .setEventMode(EventMode.NORMAL)
                            .setResolveResult(resolveResult)
                            .build()
            );

            getAdapterListener().onAdLoaded(this, api);
        }
    }

    /**
     * Unlike the other events here, the mute event's queries carry no resolve result.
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
     * Reached through the base-class onImpress1px hook. It fires the rendered-impression event
     * with the resolve result and does not call the listener.
     */
    void adRenderedImpression() {
        Logger.debug(LOG_TAG, createEventLogMessage("adRenderedImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_RENDERED_IMPRESSION");

            eventReporter.fireRenderedImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .setResolveResult(resolveResult)
                            .build()
            );
        }
    }

    /**
     * Saves a state log only.
     */
    protected final void adRequested() {
        Logger.debug(LOG_TAG, createEventLogMessage("adRequested"));
        if (isActive()) {
            saveStateLog("REQUESTED_TO_PROVIDER");
        }
    }

    /**
     * Reported and forwarded even when the adapter is not active; the elapsed time comes from
     * getStartErrorTimeMillis.
     */
    @Override
    protected void adStartError(@NonNull GfpError error) {
        eventReporter.fireStartErrorEvent(
                new EventReporterQueries.Builder()
                        .setElapsedTimeMillis(getStartErrorTimeMillis())
                        .setResolveResult(resolveResult)
                        .setError(error)
                        .setAdCallResponseTimeMillis(extraParameters.getLong("adcall_response_time"))
                        .build()
        );
        getAdapterListener().onStartError(this, error);
    }

    /**
     * Reached from onActiveView; it is the only path here that calls the listener's
     * onAdImpression.
     */
    void adViewableImpression() {
        Logger.debug(LOG_TAG, createEventLogMessage("adViewableImpression"));
        if (isActive()) {
            saveStateLog("OCCURRED_VIEWABLE_IMPRESSION");

            eventReporter.fireViewableImpressionEvent(
                    new EventReporterQueries.Builder()
                            .setAdType(AdType.NATIVE)
                            .setResolveResult(resolveResult)
                            .build()
            );

            getAdapterListener().onAdImpression(this);
        }
    }

    /**
     * Base cleanup runs first; then the listener and resolve result are released, so later events
     * use a no-op listener and a null resolve result.
     */
    @Override
    public void destroy() {
        super.destroy();
        this.adapterListener = null;
        this.resolveResult = null;
    }

    /**
     * event must not be null: its type name is read for the log before the isActive check. The
     * event is forwarded to the listener only while the adapter is active.
     */
    protected final void expandableAdEventFired(NativeAdEvent event) {
        Logger.debug(LOG_TAG, createEventLogMessage("expandableAdEvent") + event.getType().name());
        if (isActive()) {
            getAdapterListener().onExpandableAdEvent(this, event);
        }
    }

    /**
     * Returns the stored listener, or stores and returns one whose methods, onExpandableAdEvent
     * included, do nothing. This keeps event methods free of null checks after destroy or before
     * requestAd.
     */
    NativeSimpleAdapterListener getAdapterListener() {
        if (adapterListener == null) {
            adapterListener = new NativeSimpleAdapterListener() {
                @Override
                public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeSimpleApi) {}

                @Override
                public void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError error) {}

                @Override
                public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter) {}

                @Override
                public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter) {}

                @Override
                public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter) {}

                @Override
                public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeAdEvent event) {}
            };
        }
        return adapterListener;
    }

    /**
     * Reports with empty queries: no ad type, resolve result, isActive check or listener call.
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

    /**
     * This class overrides the base-class one-pixel impression hook and maps it to the
     * rendered-impression report.
     */
    @Override
    protected final void onImpress1px() {
        adRenderedImpression();
    }

    @Override
    public void onPrepared(@NonNull NativeSimpleApi api) {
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
     * The base checks run first. Then the simple options and listener must be set, which requestAd
     * does before internalRequestAd.
     */
    @Override
    protected void preRequestAd() throws Exception {
        super.preRequestAd();
        Validate.checkNotNull(nativeSimpleAdOptions, "Native simple ad options is null.");
        Validate.checkNotNull(adapterListener, "Adapter listener is null.");
    }

    /**
     * All fields are assigned before internalRequestAd, including the background-observing flag
     * read from the simple options, so the request sees the caller's configuration.
     */
    public final void requestAd(
            @NonNull NativeSimpleAdMutableParam adParam,
            @NonNull NativeSimpleAdapterListener listener
    ) {
        nativeSimpleAdOptions = adParam.getNativeSimpleAdOptions();
        clickHandler = adParam.getClickHandler();
        userShowInterestListener = adParam.getUserShowInterestListener();
        adapterListener = listener;
        activateObservingOnBackground = nativeSimpleAdOptions.isActivateObservingOnBackground();

        internalRequestAd();
    }

    /**
     * Not final, so subclasses may replace it. It saves the major RENDERED state only while
     * active, and observation starts later, in trackViewSuccess.
     */
    protected void startTrackingView() {
        Logger.debug(LOG_TAG, createEventLogMessage("startTrackingView"));
        if (isActive()) {
            saveMajorStateLog("RENDERED");
        }
    }

    /**
     * Not final. It records TRACKED_VIEW, then starts the base-class view observer on the reported
     * view, only while active.
     */
    protected void trackViewSuccess(@NonNull View view) {
        Logger.debug(LOG_TAG, createEventLogMessage("trackViewSuccess"));
        if (isActive()) {
            saveStateLog("TRACKED_VIEW");

            startViewObserver(view);
        }
    }

    /**
     * Pauses the observer before saving UNTRACKED_VIEW; nothing happens when the adapter is not
     * active.
     */
    void untrackView() {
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
