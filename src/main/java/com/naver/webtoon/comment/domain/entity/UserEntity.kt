/*
 * Holds a user's display data; cuid, profile image and creator types may be null.
 */
package com.naver.webtoon.comment.domain.entity

data class UserEntity(
    val nickname: String,
    val maskedUserId: String,
    val cuid: String?,
    val profileImageUrl: String?,
    val creatorType: List<CreatorType>?
)
