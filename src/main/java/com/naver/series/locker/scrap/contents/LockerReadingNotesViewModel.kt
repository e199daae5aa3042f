/*
 * Exposes the reading-notes list screen as one StateFlow. The sort option lives in
 * SavedStateHandle, so a choice made through setSortType survives process recreation. Each sort
 * option yields a fresh repository result, and its login and contents LiveData are switched to and
 * turned into flows. These are combined with the edit-mode flag and the sort option into a Content
 * state, and Empty is shown until every source has emitted.
 */
package com.naver.series.locker.scrap.contents

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import b1.w0_2
import com.naver.series.data.model.scrap.ViewerScrapContents
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.naver.series.domain.member.ListenLoginStateUseCase
import scrap.ScrapRepository
import scrap.ScrapUiState
import sort.ScrapSortOptions

@HiltViewModel
class LockerReadingNotesViewModel @Inject constructor(
    listenLoginStateUseCase: ListenLoginStateUseCase,
    repository: ScrapRepository,
    private val savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * The LiveData is tied to KEY_SORT_TYPE, so a value written by setSortType comes back through
     * it. The default applies only when nothing is stored yet.
     */
    private val sortTypeState = savedStateHandle.getLiveData(
        KEY_SORT_TYPE,
        ScrapSortOptions.ContentsSort.defaultOption()
    )
    private val sortTypeLiveData = sortTypeState.map { repository.getScrapContents(it) }

    /**
     * switchMap drops the previous result's source when the sort changes, so only the latest
     * sort's values reach these flows.
     */
    private val loggedInFlow: Flow<Boolean> = sortTypeLiveData.switchMap { it.loggedIn() }.asFlow()
    private val contentsFlow: Flow<w0_2<ViewerScrapContents>> = sortTypeLiveData.switchMap { it.contents() }.asFlow()

    private val editModeFlow = MutableStateFlow(false)

    /**
     * combine emits nothing until all four flows have a value. Lazily starts collecting on the
     * first subscriber and then keeps running in viewModelScope.
     */
    private val uiStateFlow: StateFlow<ScrapUiState> = combine(
        editModeFlow,
        loggedInFlow,
        contentsFlow,
        sortTypeState.asFlow(),
    ) { editMode, isLoggedIn, scrapContents, sortType ->
        ScrapUiState.Content(
            isLoggedIn,
            scrapContents,
            sortType.labelResId
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, ScrapUiState.Empty)

    val uiState: StateFlow<ScrapUiState> get() = uiStateFlow

    fun setSortType(sortType: ScrapSortOptions.Option) {
        savedStateHandle.set(KEY_SORT_TYPE, sortType)
    }

    fun setEditMode(editMode: Boolean) {
        viewModelScope.launch {
            editModeFlow.emit(editMode)
        }
    }

    companion object {
        private const val KEY_SORT_TYPE = "sortType"
    }
}
