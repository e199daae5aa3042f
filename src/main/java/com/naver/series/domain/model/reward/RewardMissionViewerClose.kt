/*
 * Carries a user's viewer-close in-app message, its message type and nullable binge-read count.
 */
package com.naver.series.domain.model.reward

import com.naver.series.domain.model.message.InAppMessage

data class RewardMissionViewerClose(
    val userId: String,
    val inAppMessage: InAppMessage,
    val messageType: RewardMissionViewerCloseMessageType,
    val totalBingeReadCount: Int?,
)
