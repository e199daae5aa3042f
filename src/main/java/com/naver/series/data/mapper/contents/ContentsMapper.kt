/*
 * Converts a network ContentsResponse into the domain Contents. Plain fields are copied as they
 * are, while badges, service type, age restriction, volumes, unread volume and integration logs go
 * to injected mappers. This class holds no state of its own beyond those mappers. Nullable lists
 * and objects are mapped only when present and otherwise stay null rather than becoming empty,
 * which lets callers tell a missing field from an empty one.
 */
package com.naver.series.data.mapper.contents

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.badge.StateBadgeMapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.domain.model.contents.Contents
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val volumeModelMapper: VolumeModelMapper,
    private val unreadVolumeMapper: UnreadVolumeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val stateBadgeMapper: StateBadgeMapper
) : Mapper<ContentsResponse, Contents> {

    /**
     * Badge lists are mapped element by element in received order. stateBadge goes straight to its
     * mapper even when null, so null handling for it belongs to that mapper. The age restriction
     * is read from ageRestrictionTypeV2 and wrapped in the API source, so its type comparison
     * follows AgeRestrictionMapper.
     */
    override fun map(source: ContentsResponse): Contents {
        return with(source) {
            Contents(
                contentsNo = contentsNo,
                serviceType = stringToServiceTypeMapper.map(serviceType),
                title = title,
                synopsis = synopsis,
                thumbnail = thumbnail,
                squareThumbnailUrl = squareThumbnailUrl,
                displayAuthorName = displayAuthorName,
                displayPublishCompanyName = displayPublishCompanyName,
                freeVolumeCount = freeVolumeCount,
                webtoon = webtoon,
                webNovel = webNovel,
                exclusive = exclusive,
                propertyBadgeList = propertyBadgeList?.map { propertyBadgeMapper.map(it) },
                stateBadge = stateBadgeMapper.map(stateBadge),
                timeDealEndDate = timeDealEndDate,
                dailyFreeEndDate = dailyFreeEndDate,
                saleVolumeCountDescription = saleVolumeCountDescription,
                volumeUnitName = volumeUnitName,
                genreName = genreName,
                termination = termination,
                promotionBadgeList = promotionBadgeList?.map { promotionBadgeMapper.map(it) },
                extraBadgeList = extraBadgeList?.map { extraBadgeMapper.map(it) },
                rightBottomBadgeList = rightBottomBadgeList?.map { rightBottomBadgeMapper.map(it) },
                ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
                editedByAdmin = editedByAdmin,
                genreNo = genreNo,
                contentsType = contentsType,
                lastReadLandingVolume = lastReadLandingVolume?.let {
                    // Wrapped in the API variant of the volume source; a missing last-read volume
                    // leaves the field null.
                    volumeModelMapper.map(VolumeModelMapper.Source.API(it))
                },
                totalVolumeCount = totalVolumeCount,
                newLegend = newLegend,
                unreadVolume = unreadVolume?.let { unreadVolumeMapper.map(it) },
                integrationLogList = integrationLogList?.map {
                    // Each log entry is wrapped as an API source before mapping, and a null list
                    // stays null.
                    integrationLogMapper.map(IntegrationLogMapper.Source.API(it))
                },
                starScoreAverage = starScoreAverage,
                saleVolumeCount = saleVolumeCount,
                serial = serial,
            )
        }
    }
}
