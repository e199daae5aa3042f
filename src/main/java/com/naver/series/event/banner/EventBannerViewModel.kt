/*
 * Loads event banners for one service type and exposes them as a state flow. Each public action
 * calls refresh with a genre type, a toggle value or neither. Refresh emits a loading state, then
 * builds the use case parameter, falling back to current state for null arguments. It then emits
 * either the new data or an error flag, and every emission is also cached.
 */
package com.naver.series.event.banner

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.domain.event.usecase.GetEventLNBBannerListUseCase
import com.naver.series.extension.android.livedata.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class EventBannerViewModel @Inject constructor(
    state: SavedStateHandle,
    stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val useCase: GetEventLNBBannerListUseCase
) : ViewModel() {

    /**
     * Read from the saved-state arguments under "serviceType"; it also forms part of the cache key
     * below.
     */
    private val serviceType = stringToServiceTypeMapper.map(state["serviceType"])

    private val uiStateWrapper = MemoryCachedStateFlowWrapper(
        key = "EventBannerViewModel_${serviceType}_uiState",
        initialValue = EventBannerUiState()
    )

    val uiState = uiStateWrapper.state

    /**
     * A null argument keeps the current value. For example, reload passes both nulls, so the genre
     * comes from the selected filter, the toggle comes from eventFiltered, and useCache is false.
     */
    private fun refresh(preferredFilterType: String?, filtered: Boolean?) {
        viewModelScope.launch {
            try {
                // This copy keeps the previous lists, so old data stays in the state while
                // loading.
                uiStateWrapper.emitAndCache(uiState.value.copy(loading = true))
                // The cached banners serve only a toggle value that differs from the current one:
                // the use case filters the same banners by it.
                val parameter = GetEventLNBBannerListUseCase.Parameter(
                    serviceType = serviceType,
                    genreType = preferredFilterType ?: uiState.value.selectedPreferredFilter?.type,
                    useCache = filtered != null && filtered != uiState.value.eventFiltered,
                    eventFiltered = (filtered ?: uiState.value.eventFiltered)
                )

                val result = useCase.executeSafely(parameter)
                // Rethrowing sends failures to the generic catch below. A success with null data
                // fails requireNotNull and takes the same path.
                result.exceptionOrNull()?.let { throw it }
                val data = requireNotNull(result.dataOrNull())

                // default 선택 필터 추출
                val selectedPreferredFilter = data.preferredFilterList?.firstOrNull { it.type == data.selectedPreferredGenreType }

                // If no filter matches the returned genre type, selectedPreferredFilter becomes
                // null.
                uiStateWrapper.emitAndCache(uiState.value.copy(
                    loading = false,
                    networkError = false,
                    selectedPreferredFilter = selectedPreferredFilter,
                    preferredFilterList = data.preferredFilterList,
                    onlyYouEventBanner = data.onlyYouEventBanner,
                    eventBannerContentList = data.eventBannerContentList,
                    contentListScrollToTopEvent = if (uiState.value.selectedPreferredFilter != selectedPreferredFilter) {
                        // Raised only when the selected filter changed, such as after picking
                        // another genre. Otherwise it stays null, so the list keeps its scroll
                        // position.
                        Event(Unit)
                    } else {
                        null
                    },
                    eventFiltered = (filtered ?: uiState.value.eventFiltered)
                ))
            } catch (exception: CancellationException) {
            } catch (exception: Exception) {
                // Cancellation is caught separately above, so clearing viewModelScope never sets
                // an error. Other failures keep the old data and set networkError.
                Timber.e(exception)
                uiStateWrapper.emitAndCache(uiState.value.copy(
                    loading = false,
                    networkError = true
                ))
            }
        }
    }

    /**
     * useCache is true only when the given value differs from the current eventFiltered.
     */
    fun setEventFiltered(filtered: Boolean) {
        refresh(null, filtered)
    }

    /**
     * Only the genre changes here; the toggle keeps its value and the cache is not used.
     */
    fun selectPreferredFilter(preferredFilterType: String) {
        refresh(preferredFilterType, null)
    }

    fun reload() {
        refresh(null, null)
    }
}
