/*
 * Base class for ad network adapters that tracks each ad request through four states, REQUESTED,
 * LOADED, RENDERED and DESTROYED, and records a timestamp for each state. internalRequestAd sets
 * REQUESTED, runs preRequestAd to obtain adInfo, and arms a main-thread timeout before calling
 * doRequestAd; saveState(LOADED), stopAllAction or destroy cancel that timeout. adError sends each
 * failure to adLoadError or adStartError, depending on the current state. Events and errors add a
 * breadcrumb, go to the EventReporter, and, once an ad call id is set, are logged to the debug
 * logger with lazily built JSON. startViewObserver connects visibility callbacks to one
 * ViewObserver, which destroy releases.
 */
package com.naver.gfpsdk.mediation;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.naver.ads.NasLogger;
import com.naver.ads.util.ClickHandler;
import com.naver.ads.util.OneTimeAction;
import com.naver.ads.util.Validate;
import com.naver.ads.visibility.DefaultViewObserverEntry;
import com.naver.ads.visibility.ImpressionObserverCallback;
import com.naver.ads.visibility.ViewObserver;
import com.naver.gfpsdk.AdContextInfo;
import com.naver.gfpsdk.AdParam;
import com.naver.gfpsdk.EventTrackingStatType;
import com.naver.gfpsdk.GfpAdDebugger;
import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.GfpErrorType;
import com.naver.gfpsdk.GfpSdk;
import com.naver.gfpsdk.UserShowInterestListener;
import com.naver.gfpsdk.internal.ActiveViewImpressionType;
import com.naver.gfpsdk.internal.EventReporter;
import com.naver.gfpsdk.internal.EventReporterQueries;
import com.naver.gfpsdk.internal.InternalGfpSdk;
import com.naver.gfpsdk.internal.debugger.DebugLogger;
import com.naver.gfpsdk.internal.debugger.ViewHierarchyCapturer;
import com.naver.gfpsdk.internal.debugger.data.AdCallEventType;
import com.naver.gfpsdk.internal.mediation.VideoAdCommonParam;
import com.naver.gfpsdk.internal.services.adcall.Ad;
import com.naver.gfpsdk.internal.services.adcall.AdInfo;
import com.naver.gfpsdk.internal.services.adcall.CreativeType;
import com.naver.gfpsdk.internal.services.adcall.EventTrackingType;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Subclasses implement doRequestAd, adLoadError and adStartError, and start requests only through
 * internalRequestAd so that state and timeout handling apply.
 */
public abstract class GfpAdAdapter {

