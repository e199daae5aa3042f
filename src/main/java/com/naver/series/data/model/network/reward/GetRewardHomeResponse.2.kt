package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only components is required. appRefreshTime and integrationLogList decode to null when absent.
 */
@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>,
    val appRefreshTime: Long? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null,
) {
    // Concrete component types are resolved by a custom serializer
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {

        /**
         * description, cooltimeEndAt and isSpecial may be missing and fall back to null or false.
         * Every other field is required, so decoding fails without it.
         */
        @Serializable
        @SerialName("AD_WATCH")
        data class AdWatch(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val watchCount: Int,
            val maxAchievementCount: Int,
            val cooltimeEndAt: Long? = null,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component()

        @Serializable
        @SerialName("ATTENDANCE")
        data class Attendance(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val steps: List<Step>,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component()
    }

    @Serializable
    data class Step(
        val name: String,
        val status: String,
        val icon: String,
        val reward: Int,
        val todo: String? = null,
    )

}
