package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetRewardHomeResponse {
    /**
     * Decoding goes through this custom serializer instead of the default sealed-class handling.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * The serial name "ATTENDANCE" identifies this subclass; description and isSpecial take
         * their defaults when absent.
         */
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
}
