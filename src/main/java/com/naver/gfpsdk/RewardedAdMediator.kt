/*
 * Drives mediation for rewarded ads and forwards the outcomes to the rewarded ad manager it was
 * built with. When the ad call response arrives, its request id is stored. Each received ad then
 * gets a server-to-server reward callback parameter built from that id. A successful adapter load
 * installs a RewardedAdapterStrategy and attaches the processor. The timeout comes from the
 * manager when it is positive, and from the SDK properties otherwise. reset drops the manager;
 * after that, load failures are only logged and show failures are only logged.
 */
package com.naver.gfpsdk

import android.app.Activity
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.util.Validate
import com.naver.gfpsdk.caching.GfpAdCacheError
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam
import com.naver.gfpsdk.internal.services.adcall.Ad
import com.naver.gfpsdk.internal.services.adcall.AdCallResponse
import com.naver.gfpsdk.internal.services.adcall.ProductType
import com.naver.gfpsdk.internal.services.reward.RewardCallbackParam
import com.naver.gfpsdk.mediation.GfpAdAdapter
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter

internal class RewardedAdMediator(
    context: Context,
    adParam: AdParam,
    rewardedAdManagerBase: GfpRewardedAdManagerBase?
) : AdMediator<GfpRewardedAdAdapter, RewardedAdMutableParam>(context, adParam, false) {
    private var rewardedAdManager: GfpRewardedAdManagerBase? = rewardedAdManagerBase
    /**
     * This holds the request id from the latest ad call response, or an empty string when the
     * response or its id is null. It is read when the reward callback parameter is built, so that
     * parameter carries whatever value was set last.
     */
    private var adCallId2: String = ""
    /**
     * Stays null until an ad is received, and is null again when the received ad has no s2s
     * callback info.
     */
    var rewardCallbackParam: RewardCallbackParam? = null
        private set

    override fun getProductType(): ProductType = ProductType.REWARDED

    val adapter: GfpRewardedAdAdapter?
        get() = adapterProcessor.adapter as? GfpRewardedAdAdapter

    /**
     * Example: a manager timeout of 5000 returns 5000. A value of 0, a negative value or no
     * manager falls back to the SDK-wide rewarded request timeout.
     */
    override fun getTimeoutMillis(): Long {
            val adSlotTimeout = rewardedAdManager?.timeoutMillis ?: -1L

            return if (adSlotTimeout > 0) {
                adSlotTimeout
            } else {
                GfpSdk.getSdkProperties().rewardedAdRequestTimeoutMillis
            }
        }

    /**
     * Only a positive manager timeout enables the timeout. When getTimeoutMillis falls back to the
     * SDK default, this returns false.
     */
    override fun isTimeoutEnabled(): Boolean = (rewardedAdManager?.timeoutMillis ?: -1L) > 0L

    override fun onAdCallResponse(adCallResponse: AdCallResponse?) {
        super.onAdCallResponse(adCallResponse)
        adCallId2 = adCallResponse?.requestId.orEmpty()
    }

    override fun onAdLoaded(adapter: GfpAdAdapter) {
        // The unchecked cast assumes the loaded adapter is a GfpRewardedAdAdapter; any other
        // adapter type fails with a ClassCastException. The strategy is installed before attach is
        // called on the processor.
        adapterProcessor.adapterStrategy = RewardedAdapterStrategy(
            adapter as GfpRewardedAdAdapter,
            Validate.checkNotNull(extra as? RewardedAdMutableParam),
            Validate.checkNotNull(rewardedAdManager),
        )
        adapterProcessor.attach()
    }

    override fun onAdReceived(currentAd: Ad?) {
        super.onAdReceived(currentAd)
        // A null ad clears the callback param from the previous ad.
        rewardCallbackParam = currentAd?.let { createRewardCallbackParam(it) }
    }

    override fun onMediationFailed(error: GfpError) {
        NasLogger.w(
            LOG_TAG,
            "onFailed: code[%d] subCode[%s] message[%s]",
            error.errorCode,
            error.errorSubCode,
            error.errorMessage
        )
        // After reset the manager is null, so the failure only reaches the log written above.
        rewardedAdManager?.onAdFailedToLoad(error)
    }

    override fun onCacheFailed(error: GfpAdCacheError) {
        // no implementation
    }

    public override fun reset() {
        super.reset()
        // Later callbacks made through this mediator no longer reach the manager.
        rewardedAdManager = null
    }

    /**
     * Shows the loaded ad on the given Activity.
     * If an error occurs while the adapter is showing the ad, the error is handled internally,
     * and a GfpError is delivered to the RewardedAdManager.
     *
     * @param activity The Activity on which the ad will be presented
     * @return true if the ad was shown successfully, false otherwise
     */
    fun showAd(activity: Activity): Boolean {
        // Returns true only when the adapter's showAd returns true. A null adapter or a thrown
        // exception both give false. An exception is also reported to the manager as a rendering
        // error, or only logged when there is no manager.
        return runCatching {
            adapter?.showAd(activity)
        }.onFailure { error ->
            val adManager = rewardedAdManager
            if (adManager != null) {
                adManager.onAdFailedToShow(
                    GfpError.create(
                        GfpErrorType.REWARDED_RENDERING_ERROR,
                        "GFP_FAILED_TO_RENDER_REWARDED_AD",
                        error.message
                    )
                )
            } else {
                NasLogger.e(
                    LOG_TAG,
                    "Failed to show rewarded ad. Because the RewardedAdManager is null, " +
                            "error is not passed to the callback and are only logged"
                )
            }
        }.getOrNull() ?: false
    }

    /**
     * Returns null unless the ad carries rewardedInfo with an s2sCallback. The request id comes
     * from adCallId2, not from the ad itself.
     */
    private fun createRewardCallbackParam(ad: Ad): RewardCallbackParam? {
        val s2sCallback = ad.adInfo
            ?.rewardedInfo
            ?.s2sCallback
            ?: return null

        return RewardCallbackParam(
            requestUrl = s2sCallback.url,
            requestId = adCallId2,
            adProviderName = ad.adProviderName,
            adProviderPlaceId = ad.adInfo?.placeId,
            campaignId = ad.adInfo?.campaignId,
            creativeId = ad.adInfo?.creativeId,
            adUnitId = adParam.adUnitId,
            callTimeoutMillis = s2sCallback.callTimeoutMillis
        )
    }

    companion object {
        private val LOG_TAG = RewardedAdMediator::class.java.simpleName
    }
}
