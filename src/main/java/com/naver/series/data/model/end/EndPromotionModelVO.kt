/*
 * Holds a promotion and ticket summary as immutable data that both kotlinx.serialization and
 * Moshi's generated adapters can read and write; every field is nullable, so readers must handle
 * null.
 */
package com.naver.series.data.model.end

import kotlinx.serialization.Serializable
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
data class EndPromotionModelVO(
    val dailyFree: DailyFreePromotionResponse?,
    val plusFree: PlusFreePromotionModelVO?,
    val giftBox: GiftBoxPromotionModelVO?,
    val hourlyFree: HourlyFreePromotionModelVO?,
    val crmAbscond: CrmAbscondModelVO?,
    val totalTicketCount: Int?,
    val totalPassCount: Int?,
    val ticketShopDescription: String?,
    val userDailyFreeTicketCount: Int?,
    val userHasLimitedFreeTicket: Boolean?,
    val advertisementReward: AdvertisementRewardVO?
) {
    /**
     * Reward text and counters; nothing here checks that advertisementRewardCount stays at or
     * below maxAdvertisementRewardCount.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class AdvertisementRewardVO(
        val description: String?,
        val maxAdvertisementRewardCount: Int?,
        val advertisementRewardCount: Int?,
    )
}
