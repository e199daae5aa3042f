package com.naver.series.data.model.network.shared.contents

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * API Response로 날아오는 Volume 정보
 */
@JsonClass(generateAdapter = true)
@Serializable
data class VolumeResponse(
    var userId: String = "",
    var contentsNo: Int = 0,
    val volumeNo: Int,
    val thumbnailUrl: String,
    val displayVolumeName: String,
    val subtitle: String?,
    val limitLatestVolume: Boolean?,
    val stateBadge: String?,
    val mobileFileSize: Long?,
    val serviceDate: Long,
    val free: Boolean,
    val availableRight: RightsResponse?,
    val expiredRight: RightsResponse?,
    val volumeIndex: Int = 0,
    // 권별로 지원하는 landing type을 준다
    val landingType: String?,
    // 연재용 - 에피소드 번호 (회수)
    val volumeOrderNo: Int?,
    // 도전만화 - 에피소드 공개일
    val viewDate: String?,
    // 도전만화 (예약) - 구매를 위한 패스수, 대채로 1이지만 대여정책에 따라 다를 수 있다
    val buyPassCount: Int?,
    // 도전만화 (예약) - 대여를 위한 패스수 (대여정책이 없다면 null)
    val lendPassCount: Int?,
    // 도전만화 (예약) - 기본권 패스를 사용했을 때 구매가 가능한지
    val consistentPrice: Boolean?,
) {
    // landingType, viewDate, 패스 관련 필드 없이 생성하는 보조 생성자
    constructor(
        userId: String, contentsNo: Int, volumeNo: Int, thumbnailUrl: String, displayVolumeName: String,
        subtitle: String?, limitLatestVolume: Boolean?, stateBadge: String?, mobileFileSize: Long?, serviceDate: Long,
        free: Boolean, availableRight: RightsResponse?, expiredRight: RightsResponse?, volumeIndex: Int, volumeOrderNo: Int?
    ) : this(
        userId, contentsNo, volumeNo, thumbnailUrl, displayVolumeName,
        subtitle, limitLatestVolume, stateBadge, mobileFileSize, serviceDate,
        free, availableRight, expiredRight, volumeIndex, null, volumeOrderNo, null,
        null, null, null
    )
}
