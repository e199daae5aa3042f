/*
 * Reads and writes a MoreInfo as a JSON object with the keys serviceType and hasMore through
 * Moshi. fromJson collects each known key into a nullable local and skips any other key. It builds
 * MoreInfo only after the object closes, so an absent or JSON-null key fails rather than taking a
 * default. toJson writes both keys in a fixed order and refuses a null value.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MoreInfoJsonAdapter(moshi: Moshi) : JsonAdapter<MoreInfo>() {
    /**
     * Index order must match the branches in fromJson: 0 is serviceType and 1 is hasMore.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("serviceType", "hasMore")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "serviceType")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")

    /**
     * Capacity 30 fits the result exactly: 21 characters of prefix, 8 for MoreInfo and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("MoreInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): MoreInfo {
        // Null means the key has not been seen yet; a repeated key overwrites, so the last value
        // wins.
        var serviceType: String? = null
        var hasMore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present with a null value fails here with unexpectedNull,
                // separately from a missing key, which is caught at construction.
                0 -> serviceType = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("serviceType", "serviceType", reader)

                1 -> hasMore = booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("hasMore", "hasMore", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MoreInfo(
            serviceType = serviceType ?: throw Util.missingProperty("serviceType",
                    "serviceType", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MoreInfo?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }
}
