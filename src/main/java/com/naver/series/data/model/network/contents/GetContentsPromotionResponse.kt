/*
 * Holds the promotion data returned for a contents item as one immutable value, with each
 * promotion block nested as its own type. Both Moshi's generated adapters and
 * kotlinx.serialization can build it, so the two annotation sets on every class must stay in step
 * when fields change.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Each top-level field is nullable, so a null JSON value for any promotion block or count decodes
 * without error.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class GetContentsPromotionResponse(
    val dailyFree: DailyFreePromotionResponse?,
    val plusFree: PlusFreePromotion?,
    val giftBox: GiftBox?,
    val hourlyFree: HourlyFree?,
    val crmAbscond: CrmAbscond?,
    val totalTicketCount: Int?,
    val totalPassCount: Int?,
    val ticketShopDescription: String?,
    val userDailyFreeTicketCount: Int?,
    val userHasLimitedFreeTicket: Boolean?,
    val advertisementReward: AdvertisementRewardResponse?,
    val airsPassPayback: AirsPassPaybackResponse?
) {
    /**
     * Non-null fields here must appear in the JSON with non-null values or decoding fails; GiftBox
     * below has the same four fields but stays a separate type.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class PlusFreePromotion(
        val ticketSequence: Long,
        val useType: String,
        val issueCount: Int,
        val issued: Boolean
    )

    @JsonClass(generateAdapter = true)
    @Serializable
    data class GiftBox(
        val ticketSequence: Long,
        val useType: String,
        val issueCount: Int,
        val issued: Boolean
    )

    /**
     * Comic and novel tickets each carry a current count beside its own maximum.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class HourlyFree(
        val comicTicketCount: Int,
        val comicTicketMaxCount: Int,
        val description: String,
        val novelTicketCount: Int,
        val novelTicketMaxCount: Int,
        val remainTime: Int
    )

    @JsonClass(generateAdapter = true)
    @Serializable
    data class CrmAbscond(
        val ticketSequence: Long,
        val useType: String,
        val issueCount: Int,
        val issued: Boolean,
        val contentsNo: Int,
        val crmSequence: Int
    )

    /**
     * Unlike its sibling blocks, every field here is nullable.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class AdvertisementRewardResponse(
        val description: String?,
        val maxAdvertisementRewardCount: Int?,
        val advertisementRewardCount: Int?
    )

    @JsonClass(generateAdapter = true)
    @Serializable
    data class AirsPassPaybackResponse(
        val nickName: String,
        val title: String,
        val achievementTimeLimitHours: Int,
        val requiredVolumeCount: Int,
        val passCount: Int,
        val integrationLogList: List<IntegrationLogResponse>
    )
}
