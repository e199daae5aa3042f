/*
 * Drives the reply-comment screen for one parent comment through an Orbit container. Navigation
 * arguments are read once from SavedStateHandle into fields. The initial UiState then holds flows
 * rather than loaded data: a paged reply list, the parent comment and the reply count. Observing
 * the parent comment also writes back into state whether its writer is a deleted user, and it
 * turns load failures into alerts. afterReplyPost and refresh rebuild the reply and parent flows
 * from the start in reverse order, replacing the old flows held in state.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.UserException
import com.naver.webtoon.comment.domain.repository.ReplyCommentRepository
import com.naver.webtoon.comment.domain.usecase.GetReplyCommentPagingUseCase
import com.naver.webtoon.comment.domain.usecase.GetReplyParentCommentUseCase
import com.naver.webtoon.comment.model.CommentTab
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.ClientEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.ClientSideEffect
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.onEach
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.viewmodel.container
import timber.log.Timber

@HiltViewModel
internal class ReplyCommentViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val clientEventEmitter: ClientEventEmitter,
    private val replyCommentRepository: ReplyCommentRepository,
    private val getReplyCommentPagingUseCase: GetReplyCommentPagingUseCase,
    private val getReplyParentCommentUseCase: GetReplyParentCommentUseCase,
) : ViewModel(), ContainerHost<ReplyCommentViewModel.UiState, ReplyCommentViewModel.SideEffect> {

    /**
     * A missing postId becomes an empty string, so every downstream call receives a non-null id.
     */
    private val postId = savedStateHandle.get<String>("postId").orEmpty()
    private val offsetPostId = savedStateHandle.get<String>("offsetPostId")
    /**
     * Only the current value of this StateFlow is read, at the moment each flow is built, so a
     * later change to the saved key does not reach flows that already exist.
     */
    private val serviceTicketId = savedStateHandle.getStateFlow("serviceTicketId", "")
    private val pageType = savedStateHandle.get<CommentTab>("pageType")
    private val categoryId = savedStateHandle.get<String>("categoryId")
    /**
     * A missing enabledBest argument counts as false.
     */
    private val enabledBest = savedStateHandle.get<Boolean>("enabledBest") ?: false
    private val pageGroupId = savedStateHandle.get<String>("pageGroupId")

    /**
     * These fields must stay declared above container, because property initializers run in order
     * and building the initial state already calls loadReplyCommentPaging, which reads
     * serviceTicketId. The first page starts at offsetPostId in forward order (reverse false), and
     * that same id is marked for highlighting.
     */
    override val container: Container<UiState, SideEffect> = container(
        initialState = UiState(
            postId = postId,
            isBestParentComment = enabledBest,
            replyCommentPaging = loadReplyCommentPaging(postId, offsetPostId, false),
            parentComment = observeParentComment(postId),
            offsetPostId = offsetPostId,
            commentCount = replyCommentRepository.getCommentCountFlow(postId),
            pageType = pageType ?: CommentTab.NEWEST,
            needHighlightCommentId = offsetPostId,
        ),
    )

    /**
     * The use case receives viewModelScope, so anything it launches there is cancelled when this
     * ViewModel is cleared.
     */
    private fun loadReplyCommentPaging(
        postId: String,
        offsetPostId: String?,
        reverse: Boolean,
    ) = getReplyCommentPagingUseCase.getReplyCommentPaging(
        serviceTicketId = serviceTicketId.value,
        postId = postId,
        offsetPostId = offsetPostId,
        reverse = reverse,
        scope = viewModelScope,
    )

    /**
     * Returns a flow with side effects attached, so the state update and the error alerts only
     * happen while something collects it.
     */
    private fun observeParentComment(postId: String) =
        getReplyParentCommentUseCase.getReplyParentCommentFlow(
            serviceTicketId = serviceTicketId.value,
            postId = postId,
            categoryId = categoryId,
            pageGroupId = pageGroupId,
        ).onEach { parentCommentEntity ->
            val isDeletedUser = parentCommentEntity?.writer?.isDeletedUser ?: false
            // A null entity or a null writer counts as not deleted. The state change runs as a
            // separate Orbit intent launched from inside the flow.
            intent { reduce { state.copy(isDeletedUserParentComment = isDeletedUser) } }
        }.catch { error ->
            Timber.e(error)
            // catch ends the parent flow after handling the error. NotAgreeTermsException leads to
            // finishing the host, UnknownHostException leads to navigating up, and any other error
            // shows the generic network alert.
            when (error) {
                is UserException.NotAgreeTermsException -> {
                    // Both confirming and dismissing the alert finish the host through the client
                    // emitter.
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(
                            messageRes = R.string.commentsdk_error_common_network,
                            onConfirm = {
                                clientEventEmitter.emitSideEffect(ClientSideEffect.Finish)
                            },
                            onDismissRequest = {
                                clientEventEmitter.emitSideEffect(ClientSideEffect.Finish)
                            },
                        ),
                    )
                }

                is UnknownHostException -> {
                    // Both confirming and dismissing the alert navigate up through this
                    // ViewModel's own side effect instead of the client emitter.
                    libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowAlert(
                            messageRes = R.string.commentsdk_error_network_off,
                            onConfirm = {
                                intent { postSideEffect(SideEffect.NavigateUp) }
                            },
                            onDismissRequest = {
                                intent { postSideEffect(SideEffect.NavigateUp) }
                            },
                        ),
                    )
                }

                else -> {
                    libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                }
            }
        }

    /**
     * Reloads replies from the start in reverse order (offset null, reverse true), restarts the
     * parent flow and highlights the newly added comment id.
     */
    fun afterReplyPost(recentlyAddedCommentId: String) {
        intent {
            reduce {
                state.copy(
                    replyCommentPaging = loadReplyCommentPaging(
                        postId,
                        null,
                        true,
                    ),
                    parentComment = observeParentComment(postId),
                    offsetPostId = null,
                    reverse = true,
                    needHighlightCommentId = recentlyAddedCommentId,
                )
            }
        }
    }

    /**
     * Clears only the highlight id and leaves the flows in state untouched.
     */
    fun clearHighlightComment() = intent {
        reduce {
            state.copy(
                needHighlightCommentId = null,
            )
        }
    }

    /**
     * Does the same reload as afterReplyPost but leaves needHighlightCommentId as it was.
     */
    fun refresh() {
        intent {
            reduce {
                state.copy(
                    replyCommentPaging = loadReplyCommentPaging(
                        postId,
                        null,
                        true,
                    ),
                    parentComment = observeParentComment(postId),
                    offsetPostId = null,
                    reverse = true,
                )
            }
        }
    }

    /**
     * The defaults are an empty paging flow and empty flows for the parent comment and the count,
     * so a state built without them shows no data.
     */
    data class UiState(
        val postId: String,
        val isBestParentComment: Boolean,
        val isDeletedUserParentComment: Boolean = false,
        val replyCommentPaging: Flow<PagingData<CommentEntity>> = flowOf(PagingData.empty()),
        val parentComment: Flow<CommentEntity?> = emptyFlow(),
        val offsetPostId: String? = null,
        val reverse: Boolean = false,
        val commentCount: Flow<Long> = emptyFlow(),
        val pageType: CommentTab = CommentTab.NEWEST,
        val needHighlightCommentId: String? = null,
    )

    /**
     * NavigateUp is the only side effect, and it is posted only when the parent comment fails with
     * UnknownHostException.
     */
    interface SideEffect {
        object NavigateUp : SideEffect
    }
}
