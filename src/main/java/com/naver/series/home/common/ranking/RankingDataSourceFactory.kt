/*
 * Creates a general ranking source with the same fixed filters each time paging asks for one. It
 * publishes each new source through sourceLiveData so callers can follow that source's state.
 */
package com.naver.series.home.common.ranking

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ranking.model.RankingHomeItem

class RankingDataSourceFactory(
    private val rankingType: RankingType,
    val serviceType: ServiceType,
    val genreNo: Int?,
    val separateVolumeOnly: Boolean?,
    private val termination: Boolean?
) : DataSource.Factory<Int, RankingHomeItem>() {

    val sourceLiveData = MutableLiveData<RankingDataSource>()

    override fun create(): DataSource<Int, RankingHomeItem> {
        return RankingDataSource(
            rankingType, serviceType, genreNo, separateVolumeOnly, termination
        ).also {
            // postValue may be called from any thread, and the value reaches observers later on
            // the main thread.
            sourceLiveData.postValue(it)
        }
    }
}
