/*
 * Builds the block or unblock entry for a comment's more-menu and carries out the action once the
 * user confirms it. invoke() picks the label from commentEntity.state.isBlocked and attaches a
 * click lambda. The click emits a block-dialog side effect. The dialog's onAction launches a
 * coroutine in scope, which calls the repository for the writer's id and then emits a toast or an
 * error alert.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.PostBlockUserException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateBlockMoreMenusUseCase(
    private val scope: CoroutineScope,
    private val serviceTicketId: String,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val commentActionRepository: CommentActionRepository,
    private val commentEntity: CommentEntity,
    private val comment: Comment,
) {

    /**
     * Blocks the comment's writer, not one post: the repository gets serviceTicketId plus
     * writer.id. Success shows a completion toast, and failures are logged before being reported.
     */
    private suspend fun blockComment(commentEntity: CommentEntity) {
        commentActionRepository.blockPost(
            serviceTicketId,
            commentEntity.writer.id
        ).onSuccess {
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_block_complete))
        }.onFailure { throwable ->
            Timber.e(throwable)
            // Only the max-block-count exception gets its own message. Every other failure falls
            // through to the generic network alert.
            if (throwable is PostBlockUserException.MaxBlockCountException) {
                libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowToast(R.string.commentsdk_moremenus_comment_block_error_max_count_title))
            } else {
                libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
            }
        }
    }

    /**
     * Unlike blocking, every unblock failure shows the network alert, with no case-specific
     * message.
     */
    private suspend fun unblockComment(commentEntity: CommentEntity) {
        commentActionRepository.unblockPost(
            serviceTicketId,
            commentEntity.writer.id
        ).onSuccess {
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_unblock_complete))
        }.onFailure { throwable ->
            Timber.e(throwable)
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
        }
    }

    private fun showBlockPopup(
        commentEntity: CommentEntity,
        comment: Comment,
    ) {
        // The emit happens right away, but no repository call runs until the dialog's onAction
        // fires.
        libraryEventEmitter.emitSideEffect(
            LibrarySideEffect.ShowBlockDialog(
                comment = comment,
                onAction = {
                    scope.launch {
                        // The same isBlocked test as in invoke() picks the path, so a menu
                        // labelled "unblock" leads to unblockComment.
                        if (commentEntity.state.isBlocked) {
                            unblockComment(commentEntity)
                        } else {
                            blockComment(commentEntity)
                        }
                    }
                }
            )
        )
    }

    /**
     * Building the model has no side effects. The dialog appears only when the model's lambda is
     * invoked.
     */
    operator fun invoke(): MoreMenusItemUiModel {
        return MoreMenusItemUiModel(
            if (commentEntity.state.isBlocked) {
                R.string.commentsdk_comment_more_menus_unblock
            } else {
                R.string.commentsdk_comment_more_menus_block
            },
            {
                showBlockPopup(
                    commentEntity = commentEntity,
                    comment = comment,
                )
            }
        )
    }

}
