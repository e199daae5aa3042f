/*
 * Builds paging data sources for the new-contents listing with fixed filters. Each create() call
 * builds a fresh NewContentsDataSource from the same constructor arguments and publishes it
 * through sourceLiveData, so observers can reach the current source. The source blocks on
 * execute() for each page request and maps every returned entry to Contents.
 */
package com.naver.series.data.contents.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.source.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.network.contents.GetContentsPagingResponse
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.Contents
import retrofit2.Response

class NewContentsDataSourceFactory(
    private val contentsMapper: ContentsMapper,
    private val serviceType: ServiceType,
    private val genreNo: Int?,
    private val sortType: ListOptions.SortTypeUiState,
    private val termination: Boolean,
    private val legacySeriesApiService: LegacySeriesApiService
) : DataSource.Factory<Int, Contents>() {

    /**
     * postValue delivers on the main thread later, so a read right after create() may still return
     * the previous source.
     */
    val sourceLiveData = MutableLiveData<NewContentsDataSource>()

    override fun create(): DataSource<Int, Contents> {
        return NewContentsDataSource(contentsMapper, serviceType, genreNo, sortType, termination, legacySeriesApiService).also { sourceLiveData.postValue(it) }
    }

    class NewContentsDataSource(
        private val contentsMapper: ContentsMapper,
        private val serviceType: ServiceType,
        private val genreNo: Int?,
        private val sortType: ListOptions.SortTypeUiState,
        private val termination: Boolean,
        private val legacySeriesApiService: LegacySeriesApiService
    ) : SeriesApiDataSource<GetContentsPagingResponse, Contents>() {
        // Only completed titles are filtered explicitly; otherwise the filter is omitted.
        override fun request(start: Int, size: Int): Response<GetContentsPagingResponse> =
            legacySeriesApiService.getNewContents(
                serviceType,
                genreNo,
                sortType,
                if (termination) termination else null,
                start,
                size
            ).execute()

        /**
         * Only each entry's data field is mapped, and the list keeps the response order.
         */
        override fun extractItems(result: GetContentsPagingResponse): List<Contents> =
            result.contentsList.map {
                contentsMapper.map(it.data)
            }
    }
}
