package com.naver.series.data.model.network.viewer

import androidx.annotation.Keep
import com.naver.series.domain.model.common.ServiceType
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 뷰어 텍스트 추출 요청 데이터 (뷰 위치, 기기 고유번호, 텍스트, 서비스 타입)
 */
@Keep
@Serializable
@JsonClass(generateAdapter = true)
data class ViewerExtractRequest(
    val viewPosition: ViewPositionRequest,
    val deviceId: String,
    val text: String,
    val serviceType: ServiceType
)
