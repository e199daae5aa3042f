/*
 * Drives single native-ad mediation on top of AdMediator: it stores the native options, asks each
 * adapter the processor picks for an ad, and acts as that adapter's NativeAdapterListener. A load
 * stops the waterfall and the timeout and hands the mapper to GfpNativeAdImpl, while a load error
 * moves on to the next ad. Clicks, impressions, start errors, log outcomes and final failures are
 * forwarded to the same GfpNativeAdImpl.
 */
package com.naver.gfpsdk;

import android.content.Context;

import com.naver.gfpsdk.model.AdInfoModel;
import com.naver.gfpsdk.model.AdParam;
import com.naver.gfpsdk.model.GfpError;
import com.naver.gfpsdk.provider.GfpAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdAdapter;
import com.naver.gfpsdk.provider.GfpNativeAdMapper;
import com.naver.gfpsdk.provider.NativeAdapterListener;
import com.naver.gfpsdk.provider.NativeAdapterParam;

import java.util.Set;

/**
 * 단건 네이티브 광고 미디에이션을 수행하는 클래스
 *
 */
final class NativeAdMediator extends AdMediator<GfpNativeAdAdapter, NativeAdapterParam> implements NativeAdapterListener {
    private static final String LOG_TAG = NativeAdMediator.class.getSimpleName();
    private final GfpNativeAdImpl nativeAdImpl;
    GfpNativeAdOptions nativeAdOptions;

    NativeAdMediator(Context context, AdParam adParam, GfpNativeAdImpl nativeAdImpl) {
        super(context, adParam);
        this.nativeAdImpl = nativeAdImpl;
    }

    @Override
    void loadAd(Set<Class<? extends GfpNativeAdAdapter>> adapterClasses, NativeAdapterParam param) {
        // Options are stored before the inherited load starts because onPickedAdapter passes them
        // to every adapter request.
        this.nativeAdOptions = param.getNativeAdOptions();
        super.loadAd(adapterClasses, param);
    }

    @Override
    protected final long getRequestTimeout() {
        // The timeout comes from the native-ad setting of adManager.
        return adManager.getNativeAdRequestTimeout();
    }

    @Override
    public void onPickedAdapter(GfpNativeAdAdapter adapter, String adProviderName, AdInfoModel adInfo, EventReporter eventReporter) {
        super.onPickedAdapter(adapter, adProviderName, adInfo, eventReporter);
        // This mediator is the adapter's listener, so the adapter's results come back to the
        // methods below.
        adapter.requestAd(context, adParam, adInfo, nativeAdOptions, eventReporter, this);
    }

    @Override
    protected final void onFailed(GfpError error) {
        GfpLogger.e(LOG_TAG, "onFailed: code[%d] subCode[%s] message[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage());
        // Final failure of the whole mediation, reported to the ad as a load failure.
        nativeAdImpl.failedToLoad(error);
    }

    @Override
    public void onSuccessToLogEvent(String eventName) {
        nativeAdImpl.successToLogEvent(eventName);
    }

    @Override
    public void onFailedToLogEvent(String eventName, String errorMessage) {
        nativeAdImpl.failedToLogEvent(eventName, errorMessage);
    }

    @Override
    public void onChangedStatus(GfpAdAdapter gfpAdAdapter, GfpAdAdapter.CommonStatusLog statusLog) {
        // Adapter status logs are merged into the inherited statusLogList.
        this.statusLogList.add(statusLog);
    }

    /**
     * 광고 로드(요청) 수행 성공
     *
     * @param nativeAdapter GfpNativeAdAdapter
     * @param drawer        native ad mapper
     */
    @Override
    public final void onAdLoaded(GfpNativeAdAdapter nativeAdapter, GfpNativeAdMapper drawer) {
        GfpLogger.d(LOG_TAG, "%s onAdLoaded", nativeAdapter.getClass().getSimpleName());
        // Clearing the queue and removing the timeout before reporting success keeps a later ad or
        // the timeout from overriding the loaded ad.
        mediationProcessor.clearAdQueue();
        mediationProcessor.removeRequestTimeoutSetting();
        nativeAdImpl.successToLoad(drawer);
    }

    /**
     * 광고 클릭 이벤트 수신
     *
     * @param nativeAdapter GfpNativeAdAdapter
     */
    @Override
    public final void onAdClicked(GfpNativeAdAdapter nativeAdapter) {
        GfpLogger.d(LOG_TAG, "%s onAdClicked", nativeAdapter.getClass().getSimpleName());
        nativeAdImpl.adClicked();
    }

    /**
     * 광고 impression 이벤트 수신
     *
     * @param nativeAdapter GfpNativeAdAdapter
     */
    @Override
    public final void onAdImpression(GfpNativeAdAdapter nativeAdapter) {
        GfpLogger.d(LOG_TAG, "%s onAdImpression", nativeAdapter.getClass().getSimpleName());
        nativeAdImpl.adImpression();
    }

    /**
     * 광고 로드(요청) 수행 에러
     *
     * @param nativeAdapter GfpNativeAdAdapter
     * @param error         GfpError
     */
    @Override
    public final void onLoadError(GfpNativeAdAdapter nativeAdapter, GfpError error) {
        GfpLogger.e(LOG_TAG, "onLoadError: code[%d] subCode[%s] message[%s] adapter[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage(), nativeAdapter.getClass().getSimpleName());
        // One adapter's failure is not final; the next waterfall ad is tried instead.
        processNextAd();
    }

    /**
     * 광고 노출에 에러 발생
     *
     * @param nativeAdapter GfpNativeAdAdapter
     * @param error         GfpError
     */
    @Override
    public void onStartError(GfpNativeAdAdapter nativeAdapter, GfpError error) {
        GfpLogger.e(LOG_TAG, "onStartError: code[%d] subCode[%s] message[%s] adapter[%s]", error.getErrorCode(), error.getErrorSubCode(), error.getErrorMessage(), nativeAdapter.getClass().getSimpleName());
        // Start errors come after a load and do not restart the waterfall; they go straight to the
        // ad.
        nativeAdImpl.adError(error);
    }
}
