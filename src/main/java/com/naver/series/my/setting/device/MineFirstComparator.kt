package com.naver.series.my.setting.device

import com.naver.series.common.device.model.RegisteredDevice

// Places this device ahead of the other registered devices.
class MineFirstComparator : Comparator<RegisteredDevice> {
    /**
     * Swapping o1 and o2 makes true (this device) sort before false.
     */
    override fun compare(o1: RegisteredDevice, o2: RegisteredDevice)
            = compareValues(o2.deviceId.isCurrentDevice(), o1.deviceId.isCurrentDevice())
}
