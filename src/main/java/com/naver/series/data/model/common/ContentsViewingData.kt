package com.naver.series.data.model.common

import com.naver.series.data.model.network.viewer.end.EndViewItemResponse
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.appsflyer.AppsFlyerEvent
import com.naver.series.domain.model.braze.BrazeEvent
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.contentshome.DailyFreePromotionModel
import com.naver.series.domain.model.download.DownloadState
import com.naver.series.domain.model.viewer.ViewerVolumes
import com.naver.series.domain.model.viewer.end.DiscountInfo
import com.naver.series.domain.model.viewer.end.ViewerEndPromotionBanner
import com.naver.series.domain.model.viewer.end.ViewerEndRecommendBanner
import com.naver.series.domain.model.viewer.end.ViewerRecommendContents

/**
 * Viewer data for one volume of one content, holding the end-tab items and event-tracking lists
 * with the volume fields. As a data class, equals, hashCode and copy cover every constructor
 * property, including the lists. Defaulted parameters sit between required ones
 * (concernSuggestion, hasNewScrapUpdate, endViewItems and integrationLogList follow defaults), so
 * a caller that skips a default must use named arguments. integrationLogList and concernSuggestion
 * are nullable but have no default, so every caller must pass them, even as null.
 */
data class ContentsViewingData(
    /** 컨텐츠 번호 */
    val contentsNo: Int,
    /** 회차 번호 */
    val volumeNo: Int,
    /** 컨텐츠 이름 */
    val title: String?,
    /** 컨텐츠 서브 타이틀 */
    val subtitle: String?,
    /** 표시용 회차 이름 (ex. 1화, 1권, Vol.1) */
    val displayVolumeName: String?,
    /** 스크롤뷰 여부 */
    val scrollViewYn: Boolean,
    /** 썸네일 URL */
    val thumbnailUrl: String,
    /** 뷰어 타입 고정 여부 (ex. 웹툰) */
    val viewTypeFixedYn: Boolean,
    /** 뷰어 타입 코드 */
    val viewerType: String,
    /** 파일 사이즈 (mobile) */
    val mobileFileSize: Long?,
    /** 파일 다운로드 상태 */
    val drmFileState: DownloadState?,
    /** 그림 작가 이름 */
    val pictureAuthorName: String?,
    /** 글 작가 이름 */
    val writeAuthorName: String?,
    /** 장르 */
    val genreName: String?,
    /** 장르번호 */
    val genreNo: Int,
    val serial: Boolean,
    /** 회차 단위 이름 (ex. 권) */
    val volumeUnitName: String?,
    /** 연령 제한 정보 */
    val ageRestriction: AgeRestriction,
    /** 정사각 썸네일  */
    val squareThumbnailUrl: String?,
    /** 서비스 타입 */
    val serviceType: ServiceType,
    /** 독점 여부 */
    val exclusive: Boolean,
    /** 컨텐츠 타입 (ex. image) */
    val contentsType: String?,
    /** 회차 리스트  */
    val volumes: ViewerVolumes,
    /** 다회차구매 할인 정보  */
    val multiPurchaseDiscount: DiscountInfo? = null,
    val recommendContentList: List<ViewerRecommendContents> = listOf(),
    val concernSuggestion: Boolean?,
    // 종료 tab 내용
    // 프로모션 배너
    val promotionBanner: ViewerEndPromotionBanner? = null,
    // 추천 배너
    val recommendBanner: ViewerEndRecommendBanner? = null,
    val dailyFree: DailyFreePromotionModel? = null,
    // 보관함에 새 업데이트가 있는지 여부
    val hasNewScrapUpdate: Boolean,
    val endViewItems: List<EndViewItemResponse>,
    /** Braze event tracking  action */
    val brazeEventList: List<BrazeEvent>? = null,
    /** 통합 로그 */
    val integrationLogList: List<IntegrationLog>?,
    /** AppsFlyer event tracking action(enum) */
    val appsFlyerEventList: List<AppsFlyerEvent>? = null
)
