/*
 * Builds a string key for each reply comment from its commentId, so 42 becomes "reply-42".
 */
package com.naver.webtoon.comment.presenter.ui.replycomments

import com.naver.webtoon.comment.domain.entity.CommentEntity

internal object ReplyKeyMapper : (CommentEntity) -> String {
    override fun invoke(it: CommentEntity) = "reply-${it.commentId}"
}
