/*
 * Holds one webtoon entry decoded from JSON by a Moshi-generated adapter and exposes it through
 * ContentSummary. Constructor parameters with defaults fall back to those values when the JSON
 * omits them, while the nullable ones need no default. The three mutable fields in the body start
 * at zero or empty and are left out of the data class's equals, hashCode, copy and toString.
 */
package com.naver.series.home.seriesonly.model

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.data.model.contents.ContentSummary
import com.squareup.moshi.JsonClass
import com.naver.series.domain.model.common.ContentsType

/**
 * Keep stops code shrinking from removing or renaming this class, so the names the adapter relies
 * on survive release builds.
 */
@Keep
@JsonClass(generateAdapter = true)
data class SeriesOnlyWebtoonContent(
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
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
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
    override val extraBadgeList: List<ExtraBadgeEntity>?,
    override val rightBottomBadgeList: List<String>?
) : ContentSummary {

    /**
     * Starts at 0 when no value is assigned after construction.
     */
    override var dailyFreeEndDate: Long = 0

    override var timeDealEndDate: Long = 0

    override var saleVolumeCountDescription: String = ""

    /**
     * Computed once at construction, so a later copy with a new propertyBadgeList gets a matching
     * list, but it stays null when propertyBadgeList is null; each name goes through
     * PropertyBadge.findByName in its original order.
     */
    val propertyBadgeModelList: List<PropertyBadge>? = propertyBadgeList?.map { PropertyBadge.findByName(it) }
}
