/*
 * Serializable wrapper holding an API payload, a status code (default 0) and a message.
 */
package com.naver.series.core.network.retrofit.converter

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
internal data class Envelope<R>(
    var result: R?,
    var code: Int = 0,
    val message: String,
)
