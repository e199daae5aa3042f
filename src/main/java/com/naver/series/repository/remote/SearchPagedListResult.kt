/*
 * Bundles a search's paged results with live novel and comic totals and the network state for
 * observers.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import com.naver.series.repository.remote.model.NetworkState

class SearchPagedListResult<T : Any>(
    val pagedList: LiveData<PagedList<T>>,
    val totalNovelCount: LiveData<Int>,
    val totalComicCount: LiveData<Int>,
    val networkState: LiveData<NetworkState>
)
