/*
 * Carries one content entry tied to an event number. It joins the shared fields it overrides from
 * AbstractContents with event-only values such as ticket data, display colours and images, and the
 * time-deal and daily-free end values. Every property is a val, so an instance is changed only
 * through the generated copy.
 */
package com.naver.series.domain.model.event

import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.AbstractContents
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.RightBottomBadge

/**
 * As a data class, equals, hashCode and copy cover all thirty-two constructor properties, lists
 * included. hasTicket and ticket are declared apart, so a true flag does not by its type ensure a
 * non-null ticket. editedByAdmin is the only nullable Boolean, which gives it a third, unset
 * state.
 */
data class EventDetailContents(
    val eventNo: Long,
    val hasTicket: Boolean,
    override val contentsNo: Int,
    override val serviceType: ServiceType,
    override val title: String,
    val synopsis: String?,
    override val thumbnail: String,
    override val displayAuthorName: String,
    val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int,
    val webtoon: Boolean,
    val webNovel: Boolean,
    val exclusive: Boolean,
    override val ageRestriction: AgeRestriction,
    override val propertyBadgeList: List<PropertyBadge>,
    override val stateBadge: StateBadge?,
    val timeDealEndDate: Long,
    val dailyFreeEndDate: Long,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    val genreName: String?,
    val termination: Boolean,
    override val promotionBadgeList: List<PromotionBadge>,
    override val extraBadgeList: List<ExtraBadge>,
    override val rightBottomBadgeList: List<RightBottomBadge>,
    val editedByAdmin: Boolean?,
    val backgroundImageUrl: String?,
    val mainColor: String?,
    val mainDescription: String?,
    val mainImageUrl: String?,
    val ticket: EventTicket?,
    override val integrationLogList: List<IntegrationLog>?,
) : AbstractContents()
