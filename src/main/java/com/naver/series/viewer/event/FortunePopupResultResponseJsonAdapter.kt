/*
 * Converts FortunePopupResultResponse to and from a JSON object with the keys message, result and
 * code. Each value is handed to an adapter that is obtained from the Moshi instance once, at
 * construction. Reading collects the three values into nullable locals while scanning the object,
 * and builds the response only after the whole object is consumed. Writing emits the three keys in
 * a fixed order.
 */
package com.naver.series.viewer.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class FortunePopupResultResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FortunePopupResultResponse>() {
    /**
     * The position of each name here is its branch number in the when inside fromJson, so
     * reordering these strings requires renumbering those branches.
     */
    private val options = JsonReader.Options.of("message", "result", "code")

    private val messageAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "message")

    private val resultAdapter: JsonAdapter<FortunePopupResultEntity> =
        moshi.adapter(FortunePopupResultEntity::class.java, emptySet(), "result")

    /**
     * Uses the primitive int class, so the value is read and written as a plain JSON number.
     */
    private val codeAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "code")
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("FortunePopupResultResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): FortunePopupResultResponse {
        reader.beginObject()
        var message: String? = null
        var result: FortunePopupResultEntity? = null
        var code: Int? = null
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. The -1 branch
            // covers a key that is not in options; it skips both the name and the value so the
            // reader stays aligned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a field fails here with unexpectedNull, which is a
                // different error from the missingProperty failure raised below for an absent key.
                0 -> message = messageAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("message", "message", reader)
                1 -> result = resultAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("result", "result", reader)
                2 -> code = codeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
            }
        }
        reader.endObject()
        // Runs only after endObject, so an absent key is reported after the entire object has been
        // read, not at the point where it was expected.
        return FortunePopupResultResponse(
            message = message ?: throw Util.missingProperty("message", "message", reader),
            result = result ?: throw Util.missingProperty("result", "result", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: FortunePopupResultResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        messageAdapter.toJson(writer, value_.message)
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.name("code")
        codeAdapter.toJson(writer, value_.code)
        writer.endObject()
    }
}
