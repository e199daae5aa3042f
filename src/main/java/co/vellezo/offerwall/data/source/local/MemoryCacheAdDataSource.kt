/*
 * Holds ads in memory keyed by id, alongside the tab list, and serves them to callbacks or
 * synchronously. saveAdList replaces the whole map, first copying priorities from ads already
 * cached under the same id, then keeping only ads visible for the current gender and birth year.
 * saveTabList must run before getCachedAdList can resolve a slug.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.data.Ad
import co.vellezo.offerwall.data.Tab
import co.vellezo.offerwall.data.source.AdDataSource
import co.vellezo.offerwall.data.source.LocalAdDataSource

internal class MemoryCacheAdDataSource : LocalAdDataSource {

    private var cachedTabList: List<Tab> = ArrayList()
    /**
     * LinkedHashMap keeps save order; saving an id that is already present keeps its earlier
     * position.
     */
    var cachedAdList: LinkedHashMap<Int, Ad> = LinkedHashMap()

    override fun getAdList(from: String, callback: AdDataSource.LoadAdListCallback) {
        callback.onAdListLoaded(cachedAdList.values.toList(), cachedTabList)
    }

    override fun getCachedAdList(tabSlug: String, callback: AdDataSource.LoadAdListCallback2) {
        // If no cached tab has the slug, the callback is never called.
        cachedTabList.firstOrNull { it.slug == tabSlug }?.let { targetTab ->
            val ads = cachedAdList.values.filter { targetTab.slug == "all" || it.tabId == targetTab.id }
            callback.onAdListLoaded(ads, targetTab.tagList)
        }
    }

    override fun getAdListWithSync(): List<Ad> {
        return cachedAdList.values.toList()
    }

    private fun adjustPriority(adList: List<Ad>): List<Ad> {
        return adList.map {
            cachedAdList[it.id]?.let { cAd ->
                it.priority = cAd.priority
            }
            it
        }
    }

    override fun saveTabList(tabList: List<Tab>?): String {
        var targetTabSlug: String? = null
        tabList?.also {
            cachedTabList = it
            tabList.forEach { tab ->
                if (tab.selected) {
                    // If several tabs are selected the last one wins; with none the result is all,
                    // and a null list also returns all and leaves the old tabs in place.
                    targetTabSlug = tab.slug
                }
            }
        }

        return targetTabSlug ?: "all"
    }

    override fun isEmpty(): Boolean = cachedAdList.isEmpty()

    override fun getAd(adId: Int, from: String, callback: AdDataSource.GetAdCallback) {
        // do nothing
    }

    fun cachedAndPerform(ad: Ad, perform: (Ad) -> Unit) {
        cachedAdList[ad.id] = ad
        perform(ad)
    }

    override fun saveAd(ad: Ad) {
        cachedAndPerform(ad) { }
    }

    override fun saveAdList(adList: List<Ad>) {
        // priority is taken from the cache before it is cleared
        val adjustedAds = adjustPriority(adList)
        cachedAdList.clear()
        adjustedAds.forEach {
            if (it.isVisible(VellezoInternal.params.gender, VellezoInternal.params.birthYear))
                saveAd(it)
        }
    }

    override fun clear() {
        cachedAdList.clear()
    }

}
