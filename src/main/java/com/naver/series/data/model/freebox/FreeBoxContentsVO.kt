package com.naver.series.data.model.freebox

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.end.VolumeModelResponse
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recentread.UnreadVolumeVO
import kotlinx.serialization.Serializable
import com.naver.series.data.model.contents.ContentSummary

/**
 * 프리박스 컨텐츠 리스트 응답.
 */
@Serializable
data class FreeBoxContentsVO(
    override val ageRestrictionTypeV2: AgeRestrictionTypeEntity,
    override val contentsNo: Int,
    override val dailyFreeEndDate: Long = 0L,
    override val displayAuthorName: String = "",
    override val displayPublishCompanyName: String?,
    override val exclusive: Boolean = false,
    override val extraBadgeList: List<ExtraBadgeEntity>?,
    override val freeVolumeCount: Int = 0,
    override val genreName: String?,
    override val promotionBadgeList: List<String?>?,
    override val propertyBadgeList: List<String?>?,

    // 우측하단 프로퍼티 배지
    override val rightBottomBadgeList: List<String?>?,

    // 판매 데이터
    override val saleVolumeCountDescription: String?,
    override val serviceType: String,
    override val stateBadge: String?,
    override val synopsis: String?,
    override val termination: Boolean = false,
    override val thumbnail: String,
    override val timeDealEndDate: Long = 0L,
    override val title: String,
    override val volumeUnitName: String?,
    override val webNovel: Boolean = false,

    // 웹툰 여부
    override val webtoon: Boolean = false,

    val contentsType: String?,
    val editedByAdmin: Boolean?,
    val genreNo: Int?,
    val integrationLogList: List<IntegrationLogVO>?,

    // 직전 화(이어보기)
    val lastReadLandingVolume: VolumeModelResponse?,

    val newLegend: Boolean?,
    val recommendInfo: RecommendInfoVO?,

    // 정사각형 썸네일
    val squareThumbnailUrl: String?,

    val totalVolumeCount: Int,

    // 다음 화(이어보기)
    val unreadVolume: UnreadVolumeVO?,

    val expectedPreferences: Int?,
    val recentReadState: Boolean?

) : ContentSummary
