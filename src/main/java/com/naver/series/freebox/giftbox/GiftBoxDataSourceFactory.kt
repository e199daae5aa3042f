/*
 * Builds a new GiftBoxDataSource each time paging asks for one and publishes it, so isEmpty
 * follows the empty flag of the most recently created source.
 */
package com.naver.series.freebox.giftbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.paging.DataSource
import com.naver.series.home.model.GiftBox

class GiftBoxDataSourceFactory(val issuableFreeTicketCount: MutableLiveData<Int>, val position: Int = 0) : DataSource.Factory<Int, GiftBox>() {
    val sourceLiveData = MutableLiveData<GiftBoxDataSource>()

    val isEmpty: LiveData<Boolean> = sourceLiveData.switchMap {
        it.isEmpty
    }

    override fun create(): DataSource<Int, GiftBox> {
        val source = GiftBoxDataSource(issuableFreeTicketCount, position)
        // The source is set with postValue, so the switch to it reaches observers only after the
        // main thread dispatches it.
        sourceLiveData.postValue(source)
        return source
    }
}
