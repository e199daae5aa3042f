/*
 * Converts EndViewItemResponse.Meta to and from a JSON object whose only recognised key is "data",
 * handing the nested value to a Moshi adapter for MetaItemResponse. fromJson walks the object's
 * keys against the options table, discards any other key and requires "data" to be present and
 * non-null. toJson writes exactly that one key.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndViewItemResponse_MetaJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItemResponse.Meta>() {
    /**
     * Index 0 of this table matches "data"; selectName returns -1 for every other key.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("data")
    private val dataAdapter: JsonAdapter<MetaItemResponse> =
        moshi.adapter(MetaItemResponse::class.java, emptySet(), "data")

    /**
     * The capacity of 46 is the exact length: 21 characters of prefix, 24 of type name and 1
     * closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("EndViewItemResponse.Meta").append(')')
    }

    override fun fromJson(reader: JsonReader): EndViewItemResponse.Meta {
        var data: MetaItemResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key must have both its name and its value consumed so the reader
                    // stays positioned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data = dataAdapter.fromJson(reader)
                    if (data == null) {
                        // An explicit JSON null is rejected here, as soon as it is read. A missing
                        // key is only caught after the loop.
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
            }
        }
        reader.endObject()
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }
        return EndViewItemResponse.Meta(
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, EndViewItemResponse_Meta: EndViewItemResponse.Meta?) {
        if (EndViewItemResponse_Meta == null) {
            // Null input is refused outright; callers that need null written must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, EndViewItemResponse_Meta.data)
        writer.endObject()
    }
}
