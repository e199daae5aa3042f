/*
 * Pages sub-genre contents from the Series API. The factory creates a fresh
 * SubGenreContentsDataSource with the same fixed filters on each create and posts it to
 * sourceLiveData. The source supplies request, a blocking Retrofit call for a start offset and
 * page size, and map, which unwraps each entry. The SeriesApiDataSource base is left to call these
 * two.
 */
package com.naver.series.home.comic.genres

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.Contents
import com.naver.series.home.model.ContentsList
import com.naver.series.repository.remote.SeriesApiRepository

import retrofit2.Response

class SubGenreContentsDataSourceFactory(
    val genreNo: Int,
    val subGenreNo: Int,
    val sortType: ListOptions.SortTypeUiState,
    val termination: Boolean,
    val serviceType: ServiceType
) : DataSource.Factory<Int, Contents>() {

    val sourceLiveData = MutableLiveData<SubGenreContentsDataSource>()

    override fun create(): DataSource<Int, Contents> {
        val source = SubGenreContentsDataSource(
            genreNo, subGenreNo, sortType, termination, serviceType
        )
        sourceLiveData.postValue(source)
        return source
    }

    class SubGenreContentsDataSource(
        val genreNo: Int,
        val subGenreNo: Int,
        val sortType: ListOptions.SortTypeUiState,
        val termination: Boolean,
        val serviceType: ServiceType
    ) : SeriesApiDataSource<ContentsList, Contents>() {

        override fun request(start: Int, size: Int): Response<ContentsList> {
            return SeriesApiRepository.seriesApiService.run {
                getSubGenreContents(
                    genreNo, subGenreNo, termination.takeIf { it }, sortType, start,
                    size, com.naver.series.common.constants.ServiceType.getType(serviceType.name)
                )
            }.execute()
        }

        override fun map(result: ContentsList): List<Contents>? {
            // Keeps only each entry's data, one per entry, in the response order.
            return result.contentsList.map { it.data }
        }
    }
}
