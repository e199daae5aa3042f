/*
 * Reads and writes RewardPopupMessageResponse as a one-field JSON object with Moshi. fromJson
 * skips unknown keys and builds the object only after it has read a non-null pieceCount, throwing
 * when the key is absent or null. toJson writes the single field back out.
 */
package com.naver.series.data.model.network.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RewardPopupMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardPopupMessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "pieceCount"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "pieceCount")

    override fun fromJson(reader: JsonReader): RewardPopupMessageResponse {
        // Null means the key has not been seen yet; after the loop, it tells a missing key apart
        // from a parsed value.
        var pieceCount: Int? = null
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    -1 -> {
                        reader.skipName()
                        reader.skipValue()
                    }
                    0 -> {
                        pieceCount = intAdapter.fromJson(reader)
                        if (pieceCount == null) {
                            // An explicit JSON null fails at once instead of being treated as a
                            // missing key.
                            throw Util.unexpectedNull("pieceCount", "pieceCount", reader)
                        }
                    }
                }
            }
            reader.endObject()
            // Example: {"pieceCount":3,"extra":1} skips extra and returns pieceCount 3, while {}
            // reaches missingProperty.
            return if (pieceCount != null) {
                RewardPopupMessageResponse(
                        pieceCount
                )
            } else {
                throw Util.missingProperty("pieceCount", "pieceCount", reader)
            }

    }

    override fun toJson(writer: JsonWriter, value_: RewardPopupMessageResponse?) {
        if (value_ == null) {
            // Null values are rejected; wrapping this adapter with nullSafe() writes them as JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("pieceCount")
            intAdapter.toJson(writer, value_.pieceCount)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardPopupMessageResponse)".toString()
    }
}
