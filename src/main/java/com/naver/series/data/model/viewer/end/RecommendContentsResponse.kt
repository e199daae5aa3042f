/*
 * Holds one recommended work decoded from JSON. It exposes the work's number, thumbnail and age
 * restriction through ContentsInfo, so code written against that interface can handle it.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import kotlinx.serialization.Serializable
import com.naver.series.data.model.contents.ContentsInfo
import com.squareup.moshi.JsonClass

@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class RecommendContentsResponse(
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
) : ContentsInfo
