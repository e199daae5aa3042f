/*
 * Builds one more-menu entry that lets the creator block or unblock a comment's writer, with the
 * label chosen from the comment's block-by-creator state. Clicking the entry emits a confirmation
 * dialog side effect. The dialog's action launches a coroutine on the given scope, which calls the
 * repository's block or unblock method. The outcome goes back through the same emitter: a toast on
 * success, or a network error alert on failure.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateBlockByCreatorMoreMenusUseCase(
    private val scope: CoroutineScope,
    private val serviceTicketId: String,
    private val commentActionRepository: CommentActionRepository,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val commentEntity: CommentEntity,
    private val comment: Comment,
) {
    /**
     * pageGroupId is asserted non-null before the repository call, so a null throws inside the
     * launched coroutine instead of reaching onFailure.
     */
    private suspend fun blockByCreator(commentEntity: CommentEntity) {
        commentActionRepository.blockUserByCreator(
            serviceTicketId = serviceTicketId,
            pageGroupId = commentEntity.pageGroupId!!,
            cuid = commentEntity.writer.cuid,
            postId = commentEntity.commentId
        ).onSuccess {
            libraryEventEmitter.emitSuspend(
                LibrarySideEffect.ShowToast(R.string.commentsdk_block_comment_by_creator_complete)
            )
        }.onFailure {
            // Any failure type is logged and then shown as the same generic network error alert.
            Timber.e(it)
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
        }
    }

    private fun showBlockByCreatorPopup(
        commentEntity: CommentEntity,
        comment: Comment,
    ) {
        libraryEventEmitter.emitSideEffect(
            LibrarySideEffect.ShowBlockByCreatorDialog(
                comment = comment,
                onAction = {
                    scope.launch {
                        // This checks the same flag that invoke uses for the label, so an entry
                        // labelled unblock leads to unblockByCreator.
                        if (commentEntity.state.isBlockedByCreator) {
                            unblockByCreator(commentEntity)
                        } else {
                            blockByCreator(commentEntity)
                        }
                    }
                }
            )
        )
    }

    /**
     * Same as blockByCreator but with the unblock call and message, and the same non-null
     * pageGroupId precondition.
     */
    private suspend fun unblockByCreator(commentEntity: CommentEntity) {
        commentActionRepository.unblockUserByCreator(
            serviceTicketId = serviceTicketId,
            pageGroupId = commentEntity.pageGroupId!!,
            cuid = commentEntity.writer.cuid,
            postId = commentEntity.commentId
        ).onSuccess {
            libraryEventEmitter.emitSuspend(
                LibrarySideEffect.ShowToast(R.string.commentsdk_unblock_comment_by_creator_complete)
            )
        }.onFailure {
            Timber.e(it)
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
        }
    }

    /**
     * No request is sent until the user clicks the entry and confirms the dialog.
     */
    operator fun invoke(): MoreMenusItemUiModel {
        return MoreMenusItemUiModel(
            textRes = if (commentEntity.state.isBlockedByCreator) {
                R.string.commentsdk_comment_more_menus_unblock_by_creator
            } else {
                R.string.commentsdk_comment_more_menus_block_by_creator
            },
            onClick = { showBlockByCreatorPopup(commentEntity, comment) },
        )
    }
}
