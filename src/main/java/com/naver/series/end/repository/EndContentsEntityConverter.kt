/*
 * Converts the end page's contents between the network model and the database row, in both
 * directions. Writing copies the row's columns and turns related contents and tags into entity
 * types. Reading rebuilds the model from the row and resolves the stored age-restriction rule name
 * back into an enum. Two private helpers move each related-contents link's number and discount
 * flag between the response form and the entity form.
 */
package com.naver.series.end.repository

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.database.analytics.IntegrationLogEntity
import com.naver.series.data.model.database.contentshome.EndContentsEntity
import com.naver.series.data.model.database.contentshome.RelatedContentsEntity
import com.naver.series.data.model.database.contentshome.RelatedContentsInfoEntity
import com.naver.series.data.model.database.contentshome.TagItemEntity
import com.naver.series.data.model.end.RelatedContentsInfoResponse
import com.naver.series.data.model.end.RelatedContentsResponse
import com.naver.series.data.model.tag.TagItemVO
import com.naver.series.data.model.viewer.end.EndContentsModel

/**
 * The end page keeps its contents in the EndContentsModel table of the database, whose row is
 * EndContentsEntity. Fields the row has no column for (sale volume counts, notices, time deal,
 * prices, bundle, extra badges) are not kept and come back as null.
 */
internal fun EndContentsModel.toEndContentsEntity(userId: String): EndContentsEntity = EndContentsEntity(
    userId = userId,
    contentsNo = contentsNo,
    serviceType = serviceType,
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
    synopsisContent = synopsis,
    termination = termination,
    saleCount = null,
    starScoreAverage = starScoreAverage,
    publishVolumeCount = publishVolumeCount,
    freeVolumeCount = freeVolumeCount,
    volumeSuffix = volumeSuffix,
    relatedContents = relatedContents?.let {
        // Each of the five related-contents links is converted on its own. A link that is absent
        // stays null in the row, and a null relatedContents leaves the whole column null.
        RelatedContentsEntity(
            bundleContents = it.bundleContents?.toEntity(),
            serialContents = it.serialContents?.toEntity(),
            separatedVolumeContents = it.separatedVolumeContents?.toEntity(),
            mappedComicContents = it.mappedComicContents?.toEntity(),
            mappedNovelContents = it.mappedNovelContents?.toEntity()
        )
    },
    previewImageUrl = previewImageUrl,
    tags = tags?.map { tag ->
        TagItemEntity(
            tagSequence = tag.tagSequence,
            tagName = tag.tagName,
            integrationLogList = tag.integrationLogList?.map {
                // Logs are copied field by field into the entity type. A tag whose log list is
                // null keeps null, and an empty list stays empty.
                IntegrationLogEntity(it.actionType, it.elementName, it.properties)
            }
        )
    },
    lendRightDayCount = lendRightDayCount,
    contentsType = contentsType,
    originalThumbnailUrl = originalThumbnailUrl,
    contentsSaleType = contentsSaleType,
    ageRestrictionDescription = ageRestrictionDescriptionV2,
    ageRestrictionRuleType = ageRestrictionRuleType.name,
    restrictionAge = restrictionAge,
    serial = null
)

/**
 * The synopsis prefers synopsisContent, which the write side fills with the same synopsis text,
 * and falls back to the synopsis column when that is null.
 */
internal fun EndContentsEntity.toEndContentsModel(): EndContentsModel {
    // A rule type name this build does not know reads as NONE.
    val ruleType = AgeRestrictionRuleTypeEntity.entries.find { it.name == ageRestrictionRuleType }
        ?: AgeRestrictionRuleTypeEntity.NONE
    // saleVolumeCount comes back null because toEndContentsEntity writes saleCount as null, so a
    // save and reload clears it. The one resolved ruleType feeds both ageRestrictionRuleType and
    // ageRestrictionTypeV2, so the two agree after every read.
    return EndContentsModel(
        userId = userId,
        contentsNo = contentsNo,
        serviceType = serviceType,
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
        synopsis = synopsisContent ?: synopsis,
        synopsisTitle = synopsisTitle,
        termination = termination,
        saleVolumeCount = null,
        starScoreAverage = starScoreAverage,
        publishVolumeCount = publishVolumeCount,
        freeVolumeCount = freeVolumeCount,
        volumeSuffix = volumeSuffix,
        relatedContents = relatedContents?.let {
            // This mirrors the write side. Each present link becomes a response again through
            // toResponse, and links that are absent stay null.
            RelatedContentsResponse(
                bundleContents = it.bundleContents?.toResponse(),
                serialContents = it.serialContents?.toResponse(),
                separatedVolumeContents = it.separatedVolumeContents?.toResponse(),
                mappedComicContents = it.mappedComicContents?.toResponse(),
                mappedNovelContents = it.mappedNovelContents?.toResponse()
            )
        },
        previewImageUrl = previewImageUrl,
        tags = tags?.map { tag ->
            TagItemVO(
                tagSequence = tag.tagSequence,
                tagName = tag.tagName,
                integrationLogList = tag.integrationLogList?.map {
                    // Logs return to IntegrationLogVO with the same three fields, passed by
                    // position in the same order as on the write side.
                    IntegrationLogVO(it.actionType, it.elementName, it.properties)
                }
            )
        },
        notices = null,
        timeDeal = null,
        lendTicketUnitPassCount = null,
        buyTicketUnitPassCount = null,
        lendRightDayCount = lendRightDayCount,
        contentsType = contentsType,
        originalThumbnailUrl = originalThumbnailUrl,
        lendPricePassCount = null,
        lendPrice = null,
        lendDiscount = null,
        lendDiscountPassCount = null,
        buyPrice = null,
        buyPricePassCount = null,
        buyDiscount = null,
        buyDiscountPassCount = null,
        limitLendEndDate = null,
        discountEndDate = null,
        discountStartDate = null,
        contentsSaleType = contentsSaleType,
        ageRestrictionRuleType = ruleType,
        restrictionAge = restrictionAge,
        bundle = null,
        extraBadgeList = null,
        ageRestrictionDescriptionV2 = ageRestrictionDescription,
        ageRestrictionTypeV2 = AgeRestrictionTypeEntity(ruleType, restrictionAge)
    )
}

/**
 * Copies the contents number and discount flag, passed by position, into the stored form.
 */
private fun RelatedContentsInfoResponse.toEntity() = RelatedContentsInfoEntity(contentsNo, isDiscount)

/**
 * Inverse of toEntity. Both helpers pass their arguments by position, so reordering either class's
 * constructor parameters means updating both helpers.
 */
private fun RelatedContentsInfoEntity.toResponse() = RelatedContentsInfoResponse(contentsNo, isDiscount)
