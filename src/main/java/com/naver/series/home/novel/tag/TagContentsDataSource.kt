/*
 * Loads one tag's contents page by page for the paging base class. request fetches a slice of the
 * tag contents list synchronously, and map turns each response into domain Contents. map also
 * captures the response's related tag list into tagList, so observers can read it.
 */
package com.naver.series.home.novel.tag

import com.naver.series.home.common.toContentsResponse
import androidx.lifecycle.MutableLiveData
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.data.mapper.contents.ContentsMapper
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.genre.TagItem
import com.naver.series.home.common.ListOptions
import com.naver.series.home.novel.tag.model.TagContentsResult
import com.naver.series.repository.remote.SeriesApiRepository
import retrofit2.Response

class TagContentsDataSource(
    private val contentsMapper: ContentsMapper,
    private val tagSeq: Int,
    private val genreNo: Int?,
    private val termination: Boolean,
    private val sortType: ListOptions.SortTypeUiState,
) : SeriesApiDataSource<TagContentsResult, Contents>() {

    /**
     * Related tags for the current tag, taken from a mapped response and observed through the
     * factory and the repository.
     */
    val tagList = MutableLiveData<List<TagItem>>()

    override fun map(result: TagContentsResult): List<Contents> {
        // Later responses skip this once a value has been delivered, so the first list received
        // stays in place.
        if (tagList.value == null) {
            tagList.postValue(result.tagList.map { TagItem(it.tagSequence, it.tagName) })
        }
        return result.contentsList.map {
            contentsMapper.map(it.data.toContentsResponse())
        }
    }

    override fun request(start: Int, size: Int): Response<TagContentsResult> {
        // Runs the call on the calling thread. start and size become offset and limit, and when
        // termination is false, completion is sent as null rather than false.
        return SeriesApiRepository.service.getTagContentsList(
            tagSeq = tagSeq,
            genreNo = genreNo,
            completion = if (termination) true else null,
            sortType = sortType,
            offset = start,
            limit = size
        ).execute()
    }
}
