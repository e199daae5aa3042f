/*
 * Describes the serializable shape of a response holding a list of news-contents banners, each
 * pairing a ContentsResponse with its texts and optional logging entries.
 */
package com.naver.series.data.model.network.recentread

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import kotlinx.serialization.Serializable

@Serializable
data class GetBannersNewsContentsResponse (
    val newsContentsBanner: List<NewsContentsBanner>
) {
    /**
     * The two short texts default to null, so a payload that lacks those keys still decodes into a
     * banner.
     */
    @Serializable
    data class NewsContentsBanner(
        val type: String,
        val contents: ContentsResponse,
        val description: String,
        val subDescription: String?,
        val integrationLogList: List<IntegrationLogResponse>?,
        val shortDescription: String? = null,
        val shortSubDescription: String? = null
    )
}
