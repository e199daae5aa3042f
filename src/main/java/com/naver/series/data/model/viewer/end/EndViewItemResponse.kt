/*
 * Models a list item of an end-view response as a sealed hierarchy, decoded by reading the item's
 * "dataType" field. kotlinx.serialization passes each JSON object to ContentPolymorphicSerializer,
 * which picks one subclass serializer; that serializer then decodes the same object into the
 * subclass's fields. Every subclass also has a Moshi generated-adapter annotation.
 */
package com.naver.series.data.model.viewer.end

import androidx.annotation.Keep
import com.naver.series.data.model.contents.ContentsVO
import com.naver.series.data.model.home.RecommendInfoVO
import com.naver.series.data.model.recommend.AirsItemToItemContentsVO
import com.naver.series.data.model.recommend.AirsUserToItemContentsVO
import com.naver.series.data.model.recommend.RemindItemVO
import com.squareup.moshi.JsonClass
import java.util.Locale
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

/**
 * The serializer named here handles every subtype, so callers can decode a List of this type
 * without registering subclasses.
 */
@Serializable(with = EndViewItemResponse.ContentPolymorphicSerializer::class)
@Keep
sealed class EndViewItemResponse {

    // Chooses the subtype by the upper-cased "dataType" field; missing or unknown types become Undefined.
    internal object ContentPolymorphicSerializer: JsonContentPolymorphicSerializer<EndViewItemResponse>(EndViewItemResponse::class) {
        /**
         * Uses Locale.ROOT so matching does not depend on the device locale, for example "remind"
         * maps to "REMIND" and then to Remind. Calling jsonObject on an element that is not an
         * object throws. A dataType of JSON null has the content "null", so it maps to Undefined.
         */
        override fun selectDeserializer(
            element: JsonElement
        ): DeserializationStrategy<EndViewItemResponse> = when(element.jsonObject["dataType"]?.jsonPrimitive?.content?.uppercase(Locale.ROOT)) {
            "REMIND" -> Remind.serializer()
            "RELATED_CONTENTS" -> RelatedContents.serializer()
            "AUTHOR_OTHER_CONTENTS" -> AuthorOtherContents.serializer()
            "AD" -> Ad.serializer()
            "META" -> Meta.serializer()
            "AIRS_USER_TO_CONTENTS" -> AirsUserToContentsList.serializer()
            "AIRS_ITEM_TO_CONTENTS_LIST" -> AirsItemToContentsList.serializer()
            else -> Undefined.serializer()
        }
    }

    /**
     * Unlike the other subtypes, both properties are nullable, so a null list or title decodes
     * without error.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    data class Remind(
        val data: List<RemindItemVO>?,
        val title: String?
    ): EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    internal data class RelatedContents(
        val data: List<RelatedContentsItemResponse>
    ): EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    internal data class AuthorOtherContents(
        val data: List<ContentsVO>,
        val title: String
    ): EndViewItemResponse()

    /**
     * Holds only string-to-string pairs, so decoding fails if any value is not a JSON primitive.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    internal data class Ad(
        val data: Map<String, String>
    ): EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    data class Meta(
        val data: MetaItemResponse
    ): EndViewItemResponse()

    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    internal data class AirsUserToContentsList(
        val data: List<AirsUserToItemContentsVO>,
        val description: String,
        val information: String
    ): EndViewItemResponse()

    /**
     * recommendInfo is the only nullable property here, and contentsNo must be a JSON integer.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    data class AirsItemToContentsList(
        val data: List<AirsItemToItemContentsVO>,
        val title: String,
        val description: String,
        val contentsNo: Int,
        val recommendInfo: RecommendInfoVO?,
        val information: String
    ): EndViewItemResponse()

    /**
     * Has no properties, so it acts as the fallback for any dataType that is not listed.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    @Keep
    class Undefined(): EndViewItemResponse()
}
