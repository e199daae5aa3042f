/*
 * Holds one ranked content entry as an immutable data class that can be decoded by both
 * kotlinx.serialization and a Moshi-generated adapter. It exposes contentsNo, thumbnail and
 * ageRestrictionTypeV2 through ContentsInfo.
 */
package com.naver.series.data.model.contents

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Both decoders fill a defaulted field, such as timeDealEndDate with 0 or exclusive with false,
 * only when its key is absent. Fields without a default, the nullable lists included, declare no
 * fallback value.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RankedContentsVO(
    val totalRank: Int,
    val totalRankDiff: Int,
    val rankBadge: String?,
    override val contentsNo: Int,
    val serviceType: String,
    val title: String,
    val synopsis: String?,
    override val thumbnail: String,
    val displayAuthorName: String = "",
    val displayPublishCompanyName: String?,
    val freeVolumeCount: Int,
    val webtoon: Boolean,
    val webNovel: Boolean,
    val exclusive: Boolean = false,
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    val propertyBadgeList: List<String>?,
    val stateBadge: String?,
    val timeDealEndDate: Long = 0,
    val dailyFreeEndDate: Long = 0,
    val saleVolumeCountDescription: String?,
    val volumeUnitName: String?,
    val genreName: String?,
    val termination: Boolean = false,
    val promotionBadgeList: List<String>?,
    val extraBadgeList: List<ExtraBadgeEntity>?,
    val rightBottomBadgeList: List<String>?,
    val integrationLogList: List<IntegrationLogVO>?,
) : ContentsInfo
