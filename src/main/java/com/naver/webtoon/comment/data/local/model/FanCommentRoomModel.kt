/*
 * Reads a comment's columns and its fanScore_-prefixed fan score columns as one Room result row.
 */
package com.naver.webtoon.comment.data.local.model

import androidx.room.Embedded

data class FanCommentRoomModel(
    @Embedded
    val comment: CommentRoomModel,
    @Embedded(prefix = "fanScore_")
    val fanScore: CommentRoomModel.FanScoreRoomModel?,
)
