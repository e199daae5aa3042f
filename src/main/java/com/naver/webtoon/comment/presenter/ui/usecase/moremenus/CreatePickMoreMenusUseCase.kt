/*
 * Builds the pick or unpick entry for one comment's more-menus and carries out the toggle when it
 * is chosen. invoke chooses the label from the entity's current pin type and attaches a click
 * action that emits a confirmation dialog side effect. The dialog's confirm callback launches a
 * coroutine in the given scope. That coroutine calls pick or unPick on the repository and reports
 * the outcome through the event emitter as a toast or an alert.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.entity.CommentPinType
import com.naver.webtoon.comment.domain.exception.CommentPickException
import com.naver.webtoon.comment.domain.repository.CommentActionRepository
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.handleCommonException
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The constructor binds one comment and its entity, so each instance serves a single menu row.
 */
internal class CreatePickMoreMenusUseCase(
    private val scope: CoroutineScope,
    private val serviceTicketId: String,
    private val commentActionRepository: CommentActionRepository,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val commentEntity: CommentEntity,
    private val comment: Comment,
) {
    operator fun invoke(): MoreMenusItemUiModel {
        // The label is the unpick text when the pin type is PICK, and the pick text for any other
        // pin type.
        return MoreMenusItemUiModel(
            if (commentEntity.state.pinType == CommentPinType.PICK) {
                R.string.commentsdk_comment_more_menus_unpick
            } else {
                R.string.commentsdk_comment_more_menus_pick
            },
        ) {
            showPickPopup(commentEntity, comment)
        }
    }

    private fun showPickPopup(
        commentEntity: CommentEntity,
        comment: Comment,
    ) {
        // Once confirmed, toggles the pick state of the comment
        libraryEventEmitter.emitSideEffect(
            LibrarySideEffect.ShowPickDialog(comment, {
                // Launching in scope lets the suspend repository call run after the dialog
                // callback returns, tied to that scope's lifetime.
                scope.launch {
                    // The pin type is read again at confirm time rather than captured when the
                    // menu was built.
                    if (commentEntity.state.pinType == CommentPinType.PICK) {
                        unPick(commentEntity)
                    } else {
                        pick(commentEntity)
                    }
                }
            }),
        )
    }

    private suspend fun pick(commentEntity: CommentEntity) {
        commentActionRepository.pickComment(
            serviceTicketId,
            commentEntity.pageId,
            commentEntity.commentId,
        ).onSuccess {
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowToast(R.string.commentsdk_pick_comment_complete))
        }.onFailure {
            // The throwable is logged before any message is shown to the user.
            Timber.e(it)
            // The lambda passed to handleCommonException shows a titled alert for
            // MaximumPickCountException and the generic error toast for any other exception.
            it.handleCommonException(libraryEventEmitter) {
                if (it is CommentPickException.MaximumPickCountException) {
                    libraryEventEmitter.emitSideEffect(
                        LibrarySideEffect.ShowAlert(
                            R.string.commentsdk_pick_maximum_count_error_popup_title,
                            R.string.commentsdk_pick_maximum_count_error_popup_description,
                        ),
                    )
                } else {
                    libraryEventEmitter.emitSideEffect(LibrarySideEffect.ShowCommonErrorToast)
                }
            }
        }
    }

    /**
     * Works like pick, but without the maximum-count case, so the lambda always shows the generic
     * error toast.
     */
    private suspend fun unPick(commentEntity: CommentEntity) {
        commentActionRepository.unPickComment(
            serviceTicketId,
            commentEntity.pageId,
            commentEntity.commentId,
        ).onSuccess {
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowToast(R.string.commentsdk_unpick_comment_complete))
        }.onFailure {
            Timber.e(it)
            it.handleCommonException(libraryEventEmitter) {
                libraryEventEmitter.emitSideEffect(LibrarySideEffect.ShowCommonErrorToast)
            }
        }
    }
}
