/*
 * Describes one registered device, with its registration date held as a Long and its registration
 * number as an Int.
 */
package com.naver.series.domain.model.device

data class RegisteredDevice(
    val deviceCode: String,
    val deviceId: String,
    val deviceModel: String,
    val deviceRegistrationDate: Long,
    val deviceRegistrationNumber: Int,
    val registrationStore: String,
    val userAgent: String
)
