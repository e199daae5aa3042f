package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 콘텐츠 이탈 추천 정보 응답 모델
 */
@Serializable
@JsonClass(generateAdapter = true)
data class ContentsChurnRecommendInfoResponse(
    val selectType: String, // 추천 유형
    val cta: String, // CTA 유형
    val rewardPassCount: Int, // 보상 이용권 수
    val missionTimeLimitHours: Int? = null, // 미션 제한 시간 (시간 단위)
    val contents: ContentsResponse, // 추천 콘텐츠 정보
    val firstVolume: FirstVolumeResponse? = null, // Optional: 첫 회차 정보
    val title: String? = null, // 콘텐츠 추천 타이틀
    val description: String? = null, // 콘텐츠 추천 설명
) {
    /**
     * 첫 회차 응답 모델
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class FirstVolumeResponse(
        val volumeNo: Int, // 첫 화 번호
        val free: Boolean, // 첫 화 무료 여부
        val mobileFileSize: Long? = null, // 첫 화 파일 크기 (null일 수 있음)
        val displayVolumeName: String, // 첫 화 표시 이름
        val availableRight: Boolean? = null, // 첫 화 이용 권한 여부
    )
}
