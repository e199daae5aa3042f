/*
 * Creates a new TicketDataSource on each call to create and publishes it through sourceLiveData,
 * so observers can reach the current source and its networkState.
 */
package com.naver.series.my.ticket

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.my.ticket.model.TicketItem

class TicketDataSourceFactory(val useable: Boolean, val position: Int = 0) :
    DataSource.Factory<Int, TicketItem>() {
    val sourceLiveData = MutableLiveData<TicketDataSource>()

    override fun create(): DataSource<Int, TicketItem> {
        val source by lazy { TicketDataSource(useable, position) }
        sourceLiveData.postValue(source)
        return source
    }
}
