/*
 * Chooses the price tag subtype from the priceTagType field before decoding. CONSISTENT and RANGE
 * tags get their own classes, and anything else decodes as Undefine.
 */
package com.naver.series.data.model.network.shared.serializer

import com.naver.series.data.model.network.contents.GetContentsHomeResponse
import kotlinx.serialization.DeserializationStrategy
import kotlinx.serialization.json.JsonContentPolymorphicSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class GetContentsHomeContentsPriceTagTypeSerializer :
    JsonContentPolymorphicSerializer<GetContentsHomeResponse.Contents.ContentsPriceTag>(
        GetContentsHomeResponse.Contents.ContentsPriceTag::class,
    ) {
    override fun selectDeserializer(element: JsonElement): DeserializationStrategy<GetContentsHomeResponse.Contents.ContentsPriceTag> {
        val priceTagType =
            element.jsonObject[FIELD_PRICE_TAG_TYPE]?.jsonPrimitive?.content
        // Upper-casing makes the match case-insensitive, e.g. "range" gives RangePriceTag. A
        // missing field gives null, which falls to Undefine.
        return when (priceTagType?.uppercase()) {
            "CONSISTENT" -> GetContentsHomeResponse.Contents.ContentsPriceTag.ConsistentPriceTag.serializer()

            "RANGE" -> GetContentsHomeResponse.Contents.ContentsPriceTag.RangePriceTag.serializer()

            else -> GetContentsHomeResponse.Contents.ContentsPriceTag.Undefine.serializer()
        }
    }

    companion object {
        /**
         * Name of the JSON field that is read to choose the subtype.
         */
        private const val FIELD_PRICE_TAG_TYPE = "priceTagType"
    }
}
