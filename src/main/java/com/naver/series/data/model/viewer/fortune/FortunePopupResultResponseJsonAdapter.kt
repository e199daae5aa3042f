/*
 * Converts a FortunePopupResultResponse to and from a JSON object with the keys "message",
 * "result" and "code". Each value goes through an adapter that Moshi supplies when this adapter is
 * built. The nested result therefore uses whichever FortunePopupResultEntity adapter Moshi
 * resolves. No property has a default, so fromJson calls the constructor directly, and every key
 * must appear with a non-null value.
 */
package com.naver.series.data.model.viewer.fortune

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * GeneratedJsonAdapter for [FortunePopupResultResponse].
 *
 * @see FortunePopupResultResponse
 */
class FortunePopupResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortunePopupResultResponse>() {
    /**
     * The key order fixes the indices 0, 1 and 2 that selectName returns and that the when
     * branches below match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "result", "code")

    private val messageAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message")

    private val resultAdapter: JsonAdapter<FortunePopupResultEntity> =
        moshi.adapter(FortunePopupResultEntity::class.java, emptySet(), "result")

    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "code")

    override fun toString(): String = "GeneratedJsonAdapter(FortunePopupResultResponse)"

    override fun toJson(writer: JsonWriter, value: FortunePopupResultResponse?) {
        writeValue(writer, value)
    }

    override fun fromJson(reader: JsonReader): FortunePopupResultResponse {
        var message: String? = null
        var result: FortunePopupResultEntity? = null
        var code: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null in any of the three keys throws unexpectedNull with the
                // property and key names; a repeated key keeps its last value.
                0 -> message = messageAdapter.fromJson(reader) ?: throw unexpectedNull("message",
                        "message", reader)

                1 -> result = resultAdapter.fromJson(reader) ?: throw unexpectedNull("result",
                        "result", reader)

                2 -> code = codeAdapter.fromJson(reader) ?: throw unexpectedNull("code", "code",
                        reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and then the value drops an unknown key together with its
                    // whole value, nested objects included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws missingProperty, so {"message":"ok","result":{...}}
        // fails on code.
        return FortunePopupResultResponse(
            message = message ?: throw missingProperty("message", "message", reader),
            result = result ?: throw missingProperty("result", "result", reader),
            code = code ?: throw missingProperty("code", "code", reader)
        )
    }

    fun writeValue(writer: JsonWriter, value: FortunePopupResultResponse?) {
        // A null response cannot be written unless the adapter is wrapped with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value.message)
        writer.name("result")
        resultAdapter.toJson(writer, value.result)
        writer.name("code")
        codeAdapter.toJson(writer, value.code)
        writer.endObject()
    }
}
