/*
 * Runs one ad waterfall. execute records the request, arms a main-thread timeout and fetches a
 * waterfall through WaterfallOperation, and the returned ads are queued in response order. Each
 * processNextAd call polls one ad, validates it, builds an EventReporter for it and instantiates
 * the first registered adapter class whose Provider annotation matches the ad's render and
 * creative types. Results go to the MediationListener as a picked adapter, a pick error, or a
 * final failure (no adapters, bad response, empty queue, empty render type or timeout). Every step
 * is also appended to statusLogList and announced through onChangedStatus.
 */
package com.naver.gfpsdk;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.WaterfallResponse;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.GfpErrorType;
import com.naver.gfpsdk.model.type.RenderType;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.Provider;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.StringUtils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;

/**
 * 미디에이션 수행 클래스
 *
 */
final class MediationProcessor<T extends GfpAdAdapter> {
    /**
     * Status strings stored in the logs this class creates, each marking one stage of a waterfall
     * run.
     */
    static final String RECEIVED_WATERFALL_LIST = "RECEIVED_WATERFALL_LIST";
    static final String OCCURRED_MEDIATION_ERROR = "OCCURRED_MEDIATION_ERROR";
    static final String TRIED_TO_PICK_ADAPTER = "TRIED_TO_PICK_ADAPTER";
    static final String REQUESTED_WATERFALL_LIST = "REQUESTED_WATERFALL_LIST";
    static final String REACHED_TO_EMPTY_RENDER_TYPE = "REACHED_TO_EMPTY_RENDER_TYPE";
    private static final String LOG_TAG = MediationProcessor.class.getSimpleName();
    /**
     * Set when execute starts; the timeout uses it to measure how long the request has run, and
     * falls back to 0 while it is still null.
     */
    Long executedTimeMillis = null;
    /**
     * Grows in call order with every status log recorded here and is never cleared in this class,
     * so repeated execute calls on one instance accumulate entries.
     */
    final protected List<CommonStatusLog> statusLogList = new ArrayList<>();
    WaterfallOperation waterfallOperation;
    /**
     * Ads still to try, in waterfall response order; tryToPickAdapter polls one per call.
     */
    Queue<AdModel> adQueue;
    /**
     * Bound to the main looper, so the timeout runnable runs on the main thread whichever thread
     * called execute.
     */
    Handler handler;
    Set<Class<? extends T>> adapterClasses;
    /**
     * Waterfall-level event tracking shared by every EventReporter built for the current response;
     * set in onReceivedWaterfallResponse.
     */
    EventTrackingContainerModel gfpEventContainer;
    MediationListener<T> mediationListener;
    /**
     * Reporter for the ad currently being tried; replaced for each picked ad and reset to null
     * when an ad fails validation.
     */
    EventReporter eventReporter;
    /**
     * Kept so removeRequestTimeoutSetting can remove the same instance that was posted.
     */
    Runnable requestTimeoutRunnable;

