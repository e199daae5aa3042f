/*
 * Condenses a flat list of mediation and adapter status logs into one summary object for
 * reporting. getAnalyzedStatusLog anchors every whole-request timing on the first
 * REQUESTED_WATERFALL_LIST timestamp and reads the first requested and received waterfall logs. It
 * then groups ADAPTER logs by adapter name, hands each group to analyzeAdapterStatusLog, and
 * finally gathers the error logs. getTimeMillis and subtract carry all timing math, so a missing
 * event turns the derived duration into null instead of failing. The two nested classes hold the
 * results, and Jackson annotations on their getters choose what appears in serialized output.
 */
package com.naver.gfpsdk;

import android.content.Context;
import android.location.Location;
import android.util.Pair;

import com.fasterxml.jackson.annotation.JsonGetter;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.naver.gfpsdk.model.AdModel;
import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.util.CollectionUtils;
import com.naver.gfpsdk.util.CommonUtils;

import io.reactivex.Observable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

final class StatusLogAnalyzer {

    /**
     * Static-only helper; the private constructor blocks instantiation.
     */
    private StatusLogAnalyzer() {
    }

    /**
     * Each result field stays null when its source log is absent. The input list is scanned again
     * for each query, and when several logs share a status or type the first one in list order
     * wins, except the picked-ad lookup, which takes the last.
     */
    static AnalyzedStatusLog getAnalyzedStatusLog(Context context, List<StatusLog> statusLogs) {
        AnalyzedStatusLog analyzedStatusLog = new AnalyzedStatusLog(context);

        // Baseline for the waterfall-response, load and error durations; when the waterfall
        // request was never logged it is null, which makes all three null.
        Long timeMillisRequestedWaterfall = getTimeMillis(statusLogs, "REQUESTED_WATERFALL_LIST");

        analyzedStatusLog.date = timeMillisRequestedWaterfall != null ? new Date(timeMillisRequestedWaterfall) : null;
        analyzedStatusLog.location = CommonUtils.getLocation(context);
        // Example: requested at 1000 and received at 1250 gives 250.
        analyzedStatusLog.timeMillisTakenToRespondWL =
                subtract(getTimeMillis(statusLogs, "RECEIVED_WATERFALL_LIST"), timeMillisRequestedWaterfall);

        // blockingFirst(null) yields null instead of throwing when no log of this type exists.
        MediationProcessor.RequestedWaterfallListStatusLog requestedWaterfallListStatusLog = Observable.fromIterable(statusLogs)
                .filter(e -> e instanceof MediationProcessor.RequestedWaterfallListStatusLog)
                .cast(MediationProcessor.RequestedWaterfallListStatusLog.class)
                .blockingFirst(null);

        if (requestedWaterfallListStatusLog != null) {
            // adUnitId and adParam are set only together, and only when the request log carries an
            // AdParam.
            if (requestedWaterfallListStatusLog.getAdParam() != null) {
                AdParam adParam = requestedWaterfallListStatusLog.getAdParam();
                analyzedStatusLog.adUnitId = adParam.getAdUnitId();
                analyzedStatusLog.adParam = adParam;
            }
            analyzedStatusLog.supportedAdapters = requestedWaterfallListStatusLog.getAdapterNames();
        }

        MediationProcessor.ReceivedWaterfallListStatusLog receivedWaterfallListStatusLog = Observable.fromIterable(statusLogs)
                .filter(e -> e instanceof MediationProcessor.ReceivedWaterfallListStatusLog)
                .cast(MediationProcessor.ReceivedWaterfallListStatusLog.class)
                .blockingFirst(null);

        if (receivedWaterfallListStatusLog != null) {
            analyzedStatusLog.receivedAds = receivedWaterfallListStatusLog.getAds();
        }

        // Only logs typed ADAPTER that are CommonStatusLog instances are grouped; each key is an
        // adapter name and each value keeps that adapter's logs in list order.
        Map<String, Collection<GfpAdAdapter.CommonStatusLog>> commonStatusLogsMap = Observable.fromIterable(statusLogs)
                .filter(e -> e.getType().equals("ADAPTER") && e instanceof GfpAdAdapter.CommonStatusLog)
                .cast(GfpAdAdapter.CommonStatusLog.class)
                .toMultimap(GfpAdAdapter.CommonStatusLog::getAdapterName, e -> e)
                .blockingGet();

        List<AnalyzedAdapterStatusLog> analyzedAdapterStatusLogs = new ArrayList<>();
        // Set while walking the adapters and read by the error loop below, so the adapter loop
        // must run first.
        boolean isLoadedAdapter = false;

        // Entries come in map order, not log order; if more than one adapter reports LOADED, the
        // one visited last overwrites the loaded fields.
        for (Map.Entry<String, Collection<GfpAdAdapter.CommonStatusLog>> entry : commonStatusLogsMap.entrySet()) {
            AnalyzedAdapterStatusLog analyzedAdapterStatusLog =
                    analyzeAdapterStatusLog(entry.getKey(), entry.getValue());

            if (analyzedAdapterStatusLog.isLoadedAdapter) {
                isLoadedAdapter = true;

                analyzedStatusLog.loadedAdapter = analyzedAdapterStatusLog.adapter;
                // Example: waterfall requested at 1000 and the adapter's first LOADED log at 1800
                // gives 800.
                analyzedStatusLog.timeMillisFromWLRequestToLoad =
                        subtract(analyzedAdapterStatusLog.loadedTimeMillis, timeMillisRequestedWaterfall);
                analyzedStatusLog.timeMillisFromPickToLoad =
                        analyzedAdapterStatusLog.timeMillisFromPickToLoad;
                analyzedStatusLog.timeMillisFromLoadToImpression =
                        analyzedAdapterStatusLog.timeMillisFromLoadToImpression;

                // The provider name comes from the last pick attempt in the whole list; it is not
                // matched against this adapter's name.
                MediationProcessor.TriedToPickAdapterStatusLog triedToPickAdapterStatusLog = Observable.fromIterable(statusLogs)
                        .filter(e -> e instanceof MediationProcessor.TriedToPickAdapterStatusLog)
                        .cast(MediationProcessor.TriedToPickAdapterStatusLog.class)
                        .blockingLast(null);

                if (triedToPickAdapterStatusLog != null && triedToPickAdapterStatusLog.getAd() != null) {
                    analyzedStatusLog.loadedAdProvider = triedToPickAdapterStatusLog.getAd().getAdProviderName();
                }
            }

            analyzedAdapterStatusLogs.add(analyzedAdapterStatusLog);
        }

        analyzedStatusLog.logsByAdapter = analyzedAdapterStatusLogs;

        // Collects errors from both the mediation layer and the adapters, kept in log order.
        List<StatusLog> errorAdapterStatusLogs = Observable.fromIterable(statusLogs)
                .filter(e -> e instanceof MediationProcessor.CommonErrorStatusLog
                        || e instanceof GfpAdAdapter.CommonErrorStatusLog)
                .toList()
                .blockingGet();

        List<GfpError> errors = new ArrayList<>();

        for (int i = 0; i < errorAdapterStatusLogs.size(); i++) {
            StatusLog statusLog = errorAdapterStatusLogs.get(i);
            GfpError gfpError = null;
            if (statusLog instanceof GfpAdAdapter.CommonErrorStatusLog) {
                gfpError = ((GfpAdAdapter.CommonErrorStatusLog) statusLog).getError();
            } else if (statusLog instanceof MediationProcessor.CommonErrorStatusLog) {
                gfpError = ((MediationProcessor.CommonErrorStatusLog) statusLog).getError();
            }
            // A null error is still added, so allErrors has one entry per error log.
            errors.add(gfpError);

            // Applies only when no adapter loaded; each pass overwrites, so lastError and its
            // timing end as those of the last error log. Example: errors at 1300 and 1600 after a
            // request at 1000 leave an error time of 600.
            if (!isLoadedAdapter && !CollectionUtils.isEmpty(errorAdapterStatusLogs)) {
                analyzedStatusLog.lastError = gfpError;
                analyzedStatusLog.timeMillisFromWLRequestToError =
                        subtract(statusLog.getTimeMillis(), timeMillisRequestedWaterfall);
            }
        }
        analyzedStatusLog.allErrors = errors;

        return analyzedStatusLog;
    }

