/*
 * Holds the purchase-history screen state and loads it page by page through
 * GetPurchaseHistoryUseCase, appending each page to the list kept in a StateFlow. The init block
 * starts the first load. Later pages, filter changes and refund refreshes all update the same
 * _uiState. Load failures clear the loading flag and are emitted as one-shot Unit events on a
 * separate SharedFlow. contentsNo and the initial title are read from SavedStateHandle keys.
 */
package com.naver.series.feature.purchasehistory

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.data.model.common.ListOptions
import com.naver.series.data.model.common.PurchaseHistoryUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
internal class PurchaseHistoryViewModel @Inject constructor(
    private val purchaseHistoryUseCase: GetPurchaseHistoryUseCase,
    private val volumesUseCase: GetPurchaseHistoryVolumesUseCase,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * This is null when the key is absent. The value is passed into every request and also decides
     * whether showContentsHint can become true.
     */
    private val contentsNo = savedStateHandle.get<Int?>("contentsNo")

    private val _uiState =
        MutableStateFlow(PurchaseHistoryUiState(savedStateHandle.get<String>("title").orEmpty()))

    val uiStateFlow: StateFlow<PurchaseHistoryUiState> = _uiState

    private val _errorEvents = MutableSharedFlow<Unit>()
    val errorEventsFlow: SharedFlow<Unit> = _errorEvents

    init {
        loadMore(true)
    }

    /**
     * startOver reaches the use case only as isInitialLoading, and results are still appended to
     * the current list. Callers that want a fresh list must reset _uiState first, as
     * setServiceTypeFilter does.
     */
    fun loadMore(startOver: Boolean = false) {
        _uiState.update { it.copy(isLoading = true) }

        viewModelScope.launch {
            val params = GetPurchaseHistoryUseCase.Params(
                serviceType = _uiState.value.selectedFilter.takeIf { it != ListOptions.SortTypeUiState.ALL }?.name,
                contentsNo = contentsNo,
                isInitialLoading = startOver
            )
            when (val result = purchaseHistoryUseCase.executeSafely(params)) {
                is DataResult.Error -> {
                    _uiState.update { it.copy(isLoading = false) }
                    _errorEvents.emit(Unit)
                }

                DataResult.Loading -> Unit

                is DataResult.Success -> {
                    val purchaseHistoryList = result.data.purchaseHistoryList
                    val items = _uiState.value.purchaseHistoryList
                    // For example, 20 shown items plus a page of 20 gives 40, while a null page
                    // adds nothing.
                    val newItems = items + purchaseHistoryList.orEmpty()

                    _uiState.update {
                        it.copy(
                            purchaseHistoryList = newItems,
                            hasMore = result.data.hasMore,
                            isEmptyResult = (!result.data.hasMore && purchaseHistoryList.isNullOrEmpty()),
                            showContentsHint = (contentsNo == null && purchaseHistoryList.isNullOrEmpty().not()),
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    fun setServiceTypeFilter(serviceTypeFilter: ListOptions.SortTypeUiState) {
        viewModelScope.launch {
            // Replacing the whole state, rather than copying it, drops the old list and flags
            // before the reload. Otherwise the new filter's page would be appended to the old
            // results.
            _uiState.emit(PurchaseHistoryUiState(selectedFilter = serviceTypeFilter))
            loadMore(true)
        }
    }

    /**
     * Swaps the entry whose purchaseSequence matches for the record fetched for its first volume.
     * Nothing changes if no entry matches or the fetch yields no purchaseHistory.
     */
    fun updateRefundedPurchaseHistory(itemSequence: Long) {
        viewModelScope.launch {
            val purchaseHistoryState =  _uiState.value.purchaseHistoryList
                .find { it.purchaseSequence == itemSequence }?.purchaseHistoryStateType
                ?: return@launch

            val params = GetPurchaseHistoryVolumesUseCase.Params(
                purchaseSequence = itemSequence,
                purchaseHistoryStateType = purchaseHistoryState,
                volumeOrder = "FIRST"
            )

            val refundedHistory = volumesUseCase.executeSafely(params).dataOrNull()
                ?.purchaseHistory ?: return@launch

            // The list is read again after the suspend call, so entries added while the fetch ran
            // are kept.
            val updatedHistoryList = _uiState.value.purchaseHistoryList.map {
                if (it.purchaseSequence == itemSequence) refundedHistory
                else it
            }

            _uiState.update { it.copy(purchaseHistoryList = updatedHistoryList) }
        }
    }

}
