/*
 * Publishes each received paged list as the value of the given MediatorLiveData. Because it sets
 * the value directly, it must be called on the main thread.
 */
package com.naver.series.end.repository

import androidx.lifecycle.MediatorLiveData
import androidx.paging.PagedList
import com.naver.series.end.model.EndVolumeSection

class SetPagedListValue(
    private val liveData: MediatorLiveData<PagedList<EndVolumeSection>>
) : (PagedList<EndVolumeSection>) -> Unit {

    override fun invoke(list: PagedList<EndVolumeSection>) {
        liveData.value = list
    }

}
