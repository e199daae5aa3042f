/*
 * Converts a network FavoriteContentsResponse into the domain FavoriteContents, copying most
 * fields unchanged and passing the service type, the age restriction and each badge list to the
 * injected mappers. The class holds no state beyond those mappers, so one singleton instance can
 * serve every call. FavoriteItemMapper calls it for each item's data payload.
 */
package com.naver.series.data.mapper.locker

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.locker.FavoriteContentsResponse
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.ExtraBadgeType
import com.naver.series.domain.model.locker.FavoriteContents
import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class FavoriteContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper
) : Mapper<FavoriteContentsResponse, FavoriteContents> {

    /**
     * Badge lists that are null in the response stay null rather than becoming empty lists,
     * because each one uses a safe-call map. A list that is present is mapped element by element,
     * keeping its order and length.
     */
    override fun map(source: FavoriteContentsResponse) = FavoriteContents(
        contentsNo = source.contentsNo,
        serviceType = stringToServiceTypeMapper.map(source.serviceType),
        title = source.title,
        thumbnail = source.thumbnail,
        displayAuthorName = source.displayAuthorName,
        ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(source.ageRestrictionTypeV2)),
        freeVolumeCount = source.freeVolumeCount,
        webtoon = source.webtoon,
        webNovel = source.webNovel,
        original = source.original,
        propertyBadgeList = source.propertyBadgeList?.map { propertyBadgeMapper.map (it) },
        stateBadge = source.stateBadge,
        push = source.push,
        saleVolumeCountDescription = source.saleVolumeCountDescription,
        synopsis = source.synopsis,
        displayPublishCompanyName = source.displayPublishCompanyName,
        exclusive = source.exclusive,
        timeDealEndDate = source.timeDealEndDate,
        dailyFreeEndDate = source.dailyFreeEndDate,
        volumeUnitName = source.volumeUnitName,
        genreName = source.genreName,
        termination = source.termination,
        promotionBadgeList = source.promotionBadgeList?.map { item -> promotionBadgeMapper.map(item) },
        extraBadgeList = source.extraBadgeList?.map { extraBadgeRe ->
            extraBadgeRe?.let {
            // Extra badges are built inline rather than through a mapper. A null element becomes a
            // null entry in the output list instead of being dropped, so a response list of
            // [badge, null] maps to a two-element list. The dataType string is resolved through
            // ExtraBadgeType.findByName, and only the description of data is carried over.
            ExtraBadge(
                dataType = ExtraBadgeType.findByName(extraBadgeRe.dataType),
                data = ExtraBadge.Data(
                    description = extraBadgeRe.data.description
                )
            )
        } },
        rightBottomBadgeList = source.rightBottomBadgeList?.map {
            rightBottomBadgeMapper.map (it)
        }
    )
}
