/*
 * Converts StyledTextSpanResponse to and from JSON with Moshi, using string and nullable boolean
 * or string adapters obtained once at construction. fromJson matches each key against options by
 * index, keeps the values in locals and then builds the response. toJson writes all four keys in a
 * fixed order.
 */
package com.naver.series.data.model.network.shared.common

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StyledTextSpanResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StyledTextSpanResponse>() {
    /**
     * selectName returns indices 0 to 3 in this order, so the when branches in fromJson depend on
     * it staying unchanged.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("text", "bold", "ellipsis", "color")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "text")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "bold")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "color")

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("StyledTextSpanResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): StyledTextSpanResponse {
        var text: String? = null
        var bold: Boolean? = null
        var ellipsis: Boolean? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    text = stringAdapter.fromJson(reader)
                    // An explicit JSON null for text fails here at once, before the missing-key
                    // check after the loop.
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                1 -> bold = nullableBooleanAdapter.fromJson(reader)
                2 -> ellipsis = nullableBooleanAdapter.fromJson(reader)
                3 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the key text never appeared; for example, {"bold":true} throws
        // here, while a missing bold, ellipsis or color simply stays null.
        if (text == null) {
            throw Util.missingProperty("text", "text", reader)
        }
        return StyledTextSpanResponse(
            text = text,
            bold = bold,
            ellipsis = ellipsis,
            color = color
        )
    }

    override fun toJson(writer: JsonWriter, value_: StyledTextSpanResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("bold")
        // Null optional fields still go through their adapters rather than being skipped here, so
        // whether a null pair appears in the output depends on the writer's serializeNulls
        // setting.
        nullableBooleanAdapter.toJson(writer, value_.bold)
        writer.name("ellipsis")
        nullableBooleanAdapter.toJson(writer, value_.ellipsis)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_.color)
        writer.endObject()
    }
}
