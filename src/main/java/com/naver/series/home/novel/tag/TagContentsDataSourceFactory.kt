/*
 * Builds a new TagContentsDataSource each time paging asks for one, using the same tag, genre,
 * completion and sort settings. It publishes the new source in dataSource so the repository can
 * follow its network state, errors, end flag and tag list.
 */
package com.naver.series.home.novel.tag

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.home.common.ListOptions

class TagContentsDataSourceFactory(
    private val contentsMapper: ContentsMapper,
    private val tagSeq: Int,
    private val genreNo: Int?,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
) : DataSource.Factory<Int, Contents>() {

    val dataSource = MutableLiveData<TagContentsDataSource>()

    override fun create(): DataSource<Int, Contents> {
        val source = TagContentsDataSource(
            contentsMapper = contentsMapper,
            tagSeq = tagSeq,
            genreNo = genreNo,
            termination = termination,
            sortType = sortType,
        )
        // postValue delivers the source later, after it has already been returned.
        dataSource.postValue(source)
        return source
    }
}
