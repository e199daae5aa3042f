/*
 * Builds the state for a best-comment screen from navigation arguments held in the
 * SavedStateHandle. On creation it subscribes to the current user, and each user emission rebuilds
 * both the paged comment flow and the pick-comment flow inside an Orbit intent, replacing them in
 * UiState. The screen collects those flows from state, while refresh only posts a side effect for
 * the UI to act on.
 */
package com.naver.webtoon.comment.presenter.ui.best

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.usecase.GetBestCommentPagingUseCase
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import com.naver.webtoon.comment.domain.usecase.GetPickCommentsUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
internal class BestCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getPickCommentsUseCase: GetPickCommentsUseCase,
    private val getBestCommentPagingUseCase: GetBestCommentPagingUseCase,
    private val getMyUserUseCase: GetMyUserUseCase,
) : ViewModel(), ContainerHost<BestCommentViewModel.UiState, BestCommentViewModel.SideEffect> {

    /**
     * These ids stay null when absent and go unchanged to the paging use case; only pageId also
     * decides whether pick comments load.
     */
    private val pageGroupId: String? = savedStateHandle.get("pageGroupId")
    private val pageId: String? = savedStateHandle.get("pageId")
    private val categoryId: String? = savedStateHandle.get("categoryId")
    /**
     * Defaults to an empty string when no ticket id was passed; callers read only its current
     * value.
     */
    private val serviceTicketId = savedStateHandle.getStateFlow("serviceTicketId", "")
    /**
     * A missing flag counts as false, which turns pick comments off and is also forwarded to the
     * paging use case.
     */
    private val pickCommentEnabled: Boolean = savedStateHandle["enabledPickComment"] ?: false

    override val container: Container<UiState, SideEffect> = container(initialState = UiState())

    init {
        bindMyUser()
    }

    // Reloads the paging whenever the current user changes.
    private fun bindMyUser() {
        getMyUserUseCase.observeMyUsers(serviceTicketId.value)
            .onEach {
                updatePaging(pageId, pageGroupId, categoryId)
            }.launchIn(viewModelScope)
    }

    private fun createCommentPaging(
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?
    ): Flow<PagingData<CommentEntity>> {
        return getBestCommentPagingUseCase.invoke(
            serviceTicketId = serviceTicketId.value,
            pageId = pageId,
            pageGroupId = pageGroupId,
            categoryId = categoryId,
            enabledPickComment = pickCommentEnabled,
            coroutineScope = viewModelScope
        )

    }

    private fun loadPickComments(pageId: String?): Flow<List<CommentEntity>> {
        // For example, a null or "" pageId, or the flag false, yields one empty list without
        // calling the use case.
        return if (pageId.isNullOrBlank() || pickCommentEnabled.not()) {
            flowOf(emptyList())
        } else {
            getPickCommentsUseCase.getPickComments(pageId)
        }
    }

    private fun updatePaging(
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?
    ) {
        intent {
            reduce {
                state.copy(
                    commentPaging = createCommentPaging(pageId, pageGroupId, categoryId),
                    pickCommentFlow = loadPickComments(pageId).stateIn(
                        scope = viewModelScope,
                        started = SharingStarted.Eagerly,
                        initialValue = emptyList()
                    )
                )
            }
        }

    }

    /**
     * The defaults show an empty page and an empty pick list until the first user emission
     * triggers updatePaging.
     */
    data class UiState(
        val commentPaging: Flow<PagingData<CommentEntity>> = flowOf(PagingData.empty()),
        val pickCommentFlow: StateFlow<List<CommentEntity>> = MutableStateFlow(emptyList()),
    )

    /**
     * Nothing reloads here; the Refresh side effect leaves it to the UI to refresh its paging.
     */
    fun refresh() {
        intent {
            postSideEffect(SideEffect.Refresh)
        }
    }

    sealed interface SideEffect {
        data object Refresh : SideEffect
        data object NavigateAllComment : SideEffect
    }
}
