/*
 * Declares the read-only properties that a contents response exposes, so that different contents
 * payloads can be handled through one type. Nullable types mark the values that may be absent.
 */
package com.naver.series.data.model.network.shared.contents

interface AbstractContentsResponse {
    val contentsNo: Int
    val volumeUnitName: String?
    val serviceType: String
    val title: String
    val displayAuthorName: String
    val synopsis: String?
    val genreName: String?
    val thumbnail: String
    val exclusive: Boolean
    val termination: Boolean
    val freeVolumeCount: Int
    val dailyFreeEndDate: Long
    val timeDealEndDate: Long
    val ageRestrictionTypeV2: AgeRestrictionResponse
    /**
     * Both the list and its entries are nullable, so callers must check each for null; the same
     * applies to the other badge lists.
     */
    val propertyBadgeList: List<String?>?
    val rightBottomBadgeList: List<String?>?
    val stateBadge: String?
    val extraBadgeList: List<ExtraBadgeResponse>?
    val saleVolumeCountDescription: String?
    val promotionBadgeList: List<String?>?
    val webNovel: Boolean
    val webtoon: Boolean
    val displayPublishCompanyName: String?
}
