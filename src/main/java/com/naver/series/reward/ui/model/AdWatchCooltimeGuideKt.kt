/*
 * Builds a Korean countdown label for an ad-watch cooltime and decides when a cooltime ad becomes
 * watchable again, both against a caller-supplied now.
 */
package com.naver.series.reward.ui.model

import com.naver.series.domain.model.reward.CtaStatus
import java.time.Instant
import kotlin.ranges.coerceAtLeast

internal fun formatCooltimeRemaining(
    cooltimeEndAt: Instant,
    now: Instant
): String? {
    val remainingMillis = cooltimeEndAt.toEpochMilli() - now.toEpochMilli()
    // Null once the end time is reached.
    if (remainingMillis <= 0) return null

    // 60분 미만이면 분 단위만, 60분 이상이면 시간 + 분 단위로 표시한다.
    val minutes = (remainingMillis / 60_000L).coerceAtLeast(1)
    if (minutes >= 60) {
        val hours = minutes / 60
        val restMinutes = minutes % 60
        // Example: 90.5 minutes floors to 90, giving 1 hour 30 minutes.
        return if (restMinutes == 0L) {
            "${hours}시간 후 시청 가능"
        } else {
            "${hours}시간 ${restMinutes}분 후 시청 가능"
        }
    }

    return "${minutes}분 후 시청 가능"
}

internal fun isAdWatchReady(
    adWatch: RewardMissionUiModel.AdWatch,
    now: Instant,
    isRefreshing: Boolean
): Boolean {
    val cooltimeEndAt = adWatch.cooltimeEndAt ?: return false
    // Needs the end reached, status still COOLTIME and no refresh running.
    return !now.isBefore(cooltimeEndAt) && adWatch.ctaStatus == CtaStatus.COOLTIME && !isRefreshing
}
