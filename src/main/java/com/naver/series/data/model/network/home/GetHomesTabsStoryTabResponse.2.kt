package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.serializer.GetHomesTabsStoryTabResponseDataSectionSerializer
import kotlinx.serialization.Serializable

/**
 * _data and response are private, so callers reach them only through members of this class;
 * integrationLogList stays public.
 */
@Serializable
data class GetHomesTabsStoryTabResponse(
    private val _data: Data?,
    private val response: Response,
    val integrationLogList: List<IntegrationLogResponse>?,
) {
    /**
     * Every field is non-null with no default, so a payload missing any key fails to decode
     * instead of yielding a partial Data.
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
    ) {
        /**
         * integrationLogList is nullable here, unlike the button's other fields.
         */
        @Serializable
        data class ContentsMainButtonInfo(
            val buttonName: String,
            val buttonColor: String,
            val fontColor: String,
            val contentsNo: Int,
            val integrationLogList: List<IntegrationLogResponse>?
        )

        // Sections are decoded polymorphically by a custom serializer.
        @Serializable(with = GetHomesTabsStoryTabResponseDataSectionSerializer::class)
        sealed class Section
    }
}
