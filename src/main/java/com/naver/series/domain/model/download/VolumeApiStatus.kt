/*
 * Holds a paging offset and a first-call flag, with value equality over both.
 */
package com.naver.series.domain.model.download

internal class VolumeApiStatus {
    private var currentOffset = 0
    private var firstCall = true
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VolumeApiStatus) return false

        if (currentOffset != other.currentOffset) return false
        if (firstCall != other.firstCall) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combine: offset 0 with firstCall true gives 31*0 + 1231 =
        // 1231.
        var result = currentOffset
        result = 31 * result + firstCall.hashCode()
        return result
    }

    override fun toString(): String {
        // The output labels firstCall as isFirstCall.
        return "VolumeApiStatus(currentOffset=$currentOffset, isFirstCall=$firstCall)"
    }

}
