/*
 * Reads and writes the charge reply JSON with Moshi, passing each known key to a child adapter.
 * fromJson walks the object once, keeps the last value seen for each key, and skips unknown keys.
 * It throws if either field is null or absent. toJson always writes both keys, in a fixed order.
 */
package com.naver.series.data.model.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookiePinChargeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CookiePinChargeResponse>() {
    /**
     * The index order here matches the when branches: 0 is message and 1 is result.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "result")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val cookiePinChargeVOAdapter: JsonAdapter<CookiePinChargeVO> =
        moshi.adapter(CookiePinChargeVO::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): CookiePinChargeResponse {
        var message: String? = null
        var result: CookiePinChargeVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, before the end of the object is
                // reached.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> result = cookiePinChargeVOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown keys return -1, and both the name and the value must be skipped to
                    // keep the reader aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which is reported as a missing property
        // rather than an unexpected null.
        return CookiePinChargeResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CookiePinChargeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("result")
        cookiePinChargeVOAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(CookiePinChargeResponse)"
    }
}
