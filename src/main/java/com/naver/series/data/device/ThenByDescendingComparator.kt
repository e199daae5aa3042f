/*
 * Orders by the wrapped comparator, then breaks ties by deviceRegistrationDate with the newest
 * first, by comparing b's date before a's. Both arguments are cast to DeviceResponse.Item.
 */
package com.naver.series.data.device

import com.naver.series.data.model.network.device.DeviceResponse

internal class ThenByDescendingComparator<T>(
    private val comparator: Comparator<T>
) : kotlin.Comparator<T> {
    override fun compare(a: T, b: T): Int {
        val result = comparator.compare(a, b)
        if (result != 0) return result
        return compareValues((b as DeviceResponse.Item).deviceRegistrationDate, (a as DeviceResponse.Item).deviceRegistrationDate)
    }
}
