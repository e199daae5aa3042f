/*
 * Request body with a required market and optional ad, SIM operator and installer package values.
 */
package com.naver.series.data.model.network.cookie

import kotlinx.serialization.Serializable

@Serializable
data class ReserveMarketInfoRequest(
    val market: String,
    val adId: String?,
    val simOperator: String?,
    val installerPackageName: String?
)
