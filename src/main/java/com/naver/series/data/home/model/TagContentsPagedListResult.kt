package com.naver.series.data.home.model

import androidx.lifecycle.LiveData
import com.naver.series.data.model.common.PagedListResult
import com.naver.series.domain.model.contents.Contents

/**
 * Adds tag and integration log lists to the base paged result, passed through untyped.
 */
class TagContentsPagedListResult(
    pagedList: LiveData<*>,
    networkState: LiveData<*>,
    apiError: LiveData<*>,
    endOfList: LiveData<*>,
    val tagList : LiveData<*>,
    val integrationLogList: LiveData<*>,
    isEmpty: LiveData<*>,
) : PagedListResult<Contents>(pagedList, networkState, apiError, endOfList, isEmpty)
