/*
 * Filter choice carrying logs; equality compares serviceType, type and name but ignores the log
 * list.
 */
package com.naver.series.domain.model.common

import com.naver.series.domain.model.analytics.IntegrationLog

data class PreferredFilter(
    val serviceType: ServiceType,
    val type: String,
    val name: String,
    val integrationLogList: List<IntegrationLog>?
) {
    override fun equals(other: Any?): Boolean {
        return if (other is PreferredFilter) {
           other.serviceType == serviceType && other.type == type && other.name == name
        } else false
    }
    /**
     * Uses only type + name, so equal filters always hash alike; filters differing only in
     * serviceType collide.
     */
    override fun hashCode(): Int {
        return (type + name).hashCode()
    }
}
