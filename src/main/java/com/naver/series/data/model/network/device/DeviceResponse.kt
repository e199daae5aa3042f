/*
 * Holds a device-registration response decoded from JSON through either Moshi generated adapters
 * or kotlinx.serialization, with account-level flags and a list of device entries.
 */
package com.naver.series.data.model.network.device

import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Every property is non-null without a default, so decoding fails when any field is missing or
 * null.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class DeviceResponse(
    val addible: Boolean,
    val changeable: Boolean,
    val changeableDeviceCount: Int,
    val deviceList: List<Item>,
    val registeredDevice: Boolean
) {
    /**
     * One registered device per entry in deviceList.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class Item(
        val deviceCode: String,
        val deviceId: String,
        val deviceModel: String,
        val deviceRegistrationDate: Long,
        val deviceRegistrationNumber: Int,
        val registrationStore: String,
        val userAgent: String
    ) {

    }
}
