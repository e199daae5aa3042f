/*
 * Holds one comment or reply with its author, counts and page, and derives the contents and volume
 * numbers from the page id.
 */
package com.naver.series.domain.model.comment

import com.naver.series.domain.model.common.ServiceType

data class Comment(
    val id: String,
    val parentId: String?,
    val pageId: String,
    val serviceType: ServiceType,
    val userNickname: String,
    val maskedUserId: String,
    val createdAt: Long,
    val body: String,
    val isBestComment: Boolean,
    val replyCount: Int,
    val likeCount: Int,
    val dislikeCount: Int,
    val isReply: Boolean,
    val contentsTitle: String?,
    val displayVolumeName: String?
) {

    /**
     * Takes the second underscore-separated part of pageId, so "novel_123_4" gives 123. With fewer
     * parts it is -1, and a non-numeric part makes toInt throw during construction.
     */
    val contentsNo: Int = pageId.split("_").getOrNull(1)?.toInt() ?: -1

    /**
     * Takes the third part, so "novel_123_4" gives 4 and "novel_123" gives null; a non-numeric
     * part throws as above.
     */
    val volumeNo: Int? = pageId.split("_").getOrNull(2)?.toInt()
}
