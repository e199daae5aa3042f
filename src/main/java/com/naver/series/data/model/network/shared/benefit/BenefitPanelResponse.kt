/*
 * Describes the benefit panel payload as immutable data classes that can be decoded by both Moshi,
 * through generated adapters, and kotlinx.serialization. Each panel nests one config, which holds
 * its images, and one target.
 */
package com.naver.series.data.model.network.shared.benefit

import com.naver.series.data.model.network.event.EventInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * The config and target are non-null, so a payload that lacks either one fails to decode instead
 * of giving null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class BenefitPanelResponse(
    val benefitPanelTitle: String?,
    val benefitPanelType: String?,
    val benefitPanelNo: Long?,
    val benefitPanelConfig: ConfigResponse,
    val benefitPanelTarget: TargetResponse,
    val trackingInfo: Map<String, String>?,
    val integrationLogList: List<IntegrationLogResponse>?,
    val eventInfo: EventInfoResponse?,
) {
    /**
     * Only type and image are non-nullable here, and an empty image list is still accepted.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class ConfigResponse(
        val badgeType: String?,
        val copyright: String?,
        val genre: String?,
        val mainTitle: String?,
        val subTitle: String?,
        val textRemainPeriod: String?,
        val type: String,
        val image: List<ImageResponse>,
        val eventButtonText: String?,
        val eventButtonColor: String?,
        val newBadge: Boolean?,
    ) {
        /**
         * Every field is nullable, so an image entry may have no URL or colour.
         */
        @JsonClass(generateAdapter = true)
        @Serializable
        data class ImageResponse(
            val type: String?,
            val mainImageColor: String?,
            val mainImageUrl: String?,
        )
    }

    /**
     * Both values are nullable strings, and nothing here checks targetType against targetValue.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class TargetResponse(
        val targetType: String?,
        val targetValue: String?,
    )
}
