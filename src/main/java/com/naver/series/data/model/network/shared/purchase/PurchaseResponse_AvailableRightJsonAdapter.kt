/*
 * Reads and writes the JSON object for PurchaseResponse.AvailableRight, whose three properties are
 * all required strings handled by one shared string adapter. fromJson gathers values in any key
 * order and skips unknown keys. Because no property has a default, it always builds the object
 * through the primary constructor. toJson emits the three keys in the order of options.
 */
package com.naver.series.data.model.network.shared.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseResponse_AvailableRightJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResponse.AvailableRight>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("rightEndDate", "rightStartDate", "useType")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "rightEndDate")

    override fun toString(): String =
        "GeneratedJsonAdapter(${"PurchaseResponse.AvailableRight"})"

    override fun fromJson(reader: JsonReader): PurchaseResponse.AvailableRight {
        reader.beginObject()
        var rightEndDate: String? = null
        var rightStartDate: String? = null
        var useType: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A key present with JSON null fails at once, and a key that never appears fails
                // after the loop through missingProperty, so both cases end in an exception rather
                // than an object with empty fields.
                0 -> rightEndDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rightEndDate", "rightEndDate", reader
                )
                1 -> rightStartDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "rightStartDate", "rightStartDate", reader
                )
                2 -> useType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
            }
        }
        reader.endObject()
        return PurchaseResponse.AvailableRight(
            rightEndDate = rightEndDate ?: throw Util.missingProperty(
                "rightEndDate", "rightEndDate", reader
            ),
            rightStartDate = rightStartDate ?: throw Util.missingProperty(
                "rightStartDate", "rightStartDate", reader
            ),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    /**
     * As in the parent adapter, a null value is rejected; each field is written with the same
     * adapter used for reading.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseResponse.AvailableRight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("rightEndDate")
        stringAdapter.toJson(writer, value_.rightEndDate)
        writer.name("rightStartDate")
        stringAdapter.toJson(writer, value_.rightStartDate)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
