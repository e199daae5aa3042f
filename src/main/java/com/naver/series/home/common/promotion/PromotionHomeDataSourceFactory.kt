/*
 * Paging factory that builds a PromotionHomeDataSource from fixed query values and publishes each
 * new source, so callers can follow the one currently in use.
 */
package com.naver.series.home.common.promotion

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.common.promotion.model.PromotionHomeItem
import kotlinx.coroutines.CoroutineScope

class PromotionHomeDataSourceFactory(
    private val scope: CoroutineScope,
    var serviceType: ServiceType,
    val genreNo: Int?,
    val sortType: ListOptions.SortTypeUiState,
    val position: Int = 0,
    private val initialDataCache: InitialDataCache
) : DataSource.Factory<Int, PromotionHomeItem>() {
    val sourceLiveData = MutableLiveData<PromotionHomeDataSource>()
    override fun create(): DataSource<Int, PromotionHomeItem> {
        val source = PromotionHomeDataSource(scope, serviceType, genreNo, sortType, position, initialDataCache)
        // Uses postValue because create may run off the main thread; each invalidation produces a
        // new source that is posted here.
        sourceLiveData.postValue(source)
        return source
    }
}
