/*
 * Read-only record of an optional deeplink, bridge-page and hasMore flags and a private optional
 * service type, compared and hashed by all four.
 */
package com.naver.series.domain.model.recommend

class MoreInfo(
    val deeplink: String?,
    val hasBridgePage: Boolean,
    val hasMore: Boolean,
    private val serviceType: String?,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MoreInfo) return false

        if (deeplink != other.deeplink) return false
        if (hasBridgePage != other.hasBridgePage) return false
        if (hasMore != other.hasMore) return false
        // serviceType is private yet still takes part in equality and hashing.
        if (serviceType != other.serviceType) return false

        return true
    }

    override fun hashCode(): Int {
        // deeplink is nullable; this calls Kotlin's Any?.hashCode extension, which returns 0 for
        // null instead of throwing.
        var result = deeplink.hashCode()
        result = 31 * result + hasBridgePage.hashCode()
        result = 31 * result + hasMore.hashCode()
        result = 31 * result + (serviceType?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "MoreInfo(deeplink=$deeplink, hasBridgePage=$hasBridgePage, hasMore=$hasMore, serviceType=$serviceType)"
    }
}
