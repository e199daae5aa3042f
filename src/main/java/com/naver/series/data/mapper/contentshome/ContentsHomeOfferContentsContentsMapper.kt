/*
 * Maps one offered-contents item from the response into the domain model. Most fields are copied
 * unchanged. The age restriction is built by AgeRestrictionMapper from the V2 restriction type
 * wrapped as an API source. Each extra badge goes through ExtraBadgeMapper.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class ContentsHomeOfferContentsContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
) : Mapper<GetContentsHomeResponse.OfferContents.Item, ContentsHome.OfferContents.Contents> {
    override fun map(source: GetContentsHomeResponse.OfferContents.Item): ContentsHome.OfferContents.Contents {
        val value = source
        // propertyBadgeList and stateBadge are copied unconverted, while extraBadgeList is mapped
        // element by element, so null stays null and an empty list gives an empty list.
        return ContentsHome.OfferContents.Contents(
            contentsNo = value.contentsNo,
            title = value.title,
            thumbnail = value.thumbnail,
            serviceType = value.serviceType,
            propertyBadgeList = value.propertyBadgeList,
            displayAuthorName = value.displayAuthorName,
            ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(value.ageRestrictionTypeV2)),
            stateBadge = value.stateBadge,
            extraBadgeList = value.extraBadgeList?.map { extraBadgeMapper.map(it) },
        )
    }
}
