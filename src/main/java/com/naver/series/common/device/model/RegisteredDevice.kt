/*
 * Immutable record of one registered device, which Moshi reads and writes as a JSON object with
 * these seven named fields.
 */
package com.naver.series.common.device.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RegisteredDevice(
    val deviceCode: String,
    val deviceId: String,
    val deviceModel: String,
    val deviceRegistrationDate: Long,
    val deviceRegistrationNumber: Int,
    val registrationStore: String,
    val userAgent: String
)
