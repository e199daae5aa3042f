/*
 * Holds the state of a newest-comments screen. It reads screen arguments from SavedStateHandle and
 * builds an Orbit container whose initial state carries a pick-comments stream. Each emission of
 * the user stream from GetMyUserUseCase rebuilds the paged comment stream from the current
 * argument values. The highlight intents edit one state field, while refresh only posts a side
 * effect and leaves state untouched.
 */
package com.naver.webtoon.comment.presenter.ui.newest

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.usecase.GetMyUserUseCase
import com.naver.webtoon.comment.domain.usecase.GetNewestCommentPagingUseCase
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
import org.orbitmvi.orbit.syntax.simple.intent
import org.orbitmvi.orbit.syntax.simple.postSideEffect
import org.orbitmvi.orbit.syntax.simple.reduce
import org.orbitmvi.orbit.viewmodel.container

@HiltViewModel
internal class NewestCommentViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val newestCommentPagingUseCase: GetNewestCommentPagingUseCase,
    private val pickCommentsUseCase: GetPickCommentsUseCase,
    private val myUserUseCase: GetMyUserUseCase,
) : ViewModel(), ContainerHost<NewestCommentViewModel.UiState, NewestCommentViewModel.SideEffect> {
    /**
     * Only the current value of these saved-state flows is read, at the moment a flow is built;
     * none of them is collected.
     */
    private val pageGroupId: StateFlow<String?> =
        savedStateHandle.getStateFlow("pageGroupId", null)
    private val pageId: StateFlow<String?> =
        savedStateHandle.getStateFlow("pageId", null)
    /**
     * Read once at construction as a plain value, so later writes to this key never reach paging.
     */
    private val categoryId: String? =
        savedStateHandle["categoryId"]
    private val serviceTicketId: StateFlow<String> =
        savedStateHandle.getStateFlow("serviceTicketId", "")
    private val enabledPickComment: StateFlow<Boolean> =
        savedStateHandle.getStateFlow("enabledPickComment", false)

    /**
     * The pick stream is built only for a non-null, non-blank pageId. For pageId null or "  ", the
     * state holds an empty MutableStateFlow that nothing here updates. Lazily sharing starts
     * upstream collection at the first subscriber and begins with an empty list.
     */
    override val container: Container<UiState, SideEffect> = container(
        initialState = UiState(
            pickCommentsFlow = pageId.value?.takeIf(String::isNotBlank)?.let { pageId ->
                pickCommentsUseCase.getPickComments(pageId).stateIn(
                    scope = viewModelScope,
                    started = SharingStarted.Lazily,
                    initialValue = emptyList(),
                )
            } ?: MutableStateFlow(emptyList()),
        ),
    )

    /**
     * Paging is not loaded here directly. Until the user stream first emits, commentPaging stays
     * the default empty PagingData.
     */
    init {
        bindMyUser()
    }

    private fun bindMyUser() {
        // The emitted user value is ignored; every emission replaces commentPaging with a freshly
        // built flow for the same arguments.
        myUserUseCase.observeMyUsers(serviceTicketId.value)
            .onEach {
                updatePaging(pageId.value, pageGroupId.value, categoryId)
            }
            .launchIn(viewModelScope)
    }

    private fun loadCommentPaging(
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
    ): Flow<PagingData<CommentEntity>> {
        // serviceTicketId and enabledPickComment are read at call time, so each rebuild uses their
        // latest saved values.
        return newestCommentPagingUseCase(
            serviceTicketId = serviceTicketId.value,
            pageId = pageId,
            pageGroupId = pageGroupId,
            categoryId = categoryId,
            enabledPickComment = enabledPickComment.value,
            scope = viewModelScope,
        )
    }

    private fun updatePaging(
        pageId: String?,
        pageGroupId: String?,
        categoryId: String?,
    ) {
        // reduce swaps in a new Flow object, so collectors of the old commentPaging flow keep
        // receiving the previous stream.
        intent {
            reduce {
                state.copy(
                    commentPaging = loadCommentPaging(
                        pageId = pageId,
                        pageGroupId = pageGroupId,
                        categoryId = categoryId,
                    ),
                )
            }
        }
    }

    /**
     * Resets the value set by setHighlightComment back to null.
     */
    fun clearHighlightComment() = intent {
        reduce {
            state.copy(
                needHighlightCommentId = null,
            )
        }
    }

    /**
     * Does not rebuild commentPaging; it only posts Refresh to the side-effect channel.
     */
    fun refresh() {
        intent {
            postSideEffect(SideEffect.Refresh)
        }
    }

    fun setHighlightComment(commentId: String) = intent {
        reduce {
            state.copy(
                needHighlightCommentId = commentId,
            )
        }
    }

    /**
     * The only side effect this ViewModel posts.
     */
    sealed interface SideEffect {
        data object Refresh : SideEffect
    }

    /**
     * 최신 코멘트 화면 UI 상태입니다.
     *
     * @property pickCommentsFlow PICK 댓글 목록 스트림
     * @property commentPaging 최신 댓글 페이징 스트림
     * @property needHighlightCommentId 강조 표시할 댓글 ID
     */
    data class UiState(
        val pickCommentsFlow: StateFlow<List<CommentEntity>>,
        val commentPaging: Flow<PagingData<CommentEntity>> = flowOf(value = PagingData.empty()),
        val needHighlightCommentId: String? = null,
    )
}
