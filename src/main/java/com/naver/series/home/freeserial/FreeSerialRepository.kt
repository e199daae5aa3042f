/*
 * Builds a paged free-serial feed for one service type. It makes a new source factory and turns it
 * into a live paged list with the default paging config. The network state and API error follow
 * whichever source the factory posted last.
 */
package com.naver.series.home.freeserial

import androidx.lifecycle.switchMap
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.common.Paging
import com.naver.series.home.freeserial.model.FreeSerialItem
import com.naver.series.data.model.common.ObservableResult

import javax.inject.Inject

class FreeSerialRepository @Inject constructor() {

  fun getFreeSerials(serviceType: ServiceType): ObservableResult<PagedList<FreeSerialItem>> {
    val sourceFactory = FreeSerialDataSourceFactory(serviceType)

    val config = Paging.defaultConfig()

    val data = LivePagedListBuilder(sourceFactory, config).build()

    val networkState = sourceFactory.sourceLiveData.switchMap {
      it.networkState
    }

    val error = sourceFactory.sourceLiveData.switchMap {
      it.apiError
    }

    return ObservableResult(data, networkState, error)
  }

}
