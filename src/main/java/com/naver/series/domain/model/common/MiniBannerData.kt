package com.naver.series.domain.model.common

/**
 * Unlike EventBannerContent, integrationLogList here may be null.
 */
data class MiniBannerData(
    val mainTitle: String,
    val subTitle: String,
    val deeplink: String,
    val subTitleColor: String,
    val thumbnailUrl: String,
    val integrationLogList: List<String>?
)
