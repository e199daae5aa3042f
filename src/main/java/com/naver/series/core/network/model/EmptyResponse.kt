/*
 * Serializable response body whose only content is an optional message, null when absent.
 */
package com.naver.series.core.network.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class EmptyResponse(
    val message : String? = null
)
