/*
 * Describes who published a post, including identity, status, creator and owner flags, profile
 * image, badges, home page and fan score.
 */
package com.naver.webtoon.comment.data.remote.post.response

/**
 * Only profileImageUrl and fanScore are nullable, and every other field is declared non-null.
 */
data class PublisherResponse(
    val publisherType: String,
    val id: String,
    val cuid: String,
    val status: String,
    val name: String,
    val isCreator: Boolean,
    val isPageOwner: Boolean,
    val maskedUserId: String,
    val encUserId: String,
    val profileImageUrl: String?,
    val profileImage: ProfileImageResponse,
    val extraList: List<CreatorExtra>,
    val restriction: PostResponseBody.Restriction,
    val badgeList: List<BadgeResponse>,
    val homePage: HomePageResponse,
    val fanScore: FanScoreResponse?
)
