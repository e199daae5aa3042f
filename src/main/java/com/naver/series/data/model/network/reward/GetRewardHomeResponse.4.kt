package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable

@Serializable
class GetRewardHomeResponse {

    /**
     * Subclasses are chosen by this custom serializer rather than kotlinx's default sealed-class
     * discriminator.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {

        @Serializable
        class Attendance : Component() {

            @Serializable
            data class Step(
                val step: Int,
                val dayLabel: String,
                val status: String,
                val bonusMultiply: Int,
                val current: Boolean,
            )
        }

        /**
         * A missing description or rewardType decodes as null, and a missing isSpecial as false.
         * Any other missing field makes decoding fail.
         */
        @Serializable
        data class BingeRead(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val totalReadCount: Int,
            val bingeWorks: List<BingeWork>,
            val steps: List<Step>,
            val ctaText: List<StyledTextSpanResponse>,
            val rewardType: String? = null,
            val isSpecial: Boolean = false,
        ) : Component()
    }
}
