/*
 * Converts MultiPurchaseRefundResponse to and from JSON, reading keys in any order and skipping
 * unknown ones. Only type is required: a JSON null or an absent type raises JsonDataException.
 * hashKey becomes null whether it is absent or explicitly null.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseRefundResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiPurchaseRefundResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("hashKey", "type")

    /**
     * Nullable adapter, so hashKey accepts JSON null without the unexpectedNull check applied to
     * type.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "hashKey")
    private val pollingTypeRequestAdapter = moshi.adapter<PollingTypeRequest>(PollingTypeRequest::class.java, emptySet(), "type")

    override fun fromJson(reader: JsonReader): MultiPurchaseRefundResponse {
        var hashKey: String? = null
        var type: PollingTypeRequest? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null guard here: an explicit null simply overwrites any earlier hashKey
                // value.
                0 -> hashKey = nullableStringAdapter.fromJson(reader)
                1 -> type = pollingTypeRequestAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return MultiPurchaseRefundResponse(
            hashKey = hashKey,
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseRefundResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("hashKey")
        // The hashKey name is always written, even when its value is null.
        nullableStringAdapter.toJson(writer, value_.hashKey)
        writer.name("type")
        pollingTypeRequestAdapter.toJson(writer, value_.type)
        writer.endObject()
    }

    /**
     * 49 is the 21-character prefix, plus the 27-character class name, plus the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MultiPurchaseRefundResponse").append(')')
    }
}
