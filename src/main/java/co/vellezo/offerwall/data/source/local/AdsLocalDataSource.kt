/*
 * Contract for an in-memory holder of the ad list and tab pager data, with an expiry check.
 */
package co.vellezo.offerwall.data.source.local

import co.vellezo.offerwall.data.AdList
import co.vellezo.offerwall.data.ListPagerEntity

internal interface AdsLocalDataSource {

    val ads: AdList?
    val adsTabs: ListPagerEntity?
    val isExpired: Boolean

    fun setAds(adList: AdList)
    fun setListPagerEntity(listPagerEntity: ListPagerEntity)
    fun clear()
}
