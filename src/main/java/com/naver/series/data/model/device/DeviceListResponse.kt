/*
 * Describes registered devices, whether more can be added or changed, and a changeable count, with
 * annotations for both Moshi and kotlinx serialization.
 */
package com.naver.series.data.model.device

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

@Keep
@JsonClass(
    generateAdapter = true
)
@Serializable
data class DeviceListResponse(
    val addible: Boolean,
    val changeable: Boolean,
    val changeableDeviceCount: Int,
    val deviceList: List<RegisteredDeviceResponse>,
    val registeredDevice: Boolean
)
