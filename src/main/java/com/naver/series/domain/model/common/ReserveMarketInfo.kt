/*
 * Plain data holder with one required market string and three optional string fields.
 */
package com.naver.series.domain.model.common

data class ReserveMarketInfo(
    val market: String,
    val adId: String?,
    val simOperator: String?,
    val installerPackageName: String?
)
