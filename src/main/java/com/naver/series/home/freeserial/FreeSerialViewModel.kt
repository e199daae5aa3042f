/*
 * Holds the free-serial list for the service type the screen picks. While the results are
 * observed, each value set on serviceType makes the repository build a new paged result.
 * freeSerialList and networkState then switch to that result's live data.
 */
package com.naver.series.home.freeserial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.paging.PagedList

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.freeserial.model.FreeSerialItem
import com.naver.series.data.model.common.ObservableResult
import com.naver.series.domain.model.common.NetworkState

import javax.inject.Inject

class FreeSerialViewModel @Inject constructor(val repository: FreeSerialRepository) : ViewModel() {

  val serviceType = MutableLiveData<ServiceType>()

  private val repoResult: LiveData<ObservableResult<PagedList<FreeSerialItem>>> = serviceType.map {
    // When the type's value is null, the novel service type is requested.
    repository.getFreeSerials(serviceType.value ?: ServiceType.NOVEL)
  }

  val freeSerialList: LiveData<PagedList<FreeSerialItem>> = repoResult.switchMap {
    it.data
  }
  val networkState: LiveData<NetworkState> = repoResult.switchMap {
    it.networkState
  }
}
