package com.naver.series.data.model.network.reward

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetRewardHomeResponseComponentSerializer
import kotlinx.serialization.Serializable

/**
 * The components key is required; the other two may be absent and default to null.
 */
@Serializable
data class GetRewardHomeResponse(
    val components: List<Component>,
    val appRefreshTime: Long? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null
) {
    /**
     * Components decode through the custom serializer instead of kotlinx's default polymorphic
     * handling.
     */
    @Serializable(with = GetRewardHomeResponseComponentSerializer::class)
    sealed class Component
}
