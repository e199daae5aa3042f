package com.naver.series.data.model.network.shared.contents

import com.naver.series.data.model.network.event.EventInfoResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * 관련 정보 응답 모델
 *
 * @property category 카테고리
 * @property description 관련 내용
 * @property deepLink 딥링크
 * @property type 타입
 * @property integrationLogList 로그 정보
 * @property eventInfo 이벤트 정보.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class RelatedInfoResponse(
  val category: String,
  val description: String,
  val deepLink: String,
  val type: String,
  val integrationLogList: List<IntegrationLogResponse>?,
  val eventInfo: EventInfoResponse?,
)
