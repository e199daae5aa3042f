/*
 * Holds one content item as decoded from JSON by either kotlinx.serialization or a Moshi generated
 * adapter, and exposes it through ContentSummary. Badge fields arrive as name strings, and the
 * getters below turn them into badge models or flags on every read without storing anything. The
 * companion builds a filled-in placeholder instance that needs no JSON.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionRuleTypeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.data.model.end.VolumeModelResponse
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recentread.UnreadVolumeVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both serializers fill an absent key from its Kotlin default, such as 0, false or "". Non-null
 * parameters with no default (contentsNo, serviceType, title, thumbnail, ageRestrictionTypeV2)
 * must be present or decoding fails. Under kotlinx.serialization's default settings, nullable
 * parameters with no default also need their key, though the value may be null.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class ContentsVO(
    override val contentsNo: Int,
    override val serviceType: String,
    override val title: String,
    override val synopsis: String?,
    override val thumbnail: String,
    val squareThumbnailUrl: String?,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val freeVolumeCount: Int = 0,
    override val webtoon: Boolean = false,
    override val webNovel: Boolean = false,
    override val exclusive: Boolean = false,
    override val propertyBadgeList: List<String?>?,
    override val stateBadge: String?,
    override val timeDealEndDate: Long = 0L,
    override val dailyFreeEndDate: Long = 0L,
    override val saleVolumeCountDescription: String?,
    override val volumeUnitName: String?,
    override val genreName: String?,
    override val termination: Boolean = false,
    override val promotionBadgeList: List<String?>?,
    override val extraBadgeList: List<ExtraBadgeEntity>?,
    override val rightBottomBadgeList: List<String?>?,
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val contentsType: String?,
    val lastReadLandingVolume: VolumeModelResponse?,
    val totalVolumeCount: Int = 0,
    val newLegend: Boolean?,
    val recommendInfo: RecommendInfoVO?,
    val unreadVolume: UnreadVolumeVO?,
    val integrationLogList: List<IntegrationLogVO>?,
) : ContentSummary {

    /*
     * The badge names as badge models, mapped on each read (getters only, so neither serializer
     * sees them). A null list stays null; an unknown name maps as findByName maps it.
     */
    val propertyBadgeModelList: List<PropertyBadge>?
        get() = propertyBadgeList?.map { PropertyBadge.findByName(it) }

    /**
     * Each entry, including a null one, is passed to findByName as it is, so the result has the
     * same size and order as rightBottomBadgeList.
     */
    val rightBottomBadgeModelList: List<RightBottomBadge>?
        get() = rightBottomBadgeList?.map { RightBottomBadge.findByName(it) }

    /**
     * Unlike the other two lists, this one is matched here by exact, case-sensitive enum constant
     * name. A null entry or a name that matches no constant becomes PromotionBadge.NONE, so the
     * output length always equals the input length.
     */
    val promotionBadgeModelList: List<PromotionBadge>?
        get() = promotionBadgeList?.map { name -> PromotionBadge.values().firstOrNull { it.name == name } ?: PromotionBadge.NONE }

    /**
     * A null list and an empty list both give false.
     */
    val hasExtraBadge: Boolean
        get() = extraBadgeList.orEmpty().isNotEmpty()

    /**
     * Null entries still count, so a list holding only null gives true.
     */
    val hasRightBottomBadge: Boolean
        get() = rightBottomBadgeList.orEmpty().isNotEmpty()

    companion object {
        // Builds a placeholder that needs no decoding. Strings are "", counts and dates are 0, the
        // state badge is "NONE", and age restriction is NONE at age 0. Every nullable list or
        // object is null, so all three badge model lists are null and both has-badge flags are
        // false.
        fun createDefaultWithNullSet(): ContentsVO {
            // integrationLogList is the one nullable field set to an empty list rather than null.
            return ContentsVO(
                contentsNo = 0,
                serviceType = "ALL",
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
                stateBadge = "NONE",
                timeDealEndDate = 0L,
                dailyFreeEndDate = 0L,
                saleVolumeCountDescription = "",
                volumeUnitName = "",
                genreName = null,
                termination = false,
                promotionBadgeList = null,
                extraBadgeList = null,
                rightBottomBadgeList = null,
                ageRestrictionTypeV2 = AgeRestrictionTypeEntity(
                    restrictionType = AgeRestrictionRuleTypeEntity.NONE,
                    restrictionAge = 0
                ),
                editedByAdmin = null,
                genreNo = null,
                contentsType = null,
                lastReadLandingVolume = null,
                totalVolumeCount = 0,
                newLegend = null,
                recommendInfo = null,
                unreadVolume = null,
                integrationLogList = emptyList(),
            )
        }
    }

}
