package com.naver.series.data.model.network.shared.contents

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 해당 상품의 권리정보 모델
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RightsResponse(
    // 이용권 사용 타입
    val useType: String,
    // 이용권 유효기간 시작
    val rightStartDate: Long,
    // 이용권 유효기간 종료
    val rightEndDate: Long,
    // 오프라인 이용 제한 정보
    val limitOffline: LimitOfflineResponse? = null,
    val brazeEventList: List<BrazeEventResponse>? = null
)
