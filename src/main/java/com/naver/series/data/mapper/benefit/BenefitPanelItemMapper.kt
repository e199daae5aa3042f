/*
 * Builds a domain BenefitPanelItem from one BenefitPanelResponse. The title, type, number and
 * tracking info are copied as they are. The nested config, its images, the target and the event
 * info are rebuilt as domain objects. Integration logs go to IntegrationLogMapper, each wrapped as
 * its API source. The class keeps no mutable state of its own beyond the injected mapper, so one
 * singleton instance can serve every call.
 */
package com.naver.series.data.mapper.benefit

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.model.network.shared.benefit.BenefitPanelResponse
import com.naver.series.domain.model.benefit.BenefitPanelConfig
import com.naver.series.domain.model.benefit.BenefitPanelImage
import com.naver.series.domain.model.benefit.BenefitPanelItem
import com.naver.series.domain.model.benefit.BenefitPanelTarget
import com.naver.series.domain.model.common.EventInfo
import com.naver.series.domain.model.common.ParticipationStatus
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class BenefitPanelItemMapper @Inject constructor(
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<BenefitPanelResponse, BenefitPanelItem> {
    override fun map(source: BenefitPanelResponse): BenefitPanelItem {
        val benefitPanelTitle = source.benefitPanelTitle
        val benefitPanelType = source.benefitPanelType
        val panelConfig = source.benefitPanelConfig
        // Each config image becomes a BenefitPanelImage with the same type, color and URL, in the
        // same order. An empty image list stays empty.
        val panelConfigImage = panelConfig.image.map {
            BenefitPanelImage(
                type = it.type,
                mainImageColor = it.mainImageColor,
                mainImageUrl = it.mainImageUrl
            )
        }
        val benefitPanelConfig = BenefitPanelConfig(
            badgeType = panelConfig.badgeType,
            copyright = panelConfig.copyright,
            genre = panelConfig.genre,
            mainTitle = panelConfig.mainTitle,
            subTitle = panelConfig.subTitle,
            textRemainPeriod = panelConfig.textRemainPeriod,
            type = panelConfig.type,
            image = panelConfigImage,
            eventButtonText = panelConfig.eventButtonText,
            eventButtonColor = panelConfig.eventButtonColor,
            newBadge = panelConfig.newBadge
        )
        val benefitPanelTarget = BenefitPanelTarget(
            targetType = source.benefitPanelTarget.targetType,
            targetValue = source.benefitPanelTarget.targetValue
        )
        val benefitPanelNo = source.benefitPanelNo
        val trackingInfo = source.trackingInfo
        // Event info stays null when the response has none. The status string is upper-cased
        // before lookup, so a lower-case spelling of a ParticipationStatus constant name still
        // matches. A null status falls back to NONE. So does a name that matches no constant:
        // valueOf throws, and runCatching turns the throw into null.
        val eventInfo = source.eventInfo?.let {
            EventInfo(
                eventNo = it.eventNo,
                participationStatus = it.participationStatus?.uppercase()?.let { status ->
                    runCatching { ParticipationStatus.valueOf(status) }.getOrNull()
                } ?: ParticipationStatus.NONE
            )
        }
        return BenefitPanelItem(
            benefitPanelTitle = benefitPanelTitle,
            benefitPanelType = benefitPanelType,
            benefitPanelNo = benefitPanelNo,
            benefitPanelConfig = benefitPanelConfig,
            benefitPanelTarget = benefitPanelTarget,
            trackingInfo = trackingInfo,
            integrationLogList = source.integrationLogList?.map {
                // A missing integration log list maps to an empty list rather than null.
                // BridgeContentsItemMapper keeps null in the same case.
                integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
            } ?: emptyList(),
            eventInfo = eventInfo
        )
    }
}
