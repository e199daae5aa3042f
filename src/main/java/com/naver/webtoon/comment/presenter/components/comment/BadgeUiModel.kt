/*
 * Maps a domain badge id to the icon drawable and optional border gradient that the comment UI
 * shows for it. Instances come from createForBadge, which has one branch per BadgeId value;
 * UNKNOWN yields null, so callers get no badge model for it.
 */
package com.naver.webtoon.comment.presenter.components.comment

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.naver.webtoon.comment.domain.entity.BadgeId
import com.naver.webtoon.comment.presenter.R

/**
 * Because this is a data class, the private badgeId still counts in equals, hashCode and toString,
 * so two badges with the same icon but different ids are not equal.
 */
data class BadgeUiModel(
    private val badgeId: BadgeId,
    @DrawableRes val iconRes: Int,
    val borderGradientColors: List<Color>? = null,
) {
    companion object {
        /**
         * One shared list instance, reused by every MASTERPIECE model, with the three ARGB colors
         * in this order.
         */
        private val masterpieceGradientColors: List<Color> = listOf(
            Color(0xFFD44CFE),
            Color(0xFF2AABE5),
            Color(0xFF00DC64),
        )

        /**
         * The when has no else branch, so a new BadgeId value will not compile until it gets a
         * branch here.
         */
        fun createForBadge(badgeId: BadgeId): BadgeUiModel? =
            when (badgeId) {
                BadgeId.BRONZE -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_bronze,
                )

                BadgeId.SILVER -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_silver,
                )

                BadgeId.GOLD -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_gold,
                )

                BadgeId.PLATINUM -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_platinum,
                )

                BadgeId.DIAMOND -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_diamond,
                )

                BadgeId.EMERALD -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_emerald,
                )

                BadgeId.MASTERPIECE -> BadgeUiModel(
                    badgeId = badgeId,
                    iconRes = R.drawable.commentsdk_badge_masterpiece,
                    borderGradientColors = masterpieceGradientColors,
                )

                BadgeId.UNKNOWN -> null
            }
    }
}
