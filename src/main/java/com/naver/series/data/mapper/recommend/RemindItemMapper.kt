/*
 * Converts a remind-item network response into the domain RemindItem. Badges are resolved inline,
 * and only age restriction and integration logs go through injected mappers. Nullable fields get
 * defaults: absent badge lists become empty lists, an absent unread count becomes 0, and a null,
 * empty or unknown state badge string becomes StateBadge.NONE. serviceType is passed through
 * unconverted.
 */
package com.naver.series.data.mapper.recommend

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.network.recommend.RemindItemResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.recommend.RemindItem
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemindItemMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val integrationLogMapper: IntegrationLogMapper
) : Mapper<RemindItemResponse, RemindItem> {
    override fun map(source: RemindItemResponse) = source.run{
        RemindItem(
            contentsNo = contentsNo,
            serviceType = serviceType,
            title = title,
            thumbnail = thumbnail,
            propertyBadgeList = propertyBadgeList.orEmpty().map { PropertyBadge.findByName(it) },
            stateBadge = with(stateBadge){
                // "" or null gives NONE directly, and the smart cast lets valueOf take the
                // non-null string. An unknown or differently cased name throws, and the catch also
                // gives NONE.
                when {
                    isNullOrEmpty() -> StateBadge.NONE
                    else -> try {
                        StateBadge.valueOf(this)
                    } catch (e: Exception) {
                        StateBadge.NONE
                    }
                }
            },
            displayAuthorName = displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
            rightBottomBadgeList = rightBottomBadgeList.orEmpty().map { RightBottomBadge.findByName(it) },
            unreadVolumeCount = unreadVolumeCount ?: 0,
            integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) }
        )
    }
}
