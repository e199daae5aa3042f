/*
 * Builds the paging data sources that fetch free-serial pages from the series API. Each create
 * call makes a new source for the stored service type and posts it to sourceLiveData, so observers
 * can switch to the newest source. That source makes one blocking request per page and turns the
 * result's contents list into the page's items.
 */
package com.naver.series.home.freeserial

import androidx.lifecycle.MutableLiveData
import androidx.paging.DataSource

import com.naver.series.common.constants.ServiceType
import com.naver.series.common.paging.SeriesApiDataSource
import com.naver.series.home.freeserial.model.FreeSerialItem
import com.naver.series.home.freeserial.model.FreeSerialResult
import com.naver.series.repository.remote.SeriesApiRepository

import retrofit2.Response

class FreeSerialDataSourceFactory(val serviceType: ServiceType) : DataSource.Factory<Int, FreeSerialItem>() {
  val sourceLiveData = MutableLiveData<FreeSerialDataSource>()

  override fun create(): DataSource<Int, FreeSerialItem> {
    val dataSource = FreeSerialDataSource(serviceType)
    // postValue hands the value to the main thread later, so observers may see the new source only
    // after create has returned.
    sourceLiveData.postValue(dataSource)
    return dataSource
  }

  class FreeSerialDataSource(val serviceType: ServiceType)
    : SeriesApiDataSource<FreeSerialResult, FreeSerialItem>() {

    override fun request(startPage: Int, pageSize: Int): Response<FreeSerialResult> {
      return SeriesApiRepository.seriesApiService.getFreeSerialList(serviceType.name, startPage, pageSize, "POPULARITY").execute()
    }

    override fun map(result: FreeSerialResult): List<FreeSerialItem> {
      val items = mutableListOf<FreeSerialItem>()
      result.contentsList.forEach {
        items.add(it)
      }
      return items
    }
  }
}
