/*
 * Builds a new TicketDataSource with the same useable, position and service each time paging asks
 * for one. It posts each new instance to sourceLiveData, so observers can follow the current
 * source's loadStateLiveData.
 */
package com.naver.series.feature.ticket

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource
import com.naver.series.core.network.service.LegacySeriesApiService
import com.naver.series.data.model.network.ticket.TicketItemResponse

class TicketDataSourceFactory(private val useable: Boolean, private val position: Int, private val legacySeriesApiService: LegacySeriesApiService) : DataSource.Factory<Int, TicketItemResponse>() {
    val sourceLiveData = MutableLiveData<TicketDataSource>()

    override fun create(): DataSource<Int, TicketItemResponse> {
        val ticketDataSource = TicketDataSource(useable, position, legacySeriesApiService)
        sourceLiveData.postValue(ticketDataSource)
        return ticketDataSource
    }
}
