/*
 * Holds one recommended content item read from JSON and exposes its number, thumbnail and age
 * restriction through ContentsInfo. Property badges arrive as plain names and are resolved to
 * PropertyBadge values when the object is built.
 */
package com.naver.series.viewer.model

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PropertyBadge
import com.squareup.moshi.JsonClass
import com.naver.series.data.model.contents.ContentsInfo

/**
 * The generated Moshi adapter uses the Kotlin defaults when those keys are absent, while a missing
 * non-null field without a default fails parsing.
 */
@JsonClass(generateAdapter = true)
@Keep
data class RecommendContents(
    override val contentsNo: Int,
    val dailyFreeEndDate: Long = 0,
    val displayAuthorName: String = "",
    val exclusive: Boolean = false,
    val freeVolumeCount: Int,
    val propertyBadgeList: List<String>?,
    val serviceType: String,
    val stateBadge: String?,
    val synopsis: String?,
    val termination: Boolean = false,
    override val thumbnail: String,
    val timeDealEndDate: Long = 0,
    val title: String,
    val webtoon: Boolean,
    val saleVolumeCountDescription: String?,
    val volumeUnitName: String?,
    val displayPublishCompanyName: String?,
    val webNovel: Boolean,
    val genreName: String?,
    val promotionBadgeList: List<String>?,
    val extraBadgeList: List<ExtraBadgeEntity>?,
    val rightBottomBadgeList: List<String>?,
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity
) : ContentsInfo {
    /**
     * Computed once at construction and keeps the list order. A null list stays null, an empty
     * list gives an empty list, and each name goes through PropertyBadge.findByName.
     */
    val propertyBadgeModelList: List<PropertyBadge>? = propertyBadgeList?.map { PropertyBadge.findByName(it) }
}