    public static final String ADCALL_RES_TIME = "adcall_response_time";
    /** adapter cache 적재 시간 */
    public static final String CACHED_TIME_MILLIS = "cached_time_millis";
    /**
     * This and the next keys name entries that may appear in extraParameters.
     */
    public static final String VIDEO_SKIP_AFTER = "video_skip_after";
    public static final String VIDEO_SKIP_MIN = "video_skip_min";
    /**
     * The constructor reads this key as a Parcelable ActiveViewImpressionType, which replaces the
     * default active-view thresholds.
     */
    public static final String ACTIVE_VIEW_IMP_TYPE = "active_vew_impression_type";
    public static final String VIDEO_AUTO_PLAY_CONFIG = "video_auto_play_config";
    public static final String GFP_NO = "gfp_no";
    private static final String LOG_TAG = "GfpAdAdapter";
    /**
     * This threshold and the next one are passed to withInterestObserver: at least half of the
     * view must be visible for at least one second.
     */
    private static final double INTEREST_VISIBLE_RATIO = 0.5;  // 50%
    private static final long INTEREST_VISIBILITY_TIME_MILLIS = 1000;  // 1초
    /**
     * Delay before the view hierarchy is captured for the debugger.
     */
    private static final long CAPTURE_DELAY_MS = 300;
    private static final String JSON_KEY_ADAPTER_CLASS = "adapterClass";
    private static final String JSON_KEY_AD_PROVIDER_NAME = "adProviderName";
    private final String adFormatName;
    /**
     * While this is null, saveState, fireEvent, fireErrorEvent and captureViewForDebugger skip all
     * debugger logging.
     */
    private String adCallId;
    @NonNull
    protected final Context context;
    @NonNull
    protected final Bundle extraParameters;
    @NonNull
    protected final Ad ad;
    @NonNull
    protected final AdParam adParam;
    @NonNull
    protected final EventReporter eventReporter;
    /**
     * Holds the load timeout. It runs on the main looper, is scheduled in internalRequestAd, and
     * is cancelled when the state becomes LOADED or DESTROYED and in stopAllAction.
     */
    @NonNull
    protected final OneTimeAction timeoutAction;
    /**
     * When set, getClickHandler returns this instead of the SDK-wide handler.
     */
    @Nullable
    protected ClickHandler clickHandler = null;
    /**
     * Supplies the visible ratio and visible time of the active-view observer in
     * startViewObserver. The constructor may replace it from extraParameters.
     */
    protected ActiveViewImpressionType activeViewImpressionType = ActiveViewImpressionType.HALF_ONE_SECOND;
    @Nullable
    protected ViewObserver viewObserver;
    /**
     * Stays null until preRequestAd runs; internalRequestAd and getAdContextInfo both read it.
     */
    protected AdInfo adInfo;
    /**
     * Passed to both observe and onTargetViewChanged in startViewObserver.
     */
    protected boolean activateObservingOnBackground = false;
    @VisibleForTesting
    AdapterState currentState = AdapterState.DESTROYED;
    /**
     * These three timestamps are set by saveState and all cleared on DESTROYED. They feed the
     * duration getters; a null value makes those getters return 0.
     */
    @VisibleForTesting
    Long requestedTimeMillis = null;
    @VisibleForTesting
    Long loadedTimeMillis = null;
    @VisibleForTesting
    Long renderedTimeMillis = null;
    /**
     * 클릭 후 BOUNCE 이벤트를 트래킹하기 위해 이 시간을 기록한다.
     */
    private final AtomicLong lastClickTimeMillis = new AtomicLong(-1);

    /**
     * Mutates the caller's extraParameters by adding a VideoAdCommonParam, so video adapters can
     * read skip, redirect and timeout settings from the same bundle.
     */
    protected GfpAdAdapter(
            @NonNull Context context,
            @NonNull AdParam adParam,
            @NonNull Ad ad,
            @NonNull EventReporter eventReporter,
            @NonNull Bundle extraParameters
    ) {
        this.context = context;
        this.adParam = adParam;
        this.ad = ad;
        this.eventReporter = eventReporter;
        this.extraParameters = extraParameters;

        if (extraParameters.containsKey(ACTIVE_VIEW_IMP_TYPE)) {
            // On Android 13 and later the typed getParcelable overload is used; older versions
            // fall back to the untyped call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE, ActiveViewImpressionType.class);
            } else {
                this.activeViewImpressionType = extraParameters.getParcelable(ACTIVE_VIEW_IMP_TYPE);
            }
        }

        this.timeoutAction = new OneTimeAction(new Handler(Looper.getMainLooper()));

        int maxRedirectCount = ad.getVastMaxRedirect();
        // A redirect limit below 1 is replaced by 5. For example, 0 or -2 becomes 5, and 3 stays
        // 3.
        if (maxRedirectCount < 1) {
            maxRedirectCount = 5;
        }

