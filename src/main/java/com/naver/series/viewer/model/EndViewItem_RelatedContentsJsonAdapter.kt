/*
 * Reads and writes EndViewItem.RelatedContents as a JSON object with one required key, "data",
 * holding an array of RelatedContentsItem. fromJson ignores every other key, rejects a null array
 * at once and a missing one after the closing brace. toJson passes through writeRelatedContents,
 * which writes the single key.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndViewItem_RelatedContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItem.RelatedContents>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    /**
     * The type built here is a list of RelatedContentsItem, so each array element goes through the
     * adapter Moshi has for that class.
     */
    private val dataAdapter: JsonAdapter<List<RelatedContentsItem>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, RelatedContentsItem::class.java),
        emptySet(), "data"
    )

    override fun toJson(writer: JsonWriter, value: EndViewItem.RelatedContents?) {
        writeRelatedContents(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.RelatedContents {
        var data: List<RelatedContentsItem>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // {"data":null} throws here, while {"data":[]} gives an empty list.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                -1 -> {
                    // Both skip calls are needed, because selectName does not consume the
                    // unmatched name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Throws here if "data" never appeared in the object.
        return EndViewItem.RelatedContents(
            data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    fun writeRelatedContents(
        writer: JsonWriter,
        value_: EndViewItem.RelatedContents?
    ) {
        // Only a non-null value can be written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("EndViewItem.RelatedContents").append(')')
        }
}
