package com.naver.gfpsdk

/**
 * Listener interface for reward ad events
 */
interface RewardedAdListener {
    /**
     * Called when the reward ad is loaded successfully
     *
     * @param ad The loaded GfpRewardedAd instance
     */
    fun onAdLoaded(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad is clicked
     *
     * @param ad The clicked GfpRewardedAd instance
     */
    fun onAdClicked(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad is closed
     *
     * @param ad The closed GfpRewardedAd instance
     */
    fun onAdClosed(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad fails to load
     *
     * @param ad The GfpRewardedAd instance that failed to load
     * @param error The error that occurred during loading
     */
    fun onAdFailedToLoad(ad: GfpRewardedAd, error: GfpError) {}

    /**
     * Called when the reward ad starts playing
     *
     * @param ad The started GfpRewardedAd instance
     */
    fun onAdStarted(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad playback is completed
     *
     * @param ad The completed GfpRewardedAd instance
     */
    fun onAdCompleted(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad fails to show
     *
     * @param ad The GfpRewardedAd instance that failed to show
     * @param error The error that occurred during showing
     */
    fun onAdFailedToShow(ad: GfpRewardedAd, error: GfpError) {}

    /**
     * Called when the reward ad is rewarded
     *
     * @param ad The rewarded GfpRewardedAd instance
     */
    fun onAdRewarded(ad: GfpRewardedAd) {}

    /**
     * Called when the reward ad impression is recorded
     *
     * @param ad The impressed GfpRewardedAd instance
     */
    fun onAdImpression(ad: GfpRewardedAd) {}
}
