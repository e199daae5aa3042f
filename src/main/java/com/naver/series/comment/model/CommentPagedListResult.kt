/*
 * Adds a total-count stream to the shared paged-list result. By default it is an empty
 * MutableLiveData that holds no value until one is supplied.
 */
package com.naver.series.comment.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState

class CommentPagedListResult<T : Any>(
  pagedList: LiveData<PagedList<T>>,
  networkState: LiveData<NetworkState>,
  val totalCount: LiveData<Int> = MutableLiveData(),
  isEmpty: LiveData<Boolean>,
) : PagedListResult<T>(pagedList, networkState, isEmpty = isEmpty)
