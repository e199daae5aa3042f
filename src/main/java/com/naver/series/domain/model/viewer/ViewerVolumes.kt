/*
 * Groups the next, previous and current volume, any of which may be null, and compares and hashes
 * instances by all three, as a data class would.
 */
package com.naver.series.domain.model.viewer

class ViewerVolumes(
    val nextVolume: ViewerVolume?,
    val preVolume: ViewerVolume?,
    val curVolume: ViewerVolume?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerVolumes) return false

        if (nextVolume != other.nextVolume) return false
        if (preVolume != other.preVolume) return false
        if (curVolume != other.curVolume) return false

        return true
    }

    override fun hashCode(): Int {
        // A null volume contributes 0, which matches equals treating two nulls as equal; each
        // later field is added after multiplying the running result by 31.
        var result = nextVolume?.hashCode() ?: 0
        result = 31 * result + (preVolume?.hashCode() ?: 0)
        result = 31 * result + (curVolume?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewerVolumes(nextVolume=$nextVolume, preVolume=$preVolume, curVolume=$curVolume)"
    }
}
