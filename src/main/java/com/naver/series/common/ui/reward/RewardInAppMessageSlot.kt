/*
 * Pairs viewer-close message data with the session id that marks one display.
 */
package com.naver.series.common.ui.reward

import com.naver.series.domain.model.reward.RewardMissionViewerClose

data class RewardInAppMessageSlot(
    val sessionId: Long,
    val data: RewardMissionViewerClose,
)
