/*
 * Sends ad event tracking requests over HTTP for one ad. The reporter holds two containers of URLs
 * per event type. When an event fires, each GFP URL gets the `encrypted` suffix appended and is
 * called with a query map. Each provider URL is called as-is with no query. Every request is
 * handed to `GfpApiHelper.enqueueWithRetry` with an `InnerLogApiCallback`. That callback logs the
 * result and forwards the URL and outcome to the optional `LogApiListener`.
 */
package com.naver.gfpsdk;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.model.EventTrackingContainerModel;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.type.CreativeType;
import com.naver.gfpsdk.model.type.EventTrackingStatType;
import com.naver.gfpsdk.model.type.EventTrackingType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.LogApiService;
import com.naver.gfpsdk.service.QueryMap;
import com.naver.gfpsdk.service.ServiceGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class EventReporter {
    private static final String LOG_TAG = EventReporter.class.getSimpleName();

    /**
     * Query parameter keys shared by the fire methods. They only reach the GFP URLs, because
     * provider URLs are always called without query parameters.
     */
    static final String KEY_CREATIVE_TYPE = "ct";
    static final String KEY_STAT = "st";
    static final String KEY_SIZE = "sz";
    static final String KEY_RESPONSE_TIME = "rt";
    static final String KEY_ERROR_CODE = "erc";
    static final String KEY_ERROR_SUB_CODE = "ersc";
    static final String KEY_ERROR_MESSAGE = "erm";
    static final String KEY_ERROR_OBJECT = "ero";

    private final @NonNull EventTrackingContainerModel gfpEventTrackingContainer;
    private final @NonNull EventTrackingContainerModel providerEventTrackingContainer;
    /**
     * Appended as a plain suffix to every GFP URL, both those from the container and those passed
     * to `reportGfpTrackingEvent`. Provider URLs never receive it.
     */
    private final @NonNull String encrypted;

    private final LogApiListener logApiListener;
    /**
     * Set in the constructor, but package-private and not final, so code in the same package can
     * replace the service or helper after construction.
     */
    LogApiService logApiService;
    GfpApiHelper gfpApiHelper;

    public EventReporter(
            @NonNull EventTrackingContainerModel gfpEventTrackingContainer,
            @NonNull EventTrackingContainerModel providerEventTrackingContainer,
            @NonNull String encrypted, LogApiListener logApiListener) {
        // The service comes from `ServiceGenerator.getInstance()`, while each reporter creates its
        // own `GfpApiHelper`.
        logApiService = ServiceGenerator.getInstance().getLogApiService();
        gfpApiHelper = new GfpApiHelper();

        this.gfpEventTrackingContainer = gfpEventTrackingContainer;
        this.providerEventTrackingContainer = providerEventTrackingContainer;
        this.encrypted = encrypted;

        this.logApiListener = logApiListener;
    }

    @NonNull
    List<String> getGfpEventUrlList(@NonNull EventTrackingType eventType) {
        final List<String> eventUrlList = new ArrayList<>();
        for (String eventUrl : gfpEventTrackingContainer.getEventUrlList(eventType)) {
            // Plain string concatenation with no separator. A URL ending in "?p=" with encrypted
            // value "E" becomes "...?p=E", so the container URLs must already end where the suffix
            // belongs.
            eventUrlList.add(eventUrl + encrypted);
        }
        return eventUrlList;
    }

    @NonNull
    List<String> getProviderEventUrlList(@NonNull EventTrackingType eventType) {
        // Returns a fresh `ArrayList`, so callers can change the result without touching the
        // container's list.
        return new ArrayList<>(providerEventTrackingContainer.getEventUrlList(eventType));
    }

    /**
     * Only the acknowledged impression carries the response time and a fixed NORMAL stat. Click,
     * rendered and viewable impressions send only creative type and size.
     */
    public final void fireAckImpEvent(@NonNull CreativeType creativeType, @NonNull GfpBannerAdSize gfpBannerAdSize, @NonNull Long responseTime) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, EventTrackingStatType.NORMAL)
                .build();
        reportEvent(EventTrackingType.ACK_IMPRESSION, queries);
    }

    public final void fireClickEvent(@NonNull CreativeType creativeType, @NonNull GfpBannerAdSize gfpBannerAdSize) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.CLICKED, queries);
    }

    public final void fireRenderedImpressionEvent(@NonNull CreativeType creativeType, @NonNull GfpBannerAdSize gfpBannerAdSize) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.RENDERED_IMPRESSION, queries);
    }

    public final void fireViewableImpressionEvent(@NonNull CreativeType creativeType, @NonNull GfpBannerAdSize gfpBannerAdSize) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_CREATIVE_TYPE, creativeType)
                .put(KEY_SIZE, gfpBannerAdSize)
                .build();
        reportEvent(EventTrackingType.VIEWABLE_IMPRESSION, queries);
    }

    /**
     * Load and start errors build identical queries and differ only in event type. Here the stat
     * comes from the error rather than being NORMAL.
     */
    public final void fireLoadErrorEvent(@NonNull Long responseTime, @NonNull GfpError error) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, error.getStat())
                .put(KEY_ERROR_CODE, error.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, error.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, error.getErrorMessage())
                .put(KEY_ERROR_OBJECT, error.getErrorObject())
                .build();
        reportEvent(EventTrackingType.LOAD_ERROR, queries);
    }

    public final void fireStartErrorEvent(@NonNull Long responseTime, @NonNull GfpError error) {
        QueryMap queries = QueryMap.builder()
                .put(KEY_RESPONSE_TIME, responseTime)
                .put(KEY_STAT, error.getStat())
                .put(KEY_ERROR_CODE, error.getErrorCode())
                .put(KEY_ERROR_SUB_CODE, error.getErrorSubCode())
                .put(KEY_ERROR_MESSAGE, error.getErrorMessage())
                .put(KEY_ERROR_OBJECT, error.getErrorObject())
                .build();
        reportEvent(EventTrackingType.START_ERROR, queries);
    }

    /**
     * Sends a caller-supplied URL with the `encrypted` suffix and no query map, outside the
     * per-event URL lists.
     */
    public final void reportGfpTrackingEvent(@NonNull String url) {
        gfpApiHelper.enqueueWithRetry(logApiService.trackEventWithoutQueryParam(url + encrypted),
                new InnerLogApiCallback(logApiListener));
    }

    /**
     * If both lists are empty for this event type, nothing is sent. All GFP calls are enqueued
     * before the provider calls, but they complete in whatever order the network returns them.
     */
    void reportEvent(EventTrackingType eventType, Map<String, String> queries) {

        List<String> gfpEventUrlList = getGfpEventUrlList(eventType);
        List<String> providerEventUrlList = getProviderEventUrlList(eventType);

        for (String eventUrl : gfpEventUrlList) {
            final Call<ResponseBody> call = logApiService.trackEvent(eventUrl, queries);
            // Each call gets its own callback instance. All of them share the reporter's listener,
            // which may be null.
            gfpApiHelper.enqueueWithRetry(call, new InnerLogApiCallback(logApiListener));
        }

        for (String eventUrl : providerEventUrlList) {
            final Call<ResponseBody> call = logApiService.trackEventWithoutQueryParam(eventUrl);
            gfpApiHelper.enqueueWithRetry(call, new InnerLogApiCallback(logApiListener));
        }
    }

    /**
     * Static nested class, so it holds no reference to the reporter, only to the listener passed
     * in.
     */
    static class InnerLogApiCallback implements Callback<ResponseBody> {

        private final LogApiListener logApiListener;

        InnerLogApiCallback(LogApiListener logApiListener) {
            this.logApiListener = logApiListener;
        }

        @Override
        public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
            // Retrofit counts only HTTP 2xx as successful. Any other status, such as 404, reaches
            // `onFailed` with the message "responseCode (404)".
            if (response.isSuccessful()) {
                // Formatted here and passed with no format args, so `GfpLogger` prints the text
                // unchanged. It only appears when the logger level is VERBOSE.
                GfpLogger.v(LOG_TAG, String.format("Event Call: Status(%s) Url(%s)", "Success", response.raw().request().url()));
                if (logApiListener != null) {
                    // Reports the URL of the request actually sent, so for GFP URLs it includes
                    // the appended query parameters.
                    logApiListener.onSuccess(response.raw().request().url().toString());
                }
            } else {
                GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s), ErrorCode(%s)", "Failure", response.raw().request().url(), response.code()));
                if (logApiListener != null) {
                    logApiListener.onFailed(response.raw().request().url().toString(), String.format(Locale.US, "responseCode (%d)", response.code()));
                }
            }
        }

        @Override
        public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable throwable) {
            // Reached when no HTTP response arrived, for example on a network failure. The
            // throwable's message, possibly null, is forwarded as the error text.
            GfpLogger.w(LOG_TAG, String.format("Event Call: Status(%s) Url(%s) ThrowableMessage(%s)", "Failure", call.request().url(), throwable.getMessage()));
            if (logApiListener != null) {
                logApiListener.onFailed(call.request().url().toString(), throwable.getMessage());
            }
        }
    }

    /**
     * Receives one callback per finished request: `onSuccess` for 2xx responses, and `onFailed`
     * for other statuses or transport failures.
     */
    public interface LogApiListener {
        void onSuccess(String url);

        void onFailed(String url, String message);
    }

}
