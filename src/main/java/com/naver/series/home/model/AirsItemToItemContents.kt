/*
 * A content item built from JSON through a Moshi-generated adapter and kept through shrinking by
 * @Keep. It carries the item's identity, display text, age restriction, rating, sales counts and
 * recommendation info. The raw badge strings are turned into domain badge types once, at
 * construction.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class AirsItemToItemContents(
    val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val thumbnail: String,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val displayAuthorName: String = "",
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val starScoreAverage: Double,
    val saleVolumeCount: Int,
    val saleVolumeCountString: String?,
    val recommendInfo: RecommendInfoVO?,
    val freeVolumeCount: Int? = 0,

    val extraBadgeList: List<ExtraBadgeEntity>?,
    val rightBottomBadgeList: List<String>?
) {

    /**
     * Built once at construction from the raw strings; a null list stays null, and each entry is
     * mapped on its own by findByName.
     */
    val propertyBadgeModelList: List<PropertyBadge>? = propertyBadgeList?.map { PropertyBadge.findByName(it) }
    /**
     * Follows the same rule as propertyBadgeModelList: a null list stays null and each name goes
     * through RightBottomBadge.findByName.
     */
    val rightBottomBadgeModelList: List<RightBottomBadge>? = rightBottomBadgeList?.map { RightBottomBadge.findByName(it) }
}
