/*
 * Holds a comment writer's identity, display data and roles, and derives whether that writer
 * counts as a fan.
 */
package com.naver.webtoon.comment.domain.entity

data class WriterEntity(
    val id: String,
    val nickname: String,
    val maskedWriterId: String,
    val isCurrentUser: Boolean,
    val cuid: String,
    val isDeletedUser: Boolean,
    val isCreator: Boolean,
    val isPageOwner: Boolean,
    val creatorType: List<CreatorType>,
    val profileImageUrl: String?,
    val homepageUrl: String?,
    val badgeId: BadgeId?,
    val fanScore: FanScoreEntity?,
) {
    /**
     * True only when a fan score exists, the account isn't deleted, KW_WEBTOON is absent from
     * creatorType, and the fan status is exactly "FAN".
     */
    val isFanEligible: Boolean get() =
        fanScore != null &&
            !isDeletedUser &&
            !creatorType.contains(CreatorType.KW_WEBTOON) &&
            fanScore.fanStatus == "FAN"
}
