/*
 * Builds paging data sources that fetch exclusive contents for one genre, sort and termination
 * filter from the Series API. The results are mapped into domain `Contents`. Each `create()` makes
 * a fresh source and publishes it through `dataSource`. Observers follow that LiveData to read the
 * current source's network state, errors and end-of-list.
 */
package com.naver.series.home.novel.exclusive

import com.naver.series.home.common.toContentsResponse
import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.model.contents.ContentsListVO
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class ExclusiveContentsDataSourceFactory(
    private val contentsMapper: ContentsMapper,
    private val genreNo: Int,
    private val sortType: ListOptions.SortTypeUiState,
    private val termination: Boolean
) : DataSource.Factory<Int, Contents>() {

    /**
     * Each source holds copies of the factory's filters. A source made after invalidation
     * therefore repeats the same query.
     */
    class ExclusiveContentsDataSource(
        private val contentsMapper: ContentsMapper,
        private val genreNo: Int,
        private val sortType: ListOptions.SortTypeUiState,
        private val termination: Boolean
    ) : SeriesApiDataSource<ContentsListVO, Contents>() {
        /**
         * `execute()` runs the request synchronously, so it blocks the calling thread until the
         * response arrives. `start` and `size` become the offset and limit.
         */
        override fun request(start: Int, size: Int): Response<ContentsListVO> {
            return SeriesApiRepository.service.getExclusiveContentsList(
                genreNo = genreNo,
                sortType = sortType,
                termination = if (termination) true else null,
                offset = start,
                limit = size
            ).execute()
        }

        /**
         * Converts each entry's `data` before the mapper turns it into a `Contents`, keeping the
         * response order.
         */
        override fun map(result: ContentsListVO) = result.contentsList.map {
            contentsMapper.map(it.data.toContentsResponse())
        }
    }

    val dataSource = MutableLiveData<ExclusiveContentsDataSource>()

    /**
     * `postValue` is used because it may be called from any thread. The newest source replaces the
     * previous one for observers.
     */
    override fun create(): DataSource<Int, Contents> {
        return ExclusiveContentsDataSource(contentsMapper, genreNo, sortType, termination).apply {
            dataSource.postValue(this)
        }
    }
}
