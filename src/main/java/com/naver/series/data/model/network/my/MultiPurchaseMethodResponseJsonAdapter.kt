/*
 * Converts MultiPurchaseMethodResponse to and from JSON, using one shared String adapter for the
 * four text fields and an Int adapter for useCount. fromJson collects keys in any order into
 * nullable locals. It rejects a JSON null at once and an absent key after endObject, both as
 * JsonDataException. toJson writes all five keys in constructor order and throws
 * NullPointerException for a null response.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseMethodResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiPurchaseMethodResponse>() {
    /**
     * Indices 0 to 4 follow this key order and must match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "costType", "purchaseDetailDescription", "purchaseType", "useCount", "useType"
    )

    /**
     * Looked up once and reused for all four String properties, even though it is requested under
     * the costType name.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "costType")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "useCount")

    override fun fromJson(reader: JsonReader): MultiPurchaseMethodResponse {
        var costType: String? = null
        var purchaseDetailDescription: String? = null
        var purchaseType: String? = null
        // Nullable Int instead of a default of 0, so a missing useCount is reported rather than
        // silently becoming zero.
        var useCount: Int? = null
        var useType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> costType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("costType", "costType", reader)
                1 -> purchaseDetailDescription = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseDetailDescription", "purchaseDetailDescription", reader)
                2 -> purchaseType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
                3 -> useCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useCount", "useCount", reader)
                4 -> useType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useType", "useType", reader)
                -1 -> {
                    // Unmatched keys (-1) are skipped along with their values, so unknown fields
                    // have no effect.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked in constructor order, so the error names the earliest missing field;
        // for example, with useCount and useType both absent, useCount is reported.
        return MultiPurchaseMethodResponse(
            costType = costType ?: throw Util.missingProperty("costType", "costType", reader),
            purchaseDetailDescription = purchaseDetailDescription
                ?: throw Util.missingProperty("purchaseDetailDescription", "purchaseDetailDescription", reader),
            purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType", reader),
            useCount = useCount ?: throw Util.missingProperty("useCount", "useCount", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseMethodResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("costType")
        stringAdapter.toJson(writer, value_.costType)
        writer.name("purchaseDetailDescription")
        stringAdapter.toJson(writer, value_.purchaseDetailDescription)
        writer.name("purchaseType")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.name("useCount")
        intAdapter.toJson(writer, value_.useCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }

    /**
     * 49 is the exact length: the 21-character prefix, the 27-character class name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MultiPurchaseMethodResponse").append(')')
    }
}
