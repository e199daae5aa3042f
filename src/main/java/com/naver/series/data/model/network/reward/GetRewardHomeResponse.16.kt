package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The nullable fields have no defaults, so kotlinx.serialization still requires the keys to be
 * present unless the Json instance is configured to accept missing nulls.
 */
@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>,
    val appRefreshTime: Long?,
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    // Polymorphic reward home block; the concrete type is picked by GetRewardHomeResponseComponentSerializer.
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        @Serializable
        class Undefine : Component()

        @Serializable
        @SerialName("USAGE_GUIDE")
        data class UsageGuide(
            val title: String,
            val notices: List<Notice>,
        ) : Component() {
            @Serializable
            data class Notice(
                val sectionTitle: String,
                val items: List<String>,
            )
        }
    }
}
