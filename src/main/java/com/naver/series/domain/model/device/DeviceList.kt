/*
 * Lists registered devices with flags for whether a device can be added or changed.
 */
package com.naver.series.domain.model.device

data class DeviceList(
    val addible: Boolean,
    val changeable: Boolean,
    val changeableDeviceCount: Int,
    val deviceList: List<RegisteredDevice>,
    val registeredDevice: Boolean
)
