/*
 * Immutable value holders for a reward intro: optional image URLs, cookie-piece progress, an
 * optional streak and announcement, and a shortcut list; equality and copying come from generated
 * data-class members.
 */
package com.naver.series.domain.model.reward

data class RewardIntro(
    val characterImageUrl: String?,
    val characterJumpImageUrl: String?,
    val backgroundImageUrl: String?,
    val cookiePieceStatus: CookiePieceStatus,
    val streak: Streak?,
    val announcement: Announcement?,
    val shortCuts: List<ShortCut>
) {
    /**
     * No check ties currentCount, targetCount and exchangeAvailable together, so each is set
     * independently.
     */
    data class CookiePieceStatus(
        val currentCount: Int,
        val targetCount: Int,
        val exchangeAvailable: Boolean
    )

    /**
     * A missing streak is expressed by a null field in the parent, not by zero days.
     */
    data class Streak(
        val missionId: String,
        val currentDays: Int,
        val targetDays: Int,
        val completed: Boolean,
        val rewardReceived: Boolean,
        val pieceCount: Int
    )

    data class Announcement(
        val type: AnnouncementType?,
        val message: String
    )

    data class ShortCut(
        val title: String,
        val redDot: Boolean,
        val missionId: String
    )
}
