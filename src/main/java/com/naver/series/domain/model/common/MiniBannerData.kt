/*
 * Holds a mini banner's titles, deeplink, subtitle colour and thumbnail, with an optional,
 * nullable list of analytics logs.
 */
package com.naver.series.domain.model.common

import com.naver.series.domain.model.analytics.IntegrationLog

data class MiniBannerData(
    val mainTitle: String,
    val subTitle: String,
    val deeplink: String,
    val subTitleColor: String,
    val thumbnailUrl: String,
    val integrationLogList: List<IntegrationLog>?
)
