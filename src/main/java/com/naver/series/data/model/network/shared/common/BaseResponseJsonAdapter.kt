/*
 * Converts BaseResponse to and from a JSON object with two optional string keys, code and message.
 * fromJson matches keys by index, skips unknown ones, and builds the object after the closing
 * brace. Missing keys become null. toJson writes both keys in order and writes null values as JSON
 * null.
 */
package com.naver.series.data.model.network.shared.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BaseResponse>() {
    /**
     * Index 0 is code and index 1 is message. Keep this order in step with the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "code")

    override fun fromJson(reader: JsonReader): BaseResponse {
        var code: String? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // code is read as a string, so {"code":200} would fail because it is a number.
                // {"code":"200"} works.
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> message = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BaseResponse(
                code = code,
                message = message
        )
    }

    /**
     * A null value_ throws an error. Use nullSafe() to write a null BaseResponse.
     */
    override fun toJson(writer: JsonWriter, value_: BaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        nullableStringAdapter.toJson(writer, value_.code)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }

    override fun toString(): String = buildString(34) {
        append("GeneratedJsonAdapter(")
        append("BaseResponse")
        append(')')
    }
}
