/*
 * Holds the data for one ranking view: service type, filter state, content and banner lists,
 * notice texts and adult-content flags.
 */
package com.naver.series.domain.model.ranking

import com.naver.series.domain.model.common.MiniBannerData
import com.naver.series.domain.model.common.ServiceType

/**
 * The list fields are star-projected, so their element types are not fixed here and readers must
 * cast each item themselves.
 */
data class RankingInfo(
        val serviceType: ServiceType,   // 해당 랭킹의 ServiceType
        val selectedPreferredFilterType: String?,
        val preferredFilterList: List<*>,  // 필터바
        val contentsList: List<*>,
        val integrationLog: List<*>?,
        val miniBanner: MiniBannerData?,
        val periodNotice: String?,  // 시간 표시 문구
        val termination: Boolean,   // 연재 종결 상태
        val rankingSubMenuList: List<*>?,
        val bridgeTitle: String?, // 브릿지 문구 노출용
        val adultFilterVisible: Boolean,
        val includeAdultContents: Boolean
)
