/*
 * Pairs an Rx stream of paged lists with LiveData network state; the internal constructor keeps
 * creation inside the module.
 */
package com.naver.series.repository.remote

import androidx.lifecycle.LiveData
import androidx.paging.PagedList

import com.naver.series.repository.remote.model.NetworkState

import io.reactivex.Flowable

class FlowablePagedListResult<T : Any> internal constructor(val pagedList: Flowable<PagedList<T>>,
                                                      val networkState: LiveData<NetworkState>)