    /**
     * Summarizes one adapter's logs: the picked time is the reference for the initialization, load
     * and error durations, and the load time is the reference for the impression duration.
     */
    private static AnalyzedAdapterStatusLog analyzeAdapterStatusLog(
            String adapterName,
            Collection<GfpAdAdapter.CommonStatusLog> statusLogs) {

        AnalyzedAdapterStatusLog analyzedAdapterStatusLog = new AnalyzedAdapterStatusLog();
        analyzedAdapterStatusLog.adapter = adapterName;

        Long timeMillisRequested = getTimeMillis(statusLogs, "REQUESTED");
        Long timeMillisPicked = getTimeMillis(statusLogs, "PICKED");

        // Requested minus picked: picked at 2000 and requested at 2030 gives 30.
        analyzedAdapterStatusLog.timeMillisTakenToInitialize =
                subtract(timeMillisRequested, timeMillisPicked);

        // The filter also flags the adapter as loaded as a side effect; blockingFirst stops at the
        // first LOADED log, whose time becomes loadedTimeMillis, or null when there is none.
        Long timeMillisLoaded = Observable.fromIterable(statusLogs)
                .filter(statusLog -> {
                    if (statusLog.getStatus().equals("LOADED")) {
                        analyzedAdapterStatusLog.isLoadedAdapter = true;
                        return true;
                    }
                    return false;
                })
                .map(StatusLog::getTimeMillis)
                .blockingFirst(null);

        analyzedAdapterStatusLog.loadedTimeMillis = timeMillisLoaded;
        analyzedAdapterStatusLog.timeMillisFromPickToLoad = subtract(timeMillisLoaded, timeMillisPicked);

        // Null when the adapter never loaded or no rendered impression was logged.
        Long timeMillisOccurredRenderedImpression =
                getTimeMillis(statusLogs, "OCCURRED_RENDERED_IMPRESSION");
        Long timeMillisFromLoadToRenderedImpression =
                subtract(timeMillisOccurredRenderedImpression, timeMillisLoaded);

        analyzedAdapterStatusLog.timeMillisFromLoadToImpression = timeMillisFromLoadToRenderedImpression;

        // Any log with status OCCURRED_LOAD_ERROR must be a CommonErrorStatusLog, since the cast
        // applies to it; only the first such log is used.
        GfpAdAdapter.CommonErrorStatusLog errorStatusLog = Observable.fromIterable(statusLogs)
                .filter(statusLog -> statusLog.getStatus().equals("OCCURRED_LOAD_ERROR"))
                .cast(GfpAdAdapter.CommonErrorStatusLog.class)
                .blockingFirst(null);

        // The time is boxed into a Long so that subtract's null rule covers the case with no
        // error.
        Long timeMillisOccurredError = errorStatusLog != null ? Long.valueOf(errorStatusLog.getTimeMillis()) : null;
        analyzedAdapterStatusLog.timeMillisFromPickToError = subtract(timeMillisOccurredError, timeMillisPicked);
        analyzedAdapterStatusLog.error = errorStatusLog != null ? errorStatusLog.getError() : null;

        return analyzedAdapterStatusLog;
    }

