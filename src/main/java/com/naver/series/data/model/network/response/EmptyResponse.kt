/*
 * Models a response body whose only content is an optional message.
 */
package com.naver.series.data.model.network.response

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class EmptyResponse(
    val message: String? = null
)
