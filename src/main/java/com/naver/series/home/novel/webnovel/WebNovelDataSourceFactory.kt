/*
 * Makes a new `WebNovelDataSource` with the same filter values each time the paging library asks
 * for one, for example after invalidation. Each new source is posted to `sourceLiveData`, so
 * observers can switch to the state of the current source.
 */
package com.naver.series.home.novel.webnovel

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.home.common.InitialDataCache
import com.naver.series.home.common.ListOptions
import com.naver.series.home.model.Genre
import com.naver.series.home.novel.webnovel.model.ContentsHomeItem

class WebNovelDataSourceFactory(
    val completion: Boolean,
    val sortType: ListOptions.SortTypeUiState,
    val genreNo: Int,
    val position: Int = 0,
    private val genreList: List<Genre>,
    private val initialDataCache: InitialDataCache
) : DataSource.Factory<Int, ContentsHomeItem>() {

    val sourceLiveData = MutableLiveData<WebNovelDataSource>()

    override fun create(): DataSource<Int, ContentsHomeItem> {

        val source = WebNovelDataSource(completion, sortType, genreNo, position, genreList, initialDataCache)

        // `postValue` delivers asynchronously on the main thread, so observers see the new source
        // shortly after `create` returns.
        sourceLiveData.postValue(source)

        return source
    }
}
