/*
 * Builds the UI state for one free-box tab. Header components come from a use case, with a memory
 * cache keyed by the tab's lnbId and serviceType. They are mapped together with per-component user
 * state kept in the SavedStateHandle and with paging metadata, then published as Loading, Success
 * or Error. The first paging header of a Success state, plus its user state, becomes the distinct
 * paging options that subclasses consume. A notice is loaded separately. Construction requires
 * "free_box_tab_data" in the saved state, and header data only flows once refresh() has been
 * called.
 */
package com.naver.series.feature.freebox

import com.naver.series.domain.model.freebox.FreeBoxComponents
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.core.architecture.usecase.dataOrNull
import com.naver.series.core.ui.MemoryCachedStateFlowWrapper
import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase
import com.naver.series.domain.freebox.GetFreeBoxComponentsUseCase
import com.naver.series.domain.freebox.GetFreeBoxNoticeUseCase
import com.naver.series.domain.model.freebox.FreeBoxNotice
import com.naver.series.domain.model.freebox.giftbox.FreeBoxPagingMetadata
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiStateMapper
import com.naver.series.feature.freebox.uistate.FreeBoxTabData
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiStateMapper
import com.naver.series.feature.freebox.uistate.FreeBoxTabUiState
import com.naver.series.feature.freebox.uistate.FreeBoxTabUserState
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

