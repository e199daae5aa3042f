/*
 * Converts between JSON and GetRightsContentsBundleHistoryResponse with Moshi. Reading walks the
 * object once, hands the nonSerialPurchased value to a nested adapter obtained from the supplied
 * Moshi instance, and skips every other name along with its value. Writing always emits the field
 * name, then passes the value, null or not, to that nested adapter.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GetRightsContentsBundleHistoryResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetRightsContentsBundleHistoryResponse>() {
    /**
     * selectName returns a name's index in this list, so 0 means nonSerialPurchased and -1 means
     * any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nonSerialPurchased")

    private val nullableNonSerialPurchasedAdapter:
        JsonAdapter<GetRightsContentsBundleHistoryResponse.NonSerialPurchased?> =
            moshi.adapter(GetRightsContentsBundleHistoryResponse.NonSerialPurchased::class.java, emptySet(),
            "nonSerialPurchased")

    override fun toString(): String = "GeneratedJsonAdapter(GetRightsContentsBundleHistoryResponse)"

    override fun fromJson(reader: JsonReader): GetRightsContentsBundleHistoryResponse {
        // Stays null when the key never appears, so input {} still yields a response with
        // nonSerialPurchased null rather than an error.
        var nonSerialPurchased: GetRightsContentsBundleHistoryResponse.NonSerialPurchased? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nonSerialPurchased = nullableNonSerialPurchasedAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetRightsContentsBundleHistoryResponse(
            nonSerialPurchased = nonSerialPurchased
        )
    }

    override fun toJson(writer: JsonWriter, value: GetRightsContentsBundleHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonSerialPurchased")
        nullableNonSerialPurchasedAdapter.toJson(writer, value.nonSerialPurchased)
        writer.endObject()
    }
}
