/*
 * Exposes paged legend items and their network state for whatever service type is posted to
 * serviceType. Nothing loads until serviceType gets a value. Each new value asks the repository
 * for a fresh result, and switchMap moves both outputs onto that result, dropping the previous
 * one.
 */
package com.naver.series.home.novel.legend

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.home.model.LegendItem
import com.naver.series.repository.remote.PagedListResult
import com.naver.series.repository.remote.model.NetworkState

class LegendViewModel : ViewModel() {
    val serviceType = MutableLiveData<ServiceType>()

    private val repository = LegendRepository()

    private val legendData: LiveData<PagedListResult<LegendItem>> =
        serviceType.map { repository.getLegendData(it) }
    val dataList: LiveData<PagedList<LegendItem>> =
        legendData.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState> =
        legendData.switchMap { it.networkState }
}
