/*
 * A Room table of paging keys for comments, with one row per postId, pageId and categoryId.
 */
package com.naver.webtoon.comment.data.local.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * categoryId is nullable, and SQLite treats NULLs as distinct in a unique index, so rows with a
 * null categoryId are not deduplicated.
 */
@Entity(
    indices = [Index(value = ["postId", "pageId", "categoryId"], unique = true)]
)
data class CommentRemoteKeysRoomModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val postId: String,
    val pageGroupId: String?,
    val pageId: String,
    val categoryId: String?,
    val prev: String?,
    val next: String?,
    val pageNo: Long,
)
