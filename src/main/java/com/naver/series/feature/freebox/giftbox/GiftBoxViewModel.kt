/*
 * Runs the gift box tab of the free box screen. It turns each paging options emission from the
 * base view model into a gift box paging query, exposes the paged items, and copies the query's
 * metadata back into the base class's shared state. It also holds the state of the gift-receiving
 * flow and the rating prompt. requestGift moves the receive state from InProgress to Success or
 * Failure, and confirmReceivedGift sets it back to Idle. Rating properties are fetched when asked
 * for and cleared by setting them to null, which observers never receive.
 */
package com.naver.series.feature.freebox.giftbox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.architecture.usecase.requireData
import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase
import com.naver.series.domain.freebox.GetFreeBoxComponentsUseCase
import com.naver.series.domain.freebox.GetFreeBoxNoticeUseCase
import com.naver.series.domain.freebox.giftbox.GiftBoxPagingResult
import com.naver.series.domain.freebox.giftbox.ListenGiftBoxPagingUseCase
import com.naver.series.domain.freebox.giftbox.ReceiveGiftUseCase
import com.naver.series.domain.inducerating.GetInduceRatingPropertiesUseCase
import com.naver.series.domain.inducerating.UpdateLastInduceRatingTimeUseCase
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.domain.model.inducerating.InduceRatingProperties
import com.naver.series.feature.freebox.FreeBoxBaseViewModel
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiStateMapper
import com.naver.series.feature.freebox.uistate.ReceiveGiftUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

@HiltViewModel
class GiftBoxViewModel @Inject constructor(
    private val listenGiftBoxPagingUseCase: ListenGiftBoxPagingUseCase,
    private val requestGiftUseCase: ReceiveGiftUseCase,
    private val getInduceRatingPropertiesUseCase: GetInduceRatingPropertiesUseCase,
    private val updateLastInduceRatingTimeUseCase: UpdateLastInduceRatingTimeUseCase,
    savedStateHandle: SavedStateHandle,
    freeBoxTabHeaderUiStateMapper: FreeBoxTabHeaderUiStateMapper,
    getFreeBoxComponentsUseCase: GetFreeBoxComponentsUseCase,
    getCurrentTimeUseCase: GetCurrentTimeUseCase,
    getFreeBoxNoticeUseCase: GetFreeBoxNoticeUseCase
) : FreeBoxBaseViewModel(
    savedStateHandle,
    freeBoxTabHeaderUiStateMapper,
    getFreeBoxComponentsUseCase,
    getCurrentTimeUseCase,
    getFreeBoxNoticeUseCase
) {
    /**
     * Starts as Idle. Because a StateFlow skips values equal to the current one, the UI has to
     * call confirmReceivedGift after a result so that the next request's states are emitted again.
     */
    private val receiveGiftState = MutableStateFlow<ReceiveGiftUiState>(ReceiveGiftUiState.Idle)
    val receiveGiftFlow: Flow<ReceiveGiftUiState> = receiveGiftState

    // null means no pending properties; it is never passed on to observers
    private val ratingPropertiesState = MutableStateFlow<InduceRatingProperties?>(null)
    val ratingPropertiesFlow: Flow<InduceRatingProperties> = ratingPropertiesState.filterNotNull()


    /**
     * Each options change builds parameters from the tab data and the new options, then runs the
     * use case once. With Eagerly and a replay of 1, the query starts without waiting for
     * subscribers, and late collectors get the latest result. Both cachedPagingData and the init
     * collector read this shared result, so the use case is not called once for each of them.
     */
    val pagingParametersFlow: SharedFlow<GiftBoxPagingResult> = pagingOptionsFlow.map {
        ListenGiftBoxPagingUseCase.Parameters(
            lnbId = tabData.lnbId,
            componentsId = it.componentId,
            genreNo = it.genreNo,
            sortType = it.sortType,
            showTerminatedOnly = it.showTerminatedOnly,
            serviceType = tabData.serviceType
        )
    }.map { params -> listenGiftBoxPagingUseCase.invoke(params) }.shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * flatMapLatest drops the previous result's paging stream when the options change. cachedIn
     * keeps loaded pages in viewModelScope, so collecting again does not reload them.
     */
    val cachedPagingData = pagingParametersFlow.flatMapLatest {
        it.pagingData
    }.cachedIn(viewModelScope)

    init {
        // This block has to stay below pagingParametersFlow, because initializers run in
        // declaration order and the property would still be unset here otherwise.
        pagingParametersFlow.flatMapLatest {
            it.metadata
        }.onEach {
            pagingMetadataState.emit(it)
        }.launchIn(viewModelScope)
    }

    /**
     * Setting null hides the pending properties. A later fetch that returns equal properties then
     * emits again, because the state changed in between.
     */
    fun clearInduceRatingProperties() {
        viewModelScope.launch {
            ratingPropertiesState.emit(null)
        }
    }

    fun confirmReceivedGift() {
        viewModelScope.launch {
            receiveGiftState.emit(ReceiveGiftUiState.Idle)
        }
    }

    fun fetchInduceRatingProperties() {
        viewModelScope.launch {
            ratingPropertiesState.emit(getInduceRatingPropertiesUseCase.invoke(Unit))
        }
    }

    fun requestGift(item: GiftBoxContents) {
        viewModelScope.launch {
            // InProgress is emitted before the network call, so the UI can show progress while the
            // request is running.
            receiveGiftState.emit(ReceiveGiftUiState.InProgress)

            val result = requestGiftUseCase.executeSafely(
                ReceiveGiftUseCase.Params(
                    item.contentsCount,
                    item.contentsFreeTicketSequence
                )
            )

            if (result.isSuccess()) {
                // Success pairs the count that was requested with the data returned by the use
                // case.
                receiveGiftState.emit(
                    ReceiveGiftUiState.Success(
                        item.contentsCount,
                        result.requireData()
                    )
                )
            } else {
                result.errorOrNull()?.let {
                    receiveGiftState.emit(ReceiveGiftUiState.Failure(it))
                }
            }
        }
    }

    fun updateLastInduceRatingTime() {
        // Runs directly on the caller's thread, unlike the other methods, which launch in
        // viewModelScope.
        updateLastInduceRatingTimeUseCase.invoke(Unit)
    }

}
