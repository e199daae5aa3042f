/*
 * Converts FortunePopupResponse to and from JSON with Moshi. Decoding matches each key against a
 * fixed option list, hands each value to a per-type adapter taken from the Moshi instance, and
 * builds the object only after the whole JSON object is consumed. Encoding writes message, result
 * and code in that order and refuses a null value.
 */
package com.naver.series.data.model.network.viewer.fortune

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FortunePopupResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortunePopupResponse>() {
    /**
     * Option indexes 0, 1 and 2 follow this order and must stay in step with the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(*arrayOf("message", "result", "code"))

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "message")

    private val fortunePopupResultResponseAdapter: JsonAdapter<FortunePopupResultResponse> = moshi.adapter(FortunePopupResultResponse::class.java, emptySet<Annotation>(), "result")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "code")

    override fun toString() = buildString(42) { append("GeneratedJsonAdapter("); append("FortunePopupResponse"); append(')') }

    override fun fromJson(reader: JsonReader): FortunePopupResponse {
        reader.beginObject()
        var message: String? = null
        var result: FortunePopupResultResponse? = null
        var code: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // reply do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null under a present key fails here, while a key that is absent fails
                // only after the loop.
                0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> result = fortunePopupResultResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                2 -> code = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // For example, an object with only message and code reaches this point with result still
        // null and throws missingProperty for result.
        return FortunePopupResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader))
    }

    override fun toJson(writer: JsonWriter, value_: FortunePopupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.name("result")
        fortunePopupResultResponseAdapter.toJson(writer, value_.result)
        writer.name("code")
        intAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
