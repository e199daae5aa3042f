package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.common.StyledTextSpanResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>,
    val appRefreshTime: Long?,
    val integrationLogList: List<IntegrationLogResponse>?
) {
    // Subtypes are resolved by the custom component serializer
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component {
        /**
         * description and isSpecial have defaults, so the payload may omit them; every other field
         * here is required. ctaText is a list of styled spans, not plain text.
         */
        @SerialName("NOTIFICATION_SETTING")
        @Serializable
        data class NotificationSetting(
            val missionId: String,
            val title: String,
            val description: String? = null,
            val ctaStatus: String,
            val label: String,
            val ctaText: List<StyledTextSpanResponse>,
            val isSpecial: Boolean = false
        ) : Component()

        /**
         * All three fields lack defaults, so each must be present. ctaText here is a plain string,
         * unlike NotificationSetting.
         */
        @SerialName("PUSH_AGREEMENT")
        @Serializable
        data class PushAgreement(
            val title: String,
            val description: String,
            val ctaText: String
        ) : Component()
    }
}
