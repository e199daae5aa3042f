/*
 * Groups the LiveData streams of a paged list: the PagedList, network state, API error,
 * end-of-list and emptiness flags.
 */
package com.naver.series.data.model.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.naver.series.data.model.network.shared.common.ApiError
import com.naver.series.domain.model.common.NetworkState

/**
 * The last three default to fresh MutableLiveData with no value, and pagedList is a var that
 * holders can swap.
 */
@Deprecated(message = ":domain:model의 FlowPagedListResult를 활용할 것")
open class PagedListResult<T : Any>(
    var pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val apiError: LiveData<ApiError> = MutableLiveData(),
    val endOfList: LiveData<Boolean> = MutableLiveData(),
    val isEmpty: LiveData<Boolean> = MutableLiveData()
)
