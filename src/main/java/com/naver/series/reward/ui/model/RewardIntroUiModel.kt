/*
 * Immutable Compose model of the reward intro screen, nesting piece progress, streak, announcement
 * and mission shortcuts; image URLs, streak and announcement may be null.
 */
package com.naver.series.reward.ui.model

import androidx.compose.runtime.Immutable
import com.naver.series.domain.model.reward.AnnouncementType
import kotlinx.collections.immutable.ImmutableList

@Immutable
data class RewardIntroUiModel(
    val characterImageUrl: String?,
    val characterJumpImageUrl: String?,
    val backgroundImageUrl: String?,
    val cookiePieceStatus: CookiePieceStatus,
    val streak: Streak?,
    val announcement: Announcement?,
    val shortCuts: ImmutableList<ShortCut>,
) {
    /**
     * Exchange availability is stored as a flag beside the counts, not computed here.
     */
    @Immutable
    data class CookiePieceStatus(
        val currentCount: Int,
        val targetCount: Int,
        val exchangeAvailable: Boolean,
    )

    @Immutable
    data class Streak(
        val missionId: String,
        val currentDays: Int,
        val targetDays: Int,
        val completed: Boolean,
        val rewardReceived: Boolean,
        val pieceCount: Int
    )

    /**
     * Announcement type may be null while the message is required.
     */
    @Immutable
    data class Announcement(
        val type: AnnouncementType?,
        val message: String
    )

    /**
     * Each shortcut links to a mission by id.
     */
    @Immutable
    data class ShortCut(
        val title: String,
        val redDot: Boolean,
        val missionId: String
    )
}
