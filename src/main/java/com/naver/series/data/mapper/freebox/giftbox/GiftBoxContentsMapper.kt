/*
 * Builds the domain GiftBoxContents for one gift box item. The nested Contents is filled field by
 * field, and each typed field is delegated to an injected mapper: service type, badges, age
 * restriction, volumes and integration logs. The gift-specific fields around it fall back to fixed
 * defaults when the server omits them.
 */
package com.naver.series.data.mapper.freebox.giftbox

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
import com.naver.series.domain.model.common.UseType
import com.naver.series.domain.model.contents.Contents
import com.naver.series.domain.model.freebox.giftbox.GiftBoxContents
import com.naver.series.extension.kotlin.intOrZero
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 선물함 작품 목록 매퍼 (metadata 필드 제외)
 */
@Singleton
class GiftBoxContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val integrationLogMapper: IntegrationLogMapper,
    private val promotionBadgeMapper: PromotionBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val stringToServiceTypeMapper: StringToServiceTypeMapper,
    private val unreadVolumeMapper: UnreadVolumeMapper,
    private val volumeModelMapper: VolumeModelMapper,
) : Mapper<FreeBoxContentsResponse, GiftBoxContents> {

    /**
     * Gift-specific defaults apply here. A null issued becomes false, and a null
     * contentsFreeTicketSequence becomes 0L. issueCount goes through intOrZero. useType falls back
     * to LEND when it is absent or when UseType.valueOf rejects the name, because the catch
     * swallows that exception instead of failing the item.
     */
    override fun map(source: FreeBoxContentsResponse): GiftBoxContents {
        return GiftBoxContents(
            contents = source.toContents(),
            issueCount = source.issueCount.intOrZero(),
            issued = source.issued ?: false,
            useType = source.useType?.let { try { UseType.valueOf(it) } catch (e: Exception) { null } } ?: UseType.LEND,
            contentsFreeTicketSequence = source.contentsFreeTicketSequence ?: 0L
        )
    }

    /**
     * Builds the shared Contents model for one gift box item. starScoreAverage and serial are always
     * null here. totalVolumeCount defaults to 0.
     * Absent list fields stay null rather than becoming empty lists.
     */
    private fun FreeBoxContentsResponse.toContents(): Contents {
        // Plain fields are copied as they are. Property badges are resolved one by one through
        // PropertyBadge.findByName, and the state badge comes from StateBadge.getBadge. Promotion,
        // extra and right-bottom badges each use their own injected mapper. Age restriction is
        // read only from ageRestrictionTypeV2, wrapped as an API source for AgeRestrictionMapper.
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
            propertyBadgeList = propertyBadgeList?.map { PropertyBadge.findByName(it) },
            stateBadge = StateBadge.getBadge(stateBadge),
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
                // The mapper runs only when lastReadLandingVolume is present. Otherwise the let
                // yields null and the Contents gets no last-read volume.
                volumeModelMapper.map(VolumeModelMapper.Source.API(it))
            },
            totalVolumeCount = totalVolumeCount ?: 0,
            newLegend = newLegend,
            unreadVolume = unreadVolume?.let {
                // The unread volume is passed to its mapper directly, without a Source wrapper. It
                // is mapped only when present.
                unreadVolumeMapper.map(it)
            },
            integrationLogList = integrationLogList?.map { integrationLogMapper.map(IntegrationLogMapper.Source.API(it)) },
            starScoreAverage = null,
            serial = null
        )
    }
}
