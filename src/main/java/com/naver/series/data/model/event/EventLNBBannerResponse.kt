/*
 * Declares the serializable shape of an event banner payload, which holds filter entries, titled
 * banner groups and a selected filter type; every field is nullable, so an explicit JSON null
 * decodes without error.
 */
package com.naver.series.data.model.event

import com.naver.series.data.model.network.response.EventBannerContentResponse
import com.naver.series.data.model.network.response.IntegrationLogResponse
import kotlinx.serialization.Serializable

@Serializable
data class EventLNBBannerResponse(
    val filterList: List<GenreResponse>?,
    val bannerList: List<EventBannerResponse>?,
    val selectedFilterType: String?
) {
    @Serializable
    data class GenreResponse(
        val filterType: String?,
        val filterName: String?,
        val serviceType: String?,
        val integrationLogList: List<IntegrationLogResponse>?
    )

    /**
     * One titled group of banners, whose list holds that group's banner contents.
     */
    @Serializable
    data class EventBannerResponse(
        val title: String?,
        val description: String?,
        val list: List<EventBannerContentResponse>?
    )
}
