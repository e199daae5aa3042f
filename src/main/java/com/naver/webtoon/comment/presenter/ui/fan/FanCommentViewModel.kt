/*
 * Holds the fan comment screen's state in an Orbit container: a paging flow of comments and an
 * optional comment id to highlight. Page identifiers come from SavedStateHandle. At construction
 * the ViewModel subscribes to getMyUserUseCase's user stream, and each emission rebuilds the
 * paging flow through getFanCommentPagingUseCase, scoped to viewModelScope. reloadPaging rebuilds
 * the flow on demand, while refresh only posts a Refresh side effect for the view to handle.
 */
package com.naver.webtoon.comment.presenter.ui.fan

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.usecase.GetFanCommentPagingUseCase
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

/**
 * 팬 댓글 페이지를 관리하는 ViewModel입니다.
 *
 * SavedStateHandle에서 다음 인자들을 읽습니다:
 * - pageId
 * - pageGroupId
 * - categoryId
 * - serviceTicketId
 */
@HiltViewModel
class FanCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getFanCommentPagingUseCase: GetFanCommentPagingUseCase,
    private val getMyUserUseCase: GetMyUserUseCase,
) : ViewModel(), ContainerHost<FanCommentViewModel.UiState, FanCommentViewModel.SideEffect> {
    /**
     * Only the current value is read when paging is built, so later saved-state changes take
     * effect on the next rebuild, not automatically.
     */
    private val pageGroupId = savedStateHandle.getStateFlow<String?>("pageGroupId", null)
    private val pageId = savedStateHandle.getStateFlow<String?>("pageId", null)
    /**
     * Read once at construction, so unlike the two fields above it never reflects later
     * saved-state changes.
     */
    private val categoryId = savedStateHandle.get<String>("categoryId")
    /**
     * Defaults to an empty string when absent; the user stream in init is keyed only by the value
     * at construction.
     */
    private val serviceTicketId = savedStateHandle.getStateFlow("serviceTicketId", "")

    override val container = container<UiState, SideEffect>(UiState())

    init {
        // 내 사용자 정보가 전달될 때마다 댓글 페이징을 다시 불러옵니다.
        getMyUserUseCase.observeMyUsers(serviceTicketId.value)
            .onEach { myUser ->
                updatePaging(pageId.value, pageGroupId.value, categoryId)
            }
            .launchIn(viewModelScope)
    }

    /**
     * Swaps in a new paging flow rather than refreshing the old one, so collectors must switch to
     * the new flow from state.
     */
    private fun updatePaging(pageId: String?, pageGroupId: String?, categoryId: String?) {
        intent {
            reduce {
                state.copy(
                    commentPaging = loadCommentPaging(pageId, pageGroupId, categoryId),
                )
            }
        }
    }

    /**
     * 페이지 관련 댓글 목록을 페이징 형태로 로드합니다.
     */
    private fun loadCommentPaging(
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
    ) = getFanCommentPagingUseCase(serviceTicketId.value, pageId, pageGroupId, categoryId, viewModelScope)

    fun clearHighlightComment() = intent {
        reduce {
            state.copy(
                needHighlightCommentId = null,
            )
        }
    }

    /**
     * Does not touch paging itself; the view decides how to react to Refresh.
     */
    fun refresh() {
        intent {
            postSideEffect(SideEffect.Refresh)
        }
    }

    fun reloadPaging() {
        updatePaging(pageId.value, pageGroupId.value, categoryId)
    }

    fun setHighlightComment(commentId: String) = intent {
        reduce {
            state.copy(
                needHighlightCommentId = commentId,
            )
        }
    }

    /**
     * Starts with an empty page, so the UI can collect before the first user emission arrives.
     */
    data class UiState(
        val commentPaging: Flow<PagingData<CommentEntity>> = flowOf(PagingData.empty()),
        val needHighlightCommentId: String? = null,
    )

    interface SideEffect {
        data object Refresh : SideEffect
    }
}
