/*
 * Models the items of a viewer end page as a sealed hierarchy that kotlinx.serialization decodes
 * through the nested Serializer. Each item arrives as a JSON object. The Serializer reads that
 * object's "dataType" string before any decoding and hands the whole object to the generated
 * serializer of the matching subclass. Every subclass is also annotated for Moshi adapter
 * generation.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.recommend.AirsItemToItemContentsResponse
import com.naver.series.data.model.network.recommend.AirsUserToItemContentsResponse
import com.naver.series.data.model.network.recommend.RemindItemResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.naver.series.data.model.network.shared.contents.RelatedInfoResponse
import com.naver.series.data.model.network.viewer.ViewerContentsResponse
import com.naver.series.data.model.network.viewer.ViewerVolumesResponse
import com.squareup.moshi.JsonClass

import java.util.Locale

import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * Pointing the parent's serializer at Serializer makes every decode of EndViewItemResponse,
 * including list elements, go through the dataType dispatch.
 */
@Serializable(with = EndViewItemResponse.Serializer::class)
sealed class EndViewItemResponse {

    @Serializable
    @JsonClass(generateAdapter = true)
    data class AirsUserToContentsList(
        val data: List<AirsUserToItemContentsResponse>,
        val description: String,
        val information: String
    ) : EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    data class AirsItemToContentsList(
        val data: List<AirsItemToItemContentsResponse>,
        val title: String,
        val description: String,
        val contentsNo: Int,
        val information: String
    ) : EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    data class Meta(val data: Data) : EndViewItemResponse() {
        /**
         * When the JSON omits the isOnline or concern key, those fields take their declared
         * defaults of true and null.
         */
        @Serializable
        @JsonClass(generateAdapter = true)
        data class Data(
            val contents: ViewerContentsResponse?,
            val volumes: ViewerVolumesResponse?,
            val relatedInfo: RelatedInfoResponse?,
            val isOnline: Boolean = true,
            val concern: Boolean? = null,
            val integrationLogList: List<IntegrationLogResponse>?
        )
    }

    @Serializable
    @JsonClass(generateAdapter = true)
    data class Remind(
        val data: List<RemindItemResponse>?,
        val title: String?
    ) : EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    data class AuthorOtherContents(
        val data: List<ContentsResponse>,
        val title: String
    ) : EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    data class RelatedContents(
        val data: List<RelatedContentsItemResponse>
    ) : EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    data class Ad(val data: Map<String, String>) : EndViewItemResponse()

    /**
     * Undefined has no properties, so it accepts any object and gives callers a value they can
     * skip instead of a failed decode.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    class Undefined : EndViewItemResponse()

    /**
     * Extending JsonContentPolymorphicSerializer means no class discriminator is written into the
     * classes. The choice is made from the already parsed JsonElement, and "dataType" stays in the
     * object passed on, although no subclass declares it.
     */
    object Serializer : JsonContentPolymorphicSerializer<EndViewItemResponse>(EndViewItemResponse::class) {
        private const val FIELD_DATA_TYPE = "dataType"

        /**
         * These values are matched against the upper-cased field, so "remind" and "Remind" both
         * select Remind.
         */
        private const val REMIND = "REMIND"
        private const val RELATED_CONTENTS = "RELATED_CONTENTS"
        private const val AUTHOR_OTHER_CONTENTS = "AUTHOR_OTHER_CONTENTS"
        private const val AD = "AD"
        private const val META = "META"
        private const val AIRS_USER_TO_CONTENTS = "AIRS_USER_TO_CONTENTS"
        private const val AIRS_ITEM_TO_CONTENTS_LIST = "AIRS_ITEM_TO_CONTENTS_LIST"

        // Picks the subtype by the "dataType" field; missing or unknown types map to Undefined.
        override fun selectDeserializer(element: JsonElement): DeserializationStrategy<EndViewItemResponse> {
            // jsonObject throws if the element is not an object, and jsonPrimitive throws if
            // dataType is an array or object. Uppercasing with Locale.ROOT keeps locale-specific
            // case rules out, so "meta" becomes "META" and selects Meta.
            return when (element.jsonObject[FIELD_DATA_TYPE]?.jsonPrimitive?.content?.uppercase(Locale.ROOT)) {
                REMIND -> Remind.serializer()
                RELATED_CONTENTS -> RelatedContents.serializer()
                AUTHOR_OTHER_CONTENTS -> AuthorOtherContents.serializer()
                AD -> Ad.serializer()
                META -> Meta.serializer()
                AIRS_USER_TO_CONTENTS -> AirsUserToContentsList.serializer()
                AIRS_ITEM_TO_CONTENTS_LIST -> AirsItemToContentsList.serializer()
                else -> Undefined.serializer()
            }
        }
    }
}
