/*
 * Loads one story sub-tab's list and keeps the resulting screen state in a memory cache that backs
 * uiState. The fetch runs at start only when no cached state exists, and again on each refresh.
 * Its latest result is combined with local concern overrides and the loading flag. Concern toggles
 * go to a use case and come back as one-shot success or error events. toggleConcern never touches
 * the overrides; only updateConcernState changes them.
 */
package com.naver.series.feature.home.storytab

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.DataResult
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.errorOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.coroutine.sharingStarted
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.domain.concern.UpdateConcernUseCase
import com.naver.series.domain.home.GetStoryTabListUseCase
import com.naver.series.feature.home.storytab.ui.StoryTabUiState
import com.naver.series.feature.home.storytab.ui.toSubTabUiState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class StoryTabViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getStoryTabListUseCase: GetStoryTabListUseCase,
    private val concernUseCase: UpdateConcernUseCase,
) : ViewModel() {

    val tabId: String by lazy {
        savedStateHandle.get<String>("KEY_STORY_TAB_ID").orEmpty()
    }

    /**
     * One buffer slot lets tryEmit in refresh return without suspending.
     */
    private val refreshTrigger = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /**
     * Set by refresh and cleared after each fetch result; it drives isRefreshing.
     */
    private val loading = MutableStateFlow(false)

    // 캐시된 UI 상태가 없을 때만 최초 로딩
    private val fetchResult = refreshTrigger
        .onStart { if (uiStateCache.state.value == null) emit(Unit) }
        .mapLatest { getStoryTabListUseCase.executeSafely(GetStoryTabListUseCase.Parameters(tabId)) }
        .onEach { loading.value = false }
        .shareIn(viewModelScope, sharingStarted, replay = 1)

    /**
     * Maps contentsNo to a concern flag; a later value for the same number replaces the earlier
     * one.
     */
    private val concernOverrides = MutableStateFlow<Map<Int, Boolean>>(emptyMap())

    /**
     * Declared after fetchResult, but fetchResult's onStart reads it only once collection starts
     * in init, when it is already set.
     */
    private val uiStateCache = MemoryCachedStateFlowWrapper<StoryTabUiState?>(
        "StoryTabViewModel_${tabId}_uiState",
        null,
    )
    val uiState: StateFlow<StoryTabUiState?> = uiStateCache.state

    // 관심 상태 변경 성공 시 (concern: Boolean, data: Any?, contentsNo: Int)
    private val _toggleSuccess = MutableSharedFlow<Triple<Boolean, Any?, Int>>(extraBufferCapacity = 1)
    /**
     * Triple holds the requested flag, the use case data and contentsNo, in that order.
     */
    val toggleSuccessEvents: SharedFlow<Triple<Boolean, Any?, Int>> = _toggleSuccess

    // 관심 상태 변경 실패 시
    private val _toggleError = MutableSharedFlow<Exception>(extraBufferCapacity = 1)
    val toggleErrorEvents: SharedFlow<Exception> = _toggleError

    init {
        // Any change in the result, the overrides or loading recomputes the state, so toggling
        // loading alone re-emits the current success with the new isRefreshing.
        uiStateCache.combineFlows(
            fetchResult,
            concernOverrides,
            loading,
        ) { _, result, overrides, refreshing ->
            when (result) {
                is DataResult.Success -> {
                    // Takes the first entry whose subTabId equals tabId; no match, or a match with
                    // null data, yields null.
                    result.data
                        .firstOrNull { it.data?.subTabId == tabId }
                        ?.let { target ->
                            val subTab = target.data ?: return@combineFlows null
                            StoryTabUiState.Success(
                                uiState = subTab.toSubTabUiState(overrides),
                                integrationLogList = target.integrationLogList,
                                isRefreshing = refreshing,
                            )
                        }
                }

                else -> {
                    // A non-success result with no error yields null.
                    result.errorOrNull()?.let {
                        StoryTabUiState.Error(
                            exception = it,
                        )
                    }
                }
            }
        }.launchIn(viewModelScope)
    }

    fun refresh() {
        // Set before emitting so the screen shows refreshing while the new fetch runs.
        loading.value = true
        refreshTrigger.tryEmit(Unit)
    }

    fun toggleConcern(contentsNo: Int, value: Boolean) {
        viewModelScope.launch {
            // Enable takes one number; Disable takes a list, here of one.
            val parameters: UpdateConcernUseCase.Parameters = if (value) {
                UpdateConcernUseCase.Parameters.Enable(contentsNo)
            } else {
                UpdateConcernUseCase.Parameters.Disable(listOf(contentsNo))
            }

            val result = concernUseCase.executeSafely(parameters)

            if (result.isSuccess()) {
                _toggleSuccess.emit(Triple(value, result.dataOrNull(), contentsNo))
            } else {
                val e = result.exceptionOrNull()
                // A failure without an exception emits no event.
                e?.let { _toggleError.emit(it) }
            }
        }
    }

    fun updateConcernState(contentsNo: Int, value: Boolean) {
        // update retries until its write is atomic, so concurrent calls for different numbers are
        // all kept.
        concernOverrides.update {
            it + (contentsNo to value)
        }
    }

}
