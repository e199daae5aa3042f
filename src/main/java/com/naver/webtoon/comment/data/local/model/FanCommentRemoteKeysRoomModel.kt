/*
 * Room table holding previous and next paging keys, a page number and an optional fan score for
 * each post, page and category.
 */
package com.naver.webtoon.comment.data.local.model

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Keeps one row per postId, pageId and categoryId; SQLite counts null categoryIds as distinct, so
 * those rows are not deduplicated.
 */
@Entity(
    indices = [
        Index(value = ["postId", "pageId", "categoryId"], unique = true),
    ],
)
data class FanCommentRemoteKeysRoomModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val postId: String,
    val pageGroupId: String?,
    val pageId: String,
    val categoryId: String?,
    val prev: String?,
    val next: String?,
    val pageNo: Long,
    @Embedded(prefix = "fanScore_")
    val fanScore: CommentRoomModel.FanScoreRoomModel?
)
