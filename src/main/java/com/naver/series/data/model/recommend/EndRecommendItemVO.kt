/*
 * Decodes one recommendation block from JSON into one of four serializable subclasses, chosen by
 * matching the "dataType" field against each subclass's SerialName. Because the class is sealed,
 * callers can branch exhaustively on the subclass to reach its typed data list and text fields.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.contents.ContentsVO
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * Recommendation item, resolved by its dataType:
 *
 *   "AIRS_READING_TO_ITEM",
 *   "AIRS_ITEM_TO_ITEM",
 *   "AIRS_USER_TO_ITEM",
 *   "AUTHOR_OTHER_CONTENTS",
 */
@Serializable
@JsonClassDiscriminator("dataType")
sealed class EndRecommendItemVO {

    /**
     * Every subclass overrides this, so code holding only the base type can read the tag string
     * without casting.
     */
    abstract val dataType: String

    /**
     * Selected when dataType is exactly "AIRS_READING_TO_ITEM"; the match is case-sensitive.
     */
    @Serializable
    @SerialName("AIRS_READING_TO_ITEM")
    data class AirsReadingToItemVO(
            override val dataType: String,
            val data: List<AirsReadingToItemContentsVO>,
            val title: String,
            val description: String,
            val information: String
    ) : EndRecommendItemVO()

    /**
     * Unlike the other subclasses, this one also carries contentsNo as an Int alongside its list.
     */
    @Serializable
    @SerialName("AIRS_ITEM_TO_ITEM")
    data class AirsItemToItemV2VO(
            override val dataType: String,
            val data: List<AirsItemToItemV2ContentsVO>,
            val title: String,
            val description: String,
            val contentsNo: Int,
            val information: String
    ) : EndRecommendItemVO()

    /**
     * Same fields as the reading variant, but data holds its own item type.
     */
    @Serializable
    @SerialName("AIRS_USER_TO_ITEM")
    data class AirsUserToItemV2VO(
            override val dataType: String,
            val data: List<AirsUserToItemV2ContentsVO>,
            val title: String,
            val description: String,
            val information: String
    ) : EndRecommendItemVO()

    /**
     * Other contents by the same author.
     */
    @Serializable
    @SerialName("AUTHOR_OTHER_CONTENTS")
    data class AuthorOthersVO(
            override val dataType: String,
            val data: List<ContentsVO>,
            val title: String
    ) : EndRecommendItemVO()
}
