/*
 * Holds one comment in the form the screen uses. It is flattened from the domain comment, plus the
 * server time, deletion flag and prefix visibility that are passed in beside it.
 */
package com.naver.series.feature.comment.my

import com.naver.series.domain.model.common.ServiceType

data class CommentUiState(
    val id: String,
    val parentId: String?,
    val pageId: String,
    val serviceType: ServiceType,
    val userNickname: String,
    val maskedUserId: String,
    val serverTime: Long,
    val createTime: Long,
    val body: String,
    val likeCount: Int,
    val dislikeCount: Int,
    val isReply: Boolean,
    val hasReply: Boolean,
    val replyCount: Int,
    val isBestComment: Boolean,
    val contentsTitle: String,
    val displayVolumeName: String,
    val isDeleted: Boolean,
    val contentsNo: Int,
    val volumeNo: Int?,
    val isServiceTypePrefixVisible: Boolean
)
