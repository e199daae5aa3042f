/*
 * Builds the recommendation list for one contents page as a StateFlow of UI state. Each refresh()
 * call pushes a signal through refreshTrigger, which becomes the saved contents number and is
 * filtered and deduplicated before recommendations are requested. mutableUiState mirrors every
 * emitted state, so the deduplication step can tell whether the last load failed.
 */
package com.naver.series.feature.contents.home.single.recommend

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.domain.contents.home.ListenRecommendUseCase
import com.naver.series.domain.member.GetUserTermsAgreementCacheUseCase
import com.naver.series.feature.contents.home.single.recommend.uistate.ContentsHomeRecommendUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class ContentsHomeRecommendViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    listenRecommendUseCase: ListenRecommendUseCase,
    recommendItemUiStateMapper: RecommendItemUiStateMapper,
    getUserTermsAgreementCacheUseCase: GetUserTermsAgreementCacheUseCase
) : ViewModel() {
    /**
     * A replay of one keeps the latest refresh signal for a collector that subscribes after the
     * emit.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(1)
    /**
     * Falls back to -1 when the key is absent, and the filter below then drops the signal, so no
     * load starts.
     */
    val contentsNo: StateFlow<Int> =
        savedStateHandle.getStateFlow("contentsNo", -1)

    private val mutableUiState: MutableStateFlow<ContentsHomeRecommendUiState> =
        MutableStateFlow(ContentsHomeRecommendUiState.Loading)
    val uiState: StateFlow<ContentsHomeRecommendUiState> = refreshTrigger
        .map { contentsNo.value }
        .filter { it > 0 }
        // A repeated refresh only passes through after the last load failed.
        .distinctUntilChanged { _, _ -> mutableUiState.value !is ContentsHomeRecommendUiState.Error }
        .flatMapLatest {
            // flatMapLatest cancels a running load when a new signal passes. For example, with
            // contents 7, a refresh after an Error restarts the request, while a refresh after a
            // Success never gets here.
            listenRecommendUseCase.invoke(ListenRecommendUseCase.Parameters(contentsNo.value, false))
                .map<_, ContentsHomeRecommendUiState> { recommend ->
                    ContentsHomeRecommendUiState.Success(
                        recommend.componentList.map { item ->
                            recommendItemUiStateMapper.map(RecommendItemUiStateMapper.Source(item))
                        }
                    )
                }
                .catch { emit(ContentsHomeRecommendUiState.Error(it)) }
                .onEach { mutableUiState.value = it }
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, mutableUiState.value)

    /**
     * Read once at construction, so later changes to the cached agreement are not seen.
     */
    val termsAgreed: Boolean =
        getUserTermsAgreementCacheUseCase.invoke(Unit).agreeAdultAppointed

    fun refresh() {
        viewModelScope.launch {
            refreshTrigger.emit(Unit)
        }
    }
}
