/*
 * Market context for a reservation. market is required, while the ad, SIM and installer fields may
 * be null.
 */
package com.naver.series.cookie.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ReserveMarketInfo(
        val market: String,
        val adId: String?,
        val simOperator: String?,
        val installerPackageName: String?
)
