/*
 * Holds one restriction entry; the masked user ID and name may be null.
 */
package com.naver.webtoon.comment.data.remote.restriction.response

data class RestrictionBody(
    val targetCuid: String,
    val targetMaskedUserId: String?,
    val targetName: String?,
    val status: String,
    val createdAt: Long,
)
