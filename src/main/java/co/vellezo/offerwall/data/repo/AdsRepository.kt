/*
 * Declares how ads are cleared and fetched: by tab slug, as in-progress multi-reward ads, or as a
 * pager entity for a `from` value.
 */
package co.vellezo.offerwall.data.repo

import co.vellezo.g.offerwall.model.entity.AOGPubAd
import co.vellezo.offerwall.data.AdsTags
import co.vellezo.offerwall.data.ListPagerEntity

interface AdsRepository {

    fun clear()

    fun getAdsByTabSlug(tabSlug: String): Result<AdsTags>

    suspend fun getInProgressMultiRewardAds(): Result<List<AOGPubAd>>
    suspend fun getListPagerEntity(from: String): Result<ListPagerEntity>
}
