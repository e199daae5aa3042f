package com.naver.series.domain.model.recentread

import com.naver.series.domain.model.badge.LastReadLandingType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.contents.agerestriction.AgeRestriction
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge

/**
 * equals, hashCode, toString and copy cover only the constructor fields. landingVolumeInfo is
 * declared in the body, so it is left out of them and rebuilt on every construction, copy
 * included.
 */
data class RecentRead(
    val userId: String,                                        // 사용자 ID
    val contentsNo: Int,                                       // 콘텐츠 번호
    val volumeNo: Int,                                         // 화 번호
    val serviceType: ServiceType,                              // 서비스 타입
    val title: String,                                         // 콘텐츠 이름
    val thumbnailUrl: String,                                 // 썸네일 URL
    val squareThumbnailUrl: String?,                          // 정사각형 썸네일 URL
    val displayAuthor: String,                                // 표시용 작가 이름
    val latestVolumeDisplayName: String,                      // 최신 화 표시 이름
    val viewDate: Long,                                        // 최근 본 날짜 (타임스탬프)
    val rightBottomBadgeList: List<RightBottomBadge>?,               // 우측 하단 배지 정보 리스트
    val propertyBadgeList: List<PropertyBadge>?,                   // 콘텐츠 속성 배지 정보 리스트
    val stateBadge: StateBadge?,                              // 작품 상태 배지 정보
    val exclusive: Boolean,                                   // 독점 여부
    val genreNo: Int,                                         // 장르 번호
    val serial: Boolean,                                      // 연재 여부
    val ageRestriction: AgeRestriction,                        // 연령 제한
    val lastReadLandingVolumeInfo: LastReadVolumeInfo? = null, // 최근 본 랜딩 화 정보
    val volumeUnitName: String? = null,                       // 화 단위 이름
    val unreadVolume: UnreadVolume? = null,                   // 안 읽은 화 정보
    val integrationLogList: List<IntegrationLog>? = null      // 통합 로그 리스트
) {
    // 계산된 프로퍼티들
    val landingVolumeInfo: LandingVolumeInfo

    init {
        // Saved landing info is used only when its landingType is also set; info without a type
        // falls through to the default below.
        landingVolumeInfo = if (lastReadLandingVolumeInfo != null && lastReadLandingVolumeInfo.landingType != null) {
            LandingVolumeInfo(
                landingType = lastReadLandingVolumeInfo.landingType,
                contentsNo = contentsNo,
                volumeNo = lastReadLandingVolumeInfo.volumeNo,
                serviceType = serviceType,
                displayVolumeName = lastReadLandingVolumeInfo.displayVolumeName,
                free = lastReadLandingVolumeInfo.free
            )
        } else {
            // Default lands on this record's volumeNo with type LAST_READ, labelled with
            // latestVolumeDisplayName; free is always null here.
            LandingVolumeInfo(
                landingType = LastReadLandingType.LAST_READ,
                contentsNo = contentsNo,
                volumeNo = volumeNo,
                serviceType = serviceType,
                displayVolumeName = latestVolumeDisplayName,
                free = null
            )
        }
    }

    data class LandingVolumeInfo(
        val landingType: LastReadLandingType,                  // 랜딩 타입
        val contentsNo: Int,                                  // 콘텐츠 번호
        val volumeNo: Int,                                    // 화 번호
        val serviceType: ServiceType,                         // 서비스 유형
        val displayVolumeName: String,                        // 표시용 화 이름
        val free: Boolean?                                    // 무료/유료 여부
    )
}
