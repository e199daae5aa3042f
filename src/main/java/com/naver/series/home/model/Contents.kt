/*
 * Models one content entry as parsed from JSON, carrying its badges, pricing timers, volume counts
 * and an age restriction record. Moshi builds the parser from the constructor, so each constructor
 * default fills in a key the JSON lacks. The two restriction helpers read only
 * ageRestrictionTypeV2. The companion factory returns a blank instance whose restriction type is
 * NONE.
 */
package com.naver.series.home.model

import androidx.annotation.Keep
import com.naver.series.data.model.contents.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.data.model.recommend.RecommendInfo
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.model.VolumeModel
import com.squareup.moshi.JsonClass

/**
 * Moshi fails on a missing non-null key that has no default, such as contentsNo, title, thumbnail
 * or ageRestrictionTypeV2. The var fields can change after parsing, and since data class equality
 * includes them, such changes alter equals and hashCode.
 */
@JsonClass(generateAdapter = true)
@Keep
data class Contents(
    val contentsNo: Int,
    val serviceType: ServiceType,
    val title: String,
    val synopsis: String?,
    val thumbnail: String,
    val squareThumbnailUrl: String?,
    val displayAuthorName: String = "",
    val displayPublishCompanyName: String?,
    val freeVolumeCount: Int = 0,
    val webtoon: Boolean = false,
    val webNovel: Boolean = false,
    var exclusive: Boolean = false,
    val propertyBadgeList: List<PropertyBadge>?,
    val stateBadge: StateBadge? = StateBadge.NONE,
    var timeDealEndDate: Long = 0L,
    var dailyFreeEndDate: Long = 0L,
    val saleVolumeCountDescription: String?,
    val volumeUnitName: String?,
    val genreName: String?,
    var termination: Boolean = false,
    val promotionBadgeList: List<PromotionBadge>?,
    val extraBadgeList: List<ExtraBadge>?,
    val rightBottomBadgeList: List<RightBottomBadge>?,
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val contentsType: String?,
    val lastReadLandingVolume: VolumeModel?,
    val totalVolumeCount: Int = 0,
    val newLegend: Boolean?,
    val recommendInfo: RecommendInfo?,
    val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
) {

    /**
     * This is true only for APPOINTED_RESTRICTION.
     */
    fun isAppointedRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.APPOINTED_RESTRICTION
    }

    /**
     * Both helpers compare the same field against different constants, so they are never true
     * together, and for NONE both are false.
     */
    fun isSelfRestriction(): Boolean {
        return ageRestrictionTypeV2.restrictionType == AgeRestrictionRuleTypeEntity.SELF_RESTRICTION
    }

    companion object {
        /**
         * Each call builds a new instance, so changing the var fields on one copy leaves later
         * copies untouched. Some nullable text fields get "" and others get null, so callers see
         * both.
         */
        fun getDefaultValue(): Contents {
            return Contents(
                contentsNo = 0,
                serviceType = ServiceType.ALL,
                title = "",
                synopsis = "",
                thumbnail = "",
                squareThumbnailUrl = "",
                displayAuthorName = "",
                displayPublishCompanyName = "",
                freeVolumeCount = 0,
                webtoon = false,
                webNovel = false,
                exclusive = false,
                propertyBadgeList = null,
                stateBadge = StateBadge.NONE,
                timeDealEndDate = 0L,
                dailyFreeEndDate = 0L,
                saleVolumeCountDescription = "",
                volumeUnitName = "",
                genreName = null,
                termination = false,
                promotionBadgeList = null,
                extraBadgeList = null,
                rightBottomBadgeList = null,
                editedByAdmin = null,
                genreNo = null,
                contentsType = null,
                lastReadLandingVolume = null,
                totalVolumeCount = 0,
                newLegend = null,
                recommendInfo = null,
                ageRestrictionTypeV2 = AgeRestrictionTypeEntity(
                    AgeRestrictionRuleTypeEntity.NONE,
                    0,
                ),
            )
        }
    }
}
