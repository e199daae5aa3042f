/*
 * Bundles a paged list with LiveData signals for loading state, API error, end of list and
 * emptiness.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.naver.series.core.network.exception.ApiError
import com.naver.series.repository.remote.model.NetworkState

/**
 * The class is open and pagedList is a var, so the list source can be swapped after creation. The
 * three trailing signals default to new MutableLiveData instances that hold no value until someone
 * sets one.
 */
open class PagedListResult<T : Any> (
    var pagedList: LiveData<PagedList<T>>,
    val networkState: LiveData<NetworkState>,
    val apiError: LiveData<ApiError> = MutableLiveData(),
    val endOfList: LiveData<Boolean> = MutableLiveData(),
    val isEmpty: LiveData<Boolean> = MutableLiveData()
)
