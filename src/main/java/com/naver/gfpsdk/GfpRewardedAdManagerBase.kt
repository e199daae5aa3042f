package com.naver.gfpsdk

import android.app.Activity
import android.content.Context
import com.naver.ads.NasLogger
import com.naver.ads.util.ClickHandler
import com.naver.gfpsdk.internal.mediation.Providers
import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam

/**
 * Loads and shows one rewarded ad. Each loadAd starts a new ad call through a
 * [RewardedAdMediator]; its outcome and the ad's lifecycle reach the [RewardedAdListener].
 * After destroy the manager reports nothing more.
 */
open class GfpRewardedAdManagerBase(
    private val context: Context,
    initAdParam: AdParam,
) : GfpRewardedAd() {

    var adParam: AdParam = initAdParam

    /**
     * A positive value overrides the SDK's rewarded ad request timeout.
     */
    var timeoutMillis: Long = -1L

    var rewardedAdOptions: GfpRewardedAdOptions = GfpRewardedAdOptions.Builder().build()

    var adListener: RewardedAdListener? = null

    @set:JvmName("assignClickHandler")
    protected var clickHandler: ClickHandler? = null

    private var mediator: RewardedAdMediator? = null

    @Volatile
    var loadStat: GfpAd.LoadStat = GfpAd.LoadStat.IDLE
        private set

    override fun getAdCallId(): String? = mediator?.adCallId

    override fun getResponseInfo(): GfpResponseInfo? = mediator?.responseInfo

    /**
     * Requests a new ad; any earlier ad of this manager is released first.
     */
    fun loadAd() {
        mediator?.reset()
        loadStat = GfpAd.LoadStat.LOADING
        mediator = RewardedAdMediator(context, adParam, this).also {
            it.mediateFromCache(
                Providers.rewardedAdapterClasses,
                RewardedAdMutableParam(rewardedAdOptions, clickHandler),
            )
        }
    }

    /**
     * Shows the loaded ad; false when there is none or it cannot be shown.
     */
    fun showAd(activity: Activity): Boolean = mediator?.showAd(activity) ?: false

    fun isLoaded(): Boolean = loadStat == GfpAd.LoadStat.LOADED && mediator?.adapter?.isLoaded == true

    /**
     * An ad that expired, was shown, or was released can no longer be shown.
     */
    fun isAdInvalidated(): Boolean = mediator?.adapter?.isAdInvalidated ?: true

    fun destroy() {
        mediator?.reset()
        mediator = null
        adListener = null
        loadStat = GfpAd.LoadStat.DESTROYED
    }

    internal fun onAdLoaded() {
        loadStat = GfpAd.LoadStat.LOADED
        adListener?.onAdLoaded(this)
    }

    internal fun onAdStarted() {
        adListener?.onAdStarted(this)
    }

    internal fun onAdClicked() {
        adListener?.onAdClicked(this)
    }

    internal fun onAdCompleted() {
        adListener?.onAdCompleted(this)
    }

    internal fun onAdClosed() {
        adListener?.onAdClosed(this)
    }

    internal fun onAdFailedToLoad(error: GfpError) {
        loadStat = GfpAd.LoadStat.ERROR
        NasLogger.w(LOG_TAG, "failedToLoad: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)
        adListener?.onAdFailedToLoad(this, error)
    }

    internal fun onAdFailedToShow(error: GfpError) {
        NasLogger.w(LOG_TAG, "failedToShow: code[%d] subCode[%s] message[%s]", error.errorCode, error.errorSubCode, error.errorMessage)
        adListener?.onAdFailedToShow(this, error)
    }

    private companion object {
        val LOG_TAG: String = GfpRewardedAdManagerBase::class.java.simpleName
    }
}
