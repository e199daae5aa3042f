/*
 * Creates a new GiftBoxDataSource each time paging asks for one, and publishes it so callers can
 * watch the current source.
 */
package com.naver.series.locker.giftbox

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.home.model.GiftBox

class GiftBoxDataSourceFactory(
    val issuableFreeTicketCount: MutableLiveData<Int>,
    val position: Int = 0
) :
    DataSource.Factory<Int, GiftBox>() {
    val sourceLiveData = MutableLiveData<GiftBoxDataSource>()

    override fun create(): DataSource<Int, GiftBox> {
        val source = GiftBoxDataSource(issuableFreeTicketCount, position)
        // postValue works off the main thread, where paging may call create().
        sourceLiveData.postValue(source)
        return source
    }
}
