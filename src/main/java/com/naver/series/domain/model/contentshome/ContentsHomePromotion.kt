/*
 * Groups the promotion data for a contents home screen into one immutable value. Every field
 * defaults to null, so a caller passes only the promotions that apply. Nested types hold the
 * advertisement reward counts and the pass payback terms.
 */
package com.naver.series.domain.model.contentshome

import com.naver.series.domain.model.analytics.IntegrationLog

/**
 * As a data class, equality, hashCode and copy cover all twelve fields, and a null field means
 * that part was not supplied.
 */
data class ContentsHomePromotion(
    val dailyFree: DailyFreePromotionModel? = null,
    val plusFree: PlusFreePromotionModel? = null,
    val giftBox: GiftBoxPromotionModel? = null,
    val hourlyFree: HourlyFreePromotionModel? = null,
    val crmAbscond: CrmAbscondModel? = null,
    val totalTicketCount: Int? = null,
    val totalPassCount: Int? = null,
    val ticketShopDescription: String? = null,
    val userDailyFreeTicketCount: Int? = null,
    val isShowLatestVolumeLimitMessage: Boolean? = null,
    val advertisementReward: AdvertisementReward? = null,
    val airsPassPayback: AirsPassPayback? = null,
) {
    /**
     * All three fields are nullable but have no defaults, so each must be passed. The two counts
     * are stored as given, with no relation enforced between them.
     */
    data class AdvertisementReward(
        val description: String?,
        val maxAdvertisementRewardCount: Int?,
        val advertisementRewardCount: Int?
    )

    /**
     * Airs 패스 페이백
     */
    data class AirsPassPayback(
        val nickName: String,
        val title: String,
        val achievementTimeLimitHours: Int,
        val requiredVolumeCount: Int,
        val passCount: Int,
        val integrationLogList: List<IntegrationLog>?
    )
}
