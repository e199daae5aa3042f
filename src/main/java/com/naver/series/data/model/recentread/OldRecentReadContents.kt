package com.naver.series.data.model.recentread

import androidx.annotation.Keep

import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.StateBadge

/**
 * 최근 본 작품 정보입니다.
 */
@Keep
data class OldRecentReadContents(
    // 유저 id
    val userId: String,
    // 작품 번호
    val contentsNo: Int,
    // 작품 제목
    val titleName: String,
    // 화면에 표시되는 작가 이름
    var displayAuthor: String,
    // 장르 이름
    var genreName: String,
    // 작품 배지 정보
    var state: StateBadge = StateBadge.NONE,
    // 연령 범위
    val ageRestriction: Int,
    // 썸네일 url
    val thumbnailUrl: String,
    // 정사각형 구조의 썸네일 url
    var squareThumbnailUrl: String?,
    // 마지막으로 본 컨텐츠 날짜. long datetime
    var lastReadDate: Long,
    // 마지막으로 본 권 번호
    var lastReadVolumeNo: Int,
    // 마지막으로 본 권 이름
    var lastReadVolumeName: String,
    // 단행본 단위 이름(권, 화 등)
    val volumeUnitName: String,
    // 속성 항목 배지 정보
    var propertyBadgeList: List<PropertyBadge>,
    // 오른쪽 아래 항목 배지 정보
    var rightBottomBadgeList: List<RightBottomBadge>,
    // 서비스 타입
    val serviceType: ServiceType = ServiceType.ALL,
    // 시리즈 독점 여부
    var exclusive: Boolean = false,
    // 작품 유형
    var contentsType: String?,
    var readCount: Int = 1,
    var continuousReadVolumeNo: Int?,
    var continuousReadVolumeName: String?,
    // 이어읽기 무료 여부
    var continuousReadVolumeFree: Boolean? = null,
    // 랜딩 유형
    var landingType: String?,

    var subtitle: String?
) {
    /**
     * Declared in the body rather than the constructor, so equals, hashCode, toString and copy
     * ignore it. A copy always starts with false, and two entries that differ only in this flag
     * compare equal.
     */
    var checked: Boolean = false
}

/**
 * The same LockerUserRecentOpenContents row under the name the open-contents callers use.
 */
typealias OldRecentOpenContents = OldRecentReadContents
