/*
 * Lays out the reward intro as a column capped at maxContentWidth. First comes a box holding the
 * animated character with the announcement drawn over its bottom center, then the shortcut chips,
 * then the cookie-piece exchange area. It holds no state of its own. Clicks on a chip, the streak
 * or the exchange button become RewardIntent values passed to onIntent, and a consumed jump calls
 * onIntroClick.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import com.naver.series.reward.JumpRequest
import com.naver.series.reward.RewardIntent
import com.naver.series.reward.ui.maxContentWidth
import com.naver.series.reward.ui.model.RewardIntroUiModel

/**
 * The reward page's intro, written for RewardIntroItem from the sections beside it: the character below the status
 * bar (topInset, in pixels) with the announcement, the shortcut chips and the cookie pieces with their exchange.
 */
@Composable
fun RewardIntroSection(
    model: RewardIntroUiModel,
    jumpRequest: JumpRequest?,
    onIntroClick: () -> Unit,
    onIntent: (RewardIntent) -> Unit,
    topInset: Int,
    rootHeight: Float,
) {
    Column(modifier = Modifier.widthIn(max = maxContentWidth)) {
        Box(contentAlignment = Alignment.BottomCenter) {
            // The top padding turns topInset from pixels into dp with the current density, so 72
            // px at density 3 gives 24 dp and keeps the character below the status bar.
            RewardIntroAnimationSection(
                backgroundImage = model.backgroundImageUrl,
                fallbackImage = model.characterImageUrl,
                animatedImage = model.characterJumpImageUrl,
                jumpRequest = jumpRequest,
                onJumpConsumed = onIntroClick,
                modifier = Modifier.padding(top = with(LocalDensity.current) { topInset.toDp() }),
            )
            // Placed after the animation in the same BottomCenter box, so it is drawn on top of
            // the character's lower edge; its key is fixed at 0.
            RewardIntroAnnouncement(announcement = model.announcement, key = 0)
        }
        // Only the tapped shortcut's missionId is forwarded, wrapped in ClickShortCut.
        RewardIntroShortCutChips(
            shortCuts = model.shortCuts,
            onClickShortCut = { onIntent(RewardIntent.ClickShortCut(it.missionId)) },
            modifier = Modifier.padding(vertical = 12.dp),
        )
        RewardIntroExchangeSection(
            cookiePieceStatus = model.cookiePieceStatus,
            streak = model.streak,
            onClickStreak = { onIntent(RewardIntent.ClickMissionStreak(it)) },
            onClickExchange = { onIntent(RewardIntent.ClickExchangeCookiePiece) },
            modifier = Modifier.padding(horizontal = 16.dp),
        )
    }
}
