/*
 * Converts between a JSON object and TagContentsResponse.Contents, whose only field is "data". The
 * nested value is read and written by a ContentsResponse adapter that Moshi supplies. fromJson
 * walks the object's keys, fills a local variable and skips any other keys. It builds the result
 * only after endObject, so both a missing and a null "data" fail. toJson writes the same one-key
 * shape back.
 */
package com.naver.series.data.model.network.home

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagContentsResponse_ContentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagContentsResponse.Contents>() {
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("TagContentsResponse.Contents").append(')')
    }

    /**
     * selectName returns 0 for the "data" key and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val contentsResponseAdapter: JsonAdapter<ContentsResponse> =
        moshi.adapter(ContentsResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): TagContentsResponse.Contents {
        var data_: ContentsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for data fails here at once instead of being stored; if "data"
                // appears twice, the last value wins.
                0 -> data_ = contentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_", "data",
                    reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached when the object has no "data" key, e.g. {} or {"other":1}.
        return TagContentsResponse.Contents(data = data_ ?: throw Util.missingProperty(
            "data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: TagContentsResponse.Contents?) {
        // A null value is rejected here, so null must be handled by a nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        contentsResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
