/*
 * Toggles a dislike on one comment after checking that the user may react. The guards run in
 * order: login, deleted writer, own comment, existing like. Each failing guard emits one side
 * effect and returns before any repository call, and a failed repository request is mapped to a
 * toast or a network alert.
 */
package com.naver.webtoon.comment.presenter.ui.commentaction

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.domain.exception.PostReactionException
import com.naver.webtoon.comment.presenter.R
import com.naver.webtoon.comment.presenter.sideeffect.LibrarySideEffect
import timber.log.Timber

/**
 * 특정 댓글에 대해 "싫어요"(Dislike)를 요청하는 액션입니다.
 *
 * [entity] — "싫어요"를 적용할 대상 댓글
 */
internal class UpdateDislikeAction(
    private val entity: CommentEntity,
    private val viewModel: CommentActionViewModel,
) {
    suspend operator fun invoke() {
        // Read before the guards. The request sends its negation, so true cancels the dislike and
        // false adds one.
        val isDisliked = entity.dislikeReaction.isReacted
        if (!viewModel.stateProvider.loginState.isLogin) {
            viewModel.sendNeedLoginSideEffect()
            return
        }
        if (entity.writer.isDeletedUser) {
            viewModel.libraryEventEmitter
                .emitSideEffect(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_deleted_user))
            return
        }
        if (entity.writer.isCurrentUser) {
            viewModel.libraryEventEmitter
                .emitSideEffect(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_my_comment_dislike))
            return
        }
        // A comment the user already liked gets a toast instead of a dislike request, so this
        // action never sends both reactions together.
        if (entity.likeReaction.isReacted) {
            viewModel.libraryEventEmitter
                .emitSideEffect(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_already_like))
            return
        }
        // 이미 싫어요 상태라면 취소, 아니면 싫어요를 요청한다.
        val result = viewModel.commentActionRepository.dislike(
            viewModel.titleId,
            !isDisliked,
            entity.pageId,
            entity.commentId,
        )
        // A successful result returns with no side effect. Only a failure is logged and mapped
        // below.
        val e = result.exceptionOrNull() ?: return
        Timber.e(e)
        // The two known reaction errors get specific toasts, and any other exception falls back to
        // the suspending network error alert.
        when (e) {
            is PostReactionException.InvalidContentException ->
                viewModel.libraryEventEmitter
                    .emitSideEffect(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_deleted_comment))
            is PostReactionException.MaxReactionCountException ->
                viewModel.libraryEventEmitter
                    .emitSideEffect(LibrarySideEffect.ShowToast(R.string.commentsdk_comment_reaction_max_request_count_dislike))
            else -> viewModel.libraryEventEmitter.emitSuspend(LibrarySideEffect.ShowNetworkErrorAlert)
        }
    }
}
