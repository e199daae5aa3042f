/*
 * Pairs an optional read date with an optional location string, and compares and hashes by both
 * fields, as a data class would.
 */
package com.naver.series.domain.model.viewer.common

class ViewerLastReadLocation(
    val readDate: Long?,
    val location: String?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ViewerLastReadLocation) return false

        if (readDate != other.readDate) return false
        if (location != other.location) return false

        return true
    }

    override fun hashCode(): Int {
        // Either field may be null and then contributes 0, so equal instances always get equal
        // hash codes.
        var result = readDate?.hashCode() ?: 0
        result = 31 * result + (location?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ViewerLastReadLocation(readDate=$readDate, location=$location)"
    }
}
