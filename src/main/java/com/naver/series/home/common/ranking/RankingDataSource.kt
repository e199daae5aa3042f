/*
 * Loads general ranking pages for a ranking type and service type, with optional genre,
 * separate-volume and termination filters. request fetches a page, and map returns its items while
 * recording whether more follow.
 */
package com.naver.series.home.common.ranking

import com.naver.series.common.paging.SeriesApiPagedKeyDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ranking.model.RankingHomeItem
import com.naver.series.home.common.ranking.model.RankingHomeItemResult
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class RankingDataSource(
    private val rankingType: RankingType,
    val serviceType: ServiceType,
    val genreNo: Int?,
    private val separateVolumeOnly: Boolean?,
    private val termination: Boolean?
) : SeriesApiPagedKeyDataSource<RankingHomeItemResult, RankingHomeItem>() {

    /**
     * Runs the call synchronously with execute(), and a null termination filter is sent as false.
     */
    override fun request(start: Int, size: Int): Response<RankingHomeItemResult> {
        // only an enabled separate-volume filter is sent (as false); otherwise no value
        return SeriesApiRepository.service.getRankingContents(
            rankingType, serviceType, genreNo,
            separateVolumeOnly?.takeIf { it }?.not(), termination ?: false, start, size
        ).execute()
    }

    override fun map(result: RankingHomeItemResult): List<RankingHomeItem>? {
        hasMore = result.hasMore
        if (hasMore) {
            return result.contentsList
        }
        // On the last page the items are copied into a mutable list and a Footer is added. This
        // happens only when the page has items, so an empty ranking shows no footer.
        return result.contentsList.toMutableList().let {
            if (it.isNotEmpty()) {
                it.add(RankingHomeItem.Footer())
            }
            it
        }
    }
}
