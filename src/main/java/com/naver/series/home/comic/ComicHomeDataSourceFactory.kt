/*
 * Paging factory that builds a fresh ComicDataSource with the same fixed filters and shared cache
 * on every create. It then publishes that source so observers can follow the state of whichever
 * source is current.
 */
package com.naver.series.home.comic

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem

class ComicHomeDataSourceFactory(
    private val category: ComicCategory,
    val genreNo: Int?,
    val completion: Boolean?,
    val sortType: ListOptions.SortTypeUiState,
    val position: Int = 0,
    private val cache: InitialDataCache
) : DataSource.Factory<Int, ContentsHomeItem>() {

    val sourceLiveData = MutableLiveData<ComicDataSource>()

    override fun create(): DataSource<Int, ContentsHomeItem> {
        val source = ComicDataSource(category, genreNo, completion, sortType, position, cache)
        // postValue delivers on the main thread, so create may run on a background thread.
        sourceLiveData.postValue(source)
        return source
    }
}
