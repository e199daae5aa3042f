/*
 * Holds one webtoon content item from a network response, built by a Moshi-generated adapter and
 * exposed through the AbstractContentsResponse contract. Constructor defaults cover omitted
 * fields, and property badge names are mapped to domain badges once, when the object is created.
 */
package com.naver.series.data.model.network.home

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.contents.AbstractContentsResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.common.ContentsType
import com.squareup.moshi.JsonClass

/**
 * When the JSON omits a field that has a default, such as totalVolumeCount or displayAuthorName,
 * the default of 0, false or "" is used; non-null fields without defaults, such as contentsNo or
 * title, must be present.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SeriesOnlyWebtoonContentResponse(
    override val contentsNo: Int,
    override val serviceType: String,
    val contentsType: ContentsType,
    override val title: String,
    override val thumbnail: String,
    val squareThumbnailUrl: String,
    val genreNo: Int?,
    override val genreName: String?,
    val qualityLevelType: String?,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val synopsis: String?,
    override val ageRestrictionTypeV2: AgeRestrictionResponse,
    val totalVolumeCount: Int = 0,
    override val freeVolumeCount: Int = 0,
    override var termination: Boolean,
    override val webtoon: Boolean = false,
    override val webNovel: Boolean = false,
    override var exclusive: Boolean = false,
    override val propertyBadgeList: List<String>?,
    override val stateBadge: String?,
    override val promotionBadgeList: List<String>?,
    val seriesWebtoon: Boolean = false,
    override val volumeUnitName: String?,
    val editedByAdmin: Boolean = false,
    override val extraBadgeList: List<ExtraBadgeResponse>?,
    override val rightBottomBadgeList: List<String>?
) : AbstractContentsResponse {
    /**
     * These fields start at 0 or "" and are not constructor parameters; as vars they can be
     * reassigned later.
     */
    override var dailyFreeEndDate: Long = 0
    override var timeDealEndDate: Long = 0
    override var saleVolumeCountDescription: String = ""

    /**
     * Evaluated once at construction; null when propertyBadgeList is null, otherwise each name
     * passes through PropertyBadge.findByName, so two names yield two badges in the same order.
     */
    val propertyBadgeModelList: List<PropertyBadge>? =
        propertyBadgeList?.map { PropertyBadge.findByName(it) }
}
