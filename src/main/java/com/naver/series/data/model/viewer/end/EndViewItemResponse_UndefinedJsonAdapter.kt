/*
 * Handles EndViewItemResponse.Undefined, which maps no JSON fields. fromJson requires the reader
 * to be at the start of an object. It consumes and discards every key and value inside it, then
 * returns a fresh instance, so {"a":1} and {} give the same result. toJson always writes an empty
 * object.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EndViewItemResponse_UndefinedJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItemResponse.Undefined>() {
    /**
     * An empty table makes selectName return -1 for every key, so the loop below only ever skips.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of()

    /**
     * 51 is the exact length: 21 characters of prefix, 29 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("EndViewItemResponse.Undefined").append(')')
    }

    override fun fromJson(reader: JsonReader): EndViewItemResponse.Undefined {
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EndViewItemResponse.Undefined()
    }

    override fun toJson(writer: JsonWriter, EndViewItemResponse_Undefined: EndViewItemResponse.Undefined?) {
        // Null input is refused; writing null needs a nullSafe() wrapper.
        if (EndViewItemResponse_Undefined == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.endObject()
    }
}
