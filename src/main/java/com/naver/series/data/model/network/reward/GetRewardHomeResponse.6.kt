package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable

/**
 * components has no default, so a payload without it fails to decode, while a missing theme
 * becomes null.
 */
@Serializable
data class GetRewardHomeResponse(
    val theme: String? = null,
    val components: List<Component>,
) {

    /**
     * Each subclass is decoded through GetRewardHomeResponseComponentSerializer rather than the
     * plugin's default sealed-class handling.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {

        @Serializable
        data class BingeRead(
            val restTimeRemainingMillis: Int,
            val missionRestTimeRemaining: Boolean? = null,
            val achievedStep: Int? = null,
            val steps: List<Step>,
        ) : Component() {
            /**
             * Only pieceCount may be absent from a step; any other missing field fails decoding.
             */
            @Serializable
            data class Step(
                val step: Int,
                val targetReadCount: Int,
                val pieceCount: Int? = null,
                val maxAvailablePieceCount: Int,
                val bonusMultiply: Int,
                val status: String,
                val current: Boolean,
            )
        }

        @Serializable
        data class CohortTargetingRead(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val targetReadCount: Int, // 미션 목표 화수
            val achievedWork: AchievedWork? = null,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false,
        ) : Component()
    }

    }
