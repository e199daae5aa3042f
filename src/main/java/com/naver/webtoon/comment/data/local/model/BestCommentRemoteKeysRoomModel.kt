package com.naver.webtoon.comment.data.local.model

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.naver.webtoon.comment.domain.entity.CommentPinType

/**
 * Unlike the plain remote keys, categoryId here is non-null, so the unique index holds for every
 * row.
 */
@Entity(
    indices = [Index(value = ["postId", "pageId", "categoryId"], unique = true)]
)
data class BestCommentRemoteKeysRoomModel(
    @PrimaryKey(autoGenerate = true)
    val id: Long = 0,
    val postId: String,
    val pageGroupId: String?,
    val pageId: String,
    val categoryId: String,
    val prev: String?,
    val next: String?,
    val pageNo: Long,
    val pinType: CommentPinType,
)
