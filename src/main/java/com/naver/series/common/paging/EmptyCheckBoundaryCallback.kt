/*
 * Feeds a LiveData flag from PagedList boundary events: a loaded front or end item posts false,
 * and an empty initial load posts true.
 */
package com.naver.series.common.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

/**
 * paging 리스트의 빈 데이터 체크 callback
 *
 */

class EmptyCheckBoundaryCallback<T : Any>(val isEmpty: MutableLiveData<Boolean>) : PagedList.BoundaryCallback<T>() {
    override fun onItemAtEndLoaded(itemAtEnd: T) {
        isEmpty.postValue(false)
        super.onItemAtEndLoaded(itemAtEnd)
    }

    override fun onItemAtFrontLoaded(itemAtFront: T) {
        isEmpty.postValue(false)
        super.onItemAtFrontLoaded(itemAtFront)
    }

    /**
     * Only this callback reports an empty list; the library calls it when the first load returns
     * nothing.
     */
    override fun onZeroItemsLoaded() {
        isEmpty.postValue(true)
        super.onZeroItemsLoaded()
    }

}
