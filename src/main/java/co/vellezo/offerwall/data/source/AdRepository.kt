package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.RewardType
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag
import co.vellezo.offerwall.utils.RewardTypeManager

/**
 * Ads for the detail screens and the reward totals: served from the memory cache while it is
 * clean, not empty and not expired, otherwise from the server, whose answer refills the cache.
 */
class AdRepository(
    private val localDataSource: LocalAdDataSource,
    private val remoteDataSource: RemoteAdDataSource,
) {
    /**
     * Set when the list must be fetched again, e.g. after the user changed or the list screen
     * stopped.
     */
    @Volatile
    var cacheIsDirty: Boolean = false

    fun clearAll() {
        localDataSource.clear()
    }

    fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        if (!cacheIsDirty && !localDataSource.isEmpty() && !remoteDataSource.isExpired()) {
            localDataSource.getAdList(from, callback)
            return
        }
        remoteDataSource.getAdList(from, object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(ads: List<Ad>, tabs: List<Tab>) {
                localDataSource.saveAdList(ads)
                localDataSource.saveTabList(tabs)
                cacheIsDirty = false
                localDataSource.getAdList(from, callback)
            }

            override fun onDataNotAvailable(error: Throwable) {
                callback.onDataNotAvailable(error)
            }
        })
    }

    fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        localDataSource.getCachedAdList(tabSlug, callback)
    }

    /**
     * Always asks the server, so the detail shows the ad's current state; the answer replaces the
     * cached copy.
     */
    fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        remoteDataSource.getAd(adId, from, object : AdDataSource.GetAdCallback {
            override fun onAdLoaded(ad: Ad?) {
                ad?.let { localDataSource.saveAd(it) }
                callback.onAdLoaded(ad)
            }

            override fun onDataNotAvailable(error: Throwable) {
                callback.onDataNotAvailable(error)
            }
        })
    }

    /**
     * Reward still to be earned per reward type: the accumulable reward of every visible ad that
     * is not completed and can be taken part in. An ad of an unknown type counts under the
     * SDK-wide reward label. Nothing is reported when the list cannot be loaded.
     */
    fun getTotalValidRewards(callback: (Map<RewardType, Int>) -> Unit) {
        getAdList("reward", object : AdDataSource.LoadAdListCallback {
            override fun onAdListLoaded(ads: List<Ad>, tabs: List<Tab>) {
                val rewards = LinkedHashMap<RewardType, Int>()
                ads.filter { !it.isCompleted && it.isCallToActionEnabled && it.adStatus != Ad.AdStatus.END }
                    .forEach { ad ->
                        val type = RewardTypeManager.findById(ad.rewardTypeId)
                            ?: RewardType(ad.rewardTypeId, VellezoInternal.rewardLabel, 0, VellezoInternal.extraLabel)
                        rewards[type] = (rewards[type] ?: 0) + ad.accumulableReward
                    }
                callback(rewards)
            }

            override fun onDataNotAvailable(error: Throwable) {}
        })
    }
}