        extraParameters.putParcelable(
                "video_ad_common_param",
                new VideoAdCommonParam(ad.getVastSkippable(), maxRedirectCount, getVideoLoadTimeout(ad))
        );
        // instanceof tests the runtime subclass even inside this superclass constructor, so the
        // format name is fixed once, at construction.
        this.adFormatName = resolveAdFormatName();
    }

    /**
     * Null-safe overload for fireEvent, where queries may be null. It returns null when there is
     * no error to capture.
     */
    @Nullable
    private static JSONObject captureErrorJson(@Nullable EventReporterQueries queries) {
        if (queries != null && queries.getError() != null) {
            return captureErrorJson(queries.getError());
        }
        return null;
    }

    @Nullable
    private static JSONObject captureErrorJson(@NonNull GfpError error) {
        try {
            return error.toJson();
        } catch (Exception ignored) {
            // JSON 변환 실패는 디버거 이벤트에서 오류 상세를 생략하는 쪽이 본 흐름을 보존한다.
        }
        return null;
    }

    /**
     * The error goes at the top level of this payload, which is why buildReportArgsJson receives
     * null for its error argument. Returns "{}" if building the JSON fails.
     */
    private static String buildErrorFiredJson(
            String adapterClass,
            String errorType,
            @Nullable JSONObject error,
            @Nullable Long responseTimeMillis,
            @Nullable Long adCallResTimeMillis,
            @Nullable Long elapsedTimeMillisFromCaching
    ) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_KEY_ADAPTER_CLASS, adapterClass);
            json.put("errorType", errorType);
            if (error != null) {
                json.put("error", error);
            }
            json.put("reportArgs", buildReportArgsJson(null, responseTimeMillis, adCallResTimeMillis, elapsedTimeMillisFromCaching));
            return json.toString();
        } catch (Exception ignored) {
            // JSON 변환 실패는 디버거 캡처 한 건만 누락시키고 본 흐름을 막지 않는다.
        }
        return "{}";
    }

    /**
     * reportArgs is added only when the event carried queries; in that case the error, if any, is
     * nested inside reportArgs.
     */
    private static String buildEventFiredJson(
            String adapterClass,
            String adProviderName,
            String eventType,
            boolean hasQueries,
            @Nullable JSONObject error,
            @Nullable Long responseTimeMillis,
            @Nullable Long adCallResTimeMillis
    ) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_KEY_ADAPTER_CLASS, adapterClass);
            json.put(JSON_KEY_AD_PROVIDER_NAME, adProviderName);
            json.put("eventType", eventType);
            if (hasQueries) {
                json.put("reportArgs", buildReportArgsJson(error, responseTimeMillis, adCallResTimeMillis, null));
            }
            return json.toString();
        } catch (Exception ignored) {
            // JSON 변환 실패는 디버거 캡처 한 건만 누락시키고 본 흐름을 막지 않는다.
        }
        return "{}";
    }

    /**
     * Only non-null arguments become keys, so a missing value is absent from the JSON rather than
     * stored as null.
     */
    private static JSONObject buildReportArgsJson(
            @Nullable JSONObject error,
            @Nullable Long responseTimeMillis,
            @Nullable Long adCallResTimeMillis,
            @Nullable Long elapsedTimeMillisFromCaching
    ) throws JSONException {
        JSONObject reportArgs = new JSONObject();
        if (error != null) {
            reportArgs.put("error", error);
        }
        if (responseTimeMillis != null) {
            reportArgs.put("responseTimeMillis", responseTimeMillis);
        }
        if (adCallResTimeMillis != null) {
            reportArgs.put("adCallResTimeMillis", adCallResTimeMillis);
        }
        if (elapsedTimeMillisFromCaching != null) {
            reportArgs.put("elapsedTimeMillisFromCaching", elapsedTimeMillisFromCaching);
        }
        return reportArgs;
    }

    /**
     * Builds the ADAPTER_STATE_CHANGED payload. Returns "{}" if building the JSON fails.
     */
    private static String buildStateChangeJson(
            String adapterClass,
            String adapterName,
            String adProviderName,
            String state,
            String adFormat,
            String creativeId
    ) {
        try {
            JSONObject json = new JSONObject();
            json.put(JSON_KEY_ADAPTER_CLASS, adapterClass);
            json.put("adapterName", adapterName);
            json.put(JSON_KEY_AD_PROVIDER_NAME, adProviderName);
            json.put("state", state);
            json.put("adFormat", adFormat);
            json.put("creativeId", creativeId);
            return json.toString();
        } catch (Exception ignored) {
            // JSON 변환 실패는 디버거 캡처 한 건만 누락시키고 본 흐름을 막지 않는다.
        }
        return "{}";
    }

    @NonNull
    protected String createEventLogMessage(String msg) {
        // For example, this returns "MyAdapter(isActive=true): loaded " for a subclass named
        // MyAdapter. Note the trailing space.
        return String.format("%s(isActive=%b): %s ", getAdapterName(), isActive(), msg);
    }

    protected final void addBreadcrumb(@NonNull String event) {
        addBreadcrumb(event, null);
    }

    /**
     * Records the ad unit, provider, creative and render types, and the adapter name, plus error
     * codes when an error is given.
     */
    protected final void addBreadcrumb(@NonNull String event, @Nullable GfpError error) {
        Map<String, Object> data = new HashMap<>();

        data.put("adUnitId", adParam.getAdUnitId());
        data.put("adProviderName", ad.getAdProviderName());
        data.put("creativeType", ad.getCreativeType());
        data.put("renderType", ad.getRenderType());
        data.put("adapter", getAdapterName());
        if (error != null) {
            data.put("errorCode", error.getErrorCode());
            data.put("errorSubCode", error.getErrorSubCode());
            data.put("errorMessage", error.getErrorMessage());
        }
        // Locale.ROOT keeps lowercasing independent of the device language, so
        // "OCCURRED_LOAD_ERROR" always becomes "adapter.occurred_load_error".
        InternalGfpSdk.addGfpBreadcrumb("adapter." + event.toLowerCase(Locale.ROOT), data);
    }

    @CallSuper
    public void destroy() {
        saveState(AdapterState.DESTROYED);
        if (viewObserver != null) {
            stopViewObserver();
        }
    }

    /** 로직상 필요한 모든 파라메터를 수집해서 준비한 뒤에 호출한다. */
    protected abstract void doRequestAd();

    @VisibleForTesting
    final void fireBounceEvent(long bounceBackTimeMillis) {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireBounceEvent: " + bounceBackTimeMillis));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_BOUNCE,
                    new EventReporterQueries.Builder().setBounceBackTimeMillis(bounceBackTimeMillis).build()
            );
        }
    }

    /**
     * The event is always reported. The debugger entry is written only when both adCallId and the
     * error are non-null.
     */
    protected void fireErrorEvent(AdapterErrorType adapterErrorType, EventReporterQueries queries) {
        GfpError error = queries.getError();
        addBreadcrumb(adapterErrorType.name(), error);

        String currentAdCallId = adCallId;
        if (currentAdCallId != null && error != null) {
            // All values are copied into locals here, so the deferred JSON builder sees the values
            // as they were when the error fired.
            String adapterClass = getClass().getName();
            String errorType = adapterErrorType.name();
            JSONObject errorJson = captureErrorJson(error);
            String adUnitId = adParam.getAdUnitId();
            Long responseTimeMillis = queries.getResponseTimeMillis();
            Long adCallResTimeMillis = queries.getAdCallResTimeMillis();
            Long elapsedTimeMillisFromCaching = queries.getElapsedTimeMillisFromCaching();
            DebugLogger.INSTANCE.logAdCallEvent(
                    currentAdCallId,
                    AdCallEventType.ADAPTER_ERROR_FIRED,
                    adUnitId,
                    true,
                    () -> buildErrorFiredJson(
                            adapterClass,
                            errorType,
                            errorJson,
                            responseTimeMillis,
                            adCallResTimeMillis,
                            elapsedTimeMillisFromCaching
                    )
            );
        }
        eventReporter.reportEvent(adapterErrorType.trackingType, queries);
    }

    /**
     * The event is reported only when the type has a tracking type and queries is non-null.
     * REQUESTED_TO_PROVIDER, or CLICKED fired with null queries, therefore only produce a
     * breadcrumb and a debugger entry.
     */
    protected void fireEvent(AdapterEventType eventType, @Nullable EventReporterQueries queries) {
        addBreadcrumb(eventType.name());

        String currentAdCallId = adCallId;
        if (currentAdCallId != null) {
            String adapterClass = getClass().getName();
            String adProviderName = getAdProviderName();
            String eventTypeName = eventType.name();
            String adUnitId = adParam.getAdUnitId();
            boolean hasQueries = queries != null;
            JSONObject errorJson = captureErrorJson(queries);
            // Guarded by hasQueries because queries may be null; the debugger payload then carries
            // no reportArgs.
            Long responseTimeMillis = hasQueries ? queries.getResponseTimeMillis() : null;
            Long adCallResTimeMillis = hasQueries ? queries.getAdCallResTimeMillis() : null;
            DebugLogger.INSTANCE.logAdCallEvent(
                    currentAdCallId,
                    AdCallEventType.ADAPTER_EVENT_FIRED,
                    adUnitId,
                    false,
                    () -> buildEventFiredJson(
                            adapterClass,
                            adProviderName,
                            eventTypeName,
                            hasQueries,
                            errorJson,
                            responseTimeMillis,
                            adCallResTimeMillis
                    )
            );
        }
        if (eventType.trackingType != null && queries != null) {
            eventReporter.reportEvent(eventType.trackingType, queries);
        }
    }

    @VisibleForTesting
    final void fireVImp100Event() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp100Event"));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_100,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build()
            );
        }
    }

    @VisibleForTesting
    final void fireVImp100pEvent() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp100pEvent"));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_100P,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build()
            );
        }
    }

    @VisibleForTesting
    final void fireVImp1pxEvent() {
        NasLogger.i(LOG_TAG, createEventLogMessage("fireVImp1pxEvent"));
        if (isActive()) {
            fireEvent(
                    AdapterEventType.OCCURRED_V_IMP_1PX,
                    new EventReporterQueries.Builder().setCreativeType(CreativeType.NATIVE).build()
            );
        }
    }

    /**
     * The time from request to load. For example, requested at 1,000 and loaded at 1,450 gives
     * 450. Returns 0 if either timestamp is unset, which includes after destroy.
     */
    protected long getAckImpressionTimeMillis() {
        if (loadedTimeMillis != null && requestedTimeMillis != null) {
            return loadedTimeMillis - requestedTimeMillis;
        }
        return 0L;
    }

    public String getAdCallId() {
        return adCallId;
    }

    @NonNull
    public AdContextInfo getAdContextInfo() {
        return adInfo.getAdContextInfo();
    }

    @Nullable
    public String getAdProviderName() {
        return ad.getAdProviderName();
    }

    @NonNull
    protected final String getAdapterName() {
        return getClass().getSimpleName();
    }

    @NonNull
    protected ClickHandler getClickHandler() {
        ClickHandler clickHandler = this.clickHandler;
        if (clickHandler != null) {
            return clickHandler;
        } else {
            return GfpSdk.getSdkProperties().getClickHandler();
        }
    }

    @Nullable
    protected Long getElapsedTimeMillisFromCaching() {
        long storedTimeMillis = extraParameters.getLong(CACHED_TIME_MILLIS, -1L);
        if (storedTimeMillis == -1L) {
            return null;
        }
        return System.currentTimeMillis() - storedTimeMillis;
    }

    /**
     * Milliseconds since REQUESTED, or 0 if the adapter was never requested or has been destroyed.
     */
    protected long getLoadErrorTimeMillis() {
        if (requestedTimeMillis != null) {
            return System.currentTimeMillis() - requestedTimeMillis;
        }
        return 0L;
    }

    @Nullable
    protected UserShowInterestListener getUserShowInterestListener() {
        return null;
    }

    /**
     * Milliseconds since RENDERED, or 0 if the adapter never rendered.
     */
    protected long getStartErrorTimeMillis() {
        if (renderedTimeMillis != null) {
            return System.currentTimeMillis() - renderedTimeMillis;
        }
        return 0L;
    }

    private String getAdFormatName() {
        return adFormatName;
    }

    /**
     * When a subclass returns true, the 1px observer also fires V_IMP_1PX, and a full-visibility
     * observer is added for V_IMP_100 and V_IMP_100P.
     */
    protected boolean hasAdditionalImpressionEvents() {
        return false;
    }

    protected final void internalRequestAd() {
        // The state is set before preRequestAd, so an exception there reaches adError while in
        // REQUESTED and is routed to adLoadError. doRequestAd is then skipped.
        saveState(AdapterState.REQUESTED);
        try {
            preRequestAd();
        } catch (Exception e) {
            adError(GfpError.create(GfpErrorType.LOAD_PARAM_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }
        long loadTimeoutMillis = adInfo.getTimeout();
        // A timeout of 0 or less disables the timer. If it fires while still REQUESTED, adError
        // reports a load error; reaching LOADED cancels it first.
        if (loadTimeoutMillis > 0L) {
            // 제한 시간 안에 응답이 없으면 로드 타임아웃 오류로 처리한다.
            timeoutAction.schedule(loadTimeoutMillis, () -> adError(GfpError.create(
                    GfpErrorType.LOAD_NO_FILL_ERROR,
                    "GFP_ADAPTER_LOAD_TIMEOUT",
                    String.format("%s failed to respond in a timely manner.", getAdapterName()),
                    EventTrackingStatType.TIMEOUT
            )));
        }
        doRequestAd();
    }

    /**
     * True in every state except DESTROYED.
     */
    final boolean isActive() {
        return !currentState.equals(AdapterState.DESTROYED);
    }

    /**
     * Uses the ad info's video load timeout if it is positive; otherwise, or when ad info is
     * missing, uses 8000 ms.
     */
    private long getVideoLoadTimeout(@NonNull Ad ad) {
        if (ad.getAdInfo() != null) {
            long timeout = ad.getAdInfo().getVideoLoadTimeout();
            if (timeout > 0) {
                return timeout;
            }
        }
        return 8000L; // 8sec
    }

    private String resolveAdFormatName() {
        // The first matching check wins, and any other subclass gets "UNKNOWN".
        String adFormatName;
        if (this instanceof GfpNativeAdAdapter) {
            adFormatName = "NATIVE";
        } else if (this instanceof GfpNativeSimpleAdAdapter) {
            adFormatName = "NATIVE_SIMPLE";
        } else if (this instanceof GfpCombinedAdAdapter) {
            adFormatName = "COMBINED";
        } else if (this instanceof GfpBannerAdAdapter) {
            adFormatName = "BANNER";
        } else if (this instanceof GfpVideoAdAdapter) {
            adFormatName = "VIDEO";
        } else if (this instanceof GfpInterstitialAdAdapter) {
            adFormatName = "INTERSTITIAL";
        } else if (this instanceof GfpRewardedAdAdapter) {
            adFormatName = "REWARDED";
        } else {
            adFormatName = "UNKNOWN";
        }
        return adFormatName;
    }

    /**
     * Hook run each time the active-view observer is fulfilled.
     */
    protected void onActiveView() {
        // do nothing
    }

    @CallSuper
    protected void adClicked() {
        lastClickTimeMillis.set(System.currentTimeMillis());
    }

    protected final void adError(@NonNull GfpError error) {
        NasLogger.w(LOG_TAG, "adError: code[%d] subCode[%s] message[%s]",
                error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // Cancels the timeout first, so a pending timeout cannot fire a second error. The state
        // itself is not changed here.
        stopAllAction();
        switch (currentState) {
            case REQUESTED:
                adLoadError(error);
                return;
            // LOADED and RENDERED both go to adStartError and then fall through to the return. In
            // DESTROYED the error is only logged.
            case RENDERED:
            case LOADED:
                adStartError(error);
            default:
                return;
        }
    }

    /**
     * 요청(REQUESTED) 상태에서 오류가 발생하면 호출된다.
     */
    protected abstract void adLoadError(@NonNull GfpError error);

    /**
     * 로드(LOADED) 또는 렌더(RENDERED) 상태에서 오류가 발생하면 호출된다.
     */
    protected abstract void adStartError(@NonNull GfpError error);

    /**
     * Hook run when the 1px impression observer is fulfilled.
     */
    protected void onImpress1px() {
        // do nothing
    }

    /**
     * Unlike stopViewObserver, this keeps the reference, so a later startViewObserver takes the
     * retarget branch instead of building a new observer.
     */
    protected final void pauseViewObserver() {
        if (viewObserver != null) {
            viewObserver.release();
        }
    }

    @CallSuper
    protected void preRequestAd() throws Exception {
        this.adInfo = Validate.checkNotNull(ad.getAdInfo(), "AdInfo is null.");
    }

    protected void onAttached() {
        // do nothing
    }

    protected void saveState(AdapterState state) {
        // LOADED cancels the load timeout. DESTROYED, or any other value, clears all three
        // timestamps and cancels the timeout. REQUESTED and RENDERED set only their own timestamp.
        currentState = state;
        long currentTimeMillis = System.currentTimeMillis();
        switch (currentState) {
            case REQUESTED:
                requestedTimeMillis = currentTimeMillis;
                break;
            case LOADED:
                loadedTimeMillis = currentTimeMillis;
                timeoutAction.cancel();
                break;
            case RENDERED:
                renderedTimeMillis = currentTimeMillis;
                break;
            case DESTROYED:
            default:
                requestedTimeMillis = null;
                loadedTimeMillis = null;
                renderedTimeMillis = null;
                timeoutAction.cancel();
                break;
        }
        // The breadcrumb is named after the state, for example "adapter.loaded".
        addBreadcrumb(currentState.name());

        String currentAdCallId = adCallId;
        if (currentAdCallId != null) {
            String adapterClass = getClass().getName();
            String adapterName = getAdapterName();
            String adProviderName = getAdProviderName();
            String stateName = currentState.name();
            String adFormat = getAdFormatName();
            String adUnitId = adParam.getAdUnitId();
            String creativeId = ad.getAdInfoId();
            DebugLogger.INSTANCE.logAdCallEvent(
                    currentAdCallId,
                    AdCallEventType.ADAPTER_STATE_CHANGED,
                    adUnitId,
                    false,
                    () -> buildStateChangeJson(
                            adapterClass,
                            adapterName,
                            adProviderName,
                            stateName,
                            adFormat,
                            creativeId
                    )
            );
        }
    }

    /**
     * Debugger logging starts only after this is set; earlier states and events are not logged.
     */
    public void setAdCallId(String adCallId) {
        this.adCallId = adCallId;
    }

    /**
     * Active-view capture for the debugger depends on this, which defaults to whether the debugger
     * is enabled.
     */
    protected boolean shouldCaptureViewForDebugger() {
        return GfpAdDebugger.isEnabled();
    }

    /**
     * Returns without capturing when the debugger is disabled or no ad call id is set. The ad call
     * id is captured now, so a later setAdCallId does not change the target.
     */
    protected void captureViewForDebugger(@NonNull View view, @NonNull String adFormat) {
        if (!GfpAdDebugger.isEnabled()) {
            return;
        }
        String currentAdCallId = adCallId;
        if (currentAdCallId == null) {
            return;
        }
        
        // Capture runs on the view's message queue after CAPTURE_DELAY_MS, and any exception is
        // swallowed so capture never disturbs the ad.
        view.postDelayed(() -> {
            try {
                ViewHierarchyCapturer.INSTANCE.capture(
                        view,
                        currentAdCallId,
                        view.getContext().getCacheDir(),
                        adFormat
                );
            } catch (Exception ignored) {}
        }, CAPTURE_DELAY_MS);
    }

    /**
     * 뷰의 노출 관찰을 시작하거나, 이미 관찰 중이면 대상 뷰를 교체한다.
     *
     * @param view 관찰 대상이 되는 View
     */
    protected final void startViewObserver(@NonNull View view) {
        // The first call builds and starts the observer. Later calls only retarget it, keeping its
        // existing state.
        if (viewObserver == null) {
            viewObserver = ViewObserver
                    .addAttachObserver(view, (prev, now) -> {
                        NasLogger.i(LOG_TAG, "ViewObserver: onAttached");
                        onAttached();
                    })
                    .withImpressionObserver(1, 0L, (prev, now) -> {
                        NasLogger.i(LOG_TAG, "ViewObserver: onImpress1px");
                        onImpress1px();
                        if (hasAdditionalImpressionEvents()) {
                            fireVImp1pxEvent();
                        }
                    })
                    .withImpressionObserver(
                            activeViewImpressionType.getVisibleRatio(),
                            activeViewImpressionType.getVisibleTimeMillis(),
                            (prev, now) -> {
                                NasLogger.i(LOG_TAG, "ViewObserver: onActiveView");
                                onActiveView();
                                if (shouldCaptureViewForDebugger()) {
                                    captureViewForDebugger(view, getAdFormatName());
                                }
                            }
                    );
            if (hasAdditionalImpressionEvents()) {
                // triggeredTimes holds the thresholds reached at full visibility: 0 fires
                // V_IMP_100 and 1000 fires V_IMP_100P. The entry-based callback is left empty.
                viewObserver
                        .withImpressionObserver(1.0, SetUtils.setOf(0L, 1000L),
                                new ImpressionObserverCallback<DefaultViewObserverEntry>() {
                                    @Override
                                    public void onFulfilled(@NonNull Set<Long> triggeredTimes) {
                                        if (triggeredTimes.contains(0L)) {
                                            fireVImp100Event();
                                        }
                                        if (triggeredTimes.contains(1000L)) {
                                            fireVImp100pEvent();
                                        }
                                    }

                                    @Override
                                    public void onFulfilled(@NonNull DefaultViewObserverEntry older,
                                            @NonNull DefaultViewObserverEntry newer) {
                                    }
                                });
            }
            UserShowInterestListener userShowInterestListener = getUserShowInterestListener();
            if (userShowInterestListener != null) {
                viewObserver
                        .withInterestObserver(INTEREST_VISIBLE_RATIO, INTEREST_VISIBILITY_TIME_MILLIS, (prev, now) -> {
                            userShowInterestListener.onShowInterestChanged(now.isIntersecting());
                        });
            }
            viewObserver
                    .withExposureChangeObserver((older, newer) -> {
                        long lastClick = lastClickTimeMillis.get();
                        // 클릭 후 1px 이상을 재시청하는 상태를 bounce로 판단한다.
                        if (older.isIntersecting() == false && newer.isIntersecting() == true && lastClick != -1) {
                            lastClickTimeMillis.set(-1);
                            fireBounceEvent(System.currentTimeMillis() - lastClick);
                        }
                    });
            // Nothing is observed until this call, which comes after every observer is registered.
            viewObserver.observe(activateObservingOnBackground);
        } else {
            // 상태를 유지시키며 새로운 뷰를 타깃으로 한다.
            viewObserver.onTargetViewChanged(view, activateObservingOnBackground);
        }
    }

    @CallSuper
    protected void stopAllAction() {
        timeoutAction.cancel();
    }

    protected final void stopViewObserver() {
        // Releases the observer and drops it, so the next startViewObserver builds a new one.
        if (viewObserver != null) {
            viewObserver.release();
            this.viewObserver = null;
        }
    }

    /**
     * Lifecycle order of an adapter. DESTROYED is also the initial state.
     */
    public enum AdapterState {
        REQUESTED,
        LOADED,
        RENDERED,
        DESTROYED;
    }

    /**
     * Constants built with the no-argument constructor leave trackingType null; fireEvent then
     * only adds a breadcrumb and a debugger entry.
     */
    public enum AdapterEventType {
        REQUESTED_TO_PROVIDER,
        ATTACHED(EventTrackingType.ATTACHED),
        OCCURRED_RENDERED_IMPRESSION(EventTrackingType.RENDERED_IMPRESSION),
        OCCURRED_VIEWABLE_IMPRESSION(EventTrackingType.VIEWABLE_IMPRESSION),
        OCCURRED_V_IMP_1PX(EventTrackingType.V_IMP_1PX),
        OCCURRED_V_IMP_100(EventTrackingType.V_IMP_100),
        OCCURRED_V_IMP_100P(EventTrackingType.V_IMP_100P),
        OCCURRED_BOUNCE(EventTrackingType.BOUNCE),
        MUTED(EventTrackingType.MUTED),
        PRIVACY_CLICKED(EventTrackingType.PRIV),
        CLICKED(EventTrackingType.CLICKED),
        TRACKED_VIEW,
        UNTRACKED_VIEW,
        PAUSED,
        RESUMED,
        SKIPPED,
        COMPLETED(EventTrackingType.COMPLETED),
        CLOSED(EventTrackingType.CLOSED),
        ACK_IMPRESSION(EventTrackingType.ACK_IMPRESSION),
        LAZY_RENDER_MEDIA_FAILED(EventTrackingType.LAZY_RENDER_MEDIA_FAILED);

        @Nullable
        EventTrackingType trackingType = null;

        AdapterEventType(@Nullable EventTrackingType trackingType) {
            this.trackingType = trackingType;
        }

        AdapterEventType() {

        }
    }

    /**
     * Every error type has a non-null tracking type, so fireErrorEvent always reports.
     */
    public enum AdapterErrorType {
        OCCURRED_LOAD_ERROR(EventTrackingType.LOAD_ERROR),
        OCCURRED_START_ERROR(EventTrackingType.START_ERROR);

        @NonNull
        final EventTrackingType trackingType;

        AdapterErrorType(@NonNull EventTrackingType trackingType) {
            this.trackingType = trackingType;
        }
    }

}