abstract class FreeBoxBaseViewModel(
    protected val savedStateHandle: SavedStateHandle,
    private val freeBoxTabHeaderUiStateMapper: FreeBoxTabHeaderUiStateMapper,
    private val getFreeBoxComponentsUseCase: GetFreeBoxComponentsUseCase,
    private val getCurrentTimeUseCase: GetCurrentTimeUseCase,
    private val getFreeBoxNoticeUseCase: GetFreeBoxNoticeUseCase,
) : ViewModel() {
    /**
     * Persisted under "user_state_map" so it survives process recreation; only updateUserState
     * writes it.
     */
    val userStateMap: StateFlow<Map<Long, FreeBoxTabUserState>> =
        savedStateHandle.getStateFlow("user_state_map", mapOf())
    /**
     * Has no replay, so a value emitted while nothing collects is dropped; true forces a refetch
     * of the header components.
     */
    private val refreshFlow = MutableSharedFlow<Boolean>()
    /**
     * requireNotNull throws IllegalArgumentException here if the tab data was not supplied.
     */
    val tabData: FreeBoxTabData = requireNotNull(savedStateHandle.get<FreeBoxTabData>("free_box_tab_data"))
    private val headerComponents =
        MemoryCachedStateFlowWrapper<List<FreeBoxComponents>?>(
            key = "FreeBoxTabViewModel_headerComponents_${tabData.lnbId}_${tabData.serviceType}",
            initialValue = listOf()
        ).combineFlow(refreshFlow) { cachedComponents, refreshRequired ->
            if (refreshRequired || cachedComponents.isNullOrEmpty()) {
                getFreeBoxComponentsUseCase.executeSafely(
                    GetFreeBoxComponentsUseCase.Parameters(
                        lnbId = tabData.lnbId,
                        serviceType = tabData.serviceType
                    )
                ).dataOrNull()
            } else {
                cachedComponents
            }
        }
    /**
     * Starts with every field null; subclasses update it as paging progresses.
     */
    protected val pagingMetadataState = MutableStateFlow(
        FreeBoxPagingMetadata(null, null, null)
    )

    val uiState = MemoryCachedStateFlowWrapper<List<FreeBoxTabHeaderUiState>?>(
        key = "FreeBoxTabViewModel_headerUiState_${tabData.lnbId}_${tabData.serviceType}",
        initialValue = null
    ).combineFlows(
        headerComponents.combine(refreshFlow) { components, _ -> components },
        userStateMap,
        pagingMetadataState
    ) { original, components, userStateMap, pagingMetadata ->
        if (components != null) {
            // If the mapper returns null, the previous state is kept when it is non-empty. With
            // null components, a non-empty previous list is reused; otherwise the result is null.
            freeBoxTabHeaderUiStateMapper.map(
                components,
                userStateMap,
                pagingMetadata,
                createContentsParameters()
            ) ?: original?.takeIf { it.isNotEmpty() }
        } else if (!original.isNullOrEmpty()) {
            original
        } else {
            null
        }
    }.map {
        // A null header becomes Error with a bare IllegalStateException. Loading shows only until
        // the first value.
        if (it == null) FreeBoxTabUiState.Error(IllegalStateException())
        else FreeBoxTabUiState.Success(it)
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = FreeBoxTabUiState.Loading
    )
    /**
     * Takes the first header marked paging and keeps it only if it is a Contents header.
     */
    private val contentsHeaders = uiState.filterIsInstance<FreeBoxTabUiState.Success>()
        .mapNotNull { it.header.find { header -> header.paging } }
        .filterIsInstance<FreeBoxTabHeaderUiState.Contents>()

    private val contentsUserState = uiState.filterIsInstance<FreeBoxTabUiState.Success>()
        .mapNotNull { state ->
            state.header.find { header -> header.paging }?.id
        }.transformLatest { componentId ->
            emitAll(userStateMap.map { it[componentId] as? FreeBoxTabUserState.Contents })
        }

    protected val pagingOptionsFlow = combine(
        contentsHeaders,
        contentsUserState
    ) { contentsHeader, userState ->
        FreeBoxPagingOptions(
            componentId = contentsHeader.id,
            genreNo = userState?.currentGenre?.genreNo ?: contentsHeader.genreList.firstOrNull()?.genreNo,
            sortType = userState?.currentSortType?.type ?: contentsHeader.sortTypeList.firstOrNull()?.type,
            showTerminatedOnly = userState?.showTerminatedOnly ?: contentsHeader.showTerminatedOnly
        )
    }.distinctUntilChanged().shareIn(
        scope = viewModelScope,
        started = SharingStarted.WhileSubscribed()
    )

    val noticeFlow = MemoryCachedStateFlowWrapper<FreeBoxNotice?>(
        key = "FreeBoxTabViewModel_notice_${tabData.lnbId}_${tabData.serviceType}",
        initialValue = null
    ).mapState { cached ->
        cached ?: getFreeBoxNoticeUseCase.executeSafely(tabData.tabType).dataOrNull()
    }

    companion object

    protected fun createContentsParameters(): FreeBoxContentsUiStateMapper.Parameters {
        // Reads the previously published uiState. The sort type is null if that state is not
        // Success, has no Contents header, or has an empty sort list, because runCatching absorbs
        // the failed cast or first().
        val sortType = runCatching {
            val contents = (uiState.value as FreeBoxTabUiState.Success).header
                .filterIsInstance<FreeBoxTabHeaderUiState.Contents>()
                .first()
            (contents.currentSortType ?: contents.sortTypeList.first()).type
        }.getOrNull()
        return FreeBoxContentsUiStateMapper.Parameters(
            tabType = tabData.tabType,
            sortType = sortType,
            currentTime = getCurrentTimeUseCase.invoke(Unit)
        )
    }

    fun refresh(isDrivenPaging: Boolean) {
        // Passing false still re-runs the header mapping while reusing the cache.
        viewModelScope.launch { refreshFlow.emit(isDrivenPaging) }
    }

    fun updateUserState(componentId: Long, userState: FreeBoxTabUserState) {
        // Replaces any earlier entry for the id. The write flows back through userStateMap into
        // uiState and the paging options.
        savedStateHandle["user_state_map"] = userStateMap.value +
                (componentId to userState)
    }

    data class FreeBoxPagingOptions(
        val componentId: Long,
        val genreNo: Int?,
        val sortType: String?,
        val showTerminatedOnly: Boolean
    )
}
