package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetHomesTabsStoryTabResponse(
    val type: String?,
    val data: Data?,
    val integrationLogList: List<IntegrationLogResponse>?
) {

    /**
     * Every field is non-null with no default, so one missing or null value fails decoding of the
     * whole response.
     */
    @Serializable
    data class Data(
        val backgroundColorForSubTab: String,
        val contentsMainButtonInfo: ContentsMainButtonInfo,
        val exposeEndDate: Long,
        val exposeStartDate: Long,
        val fontColorForSubTab: String,
        val sectionCount: Int,
        val sectionList: List<Section>,
        val subTabId: String,
        val tabName: String,
        val themeColorForSubTab: String,
    )
}
