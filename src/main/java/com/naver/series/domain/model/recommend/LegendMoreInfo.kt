/*
 * Mutable record of a service type, a hasMore flag and a scheme string, with equality and hashing
 * over all three current values.
 */
package com.naver.series.domain.model.recommend

import com.naver.series.domain.model.common.ServiceType

class LegendMoreInfo(
    var serviceType: ServiceType,
    var hasMore: Boolean,
    var scheme: String
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LegendMoreInfo) return false

        if (serviceType != other.serviceType) return false
        if (hasMore != other.hasMore) return false
        if (scheme != other.scheme) return false

        return true
    }

    override fun hashCode(): Int {
        // All three properties are vars, so the hash follows reassignment; changing them while the
        // object is a key in a hash-based collection leaves it filed under the old hash.
        var result = serviceType.hashCode()
        result = 31 * result + hasMore.hashCode()
        result = 31 * result + scheme.hashCode()
        return result
    }

    override fun toString(): String {
        return "LegendMoreInfo(serviceType=$serviceType, hasMore=$hasMore, scheme=$scheme)"
    }
}
