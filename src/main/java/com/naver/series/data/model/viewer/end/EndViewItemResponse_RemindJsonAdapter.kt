/*
 * Reads and writes EndViewItemResponse.Remind as a JSON object with two optional keys: "data", a
 * list of RemindItemVO, and "title", a string. fromJson skips unrecognised keys. It leaves any key
 * that is absent or explicitly null as null, so it never throws over a missing field. toJson emits
 * both keys in a fixed order and passes null values straight to the nested adapters.
 */
package com.naver.series.data.model.viewer.end

import com.naver.series.data.model.recommend.RemindItemVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class EndViewItemResponse_RemindJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItemResponse.Remind>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("data", "title")
    /**
     * Types.newParameterizedType keeps the element type RemindItemVO, which a bare List class
     * would lose to erasure, so each element is converted by its own adapter.
     */
    private val dataAdapter: JsonAdapter<List<RemindItemVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RemindItemVO::class.java), emptySet(), "data")
    private val titleAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * 48 is the exact length: 21 characters of prefix, 26 of type name and 1 parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("EndViewItemResponse.Remind").append(')')
    }

    override fun fromJson(reader: JsonReader): EndViewItemResponse.Remind {
        var data: List<RemindItemVO>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // There is no null check, so an explicit null and a missing key both give a null
                // field. If the key is repeated, the last value wins.
                0 -> data = dataAdapter.fromJson(reader)
                1 -> title = titleAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EndViewItemResponse.Remind(
            data = data,
            title = title
        )
    }

    override fun toJson(writer: JsonWriter, EndViewItemResponse_Remind: EndViewItemResponse.Remind?) {
        // Only the whole value must be non-null; its fields may be null.
        if (EndViewItemResponse_Remind == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, EndViewItemResponse_Remind.data)
        writer.name("title")
        titleAdapter.toJson(writer, EndViewItemResponse_Remind.title)
        writer.endObject()
    }
}
