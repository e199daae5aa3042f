/*
 * Converts between JSON and NonSerialPurchased, whose only field is a required description string.
 * Reading matches names against a one-entry options list and skips unknown names together with
 * their values. It fails both when description is explicitly null and when it never appears.
 * Writing rejects a null object and otherwise emits description through the String adapter.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetRightsContentsBundleHistoryResponse_NonSerialPurchasedJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRightsContentsBundleHistoryResponse.NonSerialPurchased>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun toString(): String =
            "GeneratedJsonAdapter(GetRightsContentsBundleHistoryResponse.NonSerialPurchased)"

    override fun fromJson(reader: JsonReader): GetRightsContentsBundleHistoryResponse.NonSerialPurchased {
        // Nullable only while reading; a null left after the loop means the key never appeared, so
        // input {} ends in missingProperty.
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null value, such as {"description": null}, fails here through
                // unexpectedNull instead of reaching the missing-key check.
                0 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetRightsContentsBundleHistoryResponse.NonSerialPurchased(
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetRightsContentsBundleHistoryResponse.NonSerialPurchased?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }
}
