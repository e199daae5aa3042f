/*
 * Describes one free box tab by type, menu id and service type, with flags derived from the type
 * string.
 */
package com.naver.series.feature.freebox.uistate

import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.analytics.IntegrationLog
import com.naver.series.domain.model.freebox.getKnownTabTypes
import java.io.Serializable

data class FreeBoxTabData(
    val tabType: String,
    val lnbId: Long,
    val serviceType: ServiceType,
    val initialKey: Int?,
    val integrationLogList: List<IntegrationLog>?
) : Serializable {
    /**
     * Both flags are computed once when the object is built, by exact matches on tabType.
     */
    val knownTabType: Boolean = getKnownTabTypes().contains(tabType)
    val recommendTab: Boolean = tabType == "FREE_BOX_RECOMMEND"
}
