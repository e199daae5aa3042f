/*
 * Requests a waterfall response for one AdParam and reports the outcome to an OperationListener.
 * execute first checks the param and ad unit id, reporting failures at once. It then builds the
 * Retrofit call but only registers requestWaterfallResponse with AdManager, which sends the call
 * once the ad id is initialized. The response callbacks turn HTTP, network and conversion outcomes
 * into either completed or failed, and cancel stops the call so those callbacks report nothing
 * afterward.
 */
package com.naver.gfpsdk;

import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.model.WaterfallResponse;
import com.naver.gfpsdk.model.type.GfpErrorType;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import com.naver.gfpsdk.service.AdApiService;
import com.naver.gfpsdk.service.GfpApiHelper;
import com.naver.gfpsdk.service.ServiceGenerator;
import com.naver.gfpsdk.util.StringUtils;

import java.io.IOException;
import java.util.Locale;

class WaterfallOperation implements Operation<WaterfallResponse> {
    private static final String LOG_TAG = WaterfallOperation.class.getSimpleName();

    final AdParam adParam;
    AdApiService adApiService;
    GfpApiHelper gfpApiHelper;
    Call<WaterfallResponse> waterfallResponseCall;
    /**
     * Stored at the start of execute and used by the asynchronous callbacks.
     */
    OperationListener<WaterfallResponse> operationListener;
    AdManager adManager;

    WaterfallOperation(AdParam adParam) {
        this.adParam = adParam;
        this.adApiService = ServiceGenerator.getInstance().getAdApiService();
        this.gfpApiHelper = new GfpApiHelper();
        this.adManager = AdManager.getInstance();
    }

    @Override
    public void execute(OperationListener<WaterfallResponse> operationListener) {
        // Stored before validation so both the early failures and the later callbacks reach the
        // same listener.
        this.operationListener = operationListener;

        if (adParam == null) {
            operationListener.failed(
                    new GfpError(GfpErrorType.LOAD_INVALID_AD_PARAM_ERROR,
                            "GFP_MISSING_PARAM",
                            "Ad param is null."));
            return;
        }

        if (StringUtils.isBlank(adParam.getAdUnitId())) {
            operationListener.failed(
                    new GfpError(GfpErrorType.LOAD_MISSING_AD_UNIT_ID_ERROR,
                            "GFP_MISSING_PARAM",
                            "Ad unit id is blank."));
            return;
        }

        // Building the call does not send it; the request goes out only when
        // requestWaterfallResponse runs.
        this.waterfallResponseCall =
                adApiService.getWaterfallResponse(
                        this.adParam.getAdUnitId(),
                        this.adParam.getYob(),
                        this.adParam.getGender(),
                        this.adParam.getCountry(),
                        this.adParam.getDl(),
                        this.adParam.getUlt(),
                        this.adParam.getUln(),
                        this.adParam.getDlt(),
                        this.adParam.getDln(),
                        this.adParam.getDct(),
                        this.adParam.getDip(),
                        this.adParam.getUid(),
                        this.adParam.getAdId(),
                        this.adParam.getOptOut(),
                        this.adParam.getRefererPageUrl(),
                        this.adParam.getCurrentPageUrl(),
                        this.adParam.getUserParameter());
        // Defers sending until AdManager invokes this listener after ad id setup; the call is
        // built before registering so that it already exists by then.
        this.adManager.setAdIdInitializedListener(this::requestWaterfallResponse);
    }

    /**
     * Needs execute to have passed validation first, since it enqueues waterfallResponseCall;
     * retrying is left to GfpApiHelper.
     */
    void requestWaterfallResponse() {
        this.gfpApiHelper.enqueueWithRetry(waterfallResponseCall, new Callback<WaterfallResponse>() {
            @Override
            public void onResponse(Call<WaterfallResponse> call, Response<WaterfallResponse> response) {
                // A canceled call reports nothing, so the listener hears no result after cancel.
                if (waterfallResponseCall.isCanceled())
                    return;

                // A 2xx response with an empty body still fails, so the listener never receives a
                // null response.
                if (response.isSuccessful()) {
                    WaterfallResponse waterfallResponse = response.body();
                    if (waterfallResponse == null) {
                        operationListener.failed(
                                new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR,
                                        "GFP_RECEIVED_INVALID_PROPERTY",
                                        "Waterfall response is null"));
                    } else {
                        operationListener.completed(waterfallResponse);
                    }
                } else {
                    // Any non-2xx status, e.g. 500 gives "Server returned an adError.
                    // responseCode(500)".
                    String msg = String.format(Locale.US, "Server returned an adError. responseCode(%d)", response.code());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(
                            new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR,
                                    "GFP_SERVER_ERROR",
                                    msg));
                }
            }

            @Override
            public void onFailure(Call<WaterfallResponse> call, Throwable t) {
                if (waterfallResponseCall.isCanceled())
                    return;

                // An IOException means a transport problem and maps to a network error; any other
                // throwable, such as a body-conversion failure, maps to a parse error.
                if (t instanceof IOException) {
                    String msg = String.format(Locale.US, "Network failure. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(
                            new GfpError(GfpErrorType.LOAD_REQUEST_WF_ERROR,
                                    "GFP_NETWORK_ERROR",
                                    msg));
                } else {
                    String msg = String.format(Locale.US, "Conversion adError. %s", t.getMessage());
                    GfpLogger.e(LOG_TAG, msg);
                    operationListener.failed(
                            new GfpError(GfpErrorType.LOAD_PARSE_WF_ERROR,
                                    "GFP_INTERNAL_ERROR",
                                    msg));
                }
            }
        });
    }

    @Override
    public void cancel() {
        // Null before execute builds the call or when validation failed, so cancel does nothing
        // then.
        if (waterfallResponseCall != null)
            waterfallResponseCall.cancel();
    }

    public AdParam getAdParam() {
        return this.adParam;
    }
}
