/*
 * A Room result shape: the comment's columns are flattened in by @Embedded, plus a pinType column.
 */
package com.naver.webtoon.comment.data.local.model

import androidx.room.Embedded
import com.naver.webtoon.comment.domain.entity.CommentPinType

data class BestCommentRoomModel(
    @Embedded val comment: CommentRoomModel,
    val pinType: CommentPinType,
)
