/*
 * Exposes paged hourly-free items, a metadata screen state and concern-update events for one
 * screen. Paging parameters come from combining the refresh timestamp, service type and page
 * number, and any change in them restarts the paging use case. Metadata is mapped to Content,
 * failures become Error, and it starts as Loading. Concern updates report their outcome on a
 * shared event flow.
 */
package com.naver.series.feature.freebox.hourlyfree

import adult.GetUserTermsAgreementCacheUseCase
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import concern.UpdateConcernUseCase
import hourlyfreedomain.ListenHourlyFreeMetadataUseCase
import hourlyfreedomain.ListenHourlyFreePagingUseCase
import hourlyfreeevent.HourlyFreeEvent
import hourlyfreemodel.HourlyFreeItem
import hourlyfreemodel.HourlyFreeMetadata
import hourlyfreestate.HourlyFreeState
import induceratingdomain.GetInduceRatingPropertiesUseCase
import induceratingdomain.UpdateLastInduceRatingTimeUseCase
import inducerating.InduceRatingProperties
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import servicetype.ServiceType
import usecase.failureValue
import usecase.isSuccess
import usecase.successValue

class HourlyFreeViewModel @Inject constructor(
    val listenHourlyFreePagingUseCase: ListenHourlyFreePagingUseCase,
    listenHourlyFreeMetadataUseCase: ListenHourlyFreeMetadataUseCase,
    val updateConcernUseCase: UpdateConcernUseCase,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase
) : ViewModel() {

    /**
     * StateFlow skips equal values, so two refreshes within the same millisecond trigger only one
     * reload.
     */
    private val _nowMillis = MutableStateFlow(System.currentTimeMillis())

    private val _serviceType = MutableStateFlow(ServiceType.NOVEL)
    val serviceType: StateFlow<ServiceType> = _serviceType

    /**
     * Capped at 5 when parameters are built, so setPageNo(8) requests page 5.
     */
    private val _pageNo = MutableStateFlow(0)

    val events: MutableSharedFlow<HourlyFreeEvent> get() = _events
    /**
     * With no replay and no buffer, an event emitted while nothing collects is dropped.
     */
    private val _events = MutableSharedFlow<HourlyFreeEvent>()

    // nowMillis only serves to trigger a reload
    private val pagingParams = combine(_nowMillis, _serviceType, _pageNo) { _, serviceType, pageNo ->
        ListenHourlyFreePagingUseCase.HourlyFreeParam(serviceType, pageNo.coerceAtMost(5))
    }

    /**
     * flatMapLatest cancels the previous paging flow whenever new parameters arrive.
     */
    private val hourlyFreePagingSource = pagingParams.flatMapLatest {
        listenHourlyFreePagingUseCase.execute(it)
    }

    /**
     * cachedIn keeps loaded pages in viewModelScope, so a collector that re-subscribes reuses them
     * instead of reloading.
     */
    val pagingData: Flow<PagingData<HourlyFreeItem>> = hourlyFreePagingSource.cachedIn(viewModelScope)

    /**
     * Read once at construction, and nothing in this class writes it afterwards.
     */
    private val _termsAgreed = MutableStateFlow(getUserTermsAgreementCacheUseCase(Unit).isAgreed())
    val termsAgreed: StateFlow<Boolean> = _termsAgreed

    /**
     * Eagerly starts collection at construction. catch sits after map, so an upstream failure
     * emits Error once and ends the flow.
     */
    val metadata = listenHourlyFreeMetadataUseCase(Unit)
        .map<HourlyFreeMetadata, HourlyFreeState>(HourlyFreeState::Content)
        .catch { emit(HourlyFreeState.Error) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, HourlyFreeState.Loading)

    fun getInduceRatingProperties(): InduceRatingProperties = getInduceRatingPropertiesUseCase.invoke(Unit)

    fun refreshNowMillis() {
        viewModelScope.launch {
            _nowMillis.emit(System.currentTimeMillis())
        }
    }

    fun updateConcern(contentsNo: Int, concern: Boolean) {
        viewModelScope.launch {
            // true sends a Single param and false sends a Multiple param holding just this one
            // number.
            val param = if (concern) {
                UpdateConcernUseCase.Param.Single(contentsNo)
            } else {
                UpdateConcernUseCase.Param.Multiple(listOf(contentsNo))
            }

            // Success carries the id, the requested flag and the use case's value; failure carries
            // only the failure value.
            val result = updateConcernUseCase(param)
            if (result.isSuccess) {
                _events.emit(HourlyFreeEvent.Success(contentsNo, concern, result.successValue))
            } else {
                _events.emit(HourlyFreeEvent.Failure(result.failureValue))
            }
        }
    }

    /**
     * Returns the new type at once, but the emit runs in a launched coroutine, so
     * serviceType.value may still show the old type right after this returns.
     */
    fun toggleServiceType(): ServiceType {
        val toggledServiceType = when (_serviceType.value) {
            ServiceType.NOVEL -> ServiceType.COMIC
            ServiceType.COMIC -> ServiceType.NOVEL
        }
        setServiceType(toggledServiceType)
        return toggledServiceType
    }

    fun updateLastInduceRatingTime() {
        // Runs synchronously on the caller's thread, unlike the setters that launch coroutines.
        updateLastInduceRatingTimeUseCase.invoke(Unit)
    }

    fun setPageNo(value: Int) {
        viewModelScope.launch {
            _pageNo.emit(value)
        }
    }

    fun setServiceType(serviceType: ServiceType) {
        viewModelScope.launch {
            _serviceType.emit(serviceType)
        }
    }
}
