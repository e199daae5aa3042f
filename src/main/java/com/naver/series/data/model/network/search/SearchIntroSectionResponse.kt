/*
 * Models the search intro response as a sealed set of section types decoded with
 * kotlinx.serialization. The JSON field "dataType" picks the subclass whose @SerialName matches.
 * Each section carries its payload in a data field.
 */
package com.naver.series.data.model.network.search

import com.naver.series.data.model.network.recommend.AirsUserToItemContentsResponse
import com.naver.series.data.model.network.recommend.ReadingToItemContentsResponse
import com.naver.series.data.model.network.shared.minibanner.MiniBannerResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * The "dataType" key is consumed as the type tag, so it never appears as a property of any
 * subclass.
 */
@Serializable
@JsonClassDiscriminator(discriminator = "dataType")
sealed class SearchIntroSectionResponse {

    @SerialName("SHORTCUT")
    @Serializable
    data class ShortCutSectionResponse(
        val title: String,
        val preferenceServiceType: String,
        val data: ShortCutDataResponse
    ) : SearchIntroSectionResponse()

    @SerialName("MINI_BANNER")
    @Serializable
    data class MiniBannerSectionResponse(
        val data: MiniBannerResponse
    ) : SearchIntroSectionResponse()

    /**
     * Here information is nullable, so a JSON null decodes. AirsReadingToItemResponse declares it
     * as a non-null String without a default, so there it must be present and non-null.
     */
    @SerialName("AIRS_USER_TO_ITEM")
    @Serializable
    data class AirsUserToItemResponse(
        val data: List<AirsUserToItemContentsResponse>,
        val title: String,
        val description: String,
        val information: String?
    ): SearchIntroSectionResponse()

    @SerialName("AIRS_READING_TO_ITEM")
    @Serializable
    data class AirsReadingToItemResponse(
        val data: List<ReadingToItemContentsResponse>,
        val title: String,
        val description: String,
        val information: String
    ) : SearchIntroSectionResponse()
}
