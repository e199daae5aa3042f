/*
 * Converts the data for one title on the contents-home screen into the domain
 * ContentsHome.Contents model. The data can come from a network response or from a stored entity.
 * Callers wrap the input in a Source variant, and map picks the matching branch. Nested parts go
 * to the injected sub-mappers, each given the variant that matches the origin. The database branch
 * fills fields the entity lacks with null or fixed defaults.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.badge.ExtraBadgeMapper
import com.naver.series.data.mapper.badge.PropertyBadgeMapper
import com.naver.series.data.mapper.badge.RightBottomBadgeMapper
import com.naver.series.data.mapper.contents.AgeRestrictionMapper
import com.naver.series.data.mapper.string.StringToServiceTypeMapper
import com.naver.series.data.mapper.tag.TagItemMapper
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import com.naver.series.domain.model.contentshome.ContentsHome
import com.naver.series.domain.model.contentshome.ContentsPriceTag

import javax.inject.Inject
import javax.inject.Singleton

/**
 * The only fields are injected sub-mappers, and map keeps nothing between calls, so one singleton
 * instance can serve every caller.
 */
@Singleton
class ContentsHomeContentsMapper @Inject constructor(
    private val ageRestrictionMapper: AgeRestrictionMapper,
    private val contentsHomeNoticeMapper: ContentsHomeNoticeMapper,
    private val contentsPriceTagMapper: ContentsPriceTagMapper,
    private val endBundleMapper: EndBundleMapper,
    private val endRelatedContentsMapper: EndRelatedContentsMapper,
    private val extraBadgeMapper: ExtraBadgeMapper,
    private val propertyBadgeMapper: PropertyBadgeMapper,
    private val rightBottomBadgeMapper: RightBottomBadgeMapper,
    private val tagItemMapper: TagItemMapper,
    private val contentsHomeContentsTimeDealMapper: ContentsHomeContentsTimeDealMapper,
    private val serviceTypeMapper: StringToServiceTypeMapper,
    private val saleTypeMapper: SaleTypeMapper
) : Mapper<ContentsHomeContentsMapper.Source, ContentsHome.Contents> {

    /**
     * Tagging the input by origin lets one map entry point serve both the network path and the
     * database path. Because the interface is sealed, the when in map must cover every variant, so
     * adding a variant fails to compile until a branch is written for it.
     */
    sealed interface Source {
        /**
         * Carries one contents item from the contents-home network response.
         */
        data class API(val response: GetContentsHomeResponse.Contents) : Source
        /**
         * Carries a locally stored end-contents entity, which supplies fewer fields than the
         * network response.
         */
        data class Database(val entity: EndContentsEntity) : Source
    }

    /**
     * Both branches fill the same named arguments, so callers get the same model shape whichever
     * origin is used. Only the sources of the values differ, along with which fields are left
     * empty.
     */
    override fun map(source: Source): ContentsHome.Contents {
        return when (source) {
            is Source.API -> source.response.run {
                // Nullable nested parts go through ?.let or ?.map, so a missing part stays null
                // and never reaches its sub-mapper. Present lists are mapped element by element:
                // three tags in the response give three mapped tags, and a null tag list gives
                // null tags. The age restriction is read from the V2 type field and the V2
                // description field.
                ContentsHome.Contents(
                    ageRestriction = ageRestrictionMapper.map(AgeRestrictionMapper.Source.API(ageRestrictionTypeV2)),
                    ageRestrictionDescription = ageRestrictionDescriptionV2,
                    availableVolumeCount = availableVolumeCount,
                    bundle = bundle?.let(endBundleMapper::map),
                    contentsNo = contentsNo,
                    contentsPriceTag = contentsPriceTagMapper.map(contentsPriceTag),
                    contentsSaleType = saleTypeMapper.map(contentsSaleType),
                    contentsType = contentsType,
                    displayAuthor2 = displayAuthor2,
                    displayAuthor = displayAuthor,
                    displayPublisher = displayPublisher,
                    freeVolumeCount = freeVolumeCount,
                    genreName = genreName,
                    genreNo = genreNo,
                    notices = noticeList?.map { contentsHomeNoticeMapper.map(ContentsHomeNoticeMapper.Source.API(it)) },
                    originalThumbnailUrl = originalThumbnailUrl,
                    previewImageUrl = previewImageUrl,
                    propertyBadgeList = propertyBadgeList?.let(propertyBadgeMapper::mapList),
                    publishVolumeCount = publishVolumeCount,
                    relatedContents = relatedContents?.let { endRelatedContentsMapper.map(EndRelatedContentsMapper.Source.API(it)) },
                    rightBottomBadgeList = rightBottomBadgeList?.let(rightBottomBadgeMapper::mapList),
                    saleVolumeCount = saleVolumeCount,
                    serviceStateType = serviceStateType,
                    serviceType = serviceTypeMapper.map(serviceType),
                    squareThumbnailUrl = squareThumbnailUrl,
                    starScoreAverage = starScoreAverage,
                    stoppedVolumeExist = stoppedVolumeExist,
                    synopsis = synopsis,
                    synopsisTitle = synopsisTitle,
                    synopsisContent = synopsisContent,
                    tags = tags?.map { tagItemMapper.map(TagItemMapper.Source.API(it)) },
                    termination = termination,
                    thumbnailUrl = thumbnailUrl,
                    timeDeal = timeDeal?.let(contentsHomeContentsTimeDealMapper::map),
                    title = title,
                    volumeOrderType = volumeOrderType,
                    volumeSuffix = volumeSuffix,
                    serial = serial
                )
            }
            is Source.Database -> source.entity.run {
                // The entity has no source for available volume count, bundle, notices, property
                // badges, right-bottom badges or time deal, so these are set to null.
                // stoppedVolumeExist is fixed to false, and a null serial becomes false. The price
                // tag is built directly as a Local tag from lendRightDayCount, without
                // contentsPriceTagMapper. The age restriction comes from the rule type and age
                // through the Property variant, and saleVolumeCount is taken from saleCount.
                ContentsHome.Contents(
                    ageRestriction = ageRestrictionMapper.map(
                        AgeRestrictionMapper.Source.Property(
                            restrictionType = ageRestrictionRuleType,
                            restrictionAge = restrictionAge
                        )
                    ),
                    ageRestrictionDescription = ageRestrictionDescription,
                    availableVolumeCount = null,
                    bundle = null,
                    contentsNo = contentsNo,
                    contentsPriceTag = ContentsPriceTag.Local(lendRightDayCount = lendRightDayCount),
                    contentsSaleType = saleTypeMapper.map(contentsSaleType),
                    contentsType = contentsType,
                    displayAuthor2 = displayAuthor2,
                    displayAuthor = displayAuthor,
                    displayPublisher = displayPublisher,
                    freeVolumeCount = freeVolumeCount,
                    genreName = genreName,
                    genreNo = genreNo,
                    notices = null,
                    originalThumbnailUrl = originalThumbnailUrl,
                    previewImageUrl = previewImageUrl,
                    propertyBadgeList = null,
                    publishVolumeCount = publishVolumeCount,
                    relatedContents = relatedContents?.let { relatedContentsEntity ->
                        endRelatedContentsMapper.map(
                            EndRelatedContentsMapper.Source.Database(relatedContentsEntity)
                        )
                    },
                    rightBottomBadgeList = null,
                    saleVolumeCount = saleCount,
                    serviceStateType = serviceStateType,
                    serviceType = serviceTypeMapper.map(serviceType),
                    squareThumbnailUrl = squareThumbnailUrl,
                    starScoreAverage = starScoreAverage,
                    stoppedVolumeExist = false,
                    synopsis = synopsis,
                    synopsisTitle = synopsisTitle,
                    synopsisContent = synopsisContent,
                    tags = tags?.map { tagItemMapper.map(TagItemMapper.Source.Database(it)) },
                    termination = termination,
                    thumbnailUrl = thumbnailUrl,
                    timeDeal = null,
                    title = title,
                    volumeOrderType = volumeOrderType,
                    volumeSuffix = volumeSuffix,
                    serial = serial ?: false
                )
            }
        }
    }
}
