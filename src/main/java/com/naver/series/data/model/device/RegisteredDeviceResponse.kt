/*
 * Holds one registered device's seven fields, with a Moshi-generated adapter, kotlinx
 * serialization support, and @Keep to stop shrinking tools removing or renaming it.
 */
package com.naver.series.data.model.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Keep
@Serializable
data class RegisteredDeviceResponse(
        val deviceCode: String,
        val deviceId: String,
        val deviceModel: String,
        val deviceRegistrationDate: Long,
        val deviceRegistrationNumber: Int,
        val registrationStore: String,
        val userAgent: String,
)
