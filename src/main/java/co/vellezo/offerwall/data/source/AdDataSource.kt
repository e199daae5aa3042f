/*
 * Callback contracts shared by the remote and local ad sources; results arrive through callbacks,
 * and AdRepository chains a remote answer into the local cache before reading it back.
 */
package co.vellezo.offerwall.data.source

import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.Tag

/**
 * Where ads come from: the server (RemoteAdDataSource) or the memory cache (LocalAdDataSource).
 */
interface AdDataSource {
    interface LoadAdListCallback {
        fun onAdListLoaded(ads: List<Ad>, tabs: List<Tab>)

        fun onDataNotAvailable(error: Throwable)
    }

    /**
     * Has no failure method, so a cached read can only report a list.
     */
    interface LoadAdListCallback2 {
        fun onAdListLoaded(ads: List<Ad>, tags: List<Tag>)
    }

    interface GetAdCallback {
        fun onAdLoaded(ad: Ad?)

        fun onDataNotAvailable(error: Throwable)
    }

    fun getAdList(from: String, callback: LoadAdListCallback)

    fun getCachedAdList(tabSlug: String, callback: LoadAdListCallback2)

    fun getAd(adId: Int, from: String, callback: GetAdCallback)
}

interface LocalAdDataSource : AdDataSource {
    fun getAdListWithSync(): List<Ad>

    /**
     * Returns the slug of the tab to open first.
     */
    fun saveTabList(tabList: List<Tab>?): String

    fun isEmpty(): Boolean

    fun saveAd(ad: Ad)

    fun saveAdList(adList: List<Ad>)

    fun clear()
}

interface RemoteAdDataSource : AdDataSource {
    /**
     * AdRepository refetches from the server when this is true.
     */
    fun isExpired(): Boolean
}
