/*
 * Creates a new ThemeDataSource with fixed theme, completion and sort settings whenever paging
 * requests one. It posts the source to dataSource so the repository's switchMap streams follow the
 * newest source.
 */
package com.naver.series.home.novel.theme

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions

class ThemeDataSourceFactory(
    private val contentsMapper: ContentsMapper,
    private val themeNo: Int,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
) : DataSource.Factory<Int, Contents>() {

    val dataSource = MutableLiveData<ThemeDataSource>()

    override fun create(): DataSource<Int, Contents> {
        val source =
            ThemeDataSource(
                contentsMapper,
                themeNo,
                termination,
                sortType
            )
        // The source is posted asynchronously, so observers receive it after it has been returned.
        dataSource.postValue(source)
        return source
    }
}
