/*
 * Flattens a ContentsHome domain model into an EndContentsEntity row stored for one user. Source
 * is a sealed wrapper whose single Domain case pairs the model with the user id, so map has one
 * exhaustive branch. Nested values are delegated: related contents and each tag go to their own
 * entity mappers, and the age restriction goes to AgeRestrictionRuleTypeMapper. The service type
 * and sale type enums are stored by name.
 */
package com.naver.series.data.mapper.contentshome

import com.naver.series.core.architecture.mapper.Mapper
import com.naver.series.data.mapper.contents.AgeRestrictionRuleTypeMapper
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.domain.model.contentshome.ContentsHome
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class EndContentsEntityMapper @Inject constructor(
    private val ageRestrictionRuleTypeMapper: AgeRestrictionRuleTypeMapper,
    private val relatedContentsEntityMapper: RelatedContentsEntityMapper,
    private val tagItemEntityMapper: TagItemEntityMapper
) : Mapper<EndContentsEntityMapper.Source, EndContentsEntity> {

    /**
     * Only the domain direction exists here; because the interface is sealed, adding another case
     * forces the when in map to handle it.
     */
    sealed interface Source {
        /**
         * userId is not part of ContentsHome, so it travels alongside the model to fill the row's
         * userId column.
         */
        data class Domain(val model: ContentsHome, val userId: String) : Source
    }

    override fun map(source: Source): EndContentsEntity =
        when (source) {
            is Source.Domain -> source.model.contents.run {
                EndContentsEntity(
                    userId = source.userId,
                    contentsNo = contentsNo,
                    serviceType = serviceType.name,
                    serviceStateType = serviceStateType,
                    title = title,
                    displayPublisher = displayPublisher,
                    thumbnailUrl = thumbnailUrl,
                    squareThumbnailUrl = squareThumbnailUrl,
                    genreNo = genreNo,
                    volumeOrderType = volumeOrderType,
                    genreName = genreName,
                    displayAuthor = displayAuthor,
                    displayAuthor2 = displayAuthor2,
                    synopsis = synopsis,
                    synopsisTitle = synopsisTitle,
                    synopsisContent = synopsisContent,
                    termination = termination,
                    saleCount = saleVolumeCount,
                    starScoreAverage = starScoreAverage,
                    publishVolumeCount = publishVolumeCount,
                    freeVolumeCount = freeVolumeCount,
                    volumeSuffix = volumeSuffix,
                    relatedContents = relatedContents?.let { relatedContentsEntityMapper.map(it) },
                    previewImageUrl = previewImageUrl,
                    tags = tags?.map { tagItemEntityMapper.map(it) },
                    lendRightDayCount = contentsPriceTag.lendRightDayCount,
                    contentsType = contentsType,
                    originalThumbnailUrl = originalThumbnailUrl,
                    contentsSaleType = contentsSaleType?.name,
                    ageRestrictionDescription = ageRestrictionDescription,
                    ageRestrictionRuleType = ageRestrictionRuleTypeMapper.map(ageRestriction),
                    restrictionAge = ageRestriction.restrictionAge,
                    serial = serial,
                )
            }
        }
}
