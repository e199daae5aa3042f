/*
 * Converts the Meta part of an end-view response to and from JSON, handing its single "data" key
 * to the adapter Moshi supplies for Meta.Data. Reading walks the object key by key and skips
 * unknown keys, and "data" must be both present and non-null before Meta is built.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndViewItemResponse_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<EndViewItemResponse.Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<EndViewItemResponse.Meta.Data> =
        moshi.adapter(EndViewItemResponse.Meta.Data::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): EndViewItemResponse.Meta {
        reader.beginObject()
        var data: EndViewItemResponse.Meta.Data? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any other key, which is
            // then skipped together with its value; if "data" repeats, the last value wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
            }
        }
        reader.endObject()
        // An absent "data" key throws here, while an explicit JSON null for it has already thrown
        // inside the loop.
        return EndViewItemResponse.Meta(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }


    override fun toString(): String {
        // 46 is the exact length: 21 for the prefix, 24 for the type name and 1 for the closing
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("EndViewItemResponse.Meta").append(')')
        }
    }
}