    /**
     * Returns the time of the first log, in iteration order, whose status equals the given one, or
     * null when none matches.
     */
    private static <T extends StatusLog> Long getTimeMillis(Collection<T> collection, String status) {
        return Observable.fromIterable(collection)
                .filter(e -> e.getStatus().equals(status))
                .map(StatusLog::getTimeMillis)
                .blockingFirst(null);
    }

    /**
     * Null-propagating difference: if either operand is null the result is null, otherwise value1
     * minus value2, e.g. 1500 and 1200 give 300.
     */
    private static Long subtract(Long value1, Long value2) {
        return value1 == null || value2 == null ?
                null : value1 - value2;
    }

    /**
     * Per-adapter result; isLoadedAdapter and loadedTimeMillis have no getters and are read
     * directly by the analyzer.
     */
    static class AnalyzedAdapterStatusLog {
        private String adapter;
        private boolean isLoadedAdapter = false;
        private Long timeMillisTakenToInitialize;
        private Long loadedTimeMillis;
        private Long timeMillisFromPickToLoad;
        private Long timeMillisFromLoadToImpression;
        private Long timeMillisFromPickToError;
        private GfpError error;

        public String getAdapter() {
            return adapter;
        }

        public Long getTimeMillisTakenToInitialize() {
            return timeMillisTakenToInitialize;
        }

