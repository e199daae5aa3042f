/*
 * Bridges a rewarded adapter's callbacks to the rewarded ad manager and to the processor listener
 * given to attach. attach must run first: it stores the listener and the ad call id, then starts
 * the adapter's request with this object as the adapter's listener. Started, completed and closed
 * events go only to the manager. Load failures go only to the listener. Clicks and show failures
 * go to both, with the manager called first.
 */
package com.naver.gfpsdk

import com.naver.gfpsdk.internal.mediation.RewardedAdMutableParam
import com.naver.gfpsdk.mediation.GfpRewardedAdAdapter
import com.naver.gfpsdk.mediation.RewardedAdapterListener

internal class RewardedAdapterStrategy(
    adapter: GfpRewardedAdAdapter,
    private val rewardedAdMutableParam: RewardedAdMutableParam,
    private val rewardedAdManager: GfpRewardedAdManagerBase
) : AdapterStrategy<GfpRewardedAdAdapter>(adapter), RewardedAdapterListener {

    override fun attach(listener: AdapterProcessorListener, adCallId: String) {
        super.attach(listener, adCallId)
        adapter.requestAd(rewardedAdMutableParam, this)
    }

    override fun onAdLoaded(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onAdLoaded()
        // The manager itself is handed to the listener as the loaded ad.
        listener?.onAdLoaded(rewardedAdManager)
    }

    override fun onAdStarted(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onAdStarted()
    }

    override fun onAdCompleted(adapter: GfpRewardedAdAdapter, rewardItem: GfpRewardItem) {
        // The reward item is not forwarded; the manager only learns that playback completed.
        rewardedAdManager.onAdCompleted()
    }

    override fun onAdClosed(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onAdClosed()
    }

    override fun onAdFailedToLoad(adapter: GfpRewardedAdAdapter, error: GfpError) {
        listener?.onAdLoadFailed(error)
    }

    override fun onAdFailedToShow(adapter: GfpRewardedAdAdapter, error: GfpError) {
        rewardedAdManager.onAdFailedToShow(error)
        listener?.onAdError(error)
    }

    override fun onAdClicked(adapter: GfpRewardedAdAdapter) {
        rewardedAdManager.onAdClicked()
        listener?.onAdClicked()
    }
}
