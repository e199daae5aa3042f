/*
 * Shows a rewarded-video ad mission card: a title with the watch count out of the maximum, an
 * optional subtitle, a video icon and a reward CTA button. AdWatchMissionSection works out a
 * cooldown text that refreshes from server time and a reload-guide flag that turns on after a
 * delay. It passes both to AdWatchMissionContent, which picks the subtitle in this order: cooldown
 * text, then the reload guide, then the model's own subtitle.
 */
package com.naver.series.reward.ui.section

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.naver.series.common.analytics.integration.onClick
import com.naver.series.common.ui.compose.component.text.SeriesText
import com.naver.series.common.ui.compose.component.text.SeriesTextAppearance
import com.naver.series.common.ui.compose.logger.clientLoggerLocal
import com.naver.series.common.ui.compose.theme.LocalSeriesColor
import com.naver.series.domain.model.reward.CtaStatus
import com.naver.series.reward.R
import com.naver.series.reward.RewardIntent
import com.naver.series.reward.ui.common.RewardCTAButton
import com.naver.series.reward.ui.model.RewardMissionUiModel
import com.naver.series.reward.ui.model.formatCooltimeRemaining
import com.naver.series.reward.ui.model.isAdWatchReady
import java.time.Instant
import kotlinx.coroutines.delay

private val iconSize = 63.dp

/**
 * 광고 시청 미션 카드(RV 동영상 아이콘 + CTA) Composable.
 */
@Composable
internal fun AdWatchMissionContent(
    adWatch: RewardMissionUiModel.AdWatch,
    subtitleOverride: String?,
    showReloadGuide: Boolean = false,
    modifier: Modifier = Modifier,
    onIntent: (RewardIntent) -> Unit,
) {
    val colors = LocalSeriesColor.current
    val logger = clientLoggerLocal.current
    // The ribbon is Red when adWatch.isEnabled is true and Green otherwise.
    MissionCard(
        modifier,
        MissionRibbon(
            adWatch.iconUrl,
            if (adWatch.isEnabled) MissionRibbonVariant.Red else MissionRibbonVariant.Green,
        ),
    ) {
        val reloadGuide = stringResource(R.string.reward_ad_watch_reload_guide)
        // When subtitleOverride is null, the reload guide string is used only if showReloadGuide
        // is true. If that also gives null, adWatch.subtitle is used; when all are null, neither
        // the subtitle row nor its spacer is drawn.
        val rawSubtitle = subtitleOverride ?: if (showReloadGuide) reloadGuide else null
        val displaySubtitle = rawSubtitle ?: adWatch.subtitle
        // Keyed on logger and onIntent, so the click lambda keeps the same identity across
        // recompositions and is rebuilt only when either changes. A click logs MISSION_RV/ITEM
        // before sending ClickWatchAd.
        val onWatchAdClick = remember(logger, onIntent) {
            {
                logger.onClick(areaName = "MISSION_RV", elementName = "ITEM")
                onIntent(RewardIntent.ClickWatchAd)
            }
        }
        // The count gets t16 only after at least one watch; at zero it stays t03 like the
        // brackets. For example, 2 of 5 gives "(2/5)" with only "2" in t16.
        val countTextColor = if (adWatch.watchCount > 0) colors.t16 else colors.t03
        val title = buildAnnotatedString {
            append(adWatch.actionUrl)
            append(" ")
            withStyle(SpanStyle(color = colors.t03, fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append("(") }
            withStyle(SpanStyle(color = countTextColor, fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append("${adWatch.watchCount}") }
            withStyle(SpanStyle(color = colors.t03, fontSize = 14.sp, fontWeight = FontWeight.Medium)) { append("/${adWatch.maxAchievementCount})") }
        }
        Column(modifier = Modifier.fillMaxWidth()) {
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                Column(modifier = Modifier.weight(1f)) {
                    SeriesText(
                        text = title,
                        color = colors.t01,
                        maxLines = 2,
                        appearance = SeriesTextAppearance.TITLE_17_700,
                        overflow = TextOverflow.Ellipsis,
                        modifier = Modifier.fillMaxWidth(),
                    )
                    if (displaySubtitle != null) {
                        Spacer(modifier = Modifier.height(4.dp))
                        SeriesText(
                            text = displaySubtitle,
                            color = colors.t03,
                            appearance = SeriesTextAppearance.TITLE_14_500,
                        )
                    }
                }
                Image(painter = painterResource(id = R.drawable.ic_mission_video), contentDescription = null, modifier = Modifier.size(iconSize))
            }
            Spacer(modifier = Modifier.height(20.dp))
            // The button is enabled only for CtaStatus.AD_WATCHABLE; every other status disables
            // it.
            RewardCTAButton(enabled = adWatch.ctaStatus == CtaStatus.AD_WATCHABLE, spans = adWatch.rewards, onClick = onWatchAdClick)
        }
    }
}

@Composable
fun AdWatchMissionSection(
    adWatch: RewardMissionUiModel.AdWatch,
    serverNow: () -> Instant,
    reloadEnabled: Boolean,
    modifier: Modifier = Modifier,
    onIntent: (RewardIntent) -> Unit,
) {
    val endAt = adWatch.cooltimeEndAt
    // The initial value is computed at once, so the first frame already shows the cooldown text.
    // Keying on endAt restarts the loop whenever the cooldown end changes.
    val cooltimeRemaining by produceState<String?>(
        initialValue = endAt?.let { formatCooltimeRemaining(cooltimeEndAt = it, now = serverNow()) },
        key1 = endAt,
    ) {
        // With no end time, the text is cleared and no loop runs.
        if (endAt == null) {
            value = null
            return@produceState
        }
        var previousFiredAtMs = Long.MIN_VALUE
        while (true) {
            val now = serverNow()
            val firedAtMs = now.toEpochMilli()
            val text = formatCooltimeRemaining(cooltimeEndAt = endAt, now = now)
            value = text
            // A null text from formatCooltimeRemaining ends the loop, so the subtitle falls back
            // to the reload guide or the model subtitle.
            if (text == null) return@produceState

            val endAtMs = endAt.toEpochMilli()
            // 남은 시간의 다음 분 경계까지 대기하되 최대 10초로 제한
            val msUntilNextMinute = (endAtMs - firedAtMs) % 60_000L
            // 시각이 이전 tick보다 앞서지 않았으면 지나치게 빠른 반복을 막기 위해 최소 1초를 기다린다.
            val baseDelay = (msUntilNextMinute + 1L).coerceAtMost(10_000L)
            // On the first pass previousFiredAtMs is Long.MIN_VALUE, so baseDelay is used
            // unchanged.
            val actualDelay = if (firedAtMs > previousFiredAtMs) baseDelay else baseDelay.coerceAtLeast(1_000L)
            previousFiredAtMs = firedAtMs
            delay(actualDelay)
        }
    }

    // This is checked again on every recomposition against the current serverNow(). The state
    // below restarts only when this Boolean changes.
    val giveUpMs = isAdWatchReady(adWatch, serverNow(), reloadEnabled)
    // A true value shows the guide only after 1 second. If the value turns false within that
    // second, the waiting coroutine is cancelled and the flag stays false.
    val reloadGuideVisible by produceState(initialValue = false, key1 = giveUpMs) {
        if (giveUpMs) {
            delay(1_000L)
            value = true
        } else {
            value = false
        }
    }

    AdWatchMissionContent(
        adWatch = adWatch,
        subtitleOverride = cooltimeRemaining,
        showReloadGuide = reloadGuideVisible,
        modifier = modifier,
        onIntent = onIntent,
    )
}
