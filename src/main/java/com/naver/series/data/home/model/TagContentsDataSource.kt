/*
 * Fetches tag contents a page at a time and maps them to domain contents, while the same responses
 * fill two side lists, tags and integration logs, into LiveData fields on this source.
 */
package com.naver.series.data.home.model

import androidx.lifecycle.MutableLiveData
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.core.network.source.SeriesApiDataSource
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.data.mapper.tag.TagItemMapper
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.network.home.TagContentsResponse
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.genre.Tag
import retrofit2.Response

class TagContentsDataSource constructor(
    private val contentsMapper: ContentsMapper,
    private val tagItemMapper: TagItemMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val tagSeq: Int,
    private val genreNo: Int?,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
    private val legacySeriesApiService: LegacySeriesApiService
) : SeriesApiDataSource<TagContentsResponse, Contents>() {

    val tagLiveData: MutableLiveData<List<Tag>> = MutableLiveData()
    val integrationLogLiveData: MutableLiveData<List<IntegrationLog>?> = MutableLiveData()

    override fun request(start: Int, size: Int): Response<TagContentsResponse> {
        // termination is sent as true or left out as null, so false and absent look the same to
        // the service; genreNo may also be null.
        return legacySeriesApiService.getTagContents(
            tagSeq,
            genreNo,
            if (termination) termination else null,
            sortType,
            start,
            size
        ).execute()
    }

    override fun extractItems(result: TagContentsResponse): List<Contents> {
        // Posts the tag list while the field is still unset, normally from the first response;
        // because postValue sets it later on the main thread, a page handled before then can post
        // again.
        if(tagLiveData.value == null) {
            tagLiveData.postValue(
                result.tagList.map {
                    tagItemMapper.map(TagItemMapper.Source.API(it))
                }
            )
        }

        if(integrationLogLiveData.value == null) {
            // A missing log list posts null, which leaves the check true so a later page posts
            // again.
            integrationLogLiveData.postValue(
                result.integrationLogList?.map {
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                }
            )
        }

        return result.contentsList.map {
            contentsMapper.map(it.data)
        }
    }
}
