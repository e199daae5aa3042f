package com.naver.series.data.home.model

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.common.NetworkState
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.contents.genre.Tag

/**
 * Adds the tag list and the integration log list of the tag page to the base paged result.
 */
class TagContentsPagedListResult(
    pagedList: LiveData<PagedList<Contents>>,
    networkState: LiveData<NetworkState>,
    apiError: LiveData<ApiError>,
    endOfList: LiveData<Boolean>,
    val tagList : LiveData<List<Tag>>,
    val integrationLogList: LiveData<List<IntegrationLog>?>,
    isEmpty: LiveData<Boolean>,
) : PagedListResult<Contents>(pagedList, networkState, apiError, endOfList, isEmpty)
