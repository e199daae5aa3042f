/*
 * Models the sections of the search intro screen as a closed set of serializable types, where each
 * JSON object's dataType field selects the subclass that decodes it and the section payload sits
 * under data.
 */
package com.naver.series.data.model.search

import com.naver.series.data.model.network.response.MiniBannerResponse
import com.naver.series.data.model.recommend.AirsReadingToItemContentsVO
import com.naver.series.data.model.recommend.AirsUserToItemContentsVO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Decoding reads dataType first; for example, "MINI_BANNER" yields MiniBannerSectionVO, and a
 * value matching no SerialName below has no subclass to decode into.
 */
@Serializable
@JsonClassDiscriminator("dataType")
sealed class SearchIntroSectionVO {

    @Serializable
    @SerialName("SHORTCUT")
    data class ShortCutSectionVO (
        val title: String,
        val preferenceServiceType: String,
        val data: ShortCutDataVO,
    ) : SearchIntroSectionVO()

    @Serializable
    @SerialName("MINI_BANNER")
    data class MiniBannerSectionVO(
        val data: MiniBannerResponse,
    ) : SearchIntroSectionVO()

    /**
     * These two Airs sections share title, description and information fields but differ in the
     * element type of data, so the tag decides which content list is parsed.
     */
    @Serializable
    @SerialName("AIRS_READING_TO_ITEM")
    data class AirsReadingToItemVO(
        val data: List<AirsReadingToItemContentsVO>,
        val title: String,
        val description: String,
        val information: String,
    ) : SearchIntroSectionVO()

    @Serializable
    @SerialName("AIRS_USER_TO_ITEM")
    data class AirsUserToItemVO(
        val data: List<AirsUserToItemContentsVO>,
        val title: String,
        val description: String,
        val information: String,
    ) : SearchIntroSectionVO()
}
