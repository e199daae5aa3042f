/*
 * Converts EndViewItem.Remind to and from a JSON object with "data", a list of RemindItemVO, and
 * "title", a string. Unlike the adapters above, it checks neither value: a key that is null or
 * absent just leaves its value null, and the object is built by position from whatever was read.
 * Writing goes through writeRemind, which always emits both keys in order.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.recommend.RemindItemVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EndViewItem_RemindJsonAdapter(moshi: Moshi) : JsonAdapter<EndViewItem.Remind>() {

    /**
     * Index 0 is "data" and index 1 is "title".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title")

    private val dataAdapter: JsonAdapter<List<RemindItemVO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            RemindItemVO::class.java
        ), emptySet(), "data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: EndViewItem.Remind?) {
        writeRemind(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.Remind {
        var data: List<RemindItemVO>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is stored as null without an error.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Skips an unknown name and its value so that reading can go on.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"title":"t"} gives a Remind whose data is null and whose title is "t"; the
        // arguments go by position, data first.
        return EndViewItem.Remind(
            data,
            title
        )
    }

    fun writeRemind(writer: JsonWriter, value_: EndViewItem.Remind?) {
        // Only the Remind itself must be non-null; its data and title may be null.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(40) {
            append("GeneratedJsonAdapter(").append("EndViewItem.Remind").append(')')
        }
}
