package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The components key is required, since the list has no default value.
 */
@Serializable
data class GetRewardHomeResponse(
    @SerialName("components")
    val components: List<Component>,
) {
    /**
     * Components are decoded through GetRewardHomeResponseComponentSerializer instead of the
     * plugin-generated sealed-class serializer.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * The announcement has no default value, so its key must be present in the JSON, though
         * the value may be null.
         */
        @Serializable
        @SerialName("intro")
        class Intro(
            @SerialName("announcement")
            private val announcement: Announcement?,

            ) : Component() {
            @Serializable
            data class Announcement(
                @SerialName("type")
                val type: String,
                @SerialName("message")
                val message: String,
            )

            @Serializable
            data class CookiePieceStatus(
                @SerialName("currentCount")
                val currentCount: Int,
                @SerialName("targetCount")
                val targetCount: Int,
                @SerialName("exchangeAvailable")
                val exchangeAvailable: Boolean,
            )

            @Serializable
            data class ShortCut(
                @SerialName("title")
                val title: String,
                @SerialName("redDot")
                val redDot: Boolean,
                @SerialName("missionId")
                val missionId: String,
            )
        }
    }
}
