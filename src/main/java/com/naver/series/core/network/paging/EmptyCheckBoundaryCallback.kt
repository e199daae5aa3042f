/*
 * Reports through a LiveData whether a paged list is empty. It posts true when the initial load
 * returns nothing and false once an item at either end loads. postValue lets these callbacks run
 * off the main thread.
 */
package com.naver.series.core.network.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

class EmptyCheckBoundaryCallback<T : Any>(
    isEmpty: MutableLiveData<Boolean>
) : PagedList.BoundaryCallback<T>() {
    private val isEmptyLiveData = isEmpty

    override fun onItemAtEndLoaded(itemAtEnd: T) {
        isEmptyLiveData.postValue(false)
        super.onItemAtEndLoaded(itemAtEnd)
    }

    override fun onItemAtFrontLoaded(itemAtFront: T) {
        isEmptyLiveData.postValue(false)
        super.onItemAtFrontLoaded(itemAtFront)
    }

    override fun onZeroItemsLoaded() {
        isEmptyLiveData.postValue(true)
        super.onZeroItemsLoaded()
    }
}
