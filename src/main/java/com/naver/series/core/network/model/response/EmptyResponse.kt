/*
 * Serializable response body that carries only an optional message.
 */
package com.naver.series.core.network.model.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EmptyResponse(
    val message: String? = null
)
