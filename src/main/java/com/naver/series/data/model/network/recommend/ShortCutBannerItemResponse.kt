/*
 * Holds one shortcut banner entry read from JSON; every field is nullable, so any key may be
 * missing or null.
 */
package com.naver.series.data.model.network.recommend

import androidx.annotation.Keep
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class ShortCutBannerItemResponse(
        val shortcutText: String?,
        val appSchemeUrl: String?,
        val integrationLogList: List<IntegrationLogResponse>?
)
