/*
 * Holds a reacting creator's cuid and a profile image URL that may be null.
 */
package com.naver.webtoon.comment.domain.entity

data class ReactionCreatorEntity(
    val cuid: String,
    val profileImageUrl: String?,
)
