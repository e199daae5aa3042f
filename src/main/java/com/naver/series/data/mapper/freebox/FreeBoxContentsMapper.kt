/*
 * Converts one free-box content response into FreeBoxContents: an extension function builds the
 * shared Contents model, and map wraps it together with expectedPreferences and recentReadState.
 * Building Contents copies most scalar fields unchanged and hands the service type, badges, age
 * restriction, last-read volume, unread volume and integration logs to the injected mappers. The
 * mapper holds no state beyond its dependencies.
 */
package com.naver.series.data.mapper.freebox

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.analytics.IntegrationLogMapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PromotionBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.contentshome.VolumeModelMapper
import com.naver.series.data.mapper.recentread.UnreadVolumeMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.model.network.shared.freebox.FreeBoxContentsResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.freebox.FreeBoxContents
import javax.inject.Inject
import javax.inject.Singleton

/**
 * FreeBoxComponentsMapper's Curation branch calls this mapper through a method reference, once for
 * each content item.
 */
@Singleton
class FreeBoxContentsMapper @Inject constructor(
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val volumeModelMapper: VolumeModelMapper,
    private val unreadVolumeMapper: UnreadVolumeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper
) : Mapper<FreeBoxContentsResponse, FreeBoxContents> {

    /**
     * Null badge and log lists stay null rather than becoming empty. totalVolumeCount falls back
     * to 0 when absent. starScoreAverage and serial are always null from this mapper.
     */
    private fun FreeBoxContentsResponse.mapContents(): Contents {
        // There is no runCatching here, so an exception from any nested mapper reaches the caller;
        // in FreeBoxComponentsMapper this turns the whole Curation component into Undefined.
        // Property badge names go through PropertyBadge.findByName and stateBadge through
        // StateBadge.getBadge directly, not through injected mappers. ageRestrictionTypeV2 is
        // always passed to the age mapper, while lastReadLandingVolume and unreadVolume are mapped
        // only when present.
        return Contents(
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
            propertyBadgeList = propertyBadgeList
                ?.map { propertyBadge -> PropertyBadge.findByName(propertyBadge) },
            stateBadge = StateBadge.getBadge(stateBadge),
            timeDealEndDate = timeDealEndDate,
            dailyFreeEndDate = dailyFreeEndDate,
            saleVolumeCountDescription = saleVolumeCountDescription,
            volumeUnitName = volumeUnitName,
            genreName = genreName,
            termination = termination,
            promotionBadgeList = promotionBadgeList
                ?.map(promotionBadgeMapper::map),
            extraBadgeList = extraBadgeList
                ?.map(extraBadgeMapper::map),
            rightBottomBadgeList = rightBottomBadgeList
                ?.map(rightBottomBadgeMapper::map),
            ageRestriction = ageRestrictionMapper.map(
                AgeRestrictionMapper.Source.API(
                    response = ageRestrictionTypeV2
                )
            ),
            editedByAdmin = editedByAdmin,
            genreNo = genreNo,
            contentsType = contentsType,
            lastReadLandingVolume = lastReadLandingVolume
                ?.let { volume ->
                    volumeModelMapper.map(
                        VolumeModelMapper.Source.API(
                            response = volume
                        )
                    )
                },
            totalVolumeCount = totalVolumeCount ?: 0,
            newLegend = newLegend,
            unreadVolume = unreadVolume
                ?.let(unreadVolumeMapper::map),
            integrationLogList = integrationLogList
                ?.map {
                    // Each log entry is wrapped in IntegrationLogMapper.Source.API, the same
                    // wrapping the other mappers here use for network log entries.
                    integrationLogMapper.map(
                        IntegrationLogMapper.Source.API(
                            response = it
                        )
                    )
                },
            starScoreAverage = null,
            serial = null,
        )
    }

    /**
     * expectedPreferences and recentReadState are copied unchanged beside the mapped Contents, and
     * nothing is cached between calls, so each call rebuilds the whole result.
     */
    override fun map(source: FreeBoxContentsResponse): FreeBoxContents = FreeBoxContents(
        contents = source.mapContents(),
        expectedPreferences = source.expectedPreferences,
        recentReadState = source.recentReadState
    )
}
