/*
 * Builds the comments screen state from navigation arguments held in the SavedStateHandle, and
 * keeps the selected tab index in sync with the handle. The initial UiState is computed once, when
 * the container is created, from the current pageId, pageGroupId, categoryId and tabIndex values.
 * Nothing in this class updates the ids after that. Tab changes flow one way: saveTabIndex writes
 * the handle, the tabIndex StateFlow emits, and bindTabIndex reduces the new index into the state.
 */
package com.naver.webtoon.comment.presenter.ui.comments

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.naver.webtoon.comment.domain.usecase.GetCommentCountUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
internal class CommentsViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val getCommentCountUseCase: GetCommentCountUseCase,
) : ViewModel(), ContainerHost<CommentsViewModel.UiState, CommentsViewModel.SideEffect> {
    /**
     * Each id flow reads the handle under its key and holds null while that key is absent.
     */
    private val pageIdFlow: StateFlow<String?> = savedStateHandle.getStateFlow("pageId", null)
    private val pageGroupIdFlow: StateFlow<String?> = savedStateHandle.getStateFlow("pageGroupId", null)
    private val categoryIdFlow: StateFlow<String?> = savedStateHandle.getStateFlow("categoryId", null)

    // 페이저 인덱스는 SavedStateHandle에 보관합니다.
    private val tabIndexFlow: StateFlow<Int?> = savedStateHandle.getStateFlow("tabIndex", null)

    data class UiState(
        val tabIndex: Int,
        val cutToonUiState: CutToonUiState?,
        val commentCountFlow: Flow<*>,
    )

    data class CutToonUiState(
        val pageId: String,
        val categoryId: String,
    )

    /** 일회성 사이드이펙트 */
    interface SideEffect

    /**
     * Each flow's current value is read once here. For example, an absent tabIndex gives tab 0,
     * and pageId "p1" with a blank categoryId gives a null cutToonUiState, because both ids must
     * be non-blank. The count flow is given the ids as they are, even when they are null.
     */
    override val container: Container<UiState, SideEffect> = container<UiState, SideEffect>(
        UiState(
            tabIndex = tabIndexFlow.value ?: 0,
            cutToonUiState =
                if (pageIdFlow.value.isNullOrBlank() || categoryIdFlow.value.isNullOrBlank()) {
                    null
                } else {
                    // The !! cannot throw here, because the check above proved both values are
                    // non-null and non-blank.
                    CutToonUiState(
                        pageId = pageIdFlow.value!!,
                        categoryId = categoryIdFlow.value!!,
                    )
                },
            commentCountFlow =
                getCommentCountUseCase(
                    pageGroupId = pageGroupIdFlow.value,
                    pageId = pageIdFlow.value,
                    categoryId = categoryIdFlow.value,
                ),
        ),
    )

    /**
     * Binding starts in init, so tab index changes reach the state for as long as viewModelScope
     * is active.
     */
    init {
        bindTabIndex()
    }

    /**
     * Null values are dropped, so an absent key leaves the initial tab in place. A StateFlow also
     * emits its current value first, so a stored index is reduced again on start; each later value
     * replaces tabIndex through an Orbit intent.
     */
    private fun bindTabIndex() {
        tabIndexFlow
            .filterNotNull()
            .onEach { index ->
                intent {
                    reduce {
                        state.copy(
                            tabIndex = index,
                        )
                    }
                }
            }
            .launchIn(viewModelScope)
    }

    /**
     * Writing the handle makes tabIndexFlow emit, and bindTabIndex then reduces the new index into
     * the state. The value is also kept in the SavedStateHandle across recreation.
     */
    fun saveTabIndex(index: Int) {
        savedStateHandle["tabIndex"] = index
    }
}
