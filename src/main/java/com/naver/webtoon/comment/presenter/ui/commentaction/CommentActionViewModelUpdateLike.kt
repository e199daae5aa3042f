/*
 * Toggles the current user's like on one comment and reports problems as library side effects.
 * Login, a deleted writer, the user's own comment and an existing dislike are each checked in
 * turn, and the first one that applies shows a prompt or toast and stops the call. Otherwise it
 * loads the user's profile and, when a page id exists, the page. It then sends the like request
 * with the flipped state. Any failure in that sequence, other than cancellation, is logged and
 * mapped to an alert or toast.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.PostReactionException
import com.naver.webtoon.comment.nelo.NeloHttpLogger
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import timber.log.Timber

internal class CommentActionViewModelUpdateLike(
    private val entity: CommentEntity,
    private val model: CommentActionViewModel
) {
    suspend fun invokeSuspend() {
        // Read before the request; the request sends its negation, so a comment that is already
        // liked (true) is sent with isOn = false.
        val isLiked = entity.likeReaction.isReacted
        val state = model.stateProvider.loginState
        if (state.isLogin.not()) {
            model.sendNeedLoginSideEffect()
            return
        } else if (entity.writer.isDeletedUser) {
            model.libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_deleted_user)
            )
            return
        } else if (entity.writer.isCurrentUser) {
            model.libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_my_comment_like)
            )
            return
        } else if (entity.dislikeReaction.isReacted) {
            model.libraryEventEmitter.emitSideEffect(
                LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_already_dislike)
            )
            return
        }
        try {
            val myProfile = model.getMyUserUseCase(
                serviceTicketId = model.titleId,
            ).getOrThrow()

            // The page is fetched only when pageId is non-null; a failed fetch throws into the
            // catch below, and no like is sent.
            val currentPageEntity = model.pageId?.let {
                model.getPageUseCase(
                    serviceTicketId = model.titleId,
                    pageId = it,
                ).getOrThrow()
            }

            // Counts as the episode author only if hasCut is set, the page loaded, and isPageOwner
            // is exactly true; a null isPageOwner counts as false.
            val isEpAuthor = model.hasCut &&
                currentPageEntity != null &&
                currentPageEntity.userState.isPageOwner == true

            // Both creator fields stay null unless isEpAuthor is true, so ordinary users send no
            // creator data.
            val writerCuid = isEpAuthor
                .takeIf { it }
                ?.let { myProfile.cuid }
            val writerUserIdNo = isEpAuthor
                .takeIf { it }
                ?.let { myProfile.profileImageUrl }

            model.commentActionRepository.like(
                serviceTicketId = model.titleId,
                isOn = !isLiked,
                pageId = entity.pageId,
                postId = entity.commentId,
                creatorCuid = writerCuid,
                creatorProfileImageUrl = writerUserIdNo,
            ).getOrThrow()
        } catch (t: Throwable) {
            // Rethrown so that cancelling the coroutine does not produce an error toast.
            if (t is CancellationException) throw t
            NeloHttpLogger.logError("updateLike - $t")
            Timber.e(t)
            // UnknownHostException shows a network alert, an InvalidContentException shows the
            // deleted-comment toast, and anything else shows the common error toast.
            when (t) {
                is UnknownHostException -> {
                    model.libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
                }
                is PostReactionException.InvalidContentException -> {
                    model.libraryEventEmitter.emitSuspend(
                        LibrarySideEffect.ShowToast(
                            R.string.commentsdk_comment_reaction_deleted_comment
                        )
                    )
                }
                else -> {
                    model.libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowCommonErrorToast)
                }
            }
        }
    }
}
