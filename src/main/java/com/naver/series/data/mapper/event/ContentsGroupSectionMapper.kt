/*
 * Maps one contents-group section of an event detail response into the domain section, turning
 * each item into EventDetailContents. The event number is passed in separately as the second
 * argument of map, along with the group's hasTicket flag. Both are stamped onto every item, and
 * onto its ticket when one exists. Nested values are delegated to the injected mappers: service
 * type, age restriction, each badge kind and integration logs.
 */
package com.naver.series.data.mapper.event

import com.naver.series.core.architecture.mapper.MapperPair
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.event.GetEventsContentsResponse.Section.ContentsGroup
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.event.ContentsGroupLayout
import com.naver.series.domain.model.event.EventDetailContents
import com.naver.series.domain.model.event.EventDetailSection
import com.naver.series.domain.model.event.EventTicket
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsGroupSectionMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
) : MapperPair<ContentsGroup.Data, Long, EventDetailSection.ContentsGroupSection> {

    /**
     * Converts one response item. eventNo and useTicket come from the caller rather than from the
     * item itself. Badge lists are mapped element by element and keep their order. The age
     * restriction is built from the item's ageRestrictionTypeV2 through AgeRestrictionMapper's API
     * source.
     */
    private fun ContentsGroup.Data.Item.toEventDetailContents(
        eventNo: Long,
        useTicket: Boolean,
    ) = EventDetailContents(
        eventNo = eventNo,
        hasTicket = useTicket,
        contentsNo = this.contentsNo,
        serviceType = stringToServiceTypeMapper.map(this.serviceType),
        title = this.title,
        synopsis = this.synopsis,
        thumbnail = this.thumbnail,
        displayAuthorName = this.displayAuthorName,
        displayPublishCompanyName = this.displayPublishCompanyName,
        freeVolumeCount = this.freeVolumeCount,
        webtoon = this.webtoon,
        webNovel = this.webNovel,
        exclusive = this.exclusive,
        ageRestriction = ageRestrictionMapper.map(
            AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)
        ),
        propertyBadgeList = this.propertyBadgeList.map { propertyBadgeMapper.map(it) },
        stateBadge = StateBadge.getBadge(this.stateBadge),
        timeDealEndDate = this.timeDealEndDate,
        dailyFreeEndDate = this.dailyFreeEndDate,
        saleVolumeCountDescription = this.saleVolumeCountDescription,
        volumeUnitName = this.volumeUnitName,
        genreName = this.genreName,
        termination = this.termination,
        promotionBadgeList = this.promotionBadgeList.map { promotionBadgeMapper.map(it) },
        extraBadgeList = this.extraBadgeList.map { extraBadgeMapper.map(it) },
        rightBottomBadgeList = this.rightBottomBadgeList.map { rightBottomBadgeMapper.map(it) },
        editedByAdmin = this.editedByAdmin,
        backgroundImageUrl = this.backgroundImageUrl,
        mainColor = this.mainColor,
        mainDescription = this.mainDescription,
        mainImageUrl = this.mainImageUrl,
        ticket = this.ticket?.let {
            // A ticket is built only when the item carries ticket data; otherwise ticket is null.
            // Its eventNo comes from the group's event and its contentsNo from the item, so the
            // ticket stays tied to both.
            EventTicket(
                eventNo = eventNo,
                contentsNo = this.contentsNo,
                ticketSequence = it.ticketSequence,
                issued = it.issued,
                issueCount = it.issueCount,
            )
        },
        integrationLogList = this.integrationLogList?.map {
            // A null integrationLogList stays null rather than becoming an empty list. Each entry
            // is wrapped as an API source before it is mapped.
            integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
        },
    )

    /**
     * source.data is mapped in order, one EventDetailContents for each item. An empty data list
     * yields a section with an empty contentsList.
     */
    override fun map(
        source: ContentsGroup.Data,
        eventNo: Long,
    ): EventDetailSection.ContentsGroupSection {
        // dataType must equal a ContentsGroupLayout constant name exactly. A null or unmatched
        // value falls back to THUMBNAIL.
        return EventDetailSection.ContentsGroupSection(
            layoutType = ContentsGroupLayout.entries.firstOrNull { it.name == source.dataType }
                ?: ContentsGroupLayout.THUMBNAIL,
            contentsGroupTitle = source.contentsGroupTitle,
            contentsList = source.data.map { it.toEventDetailContents(eventNo, source.hasTicket) }
        )
    }
}