        public Long getTimeMillisFromPickToLoad() {
            return timeMillisFromPickToLoad;
        }

        public Long getTimeMillisFromLoadToImpression() {
            return timeMillisFromLoadToImpression;
        }

        public Long getTimeMillisFromPickToError() {
            return timeMillisFromPickToError;
        }

        public GfpError getError() {
            return error;
        }
    }

    /**
     * Whole-request result; the getters without JsonIgnore, plus executedDate, form the serialized
     * view.
     */
    static class AnalyzedStatusLog {
        /**
         * Used only to pick the locale for the executedDate text.
         */
        private final Context context;
        private Date date;
        private Location location;
        private String adUnitId;
        private List<String> supportedAdapters;
        private AdParam adParam;
        private List<AdModel> receivedAds;
        private String loadedAdapter;
        private String loadedAdProvider;
        private Long timeMillisTakenToRespondWL;
        private Long timeMillisFromWLRequestToLoad;
        private Long timeMillisFromPickToLoad;
        private Long timeMillisFromLoadToImpression;
        private Long timeMillisFromWLRequestToError;
        private List<AnalyzedAdapterStatusLog> logsByAdapter;
        private GfpError lastError;
        private List<GfpError> allErrors;

        public AnalyzedStatusLog(Context context) {
            this.context = context;
        }

        @JsonIgnore
        public Date getDate() {
            return date;
        }

        /**
         * ISO-8601 text with a zone offset such as +09:00, or Z at UTC, built with a new formatter
         * on each call; null when no waterfall request time was found.
         */
        @JsonGetter("executedDate")
        public String getDateString() {
            if (date != null) {
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", CommonUtils.getLocale(context)).format(date);
            }
            return null;
        }

        @JsonIgnore
        public Location getLocation() {
            return location;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        public List<String> getSupportedAdapters() {
            return supportedAdapters;
        }

        @JsonIgnore
        public AdParam getAdParam() {
            return adParam;
        }

        @JsonIgnore
        public List<AdModel> getReceivedAds() {
            return receivedAds;
        }

        /**
         * A null list and an empty list both count as 0.
         */
        public int getReceivedAdsCount() {
            return CollectionUtils.isEmpty(receivedAds) ? 0 : receivedAds.size();
        }

        /**
         * One (provider name, render type) pair per received ad, in list order; an empty list when
         * there are none.
         */
        public List<Pair<String, String>> getAdProviderAndRenderTypeOfReceivedAds() {
            return CollectionUtils.isEmpty(receivedAds)
                    ? Collections.emptyList()
                    : Observable.fromIterable(receivedAds)
                    .map(adModel -> new Pair<>(adModel.getAdProviderName(), adModel.getRenderType()))
                    .toList()
                    .blockingGet();
        }

        public String getLoadedAdapter() {
            return loadedAdapter;
        }

        public String getLoadedAdProvider() {
            return loadedAdProvider;
        }

        public Long getTimeMillisTakenToRespondWL() {
            return timeMillisTakenToRespondWL;
        }

        public Long getTimeMillisFromWLRequestToLoad() {
            return timeMillisFromWLRequestToLoad;
        }

        public Long getTimeMillisFromPickToLoad() {
            return timeMillisFromPickToLoad;
        }

        public Long getTimeMillisFromLoadToImpression() {
            return timeMillisFromLoadToImpression;
        }

        public Long getTimeMillisFromWLRequestToError() {
            return timeMillisFromWLRequestToError;
        }

        public List<AnalyzedAdapterStatusLog> getLogsByAdapter() {
            return logsByAdapter;
        }

        public GfpError getLastError() {
            return lastError;
        }

        public List<GfpError> getAllErrors() {
            return allErrors;
        }
    }
}
