package com.naver.series.data.model.network.reward

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.message.InAppMessageContentResponse
import com.naver.series.data.model.network.shared.message.InAppMessageFields
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 리워드 미션 - 광고시청완료 요청 응답 모델
 */
@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class PostRewardMissionAdWatchResponse(
    @SerialName("description")
    override val description: String?,
    @SerialName("close")
    override val close: Boolean?,
    @SerialName("notification")
    override val notification: InAppMessageContentResponse?,

    @SerialName("refreshDelay")
    val refreshDelay: Long = 0L,
) : InAppMessageFields
