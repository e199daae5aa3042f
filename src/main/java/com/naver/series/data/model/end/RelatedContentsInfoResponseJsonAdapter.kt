/*
 * Reads and writes RelatedContentsInfoResponse as a JSON object through the boxed Int and Boolean
 * adapters from Moshi. fromJson treats an absent key and a JSON null alike, leaving that property
 * null instead of throwing. toJson rejects only a null top-level value.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * kotlin.Int?
 * kotlin.Boolean?
 * ```
 */
class RelatedContentsInfoResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RelatedContentsInfoResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "isDiscount")

    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which returns null for a JSON null
     * instead of failing, matching the Int? property.
     */
    private val contentsNoAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "contentsNo")

    private val isDiscountAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isDiscount")

    override fun fromJson(reader: JsonReader): RelatedContentsInfoResponse {
        var contentsNo: Int? = null
        var isDiscount: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is contentsNo and 1 is isDiscount, following the order in options; unknown
            // keys give -1.
            when (reader.selectName(options)) {
                0 -> contentsNo = contentsNoAdapter.fromJson(reader)
                1 -> isDiscount = isDiscountAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"contentsNo":3} yields contentsNo 3 and isDiscount null, with no exception.
        return RelatedContentsInfoResponse(contentsNo = contentsNo, isDiscount = isDiscount)
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("isDiscount")
        isDiscountAdapter.toJson(writer, value_.isDiscount)
        writer.endObject()
    }

    /**
     * 49 is the exact length of the text: 21 + 27 + 1 characters.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RelatedContentsInfoResponse").append(')')
    }
}
