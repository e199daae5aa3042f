/*
 * Backs a memo editor for a saved passage. The screen passes in a scrap parcelable and the editor
 * text through setViewerScrap and setMemoEditorText, and both are stored in SavedStateHandle so
 * they drive the flows below. viewerScrap resolves the parcelable to the stored scrap, and state
 * merges that scrap with the editor text for display. updateMemo writes the edited memo through
 * the insert use case, while saveMemo passes the scrap to the delete use case. Both report success
 * on saving and failures on errors.
 */
package com.naver.series.viewer.ui.novel.memo

import ah.exceptionOf
import com.naver.series.core.architecture.usecase.isSuccess
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.series.extension.displayText
import com.naver.series.extension.android.normalizeText
import com.naver.series.feature.viewer.novel.scrap.ViewerScrapParcelable
import dagger.hilt.android.lifecycle.HiltViewModel
import dp.MemoScrap
import gu.toMemoScrap
import javax.inject.Inject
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
import kotlinx.coroutines.launch
import lx.DeleteViewerScrapUseCase
import lx.InsertViewerScrapUseCase
import com.naver.series.core.device.clock.ServiceClock
import com.naver.series.domain.scrap.GetViewerScrapUseCase
import xw.ScrapType

@HiltViewModel
class MemoEditorViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val viewerScrapInsertUseCase: InsertViewerScrapUseCase,
    private val viewerScrapDeleteUseCase: DeleteViewerScrapUseCase,
    private val getViewerScrapUseCase: GetViewerScrapUseCase,
    private val serviceClock: ServiceClock,
) : ViewModel() {

    /**
     * Null is filtered out, so nothing downstream runs until setViewerScrap has stored a
     * parcelable.
     */
    private val scrapSource = savedStateHandle
        .getStateFlow<ViewerScrapParcelable?>(KEY_VIEWER_SCRAP_PARCELABLE, null)
        .filterNotNull()

    private val memoEditorText = savedStateHandle.getStateFlow<String?>(KEY_MEMO_EDITOR_STRING, null)

    val viewerScrap: StateFlow<MemoScrap?> = scrapSource
        .map { parcelable ->
            val scrap = parcelable.toMemoScrap()
            // the stored scrap wins over the one passed in
            getViewerScrapUseCase(scrap.key).firstOrNull() ?: scrap
        }
        .stateIn(
            viewModelScope,
            SharingStarted.d(),
            null
        )

    /**
     * Editor text takes precedence over the scrap's own text. For example, with no text typed yet
     * and a scrap text of "abc", memoText is "abc"; once the user clears the field to "", it
     * becomes "". The last field is true only when the scrap has a remoteId.
     */
    val state: Flow<MemoEditorState> =
        combine(
            viewerScrap.filterNotNull(),
            memoEditorText
        ) { updatedScrap, editorText ->
            MemoEditorState(
                updatedScrap.content ?: "",
                (editorText ?: updatedScrap.text) ?: "",
                updatedScrap.color,
                updatedScrap.date.displayText(),
                updatedScrap.remoteId != null
            )
        }

    /**
     * This is only ever set to true, which signals that the editor can close; nothing in this
     * class sets it back to false.
     */
    private val _saving = MutableStateFlow(false)
    val saving: StateFlow<Boolean> = _saving

    /**
     * This flow has no replay or buffer, so an error emitted while nobody is collecting is
     * dropped.
     */
    private val _errors = MutableSharedFlow<Exception>()
    val errors: SharedFlow<Exception> = _errors

    fun saveMemo() {
        viewModelScope.launch {
            // Returns without any signal when no scrap has been resolved yet.
            val scrap = viewerScrap.value ?: return@launch
            val result = viewerScrapDeleteUseCase(listOf(scrap))
            if (result.isSuccess()) {
                _saving.emit(true)
            } else {
                result.exceptionOf()?.let { _errors.emit(it) }
            }
        }
    }

    fun updateMemo() {
        viewModelScope.launch {
            // Suspends until the first combined state exists, which requires a resolved scrap.
            val memo = state.first()
            val memoText = memo.memoText
            val source = viewerScrap.value ?: return@launch
            // An empty memo turns the scrap back into a highlight with null text; any other text
            // makes it a memo.
            val updateScrap = source.copy(
                type = when {
                    memoText.isNotEmpty() -> {
                        ScrapType.MEMO.name
                    }
                    else -> {
                        ScrapType.HIGHLIGHT.name
                    }
                }, text = memoText.ifEmpty { null }
            )
            // When nothing changed, success is reported without writing or updating modifiedAt.
            if (source == updateScrap) {
                _saving.emit(true)
                return@launch
            }

            val result = updateScrap.copy(
                modifiedAt = serviceClock()
            ).let { viewerScrapInsertUseCase(it) }
            // Only a successful insert closes the editor; a failure leaves saving unchanged.
            if (result.isSuccess()) {
                _saving.emit(true)
            } else {
                result.exceptionOf()?.let { _errors.emit(it) }
            }

        }

    }

    fun hasChanges(): Boolean {
        // Reads the current values only. Both sides pass through normalizeText, so the comparison
        // uses normalized forms even when the editor text was never set and is still null.
        return viewerScrap.value?.text.normalizeText() != memoEditorText.value.normalizeText()
    }

    fun setMemoEditorText(memoEditorText: String) {
        // Writing here updates memoEditorText, which recombines state.
        savedStateHandle[KEY_MEMO_EDITOR_STRING] = memoEditorText
    }

    fun setViewerScrap(viewerScrapParcelable: ViewerScrapParcelable) {
        savedStateHandle[KEY_VIEWER_SCRAP_PARCELABLE] = viewerScrapParcelable
    }

    companion object {
        private const val KEY_VIEWER_SCRAP_PARCELABLE = "KEY_VIEWER_SCRAP_PARCELABLE"
        private const val KEY_MEMO_EDITOR_STRING = "KEY_MEMO_EDITOR_STRING"
    }
}
