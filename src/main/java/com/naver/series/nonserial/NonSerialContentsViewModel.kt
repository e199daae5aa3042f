/*
 * Turns a chosen service type into a paged contents list. Setting preferredServiceType feeds a
 * private LiveData. pagedListResult switch-maps that value to a coroutine that runs the use case.
 * On success it emits the result; on failure it posts the exception. pagedList, networkState and
 * the feature LiveData follow the matching field of the latest result.
 */
package com.naver.series.nonserial

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.setEvent
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.nonserial.model.NonSerialContents
import com.naver.series.nonserial.ui.NonSerialContentsFeature
import com.naver.series.nonserial.ui.NonSerialContentsResultFeature
import com.naver.series.nonserial.usecase.GetSingleContentsListUseCase
import com.naver.series.domain.model.common.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class NonSerialContentsViewModel @Inject constructor(
    val getSingleContentsListUseCase: GetSingleContentsListUseCase
) : ViewModel() {

    /**
     * Set this on the main thread, because the setter calls setValue. Each assignment starts a new
     * load while pagedListResult is observed.
     */
    var preferredServiceType: ServiceType? = null
        set(value) {
            field = value
            serviceTypeLiveData.value = value
        }
    private val serviceTypeLiveData = MutableLiveData<ServiceType>()

    /**
     * A success without data emits nothing, so observers keep the previous result. A failure is
     * reported only through exception. The block reads exceptionEvent, declared below; this works
     * because it runs only after construction, once observed.
     */
    val pagedListResult: LiveData<NonSerialContentsRepository.SingleContentsPagedListResult> =
        serviceTypeLiveData.switchMap { serviceType ->
            liveData {
                val result = getSingleContentsListUseCase(serviceType)
                if (result.isSuccess) {
                    result.dataOrNull?.let { emit(it) }
                } else {
                    result.exceptionOrNull?.let { exceptionEvent.setEvent(it) }
                }
            }
        }

    internal val exceptionEvent = MutableLiveData<Event<Exception>>()
    val exception: LiveData<Event<Exception>> = exceptionEvent

    /**
     * switchMap drops the previous result's inner LiveData, so these follow only the latest
     * result.
     */
    val pagedList: LiveData<PagedList<NonSerialContents>> = pagedListResult.switchMap { it.pagedList }
    val networkState: LiveData<NetworkState> = pagedListResult.switchMap { it.networkState }
    val nonSerialContentsResultFeature: LiveData<NonSerialContentsResultFeature> =
        pagedListResult.switchMap { it.nonSerialContentsResultFeature }

    /**
     * Gives the title of the first NonSerialContentsListFeature, or null when the list has none.
     */
    val nonSerialContentsHeaderTitle = nonSerialContentsResultFeature.map {
        it.featureList.filterIsInstance<NonSerialContentsFeature.NonSerialContentsListFeature>().firstOrNull()?.title
    }
}
