package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class GetRewardHomeResponse {

    // Polymorphic component payloads, resolved by a custom serializer
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * The wire name "RewardMainCard" identifies this component, so renaming the Kotlin class
         * leaves the payload format unchanged.
         */
        @Serializable
        @SerialName("RewardMainCard")
        data class MlCrm(
            val description : List<StyledTextSpanResponse>,
        ) : Component() {

            /**
             * A missing novel or comic key decodes to an empty list instead of failing
             * deserialization.
             */
            @Serializable
            data class PreferGenreTypeList(
                val novel: List<Genre> = emptyList(),
                val comic: List<Genre> = emptyList(),
            ) {
                @Serializable
                data class Genre(
                    val type: String,
                    val description: String,
                )
            }
        }
    }

}
