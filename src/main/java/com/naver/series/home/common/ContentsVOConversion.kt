package com.naver.series.home.common

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse

/**
 * The list calls of LegacySeriesApiService that the home lists use (new, exclusive, tag, theme and
 * time-deal lists) still answer with ContentsVO, while the data layer's ContentsMapper maps
 * ContentsResponse. This copies one into the other field by field, so those data sources can keep
 * using ContentsMapper.
 *
 * Not carried over: lastReadLandingVolume (its rights models differ, RightsInfoVO against
 * RightsResponse, and no list row reads it) and recommendInfo (ContentsResponse has no such
 * field). buyVolumeCount, starScoreAverage, saleVolumeCount and serial are absent from ContentsVO
 * and stay null.
 */
internal fun ContentsVO.toContentsResponse(): ContentsResponse = ContentsResponse(
    contentsNo = contentsNo,
    serviceType = serviceType,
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
    propertyBadgeList = propertyBadgeList,
    stateBadge = stateBadge,
    timeDealEndDate = timeDealEndDate,
    dailyFreeEndDate = dailyFreeEndDate,
    saleVolumeCountDescription = saleVolumeCountDescription,
    volumeUnitName = volumeUnitName,
    genreName = genreName,
    termination = termination,
    promotionBadgeList = promotionBadgeList,
    extraBadgeList = extraBadgeList?.map { it.toResponse() },
    rightBottomBadgeList = rightBottomBadgeList,
    ageRestrictionTypeV2 = ageRestrictionTypeV2.toResponse(),
    editedByAdmin = editedByAdmin,
    genreNo = genreNo,
    contentsType = contentsType,
    lastReadLandingVolume = null,
    totalVolumeCount = totalVolumeCount,
    buyVolumeCount = null,
    newLegend = newLegend,
    unreadVolume = unreadVolume?.let { UnreadVolumeResponse(it.volumeCount) },
    integrationLogList = integrationLogList?.map { it.toResponse() },
    starScoreAverage = null,
    saleVolumeCount = null,
    serial = null,
)

private fun ExtraBadgeEntity.toResponse(): ExtraBadgeResponse =
    ExtraBadgeResponse(dataType = dataType, data = ExtraBadgeResponse.Data(description = data.description))

/**
 * The rule type travels by its name (NONE, APPOINTED_RESTRICTION, SELF_RESTRICTION), the form the
 * API sends and AgeRestrictionMapper reads.
 */
private fun AgeRestrictionTypeEntity.toResponse(): AgeRestrictionResponse =
    AgeRestrictionResponse(restrictionType = restrictionType.name, restrictionAge = restrictionAge)

private fun IntegrationLogVO.toResponse(): IntegrationLogResponse =
    IntegrationLogResponse(actionType = actionType, elementName = elementName, properties = properties)
