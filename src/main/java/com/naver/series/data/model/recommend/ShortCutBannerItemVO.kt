/*
 * All three properties are nullable, so any of them may be absent or null in the JSON without
 * failing.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShortCutBannerItemVO(
    val shortcutText: String?,
    val appSchemeUrl: String?,
    val integrationLogList: List<IntegrationLogVO>?
)
