/*
 * Builds the contents-home promotion domain model from the promotion network response by handing
 * each nested promotion block to its own injected mapper. Each block is optional: a null block in
 * the response stays null in the model, and its mapper is never called. The ticket and pass counts
 * and the shop description are copied across unchanged.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.model.network.contents.GetContentsPromotionResponse
import com.naver.series.domain.model.contentshome.ContentsHomePromotion
import javax.inject.Singleton
import javax.inject.Inject

/**
 * The injector keeps one shared instance, which holds nothing but the injected delegate mappers.
 */
@Singleton
class ContentsHomePromotionMapper @Inject constructor(
    private val dailyFreePromotionModelMapper: DailyFreePromotionModelMapper,
    private val plusFreePromotionModelMapper: PlusFreePromotionModelMapper,
    private val giftBoxPromotionModelMapper: GiftBoxPromotionModelMapper,
    private val hourlyFreePromotionModelMapper: HourlyFreePromotionModelMapper,
    private val crmAbscondModelMapper: CrmAbscondModelMapper,
    private val contentsHomePromotionAdvertisementRewardMapper: ContentsHomePromotionAdvertisementRewardMapper,
    private val airsPassPaybackMapper: ContentsHomePromotionAirsPassPaybackMapper
) : Mapper<GetContentsPromotionResponse, ContentsHomePromotion> {
    override fun map(source: GetContentsPromotionResponse): ContentsHomePromotion {
        // The response flag userHasLimitedFreeTicket is stored in the model as
        // isShowLatestVolumeLimitMessage, so anyone reading the flag from the model must use that
        // name.
        return ContentsHomePromotion(
            dailyFree = source.dailyFree?.let { dailyFreePromotionModelMapper.map(it) },
            plusFree = source.plusFree?.let { plusFreePromotionModelMapper.map(it) },
            giftBox = source.giftBox?.let { giftBoxPromotionModelMapper.map(it) },
            hourlyFree = source.hourlyFree?.let { hourlyFreePromotionModelMapper.map(it) },
            crmAbscond = source.crmAbscond?.let { crmAbscondModelMapper.map(it) },
            totalTicketCount = source.totalTicketCount,
            totalPassCount = source.totalPassCount,
            ticketShopDescription = source.ticketShopDescription,
            userDailyFreeTicketCount = source.userDailyFreeTicketCount,
            isShowLatestVolumeLimitMessage = source.userHasLimitedFreeTicket,
            advertisementReward = source.advertisementReward?.let {
                // The advertisement reward and the pass payback blocks follow the same rule as the
                // other blocks: present blocks are mapped and null blocks pass through as null.
                contentsHomePromotionAdvertisementRewardMapper.map(it)
            },
            airsPassPayback = source.airsPassPayback?.let { airsPassPaybackMapper.map(it) }
        )
    }
}
