/*
 * Carries a decoded network response as plain nullable fields, one of them a nested in-app message
 * object.
 */
package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a payload missing any key still decodes instead of failing.
 */
@Serializable
data class GetRewardMissionViewerCloseResponse(
    val notification: InAppMessageContentResponse? = null,
    val description: String? = null,
    val close: Boolean? = null,
    val messageType: String? = null,
    val totalBingeReadCount: Int? = null
)
