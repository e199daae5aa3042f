/*
 * Pairs two nullable identifiers, and neither is required when read from JSON.
 */
package com.naver.series.core.log

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DebugUser(
        val naverId: String?,
        val neloInstallId: String?
)
