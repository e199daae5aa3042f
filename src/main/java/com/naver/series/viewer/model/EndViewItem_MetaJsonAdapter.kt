/*
 * Converts EndViewItem.Meta to and from a JSON object whose only required key, "data", holds a
 * MetaItem read by the adapter Moshi returns for that class. Other keys are skipped when reading,
 * and writing always emits exactly this one key.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndViewItem_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<EndViewItem.Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val dataAdapter: JsonAdapter<MetaItem> = moshi.adapter(MetaItem::class.java, emptySet(), "data")

    override fun toJson(writer: JsonWriter, value: EndViewItem.Meta?) {
        writeMeta(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.Meta {
        var data: MetaItem? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null data value throws at once; a missing "data" key throws only after the
                // object ends.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // skipName and then skipValue discard an unmatched key together with its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EndViewItem.Meta(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    fun writeMeta(writer: JsonWriter, value_: EndViewItem.Meta?) {
        // The value to write must be non-null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(38) {
            append("GeneratedJsonAdapter(").append("EndViewItem.Meta").append(')')
        }
}
