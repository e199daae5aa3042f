/*
 * Draws a reward intro block with cookie piece progress, an optional mission streak badge and a
 * full-width exchange button. RewardIntroExchangeSection is the public entry point. It splits
 * CookiePieceStatus into the two counts for the progress text and the exchangeAvailable flag for
 * the button. It passes the nullable streak and its callback to the badge, and forwards the
 * exchange callback unchanged. The helpers keep no state: colors are read from LocalSeriesColor
 * during composition, and every click goes back to the caller through the lambdas.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.naver.series.common.ui.compose.component.button.SeriesButton
import com.naver.series.common.ui.compose.component.button.SeriesButtonContent
import com.naver.series.common.ui.compose.component.button.SeriesButtonDefaults
import com.naver.series.common.ui.compose.component.button.SeriesButtonShape
import com.naver.series.common.ui.compose.component.button.SeriesButtonSize
import com.naver.series.common.ui.compose.component.button.SeriesButtonWidth
import com.naver.series.common.ui.compose.component.image.SeriesImage
import com.naver.series.common.ui.compose.component.image.SeriesSvgImage
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.resource.R
import com.naver.series.reward.ui.model.RewardIntroUiModel

@Composable
fun RewardIntroExchangeSection(
    cookiePieceStatus: RewardIntroUiModel.CookiePieceStatus,
    streak: RewardIntroUiModel.Streak?,
    onClickStreak: (RewardIntroUiModel.Streak) -> Unit,
    onClickExchange: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(modifier = modifier) {
        // SpaceBetween pushes the progress to the left edge and the streak badge to the right.
        // When streak is null the badge emits nothing, so the row holds only the progress.
        Row(
            Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The counts are shown as they arrive, with no clamping. For example, currentCount 12
            // with targetCount 10 still renders 12 before the divider.
            RewardIntroCookiePiece(
                currentCount = cookiePieceStatus.currentCount,
                targetCount = cookiePieceStatus.targetCount
            )
            RewardIntroMissionStreak(
                streak = streak,
                onClickStreak = onClickStreak
            )
        }
        RewardIntroExchangeCTA(
            isAvailable = cookiePieceStatus.exchangeAvailable,
            onClick = onClickExchange
        )
    }
}

@Composable
private fun RewardIntroCookiePiece(
    currentCount: Int,
    targetCount: Int,
    modifier: Modifier = Modifier
) {
    val seriesColor = LocalSeriesColor.current
    Column(modifier = modifier) {
        SeriesText(
            text = stringResource(id = R.string.reward_section_intro_current_cookie_piece_title),
            color = seriesColor.t02,
            appearance = SeriesTextAppearance.TITLE_14_700
        )
        Row {
            // All three texts use alignByBaseline, which RowScope provides, so the 42-size count
            // and the 14-size divider and target share one text baseline instead of lining up by
            // their tops.
            SeriesText(
                modifier = Modifier.alignByBaseline(),
                text = currentCount.toString(),
                color = seriesColor.t02,
                appearance = SeriesTextAppearance.HEADING_42_700
            )
            Spacer(
                modifier = Modifier
                    .width(1.dp)
            )
            SeriesText(
                modifier = Modifier.alignByBaseline(),
                text = stringResource(id = R.string.common_divider),
                color = seriesColor.t04,
                appearance = SeriesTextAppearance.TITLE_14_700
            )
            Spacer(
                modifier = Modifier
                    .width(1.dp)
            )
            // targetCount is inserted through the common_count format string rather than shown as
            // a bare number like currentCount.
            SeriesText(
                modifier = Modifier.alignByBaseline(),
                text = stringResource(id = R.string.common_count, targetCount),
                color = seriesColor.t04,
                appearance = SeriesTextAppearance.TITLE_14_700
            )
        }
    }
}

@Composable
private fun RewardIntroMissionStreak(
    streak: RewardIntroUiModel.Streak?,
    onClickStreak: (RewardIntroUiModel.Streak) -> Unit,
    modifier: Modifier = Modifier
) {
    // Nothing is shown without streak data
    streak ?: return

    val seriesColor = LocalSeriesColor.current
    // The branch order decides the case. currentDays at or below zero is tested first, so a streak
    // with completed true but currentDays 0 still gets the start icon and text. For example,
    // currentDays 3 with completed false falls to the mid branch, and 3 is formatted into its
    // string.
    val (icon, text) = when {
        streak.currentDays <= 0 -> {
            R.drawable.ic_streak_start to
                stringResource(id = R.string.reward_section_intro_streak_start)
        }
        streak.completed -> {
            R.drawable.ic_streak_end to
                stringResource(id = R.string.reward_section_intro_streak_end)
        }
        else -> {
            R.drawable.ic_streak_mid to
                stringResource(id = R.string.reward_section_intro_streak_mid, streak.currentDays)
        }
    }

    // The whole column, icon and pill together, is one click target. It passes the streak that the
    // early return has already proven non-null.
    Column(
        modifier = modifier.clickable { onClickStreak(streak) },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        SeriesImage(model = painterResource(id = icon))
        // IntrinsicSize.Min bounds this row to its children's intrinsic height, with a 27dp floor.
        // The 12dp cap images use fillMaxHeight, so they stretch to the pill's height rather than
        // to whatever height the parent allows.
        Row(
            modifier = Modifier
                .defaultMinSize(minHeight = 27.dp)
                .height(IntrinsicSize.Min),
            verticalAlignment = Alignment.CenterVertically
        ) {
            SeriesSvgImage(
                resId = R.drawable.btn_streak_cap_left,
                modifier = Modifier
                    .width(12.dp)
                    .fillMaxHeight()
            )

            // Only this middle row gets the b42 background. The left and right cap images sit
            // outside it and frame the colored strip.
            Row(
                modifier = Modifier
                    .background(seriesColor.b42)
                    .defaultMinSize(minHeight = 27.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center
            ) {
                SeriesText(
                    text = text,
                    color = seriesColor.t01,
                    appearance = SeriesTextAppearance.CAPTION_12_700
                )
                Spacer(modifier = Modifier.width(1.dp))
                // The chevron is tinted with b01, while the text beside it uses t01.
                SeriesSvgImage(
                    resId = R.drawable.ic_chevron_right_bold,
                    modifier = Modifier.size(12.dp),
                    colorFilter = ColorFilter.tint(seriesColor.b01)
                )
            }

            SeriesSvgImage(
                resId = R.drawable.btn_streak_cap_right,
                modifier = Modifier
                    .width(12.dp)
                    .fillMaxHeight()
            )
        }
    }
}

@Composable
private fun RewardIntroExchangeCTA(
    isAvailable: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // Only exchangeAvailable drives the enabled state. This section adds no other check before
    // handing onClick to SeriesButton.
    SeriesButton(
        modifier = modifier,
        colors = SeriesButtonDefaults.solid(),
        size = SeriesButtonSize.H48,
        shape = SeriesButtonShape.Round,
        width = SeriesButtonWidth.Fill,
        content = SeriesButtonContent.TextOnly(
            text = stringResource(id = R.string.reward_section_intro_exchange_cta)
        ),
        enabled = isAvailable,
        onClick = onClick
    )
}
