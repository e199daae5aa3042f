/*
 * Adapts a CommentActionViewModel into a (CommentEntity) -> Unit callback, so each reply passed to
 * it goes straight to updateLike, with no state kept here.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel

/**
 * 전달받은 댓글로 [CommentActionViewModel.updateLike] 를 호출합니다.
 */
class ParentUpdateLikeFunction(
    private val viewModel: CommentActionViewModel,
) : ((CommentEntity) -> Unit) {

    override fun invoke(replyComment: CommentEntity) {
        viewModel.updateLike(replyComment)
    }
}
