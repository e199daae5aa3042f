/*
 * Holds a creator's identity; both links and the creator type list may be null.
 */
package com.naver.webtoon.comment.domain.entity

data class CreatorEntity(
    val nickname: String,
    val cuid: String,
    val profileUrl: String?,
    val homePageUrl: String?,
    val creatorType: List<CreatorType>?
)
