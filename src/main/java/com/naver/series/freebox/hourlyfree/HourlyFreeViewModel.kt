/*
 * Loads and exposes an hourly-free contents screen. A trigger watching the recommended-contents
 * size starts a load through hourlyFreeListUseCase. The loaded result's LiveData parts (paged
 * list, recommendations, titles, network state, emptiness, response service type) are unwrapped
 * with switchMap. The response's service type is copied into serviceTypeMediator, and the next
 * load reads that value as its parameter. All use-case failures go to the single exception event
 * stream, while reload and changeServiceType force the trigger and flag the next contents emission
 * as a reload.
 */
package com.naver.series.freebox.hourlyfree

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.naver.series.common.livedata.Event
import com.naver.series.common.livedata.PreparedDataTrigger
import com.naver.series.common.livedata.postEvent
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.data
import com.naver.series.core.architecture.usecase.exception
import com.naver.series.core.architecture.usecase.succeeded
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.repository.remote.model.NetworkState
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.launch
import javax.inject.Inject

@HiltViewModel
class HourlyFreeViewModel @Inject constructor(
    val hourlyFreeListUseCase: HourlyFreeListUseCase,
    val concernUseCase: ConcernUseCase,
    val enableEnableConcernPushSettingUseCase: EnableConcernPushSettingUseCase
) : ViewModel(),
        LifecycleObserver {

    /**
     * A non-null value is pushed into recommendContentsSizeData, the trigger's only source. Null
     * is stored in the field but not forwarded.
     */
    var recommendContentsSize: Int? = null
        set(value) {
            value?.let { recommendContentsSizeData.value = it }
            field = value
        }

    private val recommendContentsSizeData = MutableLiveData<Int>()

    private val networkStateMediator = MediatorLiveData<NetworkState>()
    val networkState: LiveData<NetworkState> = networkStateMediator

    private val exceptionSource = MutableLiveData<Event<Exception>>()
    val exception: LiveData<Event<Exception>> = exceptionSource

    private val serviceTypeMediator = MediatorLiveData<ServiceType>()
    val serviceType: LiveData<ServiceType> = serviceTypeMediator

    private val preparedDataTrigger = PreparedDataTrigger.sources(recommendContentsSizeData)

    /**
     * Each trigger emission builds a new liveData block, and switchMap drops the previous one. The
     * service type name is null until a type is known. On failure nothing is emitted, so
     * downstream keeps the last result and only the exception is published.
     */
    private val hourlyPassListResult = preparedDataTrigger.switchMap {
            liveData<HourlyFreeListRepository.HourlyPassListResult> {
                // Falls back to 5 recommended contents when no size has been set
                val params = HourlyFreeListUseCase.Params(serviceTypeMediator.value?.name, recommendContentsSizeData.value ?: 5)
                val loadResult = hourlyFreeListUseCase.invoke(params)
                if (loadResult.succeeded()) {
                    loadResult.data?.let { emit(it) }
                } else {
                    (loadResult as? DataResult.Error)?.exception?.let {
                        exceptionSource.value = Event(it)
                    }
                }
            }
        }
    /**
     * Read when each paged list arrives in contentsList, so a list is paired with whichever Event
     * is current at that moment. reload and changeServiceType replace it with Event(true).
     */
    private var reloadRequest = Event(false)

    private val pagedList = hourlyPassListResult.switchMap { it.pagedList }

    val contentsList =
        pagedList.map { it to reloadRequest }

    private val recommendListResult = hourlyPassListResult.switchMap { it.recommendList }
    // Recommendations are only shown when there are at least 3 of them
    val recommendList = recommendListResult.map {
        it.data.takeIf { data -> data.size >= 3 } ?: emptyList()
    }
    val recommendNickname = recommendListResult.map { it.nickname }
    val recommendTitle = recommendListResult.map { it.title }
    val contentsTitle = hourlyPassListResult.switchMap { it.contentsTitle }

    val hourlyFreeListNetworkState = hourlyPassListResult.switchMap { it.networkState }
    private val isEmptySource = hourlyPassListResult.switchMap { it.isEmpty }
    private val isNotEmptySource = isEmptySource.map { !it }

    val isEmpty: LiveData<Boolean> = isEmptySource
    val isNotEmpty: LiveData<Boolean> = isNotEmptySource

    private val responseServiceType = hourlyPassListResult.switchMap { it.responseServiceType }
    /**
     * NOVEL maps to COMIC, and every other type maps to NOVEL. toggleServiceType uses this as the
     * target type.
     */
    val oppositionServiceType = responseServiceType.map {
        when (it) {
            ServiceType.NOVEL -> ServiceType.COMIC
            else -> ServiceType.NOVEL
        }
    }

    private val favoriteChangeSource = MutableLiveData<Event<Triple<Int, Boolean, String?>>>()
    val favoriteChangeResult: LiveData<Event<Triple<Int, Boolean, String?>>> = favoriteChangeSource

    init {
        // Feeding the response's type back means later loads request the type the server answered
        // with, not only the one the user picked.
        serviceTypeMediator.addSource(responseServiceType) { updateServiceType(it) }
        networkStateMediator.addSource(hourlyFreeListNetworkState) { updateNetworkState(it) }
    }

    private fun updateServiceType(serviceType: ServiceType) {
        serviceTypeMediator.value = serviceType
    }

    private fun updateNetworkState(networkState: NetworkState) {
        networkStateMediator.value = networkState
    }

    fun changeServiceType(serviceType: ServiceType) {
        // Returning early for an unchanged type avoids a redundant reload. The mediator is set
        // before forcing the trigger so a load it starts reads the new type.
        if (serviceTypeMediator.value == serviceType) return
        serviceTypeMediator.value = serviceType
        preparedDataTrigger.force()
        reloadRequest = Event(true)
    }

    /**
     * Shares networkStateMediator with the list load, so it overrides the list's state. LOADED is
     * set whether or not the call succeeds. The mediator is written with value, so this must run
     * on the main thread.
     */
    suspend fun enableConcernPushSetting(): DataResult<Unit> {
        networkStateMediator.value = NetworkState.LOADING
        val result = enableEnableConcernPushSettingUseCase(Unit)
        networkStateMediator.value = NetworkState.LOADED
        if (!result.succeeded()) {
            result.exception()?.let {
                exceptionSource.value = Event(it)
            }
        }
        return result
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun invalidate() {
        pagedList.value?.dataSource?.invalidate()
    }

    fun reload() {
        preparedDataTrigger.force()
        reloadRequest = Event(true)
    }

    fun requestFavoriteOnOff(contentsNo: Int, value: Boolean) {
        viewModelScope.launch {
            val param = ConcernUseCase.ConcernUseCaseParam(contentsNo, value)
            val response = concernUseCase(param)
            if (response.succeeded()) {
                // The event carries the contents number, the requested on/off state and the server
                // message, which may be null.
                favoriteChangeSource.postEvent(Triple(contentsNo, value, response.data?.message))
            } else {
                (response as? DataResult.Error)?.exception?.let {
                    exceptionSource.value = Event(it)
                }
            }
        }
    }

    fun toggleServiceType(): ServiceType {
        // Falls back to NOVEL until a response type has arrived.
        val serviceType = oppositionServiceType.value ?: ServiceType.NOVEL
        changeServiceType(serviceType)
        return serviceType
    }
}
