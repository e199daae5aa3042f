package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetRewardHomeResponse {
    /**
     * Subtypes are decoded through GetRewardHomeResponseComponentSerializer instead of the default
     * polymorphic handling.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    abstract class Component {
        /**
         * Fields without defaults are required, so decoding fails if one is absent. Missing
         * description and rewardType become null, and a missing isSpecial becomes false.
         */
        @SerialName(value = "BINGE_READ")
        @Serializable
        data class BingeRead(
            private val missionId: String,
            private val title: String,
            private val description: String? = null,
            private val ctaStatus: String,
            private val label: String,
            private val totalReadCount: Int,
            private val bingeWorks: List<BingeWork>,
            private val steps: List<Step>,
            private val ctaText: List<StyledTextSpanResponse>,
            private val rewardType: String? = null,
            val isSpecial: Boolean = false,
        ) : Component() {
            /**
             * Only thumbnailUrl may be omitted.
             */
            @Serializable
            data class BingeWork(
                val contentsNo: Long,
                val thumbnailUrl: String? = null,
                val deepLink: String,
            )
        }

    }
}
