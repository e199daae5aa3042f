/*
 * Base class for ad adapters: it tracks a major state (REQUESTED, LOADED, RENDERED or DESTROYED),
 * guards loading with a timeout on the main thread, and sends each error to the load or start hook
 * according to that state. internalRequestAd records REQUESTED, checks the ad info and arms the
 * timeout before handing off to the subclass's doRequestAd. Every saved state is added to
 * stateLogList, sent as a breadcrumb and passed to an optional log listener. Once a view is given,
 * a ViewObserver turns visibility changes into attach, impression, active-view, optional
 * full-visibility impression and bounce callbacks.
 */
package com.naver.gfpsdk.provider;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.naver.ads.util.ClickHandler;
import com.naver.ads.util.Validate;
import com.naver.ads.util.TimeoutAction;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.ErrorCode;
import com.naver.gfpsdk.EventMode;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpSdk;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.AdapterHost;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdInfo;
import com.naver.gfpsdk.internal.services.adcall.AdType;

import adlog.AdapterLogListener;
import adlog.BreadcrumbLogger;
import statelog.AdStateLogger;
import statelog.AdStateLogger.AdStateLog;
import logging.Logger;
import viewobserver.ItemObserverEntry;
import viewobserver.ViewObserver;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class GfpAdAdapter {

    private static final String LOG_TAG = "GfpAdAdapter";

    public static final String ADCALL_RES_TIME = "adcall_response_time";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String VIDEO_ADCHOICE = "video_adchoice";
    public static final String VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config";
    public static final String GFP_NO = "gfp_no";

    /**
     * Optional key in extraParameters; when it is present the constructor replaces the default
     * impression type with its value.
     */
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";
    /**
     * The constructor always writes this key into extraParameters, using the ad's limit or 5.
     */
    static final String VAST_MAX_REDIRECT = "vast_max_redirect";
    private static final long INTEREST_VISIBILITY_TIME_MILLIS = 1000L;
    private static final double INTEREST_VISIBLE_RATIO = 1.0;
    @Nullable
    protected AdapterLogListener adapterLogListener;
    protected final Context context;
    protected final AdParam adParam;
    protected final Ad ad;
    /**
     * Receives the bounce and viewable-impression reports built by the fire methods.
     */
    protected final AdapterHost eventReporter;
    protected final Bundle extraParameters;
    /**
     * Holds the pending load timeout; saving LOADED, saving any major state other than REQUESTED
     * or RENDERED, and stopAllAction each cancel it.
     */
    protected final TimeoutAction timeoutAction;
    @Nullable
    protected ViewObserver viewObserver;
    /**
     * Set by adClicked and cleared by the bounce check, so one click yields at most one bounce
     * report.
     */
    private final AtomicBoolean bounceEventScheduled = new AtomicBoolean(false);

    /**
     * Starts as DESTROYED, so isActive is false and the fire methods report nothing until the
     * first request is saved.
     */
    String currMajorState = "DESTROYED";
    /**
     * Grows by one entry for each saved state, event or error; no method here clears it.
     */
    protected final List<AdStateLog> stateLogList = new ArrayList<>();

    /**
     * Null means that stage has not been reached since the last reset; any major state other than
     * REQUESTED, LOADED or RENDERED nulls all three.
     */
    Long requestedTimeMillis = null;
    Long loadedTimeMillis = null;
    Long renderedTimeMillis = null;

    @Nullable
    protected AdInfo adInfo;
    @Nullable
    protected ClickHandler clickHandler = null;
    @NonNull
    protected ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.R;
    /**
     * Passed to the observer on both start and restart.
     */
    protected boolean activateObservingOnBackground = false;

    protected GfpAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull AdapterHost eventReporter,
            @NonNull Bundle extraParameters) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;
        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            // From API 33 the typed getParcelable overload is used, because the untyped one is
            // deprecated there.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType.class);
            } else {
                activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
            }
        }
        // Bound to the main looper, so the timeout callback and its adError run on the UI thread.
        this.timeoutAction = new TimeoutAction(new Handler(Looper.getMainLooper()));

        final int vastMaxRedirect = ad.getVastMaxRedirect();
        // Values below 1 fall back to 5: a limit of 0 is stored as 5, while 3 stays 3. This writes
        // into the caller's Bundle.
        extraParameters.putInt(VAST_MAX_REDIRECT, vastMaxRedirect < 1 ? 5 : vastMaxRedirect);
    }

    protected abstract void doRequestAd();

    protected abstract void adLoadError(@NonNull GfpError gfpError);

    protected abstract void adStartError(@NonNull GfpError gfpError);

    @NonNull
    String getCurrentMajorStatus() {
        return currMajorState;
    }

    /**
     * DESTROYED is logged before the listener is dropped, so the listener still receives that
     * final state; the log also clears timestamps and cancels the timeout.
     */
    public void destroy() {
        saveMajorStateLog("DESTROYED");
        if (viewObserver != null) {
            stopViewObserver();
        }
        adapterLogListener = null;
    }

    /**
     * Load latency, for example requested at 1000 and loaded at 1350 gives 350; it is 0 if either
     * stage is missing.
     */
    protected long getAckImpressionTimeMillis() {
        if (loadedTimeMillis != null && requestedTimeMillis != null) {
            return loadedTimeMillis - requestedTimeMillis;
        } else {
            return 0L;
        }
    }

    /**
     * Elapsed time since the request, or 0 when nothing has been requested.
     */
    protected long getLoadErrorTimeMillis() {
        if (requestedTimeMillis != null) {
            return System.currentTimeMillis() - requestedTimeMillis;
        } else {
            return 0L;
        }
    }

    /**
     * Elapsed time since render, or 0 when the ad has not rendered.
     */
    protected long getStartErrorTimeMillis() {
        if (renderedTimeMillis != null) {
            return System.currentTimeMillis() - renderedTimeMillis;
        } else {
            return 0L;
        }
    }

    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    @NonNull
    protected ClickHandler getClickHandler() {
        // Read once into a local so the null check and the return see the same value; without an
        // adapter handler, the SDK-wide handler is used.
        final ClickHandler handler = clickHandler;
        if (handler != null) {
            return handler;
        }
        return GfpSdk.getInstance().getClickHandler();
    }

    /**
     * Overrides may add checks; any exception they throw becomes a load parameter error in
     * internalRequestAd.
     */
    protected void preRequestAd() throws Exception {
        adInfo = Validate.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    protected final void internalRequestAd() {
        // REQUESTED must be saved first, so that a failure in preRequestAd reaches adError while
        // the state is REQUESTED and is handled as a load error.
        saveMajorStateLog("REQUESTED");
        try {
            preRequestAd();
        } catch (Exception e) {
            adError(GfpError.create(ErrorCode.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }
        // adInfo is not null here, because preRequestAd returned without throwing.
        final long timeoutMillis = adInfo.getTimeoutMillis();
        // A timeout of zero or less means no timeout is armed. Otherwise, if LOADED is not saved
        // in time, adError receives a no-fill error marked TIMEOUT.
        if (timeoutMillis > 0) {
            timeoutAction.schedule(timeoutMillis, () -> adError(GfpError.createWithEventMode(ErrorCode.LOAD_NO_FILL_ERROR,
                    "GFP_ADAPTER_LOAD_TIMEOUT",
                    String.format("%s failed to respond in a timely manner.", getAdapterName()), EventMode.TIMEOUT)));
        }
        doRequestAd();
    }

    protected void onImpress1px() { /* default do nothing */ }

    protected void onAttached() { /* default do nothing */ }

    protected void onActiveView() { /* default do nothing */ }

    /**
     * Subclasses return true to get the 1px, 100% and sustained 100% viewable-impression reports.
     */
    protected boolean hasAdditionalImpressionEvents() {
        return false;
    }

    /**
     * Only arms the bounce; the report is sent later, when the observed view stops being visible.
     */
    protected void adClicked() {
        bounceEventScheduled.set(true);
    }

    protected final void adError(@NonNull GfpError gfpError) {
        Logger.error(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                gfpError.getErrorCode(),
                gfpError.getErrorSubCode(),
                gfpError.getErrorMessage());
        // Cancels the timeout first, so a timeout cannot fire a second error after this one.
        stopAllAction();
        // The state picks the hook: REQUESTED goes to adLoadError, LOADED or RENDERED to
        // adStartError. In any other state, including DESTROYED, the error is only written to the
        // log.
        switch (getCurrentMajorStatus()) {
            case "REQUESTED":
                saveErrorStatusLog("OCCURRED_LOAD_ERROR", gfpError);
                adLoadError(gfpError);
                return;
            case "LOADED":
            case "RENDERED":
                saveErrorStatusLog("OCCURRED_START_ERROR", gfpError);
                adStartError(gfpError);
        }
    }

    protected String createEventLogMessage(String actionName) {
        final String adapterName = getAdapterName();
        return String.format("%s(isActive=%b): %s ", adapterName, isActive(), actionName);
    }

    final void fireBounceEvent() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireBounceEvent"));
        // Nothing is reported once the adapter is destroyed or before it has been requested.
        if (isActive()) {
            saveStateLog("OCCURRED_BOUNCE");
            eventReporter.reportBounce(new EventReporterQueries.Builder()
                    .build());
        }
    }

    final void fireVImp1pxEvent() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp1pxEvent"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_1PX");
            // Viewable-impression reports are always tagged with AdType.NATIVE.
            eventReporter.reportVImp1px(new EventReporterQueries.Builder()
                    .setAdType(AdType.NATIVE)
                    .build()
            );
        }
    }

    final void fireVImp100Event() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp100Event"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100");
            eventReporter.reportVImp100(new EventReporterQueries.Builder()
                    .setAdType(AdType.NATIVE)
                    .build()
            );
        }
    }

    final void fireVImp100pEvent() {
        Logger.debug(LOG_TAG, createEventLogMessage("fireVImp100pEvent"));
        if (isActive()) {
            saveStateLog("OCCURRED_V_IMP_100P");
            eventReporter.reportVImp100p(new EventReporterQueries.Builder()
                    .setAdType(AdType.NATIVE)
                    .build()
            );
        }
    }

    protected final String getAdapterName() {
        return this.getClass().getSimpleName();
    }

    /**
     * Subclasses can override this to stop their own work as well; it runs on every adError.
     */
    protected void stopAllAction() {
        timeoutAction.cancel();
    }

    protected final void startViewObserver(@NonNull View view) {
        // The first call builds the observer with all its callbacks. Later calls reuse those
        // callbacks and only restart on the new view, until stopViewObserver clears the field.
        if (viewObserver == null) {
            viewObserver = ViewObserver.create(view, (view1, viewObserverEntry) -> {
                        Logger.debug(LOG_TAG, "ViewObserver: onAttached");
                        onAttached();
                    })
                    .addPixelCallback(1, 0L, (view12, viewObserverEntry) -> {
                        Logger.debug(LOG_TAG, "ViewObserver: onImpress1px");
                        onImpress1px();
                        if (hasAdditionalImpressionEvents()) {
                            fireVImp1pxEvent();
                        }
                    })
                    .addRatioCallback(activeViewImpressionType.getVisibleRatio(), activeViewImpressionType.getVisibleTimeMillis(), (view13, viewObserverEntry) -> {
                        Logger.debug(LOG_TAG, "ViewObserver: onActiveView");
                        onActiveView();
                    });
            // The first callback fires at full visibility right away; the second fires after full
            // visibility has lasted 1000 ms.
            if (hasAdditionalImpressionEvents()) {
                viewObserver
                        .addRatioCallback(1.0, 0L,
                                (view14, viewObserverEntry) -> fireVImp100Event())
                        .addRatioCallback(1.0, 1000L,
                                (view15, viewObserverEntry) -> fireVImp100pEvent());
            }
            // A listener is registered only when a subclass returns one; the default is null.
            final UserShowInterestListener userShowInterestListener = getUserShowInterestListener();
            if (userShowInterestListener != null) {
                viewObserver.addStateChangeCallback((currEntry, prevEntry) ->
                        notifyUserShowInterest(userShowInterestListener, currEntry, prevEntry));
            }
            viewObserver
                    .addStateChangeCallback((view16, viewObserverEntry) -> {
                        // The parameters are the current and the previous entry. The bounce fires
                        // when the view goes from visible to hidden; compareAndSet clears the
                        // flag, so it fires only once per click.
                        if (!view16.isVisible() && viewObserverEntry.isVisible() && bounceEventScheduled.compareAndSet(true, false)) {
                            fireBounceEvent();
                        }
                    });
            viewObserver.start(activateObservingOnBackground);
        } else {
            viewObserver.restart(view, activateObservingOnBackground);
        }
    }

    protected final void pauseViewObserver() {
        if (viewObserver != null) {
            viewObserver.pause();
        }
    }

    protected final void stopViewObserver() {
        if (viewObserver != null) {
            viewObserver.stop();
            // Nulled so that the next startViewObserver builds a fresh observer rather than
            // restarting a stopped one.
            viewObserver = null;
        }
    }

    protected final void addBreadcrumb(@NonNull String category) {
        addBreadcrumb(category, null);
    }

    /**
     * Error fields are added only when an error is given. The category is lowercased with
     * Locale.ROOT, so "REQUESTED" becomes "adapter.requested" whatever the device locale.
     */
    protected final void addBreadcrumb(@NonNull String category, GfpError errorInfo) {
        final Map<String, Object> data = new HashMap<>();
        data.put("adUnitId", adParam.getAdUnitId());
        data.put("adProviderName", ad.getAdProviderName());
        data.put("creativeType", ad.getCreativeType());
        data.put("renderType", ad.getRenderType());
        data.put("adapter", getAdapterName());

        if (errorInfo != null) {
            data.put("errorCode", errorInfo.getErrorCode());
            data.put("errorSubCode", errorInfo.getErrorSubCode());
            data.put("errorMessage", errorInfo.getErrorMessage());
        }

        BreadcrumbLogger.addBreadcrumb("adapter." + category.toLowerCase(Locale.ROOT), data);
    }

    private static void notifyUserShowInterest(UserShowInterestListener listener, ItemObserverEntry currObserverEntry, ItemObserverEntry prevObserverEntry) {
        listener.onInterestChanged(prevObserverEntry.isVisible());
    }

    /**
     * Every state other than DESTROYED counts as active, including REQUESTED before any load.
     */
    final boolean isActive() {
        return !currMajorState.equals("DESTROYED");
    }

    public void setAdapterLogListener(@NonNull AdapterLogListener logListener) {
        this.adapterLogListener = logListener;
    }

    protected UserShowInterestListener getUserShowInterestListener() {
        return null;
    }

    /**
     * Changes the major state that adError and isActive read, then records a timestamp or resets
     * them, and logs.
     */
    protected void saveMajorStateLog(String state) {
        currMajorState = state;

        final long timeMillis = System.currentTimeMillis();

        switch (state) {
            case "REQUESTED":
                requestedTimeMillis = timeMillis;
                break;
            case "LOADED":
                loadedTimeMillis = timeMillis;
                // Loading has finished, so the pending load timeout is cancelled.
                timeoutAction.cancel();
                break;
            case "RENDERED":
                renderedTimeMillis = timeMillis;
                break;
            // DESTROYED and any unlisted state reset all timing and cancel the timeout.
            default:
                requestedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                timeoutAction.cancel();
        }

        addBreadcrumb(state);

        final AdStateLog adStateLog = AdStateLogger.createStateLog(state, getClass().getSimpleName());
        stateLogList.add(adStateLog);
        // Read once into a local so the null check and the call use the same listener.
        final AdapterLogListener logListener = adapterLogListener;
        if (logListener != null) {
            logListener.onStateLog(adStateLog);
        }
    }

    /**
     * Logs an event without changing the major state, so adError routing is unaffected.
     */
    protected void saveStateLog(String state) {
        final AdStateLog adStateLog = AdStateLogger.createStateLog(state, getClass().getSimpleName());
        stateLogList.add(adStateLog);
        addBreadcrumb(state);
        final AdapterLogListener logListener = adapterLogListener;
        if (logListener != null) {
            logListener.onStateLog(adStateLog);
        }
    }

    /**
     * Like saveStateLog, but the error is carried into both the state log and the breadcrumb.
     */
    protected void saveErrorStatusLog(String state, @NonNull GfpError gfpError) {
        final AdStateLog adStateLog = AdStateLogger.createErrorStateLog(state, getClass().getSimpleName(), gfpError);
        stateLogList.add(adStateLog);
        addBreadcrumb(state, gfpError);
        final AdapterLogListener logListener = adapterLogListener;
        if (logListener != null) {
            logListener.onStateLog(adStateLog);
        }
    }
}
