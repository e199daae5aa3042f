/*
 * Describes the JSON shape of a response holding banner filters and titled banner groups, read by
 * kotlinx.serialization, with each nested class mapping one JSON object by its SerialName keys.
 */
package com.naver.series.data.model.network.event

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.event.EventBannerResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is nullable, so a JSON null is accepted; nothing here checks that selectedFilterType
 * matches a filterType in filterList.
 */
@Serializable
data class GetGnbsEventBannersResponse(
    @SerialName("filterList") val filterList: List<Filter>?,
    @SerialName("bannerList") val bannerList: List<Banner>?,
    @SerialName("selectedFilterType") val selectedFilterType: String?
) {
    @Serializable
    data class Filter(
        @SerialName("filterType") val filterType: String?,
        @SerialName("filterName") val filterName: String?,
        @SerialName("serviceType") val serviceType: String?,
        @SerialName("integrationLogList") val integrationLogList: List<IntegrationLogResponse>?
    )

    /**
     * Each group puts one title and description over its own list of banner entries.
     */
    @Serializable
    data class Banner(
        @SerialName("title") val title: String?,
        @SerialName("description") val description: String?,
        @SerialName("list") val list: List<EventBannerResponse>?
    )
}
