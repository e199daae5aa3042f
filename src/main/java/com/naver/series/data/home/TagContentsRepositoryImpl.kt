/*
 * Builds a paged list of a tag's contents from the legacy series API, filtered by genre,
 * termination and sort type. Each loadTagContents call creates its own data source factory, which
 * holds the mappers and filters. That factory feeds a LivePagedListBuilder with the default paging
 * config and a boundary callback that checks for emptiness. Network state, error, end-of-list, tag
 * list and integration log list all come from the current data source through switchMap on the
 * factory's sourceLiveData.
 */
package com.naver.series.data.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder

import com.naver.series.core.network.paging.EmptyCheckBoundaryCallback
import com.naver.series.core.network.paging.Paging
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.home.model.TagContentsDataSource
import com.naver.series.data.home.model.TagContentsDataSourceFactory
import com.naver.series.data.home.model.TagContentsPagedListResult
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.tag.TagItemMapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.contents.Contents

import javax.inject.Inject
import javax.inject.Singleton
import com.naver.series.domain.model.common.NetworkState

@Singleton
class TagContentsRepositoryImpl @Inject constructor(
    private val contentsMapper: ContentsMapper,
    private val tagItemMapper: TagItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val legacySeriesApiService: LegacySeriesApiService
) {

    /**
     * genreNo may be null; the data source decides what null means for the filter.
     */
    fun loadTagContents(
        tagSeq: Int,
        genreNo: Int?,
        termination: Boolean,
        sortType: ListOptions.SortTypeUiState
    ): TagContentsPagedListResult {
        // A new factory is made per call, so changing any filter needs a new call. LiveData from
        // an earlier result keep following the earlier factory.
        val dataSourceFactory = TagContentsDataSourceFactory(
            contentsMapper,
            tagItemMapper,
            integrationLogMapper,
            tagSeq,
            genreNo,
            termination,
            sortType,
            legacySeriesApiService
        )
        // Unlike BestLeagueRankingRepositoryImpl, this has no initial value, so isEmpty observers
        // get nothing until the boundary callback posts.
        val isEmptyLiveData = MutableLiveData<Boolean>()
        val pagedList = LivePagedListBuilder(dataSourceFactory, Paging.createDefaultConfig())
            .setBoundaryCallback(EmptyCheckBoundaryCallback<Contents>(isEmptyLiveData))
            .build()
        // Every switchMap field emits only once sourceLiveData holds a data source. Before that,
        // only pagedList and isEmpty can carry values.
        return TagContentsPagedListResult(
            pagedList = pagedList,
            networkState = dataSourceFactory.sourceLiveData.switchMap(TagContentsDataSource::networkState),
            apiError = dataSourceFactory.sourceLiveData.switchMap(TagContentsDataSource::error),
            // The data source posts true once a page comes back empty or no page remains.
            endOfList = dataSourceFactory.sourceLiveData.switchMap(TagContentsDataSource::empty),
            tagList = dataSourceFactory.sourceLiveData.switchMap(TagContentsDataSource::tagLiveData),
            integrationLogList = dataSourceFactory.sourceLiveData.switchMap(TagContentsDataSource::integrationLogLiveData),
            isEmpty = isEmptyLiveData
        )
    }
}
