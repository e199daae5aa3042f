/*
 * Title and comment count for one comment page, declared as vars so they can be changed in place.
 */
package com.naver.webtoon.comment.domain.entity

data class CommentPageEntity(
    var title: String,
    var commentCount: Int
)
