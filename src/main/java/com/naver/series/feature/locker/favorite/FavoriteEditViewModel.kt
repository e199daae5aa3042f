/*
 * Backs the favorite-editing screen by turning the service type and sort type stored in
 * SavedStateHandle into a paged list of favorites, and by turning the load states the UI reports
 * back into the screen state. pagingData emits nothing until both keys have been saved, because
 * null values are filtered out. Each new pair of values replaces the previous paging flow, and the
 * result is cached in viewModelScope. Deleting favorites runs the concern use case and publishes
 * its result through deleteResultState. Adult certification is collected as soon as the ViewModel
 * is created.
 */
package com.naver.series.feature.locker.favorite

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.CombinedLoadStates
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.data.model.common.ListOptions
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.locker.ListenFavoriteContentsPagingUseCase
import com.naver.series.domain.member.ListenAdultCertUseCase
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.locker.FavoriteItem
import com.naver.series.feature.locker.PageLoadUiState
import com.naver.series.feature.locker.toPageLoadUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class FavoriteEditViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    listenFavoriteContentsPagingUseCase: ListenFavoriteContentsPagingUseCase,
    private val concernUseCase: UpdateConcernUseCase,
    listenAdultCertUseCase: ListenAdultCertUseCase,
) : ViewModel() {

    /**
     * Collected eagerly, so a current value is held before any collector subscribes; it reads
     * false until the use case emits.
     */
    val adultCertState = listenAdultCertUseCase.invoke(Unit).stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        false,
    )

    private val pageLoadState = MutableStateFlow<PageLoadUiState>(PageLoadUiState.Idle(false))
    /**
     * Starts at Loading, so collectors see Loading before any delete has run. Being a StateFlow,
     * it conflates equal values, so two equal results in a row reach collectors once.
     */
    private val deleteResultFlow = MutableStateFlow<DataResult<String>>(DataResult.Loading)
    val deleteResultState: StateFlow<DataResult<String>> = deleteResultFlow

    /**
     * Lazily starts mapping on the first subscriber and keeps running afterwards; until the first
     * load state arrives, collectors get the default FavoriteEditUiState().
     */
    val uiState: StateFlow<FavoriteEditUiState> = pageLoadState.map {
        FavoriteEditUiState(it)
    }.stateIn(viewModelScope, SharingStarted.Lazily, FavoriteEditUiState())

    private val serviceTypeFlow =
        savedStateHandle.getStateFlow<String?>(KEY_SERVICE_TYPE, null).filterNotNull()
    private val sortTypeFlow =
        savedStateHandle.getStateFlow<String?>(KEY_SORT_TYPE, null).filterNotNull()

    /**
     * Read once at construction and defaulting to 0 when the key is absent; the same value goes
     * into every paging request.
     */
    private val itemPosition = savedStateHandle.get<Int>("locker_item_position") ?: 0

    /**
     * combine emits only after both flows have a value, so calling saveServiceType alone loads
     * nothing. The sortType string must match a SortTypeUiState name exactly, or valueOf throws
     * IllegalArgumentException.
     */
    val pagingData: Flow<PagingData<FavoriteItem>> = serviceTypeFlow.combine(
        sortTypeFlow
    ) { serviceType, sortType ->
        listenFavoriteContentsPagingUseCase(
            ListenFavoriteContentsPagingUseCase.Params(
                ServiceType.findByName(serviceType),
                ListOptions.SortTypeUiState.valueOf(sortType).toSortType(),
                true,
                itemPosition
            )
        )
    }.flatMapLatest {
        // flatMapLatest cancels the previous paging flow whenever either type changes, so only the
        // latest query stays active.
        it
    }.cachedIn(viewModelScope)

    /**
     * Runs in viewModelScope, so a delete that is still pending is cancelled when the ViewModel is
     * cleared.
     */
    fun deleteFavoriteList(selectedContentsNoList: List<Int>) {
        viewModelScope.launch {
            val resultFlow: DataResult<String> = concernUseCase.executeSafely(
                UpdateConcernUseCase.Parameters.Disable(selectedContentsNoList)
            )
            deleteResultFlow.emit(resultFlow)
        }
    }

    /**
     * The getStateFlow behind serviceTypeFlow is a StateFlow, so saving the value it already holds
     * does not reload the list.
     */
    fun saveServiceType(serviceType: String) {
        savedStateHandle[KEY_SERVICE_TYPE] = serviceType
    }

    fun saveSortType(serviceType: String) {
        savedStateHandle[KEY_SORT_TYPE] = serviceType
    }

    /**
     * Replaces the previous state with one mapped from the adapter's current CombinedLoadStates.
     */
    fun updateLoadState(loadStates: CombinedLoadStates) {
        pageLoadState.update {
            loadStates.toPageLoadUiState()
        }
    }

    companion object {
        private const val KEY_SERVICE_TYPE = "KEY_SERVICE_TYPE"
        private const val KEY_SORT_TYPE = "KEY_SORT_TYPE"
    }
}
