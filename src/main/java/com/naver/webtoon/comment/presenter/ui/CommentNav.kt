/*
 * Declares a sealed serializable type whose two data-class variants carry screen arguments,
 * encodable through kotlinx.serialization and exhaustively matchable with when.
 */
package com.naver.webtoon.comment.presenter.ui

import com.naver.webtoon.comment.model.CommentTab
import kotlinx.serialization.Serializable

@Serializable
sealed interface CommentNav {

    @Serializable
    data class Comment(
        val serviceTicketId: String,
        val pageId: String?,
        val pageGroupId: String?,
        val categoryId: String?,
        val toonThumbnailUrl: String?,
        val isNewBest: Boolean = false,
        val tabIndex: Int? = null,
        val enabledPickComment: Boolean = false
    ) : CommentNav {
        /**
         * The empty companion lets extension functions be declared on Comment.Companion.
         */
        companion object
    }

    /**
     * Unlike Comment, this variant has required postId, pageType and enabledBest; CommentTab must
     * itself be serializable for this class to compile.
     */
    @Serializable
    data class Reply(
        val serviceTicketId: String,
        val pageId: String?,
        val pageGroupId: String?,
        val postId: String,
        val categoryId: String?,
        val offsetPostId: String? = null,
        val pageType: CommentTab,
        val enabledBest: Boolean,
        val seriesName: String? = null
    ) : CommentNav {
        companion object
    }
}
