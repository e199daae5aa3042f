package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * AIRS 개인화 기반 서비스에서 사용되는 콘텐츠 모델
 **/
@Serializable
@JsonClass(generateAdapter = true)
data class AirsItemToItemContentsVO(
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
    val rightBottomBadgeList: List<String>?,
    val integrationLogList: List<IntegrationLogVO>?
)
