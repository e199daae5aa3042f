/*
 * Holds a registered device list, three booleans and a count; every field is required and none has
 * a default.
 */
package com.naver.series.common.device.model

import androidx.annotation.Keep
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class DeviceListResult(

	val addible: Boolean,

	val changeable: Boolean,

	val changeableDeviceCount: Int,

	val deviceList: List<RegisteredDevice>,

	val registeredDevice: Boolean
)
