/*
 * Supplies paging data sources for newly published contents, filtered by service type, genre, sort
 * order and termination flag. Paging calls create() again after each invalidation, and every new
 * source is published through sourceLiveData so observers can follow its state. Each source
 * fetches a page with a blocking API call, then maps every returned item through
 * toContentsResponse and ContentsMapper.
 */
package com.naver.series.home.novel.newly

import com.naver.series.home.common.toContentsResponse
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class NewContentsDataSourceFactory(
    private val contentsMapper: ContentsMapper,
    private val serviceType: ServiceType,
    private val genreNo: Int?,
    private val sortType: ListOptions.SortTypeUiState,
    private val termination: Boolean,
) :
    DataSource.Factory<Int, Contents>() {

    val sourceLiveData = MutableLiveData<NewContentsDataSource>()

    override fun create(): DataSource<Int, Contents> {
        val source = NewContentsDataSource(
            contentsMapper,
            serviceType,
            genreNo,
            sortType,
            termination,
        )

        // postValue is used because Paging may call create() off the main thread, where setValue
        // would throw.
        sourceLiveData.postValue(source)

        return source
    }

    class NewContentsDataSource(
        private val contentsMapper: ContentsMapper,
        private val serviceType: ServiceType,
        private val genreNo: Int?,
        private val sortType: ListOptions.SortTypeUiState,
        private val termination: Boolean
    ) : SeriesApiDataSource<ContentsListVO, Contents>() {

        /**
         * execute() blocks the calling thread until the response arrives, so this must run off the
         * main thread.
         */
        override fun request(
            start: Int,
            size: Int
        ): Response<ContentsListVO> {
            // Termination filter is only sent when set; otherwise the parameter is omitted
            return SeriesApiRepository.service.getNewNovelList(
                serviceType,
                genreNo,
                sortType,
                termination.takeIf { it },
                start,
                size
            ).execute()
        }

        /**
         * Produces one Contents per entry, in the same order, so an empty contentsList yields an
         * empty page.
         */
        override fun map(result: ContentsListVO): List<Contents> {
            return result.contentsList.map {
                contentsMapper.map(it.data.toContentsResponse())
            }
        }
    }
}
