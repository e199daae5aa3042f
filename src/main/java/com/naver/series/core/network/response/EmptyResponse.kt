/*
 * Response body with only an optional message, null when absent.
 */
package com.naver.series.core.network.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EmptyResponse(
    val message: String? = null
)
