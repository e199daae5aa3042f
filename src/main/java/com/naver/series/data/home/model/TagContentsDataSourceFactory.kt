/*
 * Builds a tag contents source with fixed tag, genre, termination and sort settings each time the
 * paging library asks for one, and shares it through sourceLiveData.
 */
package com.naver.series.data.home.model

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.tag.TagItemMapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.model.contents.Contents

class TagContentsDataSourceFactory constructor(
    private val contentsMapper: ContentsMapper,
    private val tagItemMapper: TagItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val tagSeq: Int,
    private val genreNo: Int?,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
    private val legacySeriesApiService: LegacySeriesApiService

) : DataSource.Factory<Int, Contents>() {

    /**
     * The tag and log LiveData live on each source, so a new source starts them unset and they
     * fill again from its first response.
     */
    val sourceLiveData = MutableLiveData<TagContentsDataSource>()

    override fun create(): DataSource<Int, Contents> {
        val source = TagContentsDataSource(
            contentsMapper,
            tagItemMapper,
            integrationLogMapper,
            tagSeq,
            genreNo,
            termination,
            sortType,
            legacySeriesApiService
        )
        // Posted asynchronously, so observers may switch to the new source after it has already
        // gone to the paging library.
        sourceLiveData.postValue(source)
        return source
    }
}
