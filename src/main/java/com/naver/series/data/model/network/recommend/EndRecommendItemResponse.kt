/*
 * Models the recommendation blocks in a response, decoded polymorphically: kotlinx.serialization
 * reads the JSON "dataType" field and picks the subclass whose serial name matches it, so each
 * block gets its own typed item list and title.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonClassDiscriminator

/**
 * A "dataType" value that matches no serial name below makes decoding throw unless the Json
 * instance handles unknown types.
 */
@Serializable
@JsonClassDiscriminator("dataType")
sealed class EndRecommendItemResponse {

    abstract val dataType: String

    /**
     * Only this variant uses the shared ContentsResponse for its items, while each AIRS variant
     * has its own item type.
     */
    @Serializable
    @SerialName("AUTHOR_OTHER_CONTENTS")
    data class AuthorOthersResponse(
            override val dataType: String,
            val data: List<ContentsResponse>,
            val title: String
    ) : EndRecommendItemResponse()

    @Serializable
    @SerialName("AIRS_USER_TO_ITEM")
    data class UserToItemResponse(
            override val dataType: String,
            val data: List<UserToItemContentsResponse>,
            val title: String,
            val description: String
    ) : EndRecommendItemResponse()

    @Serializable
    @SerialName("AIRS_READING_TO_ITEM")
    data class ReadingToItemResponse(
            override val dataType: String,
            val data: List<ReadingToItemContentsResponse>,
            val title: String
    ) : EndRecommendItemResponse()

    /**
     * Only variant that also carries a contentsNo.
     */
    @Serializable
    @SerialName("AIRS_ITEM_TO_ITEM")
    data class ItemToItemResponse(
            override val dataType: String,
            val data: List<ItemToItemContentsResponse>,
            val title: String,
            val description: String,
            val contentsNo: Int
    ) : EndRecommendItemResponse()
}
