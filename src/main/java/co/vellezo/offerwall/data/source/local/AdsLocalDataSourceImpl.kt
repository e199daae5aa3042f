/*
 * Keeps the latest ad list and tab pager data in memory, carrying earlier priorities over to each
 * new list and judging expiry from server time or a repository flag.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.Vellezo
import co.vellezo.offerwall.VellezoInternal
import co.vellezo.offerwall.PreferenceManager
import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.ListPagerEntity

internal class AdsLocalDataSourceImpl : AdsLocalDataSource {
    private var localAds: AdList? = null
    override val ads: AdList?
        get() = localAds


    private var listPagerEntity: ListPagerEntity? = null
    override val adsTabs: ListPagerEntity?
        get() = listPagerEntity

    private fun isServerExpired(): Boolean {
        // With no stored expiry, the default 0 makes any positive server time count as expired.
        return Vellezo.serverTime > PreferenceManager.getLong(PreferenceManager.Companion.Field.AD_LIST_EXPIRED_AT, 0L)
    }

    override val isExpired: Boolean get() = isServerExpired() || VellezoInternal.adRepository.cacheIsDirty

    override fun setAds(adList: AdList) {
        val ads = adList.ads.asSequence()
            .map { ad ->
                val localAd = this.localAds?.ads?.firstOrNull { it.id == ad.id }
                if (localAd != null) { // 기존 광고의 priority 를 그대로 유지
                    ad.priority = localAd.priority
                }
                ad
            }
            .filter { it.isVisible(VellezoInternal.params.gender, VellezoInternal.params.birthYear) }
            .toList()
        // Tags are always dropped here, and only ads passing the visibility filter are kept.
        this.localAds = AdList(ads = ads, tabs = adList.tabs, tags = emptyList())
    }

    override fun setListPagerEntity(listPagerEntity: ListPagerEntity) {
        this.listPagerEntity = listPagerEntity
    }

    /**
     * Only the ad list is reset; pager data set through setListPagerEntity stays.
     */
    override fun clear() {
        localAds = null
    }
}
