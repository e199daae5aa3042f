package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonClass

/**
 * 연령대별 콘텐츠 목록 응답
 *
 * @param data 응답 목록
 * @param title 제목
 * @param integrationLogList 분석용 데이터
 */
@JsonClass(generateAdapter = true)
data class ContentsListForAgeGroupResponse(
    val dataType: String?,
    val data: List<ContentsResponse>?,
    val title: String?,
    val moreInfo: MoreInfoResponse,
    val integrationLogList: List<IntegrationLogResponse>?
) {
  /**
   * 더보기 정보
   */
  @JsonClass(generateAdapter = true)
  data class MoreInfoResponse(
      val userGeneration: Boolean,
      val deepLink: String
  )
}
