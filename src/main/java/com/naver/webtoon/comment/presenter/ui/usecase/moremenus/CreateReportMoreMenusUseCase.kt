/*
 * Builds the report entry of a comment's more-menu. Tapping it launches a coroutine in the
 * supplied scope that asks GetUmonReportInfoUseCase for a URL, then emits either a report-dialog
 * side effect carrying that URL or a network-error alert. The entity and comment are fixed at
 * construction, so each instance serves one comment.
 */
package com.naver.webtoon.comment.presenter.ui.usecase.moremenus

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.usecase.GetUmonReportInfoUseCase
import com.naver.webtoon.comment.manager.Comment
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibraryEventEmitter
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import com.naver.webtoon.comment.presenter.ui.moremenu.MoreMenusItemUiModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

class CreateReportMoreMenusUseCase(
    private val scope: CoroutineScope,
    private val serviceTicketId: String,
    private val getUmonReportInfoUseCase: GetUmonReportInfoUseCase,
    private val libraryEventEmitter: LibraryEventEmitter,
    private val commentEntity: CommentEntity,
    private val comment: Comment
) {
    private suspend fun showReportPopup(
        commentEntity: CommentEntity,
        comment: Comment
    ) {
        // The lookup is keyed by the entity's commentId as postId and by whether the writer is a
        // deleted user; the success value is the URL handed to the dialog.
        getUmonReportInfoUseCase.getUmonReportInfo(
            serviceTicketId = serviceTicketId,
            postId = commentEntity.commentId,
            isDeletedUser = commentEntity.writer.isDeletedUser
        ).onSuccess {
            libraryEventEmitter.emitSuspend(
                LibrarySideEffect.ShowReportDialog(
                    comment = comment,
                    url = it,
                ) {
                }
            )
        }.onFailure {
            // A failure is logged and turned into a network-error alert instead of the dialog; it
            // is not rethrown.
            Timber.e(it)
            libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
        }
    }

    /**
     * The click handler does not suspend; it launches into scope, so the request ends if that
     * scope is cancelled.
     */
    fun createReportMenuItem(): MoreMenusItemUiModel {
        return MoreMenusItemUiModel(
            textRes = R.string.commentsdk_comment_more_menus_report,
            onClick = {
                scope.launch {
                    showReportPopup(
                        commentEntity = commentEntity,
                        comment = comment
                    )
                }
            }
        )
    }
}
