package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.RelatedInfoResponse
import com.naver.series.data.model.network.shared.contents.VolumeResponse
import kotlinx.serialization.Serializable

/**
 * With default Json settings, only properties that have a default value may be missing from the
 * payload. The others must be present, and the nullable ones may hold null.
 */
@Serializable
data class GetContentsHomeResponse(
    val advertisement: Map<String, String>? = null,
    val appsFlyerEventList: List<AppsFlyerEventResponse>? = null,
    val concern: Boolean,
    val concernSuggestion: Boolean?,
    val contents: Contents,
    val contentsStateBadgeType: String?,
    val event: Event?,
    val firstVolume: VolumeResponse?,
    val lastRead: LastRead?,
    val maxDiscountPassCount: Int?,
    val offerContents: OfferContents?,
    val push: Boolean,
    val relatedInfoList: List<RelatedInfoResponse>? = null,
    val deepInsight: List<DeepInsight>? = null,
    val integrationLogList: List<IntegrationLogResponse>? = null
) {
    /**
     * Every non-nullable field must be present and non-null, or decoding fails.
     */
    @Serializable
    data class Contents(
        val age: String,
        val artistNickName: String?,
        val artistName: String,
        val contentsId: Long,
        val description: String,
        val displayableVtiList: List<String>,
        val genreName: String,
        val imageUrl: String?,
        val isAdultOnly: Boolean,
        val keywords: String?,
        val newestVolumeId: Long,
        val newestVolumeNo: Int,
        val title: String,
        val titleNickName: String?
    )

    @Serializable
    data class Event(
        val badgeType: String?,
        val cashPrice: Int?,
        val imageUrl: String,
        val text: String,
        val textType: String?,
        val url: String
    )

    @Serializable
    data class LastRead(
        val imageUrl: String?,
        val isAdultOnly: Boolean,
        val isEpisode: Boolean,
        val isPa: Boolean?,
        val newVolumeNo: Int,
        val volumeId: Long,
        val volumeNo: Int,
        val volumeTitle: String
    )

    @Serializable
    data class OfferContents(
        val badgeType: String?,
        val cashPrice: Int?,
        val text: String
    )

    /**
     * contentsId is a String here, while Contents.contentsId is a Long.
     */
    @Serializable
    data class DeepInsight(
        val contentsId: String,
        val contentsName: String,
        val offerType: String,
        val scrollId: String,
        val imageUrl: String
    )

    companion object {
        /**
         * Builds a response from the contents alone, with concern, push and concernSuggestion
         * false, everything else null, and the list and map fields left at their null defaults.
         */
        fun of(contents: Contents): GetContentsHomeResponse {
            return GetContentsHomeResponse(
                concern = false,
                concernSuggestion = false,
                contents = contents,
                contentsStateBadgeType = null,
                event = null,
                firstVolume = null,
                lastRead = null,
                maxDiscountPassCount = null,
                offerContents = null,
                push = false
            )
        }
    }
}
