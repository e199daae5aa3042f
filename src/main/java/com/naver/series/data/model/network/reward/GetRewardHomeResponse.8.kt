package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetRewardHomeResponse {
    /**
     * Subtypes are decoded through GetRewardHomeResponseComponentSerializer instead of the default
     * sealed-class serializer.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * Nullable fields may be absent; cookiePieceStatus and shortCuts have no default, so
         * decoding fails if either is missing.
         */
        @Serializable
        @SerialName("INTRO")
        data class Intro(
            val characterImageApngUrl: String? = null,
            val characterImageWebpUrl: String? = null,
            val characterJumpImageApngUrl: String? = null,
            val characterJumpImageWebpUrl: String? = null,
            val backgroundImageUrl: String? = null,
            val cookiePieceStatus: CookiePieceStatus,
            val streak: Streak? = null,
            val announcement: Announcement? = null,
            val shortCuts: List<ShortCut>,
        ) : Component()

    }
}
