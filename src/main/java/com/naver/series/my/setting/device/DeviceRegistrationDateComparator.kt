package com.naver.series.my.setting.device

import com.naver.series.common.device.model.RegisteredDevice

// Uses the given comparator first; on ties, the most recently registered device comes first.
class DeviceRegistrationDateComparator(private val comparator: Comparator<RegisteredDevice>) : Comparator<RegisteredDevice> {
    override fun compare(o1: RegisteredDevice, o2: RegisteredDevice): Int {
        val ret = comparator.compare(o1, o2)
        // On ties, o2 and o1 are swapped so the later registration date sorts first.
        return if (ret == 0) compareValues(o2.deviceRegistrationDate, o1.deviceRegistrationDate)
        else ret
    }
}
