/*
 * Backs an editor for one viewer scrap's memo, keeping both the scrap and the user's draft in
 * SavedStateHandle so they outlive process recreation. The scrap given to setViewerScrap is
 * swapped for the stored record with the same primary key when one exists. It is then combined
 * with the draft into uiState, where the draft wins once setMemoText has been called. saveMemo and
 * deleteMemo act on that scrap and report through successState or errorEvents.
 */
package com.naver.series.feature.viewer.novel.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.naver.series.common.ui.viewer.ViewerScrapParcelable
import com.naver.series.common.ui.viewer.toViewerScrap
import com.naver.series.core.architecture.usecase.exceptionOrNull
import com.naver.series.core.architecture.usecase.isSuccess
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.model.scrap.ViewerScrap
import com.naver.series.domain.scrap.GetViewerScrapUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapDeleteUseCase
import com.naver.series.domain.viewer.usecase.ViewerScrapSaveUseCase
import com.naver.series.extension.kotlin.formatDateTimeWithSeconds
import com.naver.series.extension.kotlin.nullToEmpty
import com.naver.series.feature.viewer.novel.viewmodel.uistate.MemoEditorUiState

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

@HiltViewModel
class MemoEditorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val saveUseCase: ViewerScrapSaveUseCase,
    private val deleteUseCase: ViewerScrapDeleteUseCase,
    private val getScrapUseCase: GetViewerScrapUseCase,
    private val clock: ServiceClock
) : ViewModel() {

    /**
     * Null means the editor has not been touched yet, which is different from an empty string,
     * where the user has cleared the memo.
     */
    private val memoText: StateFlow<String?> = savedStateHandle.getStateFlow(KEY_MEMO_EDITOR_STRING, null)

    /**
     * Stays null until setViewerScrap stores a parcelable. Lazily starts on the first collector
     * and then keeps running for viewModelScope.
     */
    val viewerScrap: StateFlow<ViewerScrap?> = savedStateHandle.getStateFlow<ViewerScrapParcelable?>(KEY_VIEWER_SCRAP_PARCELABLE, null)
        .filterNotNull()
        .map { viewerScrapParcelable ->
            val viewerScrap = viewerScrapParcelable.toViewerScrap()
            // Prefers the stored record so the memo shown is the stored one, and falls back to the
            // passed-in scrap when the lookup returns null.
            getScrapUseCase.getViewerScrap(viewerScrap.primaryKey) ?: viewerScrap
        }.stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * An empty draft still overrides the stored memo, because only a null draft falls back. The
     * bottom info is shown only when scrapSequence is set.
     */
    val uiState: Flow<MemoEditorUiState> = combine(viewerScrap.filterNotNull(), memoText) { viewerScrap, memoText ->
        MemoEditorUiState(
            highlightText = viewerScrap.selectedText.orEmpty(),
            memoText = memoText ?: viewerScrap.memoText.orEmpty(),
            viewerPagePercentage = viewerScrap.progress,
            dateTime = viewerScrap.scrapDate.formatDateTimeWithSeconds(),
            bottomInfoViewVisibility = viewerScrap.scrapSequence != null
        )
    }

    private val mutableSuccessState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Nothing here resets it to false, so it stays true after the first save or delete that
     * succeeds.
     */
    val successState: StateFlow<Boolean> = mutableSuccessState

    /**
     * Has no replay and no buffer, so an error emitted while nobody collects is lost.
     */
    private val mutableErrorEvents: MutableSharedFlow<Exception> = MutableSharedFlow()
    val errorEvents: SharedFlow<Exception> = mutableErrorEvents

    fun setViewerScrap(viewerScrapParcelable: ViewerScrapParcelable) {
        savedStateHandle[KEY_VIEWER_SCRAP_PARCELABLE] = viewerScrapParcelable
    }

    fun setMemoText(memoEditorText: String) {
        savedStateHandle[KEY_MEMO_EDITOR_STRING] = memoEditorText
    }

    fun hasUnsavedChanges(): Boolean {
        // An untouched editor has no changes. Null and empty memo count as equal.
        val draft = memoText.value ?: return false
        return viewerScrap.value?.memoText.nullToEmpty != draft
    }

    fun saveMemo() {
        viewModelScope.launch {
            // Waits for a non-null scrap, which also starts the Lazily shared viewerScrap, and
            // takes the effective memo, either the draft or the stored memo.
            val memoText = uiState.first().memoText
            viewerScrap.value?.let {
                // An empty memo is stored as null with type "HIGHLIGHT". For example, clearing
                // "abc" turns a MEMO scrap back into a highlight.
                val updatedViewerScrap = it.copy(
                    memoText = memoText.ifEmpty { null },
                    scrapType = if (memoText.isEmpty()) "HIGHLIGHT" else "MEMO",
                )

                // Compared before scrapDate is touched, so an unchanged scrap reports success
                // without calling the save use case.
                if (it == updatedViewerScrap) {
                    mutableSuccessState.emit(true)
                } else {
                    // The scrap date moves to the current time only when something is actually
                    // saved.
                    val result = saveUseCase.executeSafely(updatedViewerScrap.copy(scrapDate = clock.getCurrentTimeMillis()))
                    if (result.isSuccess) {
                        mutableSuccessState.emit(true)
                    } else {
                        // A failure without an exception emits nothing.
                        result.exceptionOrNull()?.let { mutableErrorEvents.emit(it) }
                    }
                }
            }
        }
    }

    fun deleteMemo() {
        viewModelScope.launch {
            // Reads the current value without waiting, so this does nothing if viewerScrap has not
            // yet been collected or filled.
            viewerScrap.value?.let {
                val result = deleteUseCase.executeSafely(listOf(it))
                if (result.isSuccess) {
                    mutableSuccessState.emit(true)
                } else {
                    result.exceptionOrNull()?.let { exception ->
                        mutableErrorEvents.emit(exception)
                    }
                }
            }
        }
    }

    /**
     * Keys for the scrap and the draft in SavedStateHandle.
     */
    companion object {
        const val KEY_VIEWER_SCRAP_PARCELABLE = "KEY_VIEWER_SCRAP_PARCELABLE"
        const val KEY_MEMO_EDITOR_STRING = "KEY_MEMO_EDITOR_STRING"
    }
}
