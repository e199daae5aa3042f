/*
 * Extends ContentsInfo with display text, counts, flags, end dates and badge lists, so list code
 * can read any contents item through one type.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.badge.ExtraBadgeEntity

/**
 * The common fields of a listed contents item (the entity form of AbstractContentsResponse).
 */
interface ContentSummary : ContentsInfo {
    val serviceType: String
    val title: String
    val synopsis: String?
    val displayAuthorName: String
    val displayPublishCompanyName: String?
    val freeVolumeCount: Int
    val webtoon: Boolean
    val webNovel: Boolean
    val exclusive: Boolean
    /**
     * Both the list and its elements may be null, so readers must check each level; the other
     * List<String?>? badge lists follow the same rule.
     */
    val propertyBadgeList: List<String?>?
    val stateBadge: String?
    val timeDealEndDate: Long
    val dailyFreeEndDate: Long
    val saleVolumeCountDescription: String?
    val volumeUnitName: String?
    val genreName: String?
    val termination: Boolean
    val promotionBadgeList: List<String?>?
    val extraBadgeList: List<ExtraBadgeEntity>?
    val rightBottomBadgeList: List<String?>?
}
