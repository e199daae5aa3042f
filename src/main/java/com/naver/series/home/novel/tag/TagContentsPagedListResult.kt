/*
 * Bundles the tag contents paged list and its paging status streams with the related tag list, so
 * one result carries what a tag screen observes. apiError and endOfList default to empty LiveData.
 */
package com.naver.series.home.novel.tag

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.genre.TagItem
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.common.NetworkState

class TagContentsPagedListResult(
    pagedList: LiveData<PagedList<Contents>>,
    networkState: LiveData<NetworkState>,
    apiError: LiveData<ApiError> = MutableLiveData(),
    endOfList: LiveData<Boolean> = MutableLiveData(),
    val tagList: LiveData<List<TagItem>>,
) : PagedListResult<Contents>(pagedList, networkState, apiError, endOfList)
