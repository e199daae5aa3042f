/*
 * Adapts a CommentActionViewModel into a (CommentEntity) -> Unit callback, so each reply passed to
 * it goes straight to navigateMore, with no state of its own.
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import com.naver.webtoon.comment.domain.entity.CommentEntity
import com.naver.webtoon.comment.presenter.ui.commentaction.CommentActionViewModel

/**
 * 전달받은 댓글로 [CommentActionViewModel.navigateMore] 를 호출합니다.
 */
class ParentNavigateMoreFunction(
    private val viewModel: CommentActionViewModel,
) : ((CommentEntity) -> Unit) {

    override fun invoke(replyComment: CommentEntity) {
        viewModel.navigateMore(replyComment)
    }
}
