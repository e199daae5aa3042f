/*
 * Defines the serializable model for a story-tab payload, whose nested Data record holds only
 * non-null fields.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.storytab.ContentsMainButtonInfoVO
import kotlinx.serialization.Serializable

/**
 * Each property is nullable but has no default, so its key must still be present in decoded input
 * unless the Json configuration relaxes that.
 */
@Serializable
data class EventLNBStoryTabVO(
    val type: String?,
    val data: Data?,
    val integrationLogList: List<IntegrationLogVO>?
) {
    /**
     * A missing or null value for any field here fails decoding; sectionCount is stored as
     * received, not derived from sectionList.
     */
    @Serializable
    data class Data(
        val backgroundColorForSubTab: String,
        val contentsMainButtonInfo: ContentsMainButtonInfoVO,
        val exposeEndDate: Long,
        val exposeStartDate: Long,
        val fontColorForSubTab: String,
        val sectionCount: Int,
        val sectionList: List<EventLNBStoryTabSectionVO>,
        val subTabId: String,
        val tabName: String,
        val themeColorForSubTab: String
    )
}