    /**
     * Only builds the waterfall request from adParam; nothing is sent until execute.
     */
    MediationProcessor(AdParam adParam) {
        this.waterfallOperation = new WaterfallOperation(adParam);
        this.adQueue = new LinkedList<>();
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * 미디에이션 시작(광고 로드)
     *
     * @param adapterClasses  미디에이션 수행 AdAdapter
     * @param requestTimeout  광고 응답 timeout
     * @param mediationListener 미디에이션 진행 상태 리스너
     */
    final void execute(Set<Class<? extends T>> adapterClasses, long requestTimeout, MediationListener<T> mediationListener) {
        // Both are stored first because the status log and every failure path below report through
        // them.
        this.adapterClasses = adapterClasses;
        this.mediationListener = mediationListener;

        executedTimeMillis = System.currentTimeMillis();

        // The request is logged even when it fails straight away for lack of adapters.
        saveRequestedWaterfallListStatusLog(waterfallOperation.getAdParam(), adapterClasses);

        // With no adapters, mediation fails before any timeout is armed or any waterfall is
        // requested.
        if (CollectionUtils.isEmpty(this.adapterClasses)) {
            GfpLogger.e(LOG_TAG, "adapterClasses is empty.");
            failedToMediate(new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_NOT_REGISTERED_PROVIDER", "There is no adapter available."));
            return;
        }

        // The timeout is armed before the waterfall request, so it bounds both the fetch and the
        // adapter loads that follow; a 5000 ms timeout fires 5 s after this call unless removed.
        setRequestTimeoutSetting(requestTimeout);

        waterfallOperation.execute(new OperationListener<WaterfallResponse>() {
            @Override
            public void completed(WaterfallResponse waterfallResponse) {
                // A missing response and an empty ad list are both treated as an invalid response
                // and reported as INIT_ERROR, not as no fill.
                if (waterfallResponse == null || CollectionUtils.isEmpty(waterfallResponse.getAds())) {
                    GfpLogger.e(LOG_TAG, "ads is empty.");
                    failedToMediate(new GfpError(GfpErrorType.INIT_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", "Ads is empty."));
                    return;
                }

                saveReceivedWaterfallListStatusLog(waterfallResponse.getAds());

                onReceivedWaterfallResponse(waterfallResponse);
            }

            @Override
            public void failed(GfpError error) {
                failedToMediate(error);
            }
        });
    }

    /**
     * 미디에이션 취소
     */
    final void cancel() {
        // Clearing the queue and the timeout stops further picks and the timeout failure; nulling
        // the listener makes later callbacks land on the no-op listener from getMediationListener.
        this.waterfallOperation.cancel();
        this.adQueue.clear();
        removeRequestTimeoutSetting();
        this.mediationListener = null;
        this.gfpEventContainer = null;
        this.eventReporter = null;
    }

    /**
     * AdQueue에 추가된 AdModel을 순서대로 미디에이션 수행
     */
    final void processNextAd() {
        // An empty queue, whether the waterfall ran out or was cleared, ends mediation as a
        // no-fill failure.
        if (adQueue.isEmpty()) {
            failedToMediate(new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Ads is empty."));
            return;
        }
        tryToPickAdapter();
    }

    void setRequestTimeoutSetting(long requestTimeout) {
        // The load error event is sent only once an ad has been picked and has a reporter.
        // Example: execute at 1000 ms and the runnable firing at 6000 ms gives a duration of 5000
        // ms.
        requestTimeoutRunnable = () -> {
            GfpError timeoutError = new GfpError(GfpErrorType.LOAD_REQUEST_TIMEOUT_ERROR, "GFP_REQUEST_TIMEOUT");
            timeoutError.setStat(EventTrackingStatType.TIMEOUT);
            if (eventReporter != null) {
                long requestDurationMillis = executedTimeMillis != null ? System.currentTimeMillis() - executedTimeMillis : 0;
                eventReporter.fireLoadErrorEvent(requestDurationMillis, timeoutError);
            }
            failedToMediate(timeoutError);
        };
        handler.postDelayed(requestTimeoutRunnable, requestTimeout);
    }

    void removeRequestTimeoutSetting() {
        // Removes only the runnable posted by the latest setRequestTimeoutSetting call.
        handler.removeCallbacks(requestTimeoutRunnable);
    }

    /**
     * waterfall 수신
     *
     * @param waterfallResponse 광고 응답
     */
    final void onReceivedWaterfallResponse(WaterfallResponse waterfallResponse) {
        // AdModel을 AdQueue에 추가
        adQueue.clear();
        // Clearing first means a second response replaces the queue instead of appending to it.
        adQueue.addAll(waterfallResponse.getAds());

        // 이벤트 세팅
        if (waterfallResponse.getEventTracking() == null) {
            GfpLogger.w(LOG_TAG, "event tracking is null");
            // An empty container keeps the reporters built later from receiving a null waterfall
            // container.
            gfpEventContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            gfpEventContainer = waterfallResponse.getEventTracking().getEventTrackingContainer();
        }

        processNextAd();
    }

    /**
     * 미디에이션 수행
     */
    final void tryToPickAdapter() {
        // poll returns null on an empty queue; validateAd turns that into an invalid-param error
        // rather than a crash.
        AdModel ad = adQueue.poll();
        saveTriedToPickAdapterStatusLog(ad);

        try {
            validateAd(ad);
        } catch (InvalidParamException e) {
            // Dropping the previous ad's reporter keeps errorDuringAdapterPick from firing a load
            // error against the wrong ad.
            eventReporter = null;
            errorDuringAdapterPick(new GfpError(GfpErrorType.INTERNAL_ERROR, "GFP_RECEIVED_INVALID_PROPERTY", e.getMessage()));
            return;
        }

        // ack 이벤트 로그를 위해 eventReporter 생성
        eventReporter = createEventReporter(ad);

        // validateAd already guaranteed both lookups are non-null, which the EMPTY check and the
        // switch below rely on.
        RenderType renderType = RenderType.valueOfRenderTypeName(ad.getRenderType());
        CreativeType creativeType = CreativeType.valueOfCreativeTypeName(ad.getCreativeType());

        // The reporter is built before this check so an empty render type can still fire its ack
        // and impression events.
        if (RenderType.EMPTY == renderType) {
            reachedToEmptyRenderType();
            return;
        }

        try {
            // A pick only hands the new adapter to the listener; loading it and reacting to its
            // failure are left to the listener.
            T adapter = getAdapter(renderType, creativeType);
            getMediationListener().onPickedAdapter(adapter, ad.getAdProviderName(), ad.getAdInfo(), eventReporter);
        } catch (NotFoundAdapterException e) {
            GfpLogger.e(LOG_TAG, e.getMessage());
            GfpErrorType errorType = GfpErrorType.INTERNAL_ERROR;
            String errorCode;

            // Example: a VIDEO ad with no matching class gives GFP_NOT_FOUND_VIDEO_ADAPTER; any
            // creative type outside the four listed gets the unknown code.
            switch (e.getCreativeType()) {
                case BANNER:
                    errorCode = "GFP_NOT_FOUND_BANNER_ADAPTER";
                    break;
                case VIDEO:
                    errorCode = "GFP_NOT_FOUND_VIDEO_ADAPTER";
                    break;
                case NATIVE:
                    errorCode = "GFP_NOT_FOUND_NATIVE_ADAPTER";
                    break;
                case COMBINED:
                    errorCode = "GFP_NOT_FOUND_COMBINED_ADAPTER";
                    break;
                default:
                    errorCode = "GFP_NOT_FOUND_UNKNOWN_ADAPTER";
            }

            this.errorDuringAdapterPick(new GfpError(errorType, errorCode, e.getMessage()));
        }
    }

    /**
     * Lets a caller stop the waterfall after a success so no further ad is tried.
     */
    final void clearAdQueue() {
        adQueue.clear();
    }

    /**
     * The load error is fired with a duration of 0, then the listener decides what follows.
     */
    void errorDuringAdapterPick(GfpError error) {
        saveErrorStatusLog(OCCURRED_MEDIATION_ERROR, error);
        if (eventReporter != null) {
            eventReporter.fireLoadErrorEvent(0, error);
        }
        getMediationListener().onErrorDuringAdapterPick(error);
    }

    /**
     * Terminal path shared by the no-adapter, bad-response, empty-queue and timeout cases.
     */
    void failedToMediate(GfpError error) {
        saveErrorStatusLog(OCCURRED_MEDIATION_ERROR, error);
        getMediationListener().onFailedToMediate(error);
    }

    /**
     * An EMPTY render type counts as no fill: ack, rendered and viewable impression events still
     * fire with null data, and the result goes to onFailedToMediate rather than the pick-error
     * path, leaving the remaining ads in the queue.
     */
    void reachedToEmptyRenderType() {
        GfpError error = new GfpError(GfpErrorType.LOAD_NO_FILL_ERROR, "GFP_NO_FILL", "Empty render type.");
        saveErrorStatusLog(REACHED_TO_EMPTY_RENDER_TYPE, error);

        if (eventReporter != null) {
            eventReporter.fireAckImpEvent(null, null, 0);
            eventReporter.fireRenderedImpressionEvent(null, null);
            eventReporter.fireViewableImpressionEvent(null, null);
        }
        getMediationListener().onFailedToMediate(error);
    }

    /**
     * Substitutes a listener whose callbacks do nothing when none is set, as after cancel, so
     * every call site can call it without a null check.
     */
    final MediationListener<T> getMediationListener() {
        if (mediationListener == null) {
            mediationListener = new MediationListener<T>() {

                @Override
                public void onPickedAdapter(T adapter, String adProviderName, AdInfoModel adInfo, EventReporter eventReporter) {
                }

                @Override
                public void onErrorDuringAdapterPick(GfpError error) {
                }

                @Override
                public void onFailedToMediate(GfpError error) {
                }

                @Override
                public void onChangedStatus(CommonStatusLog statusLog) {
                }

                @Override
                public void onSuccessToLogEvent(String eventName) {
                }

                @Override
                public void onFailedToLogEvent(String eventName, String errorMessage) {
                }
            };
        }

        return mediationListener;
    }

    /**
     * 지정된 render/creative type을 지원하는 AdAdapter를 반환한다.
     */
    T getAdapter(RenderType renderType, CreativeType creativeType) throws NotFoundAdapterException {
        // Returns a new instance, made through the no-argument constructor, of the first class in
        // the set's iteration order whose Provider annotation matches both types; null entries and
        // unannotated classes are skipped.
        try {
            for (Class<? extends T> clazz : adapterClasses) {
                if (clazz == null) {
                    continue;
                }
                Provider provider = clazz.getAnnotation(Provider.class);
                if (provider != null && provider.value() == renderType && provider.type() == creativeType) {
                    return (T) clazz.newInstance();
                }
            }
        } catch (InstantiationException e) {
            // An instantiation failure ends the whole search, so later matching classes are not
            // tried and the not-found exception follows.
            GfpLogger.e(LOG_TAG, "InstantiationException: %s", e.getMessage(), e);
        } catch (IllegalAccessException e) {
            GfpLogger.e(LOG_TAG, "IllegalAccessException: %s", e.getMessage(), e);
        }
        throw new NotFoundAdapterException(renderType, creativeType);
    }

    /**
     * Checks stop at the first failure, whose message becomes the error message; a null ad gives
     * "Ad is null.".
     */
    void validateAd(AdModel ad) throws InvalidParamException {
        if (ad == null) {
            throw new InvalidParamException("Ad is null.");
        }

        if (ad.getAdInfo() == null) {
            throw new InvalidParamException("Invalid ad info.");
        }

        if (RenderType.valueOfRenderTypeName(ad.getRenderType()) == null) {
            throw new InvalidParamException("Invalid render type.");
        }

        if (CreativeType.valueOfCreativeTypeName(ad.getCreativeType()) == null) {
            throw new InvalidParamException("Invalid creative type.");
        }
    }

    /**
     * Pairs the waterfall container with the ad's own, using an empty container when the ad has
     * none and an empty string for a blank encrypted value; log results go to the listener held at
     * this moment.
     */
    EventReporter createEventReporter(AdModel ad) {
        // 이벤트 세팅
        EventTrackingContainerModel adInfoEventContainer;
        if (ad.getEventTracking() == null) {
            GfpLogger.d(LOG_TAG, "ad event track info is null");
            adInfoEventContainer = new EventTrackingContainerModel(new SparseArray<>());
        } else {
            adInfoEventContainer = ad.getEventTracking().getEventTrackingContainer();
        }

        String encrypted = ad.getEncrypted();

        if (StringUtils.isBlank(encrypted)) {
            GfpLogger.e(LOG_TAG, "encrypted string is blank");
            encrypted = "";
        }

        return new EventReporter(gfpEventContainer, adInfoEventContainer, encrypted, new InnerLogApiListener(mediationListener));
    }

    /**
     * Each save method appends to statusLogList before notifying, so the list already holds the
     * entry when onChangedStatus runs.
     */
    void saveErrorStatusLog(String status, GfpError error) {
        CommonErrorStatusLog statusLog = new CommonErrorStatusLog(status, error);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    void saveRequestedWaterfallListStatusLog(AdParam adParam, Set<Class<? extends T>> adapterClasses) {
        RequestedWaterfallListStatusLog statusLog = new RequestedWaterfallListStatusLog(REQUESTED_WATERFALL_LIST, adParam, adapterClasses);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    void saveReceivedWaterfallListStatusLog(List<AdModel> ads) {
        ReceivedWaterfallListStatusLog statusLog = new ReceivedWaterfallListStatusLog(RECEIVED_WATERFALL_LIST, ads);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    void saveTriedToPickAdapterStatusLog(AdModel ad) {
        TriedToPickAdapterStatusLog statusLog = new TriedToPickAdapterStatusLog(TRIED_TO_PICK_ADAPTER, ad);
        statusLogList.add(statusLog);
        getMediationListener().onChangedStatus(statusLog);
    }

    /**
     * Inner classes with private constructors, so only this processor creates them; each one
     * carries the MEDIATION type.
     */
    public class CommonStatusLog extends StatusLog {
        private CommonStatusLog(String status) {
            super(StatusLog.MEDIATION, status);
        }
    }

    public class CommonErrorStatusLog extends CommonStatusLog {
        private final GfpError error;

        private CommonErrorStatusLog(String status, GfpError error) {
            super(status);
            this.error = error;
        }

        public GfpError getError() {
            return error;
        }
    }

    public class TriedToPickAdapterStatusLog extends CommonStatusLog {
        private final AdModel ad;

        private TriedToPickAdapterStatusLog(String status, AdModel ad) {
            super(status);
            this.ad = ad;
        }

        /**
         * JsonIgnore keeps the ad model out of Jackson serialization of the log.
         */
        @JsonIgnore
        public AdModel getAd() {
            return ad;
        }
    }

    public class RequestedWaterfallListStatusLog extends CommonStatusLog {
        private final AdParam adParam;
        private final List<String> adapterNames;

        private RequestedWaterfallListStatusLog(String status, AdParam adParam, Set<Class<? extends T>> adapterClasses) {
            super(status);
            this.adParam = adParam;
            // Adapter classes are reduced to simple names synchronously through blockingGet, in
            // the set's iteration order.
            this.adapterNames = Observable.fromIterable(adapterClasses)
                    .map(Class::getSimpleName)
                    .toList()
                    .blockingGet();
        }

        @JsonIgnore
        public AdParam getAdParam() {
            return adParam;
        }

        @JsonIgnore
        public List<String> getAdapterNames() {
            return adapterNames;
        }
    }

    public class ReceivedWaterfallListStatusLog extends CommonStatusLog {
        private final List<AdModel> ads;

        private ReceivedWaterfallListStatusLog(String status, List<AdModel> ads) {
            super(status);
            this.ads = ads;
        }

        @JsonIgnore
        public List<AdModel> getAds() {
            return ads;
        }
    }

    /**
     * Static, so it holds only the listener passed in and forwards both log outcomes to it.
     */
    static class InnerLogApiListener implements EventReporter.LogApiListener {
        private final MediationListener mediationListener;

        InnerLogApiListener(MediationListener mediationListener) {
            this.mediationListener = mediationListener;
        }

        @Override
        public void onSuccess(String logType) {
            this.mediationListener.onSuccessToLogEvent(logType);
        }

        @Override
        public void onFailed(String logType, String errorMessage) {
            this.mediationListener.onFailedToLogEvent(logType, errorMessage);
        }
    }
}
