/*
 * Builds the delete entry for a comment's more-menu and runs the deletion behind it. Tapping the
 * item emits a side effect asking the UI to show a confirmation popup. The popup's confirm
 * callback launches a coroutine that calls the repository's deleteComment. The outcome is reported
 * only as emitted side effects.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.PostCommentException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * 댓글 삭제 UseCase.
 */
class CreateDeleteMoreMenusUseCase(
    private val coroutineScope: CoroutineScope,
    private val serviceTicketId: String,
    private val pageId: String?,
    private val pageGroupId: String?,
    private val categoryId: String?,
    private val commentActionRepository: CommentActionRepository,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val commentEntity: CommentEntity,
    private val comment: Comment,
) {

    private suspend fun deleteComment(
        commentEntity: CommentEntity,
        comment: Comment
    ) {
        // The comment counts as a reply only when parentId is non-null and not blank; otherwise it
        // is sent as a top-level comment.
        commentActionRepository.deleteComment(
            serviceTicketId = serviceTicketId,
            pageId = pageId,
            pageGroupId = pageGroupId,
            categoryId = categoryId,
            postId = commentEntity.commentId,
            isReplyComment = commentEntity.parentId?.isNotBlank() ?: false,
        ).onSuccess {
            // Both emits suspend, so the completion event goes out only after the toast emit
            // returns.
            libraryEventEmitter.emitSuspend(
                LibrarySideEffect.ShowToast(R.string.commentsdk_comment_delete_complete)
            )
            libraryEventEmitter.emitSuspend(LibrarySideEffect.CommentDeleteCompleted(comment))
        }.onFailure {
            Timber.e(it)
            // Only the rate-limit exception gets its own alert; every other failure falls back to
            // the generic network error alert.
            if (it is PostCommentException.CommentRateLimitExceededException) {
                libraryEventEmitter.emitSuspend(
                    LibrarySideEffect.ShowAlert(
                        R.string.commentsdk_error_popup_comment_rate_limit_exceeded
                    )
                )
            } else {
                libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
            }
        }
    }

    /**
     * Nothing is deleted here; deletion runs only if the popup invokes its callback.
     */
    private fun showDeletePopup(
        commentEntity: CommentEntity,
        comment: Comment
    ) {
        libraryEventEmitter.emitSideEffect(
            LibrarySideEffect.ShowDeletePopup(comment) {
                // The callback is not a suspend function, so deletion is launched on the injected
                // scope and is cancelled if that scope is.
                coroutineScope.launch {
                    deleteComment(commentEntity, comment)
                }
            }
        )
    }

    /**
     * 삭제 메뉴 아이템 생성
     */
    fun createDeleteMenuItem() = MoreMenusItemUiModel(
        textRes = R.string.commentsdk_comment_more_menus_delete
    ) {
        // Uses the constructor's entity and comment, so each instance serves exactly one comment.
        showDeletePopup(commentEntity, comment)
    }
}
