/*
 * Turns the paging options from the base view model into free box content paging for one tab. Each
 * options emission, combined with the tab data, builds use case parameters and calls the use case.
 * That result is shared so that two consumers use a single call: the item stream, which is mapped
 * to UI state and cached, and the init block, which forwards metadata to pagingMetadataState.
 */
package com.naver.series.feature.freebox

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map

import com.naver.series.domain.common.usecase.GetCurrentTimeUseCase
import com.naver.series.domain.freebox.FreeBoxTabPagingResult
import com.naver.series.domain.freebox.GetFreeBoxComponentsUseCase
import com.naver.series.domain.freebox.GetFreeBoxNoticeUseCase
import com.naver.series.domain.freebox.ListenFreeBoxContentsUseCase
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiState
import com.naver.series.feature.freebox.uistate.FreeBoxContentsUiStateMapper
import com.naver.series.feature.freebox.uistate.FreeBoxTabHeaderUiStateMapper

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn

@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class FreeBoxTabViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    listenFreeBoxContentsUseCase: ListenFreeBoxContentsUseCase,
    freeBoxContentsUiStateMapper: FreeBoxContentsUiStateMapper,
    freeBoxTabHeaderUiStateMapper: FreeBoxTabHeaderUiStateMapper,
    getFreeBoxComponentsUseCase: GetFreeBoxComponentsUseCase,
    getCurrentTimeUseCase: GetCurrentTimeUseCase,
    getFreeBoxNoticeUseCase: GetFreeBoxNoticeUseCase,
) : FreeBoxBaseViewModel(
    savedStateHandle,
    freeBoxTabHeaderUiStateMapper,
    getFreeBoxComponentsUseCase,
    getCurrentTimeUseCase,
    getFreeBoxNoticeUseCase
) {

    private val contentsUseCase: ListenFreeBoxContentsUseCase = listenFreeBoxContentsUseCase
    private val contentsUiStateMapper: FreeBoxContentsUiStateMapper = freeBoxContentsUiStateMapper

    /**
     * Lazily starts the upstream on the first subscriber, which the init block provides during
     * construction. replay = 1 gives later collectors the latest result without calling the use
     * case again.
     */
    val pagingResult: SharedFlow<FreeBoxTabPagingResult> = pagingOptionsFlow
        .map {
            // lnbId, serviceType and initialKey are read from tabData at each options emission.
            // pageSize is fixed at 30.
            ListenFreeBoxContentsUseCase.Parameters(
                lnbId = tabData.lnbId,
                componentsId = it.componentId,
                genreNo = it.genreNo,
                sortType = it.sortType,
                showTerminatedOnly = it.showTerminatedOnly,
                serviceType = tabData.serviceType,
                initialKey = tabData.initialKey,
                pageSize = 30,
            )
        }
        .map { params -> contentsUseCase.invoke(params) }
        .shareIn(viewModelScope, SharingStarted.Lazily, replay = 1)

    /**
     * FreeBoxContents -> FreeBoxContentsUiState 변환
     */
    val cachedPagingData: Flow<PagingData<FreeBoxContentsUiState>> = pagingResult
        .flatMapLatest { it.pagingData }
        .map { pagingData ->
            val params = createContentsParameters()
            // createContentsParameters runs once for each PagingData emission, so every item in
            // that page set is mapped with the same params. flatMapLatest drops the previous
            // result's stream when a new one arrives.
            pagingData.map { contentsUiStateMapper.map(it, params) }
        }
        .cachedIn(viewModelScope)

    // 페이징 메타데이터를 pagingMetadataState 로 전달
    init {
        // flatMapLatest keeps only the newest result's metadata flowing.
        pagingResult
            .flatMapLatest { it.metadata }
            .onEach { metadata -> pagingMetadataState.emit(metadata) }
            .launchIn(viewModelScope)
    }

    fun setInitialKey(initialKey: Int) {
        // This does not trigger a new query by itself. tabData is only read when pagingOptionsFlow
        // emits, so the new key reaches the use case no earlier than the next emission.
        savedStateHandle["free_box_tab_data"] = tabData.copy(initialKey = initialKey)
    }
}
