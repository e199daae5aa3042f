/*
 * Maps EndViewItem.AuthorOtherContents to and from a JSON object that holds a required list of
 * ContentsVO under "data" and a required string under "title". fromJson reads both keys in any
 * order, skips all other keys, and throws if either value is null or missing. toJson goes through
 * writeAuthorOtherContents, which writes data and then title.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndViewItem_AuthorOtherContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItem.AuthorOtherContents>() {

    /**
     * "data" is index 0 and "title" is index 1 for the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "title")

    private val dataAdapter: JsonAdapter<List<ContentsVO>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            ContentsVO::class.java
        ), emptySet(), "data"
    )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    override fun toJson(writer: JsonWriter, value: EndViewItem.AuthorOtherContents?) {
        writeAuthorOtherContents(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.AuthorOtherContents {
        var data: List<ContentsVO>? = null
        var title: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted and gives an empty list; only null is rejected.
                0 -> data =
                    dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "data_",
                        "data",
                        reader
                    )
                1 -> title =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "title",
                        "title",
                        reader
                    )
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both skipName and skipValue
                    // are needed to move past it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both values must be set by now; data is checked before title, so when both are missing,
        // data is the one reported.
        return EndViewItem.AuthorOtherContents(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader)
        )
    }

    fun writeAuthorOtherContents(
        writer: JsonWriter,
        value_: EndViewItem.AuthorOtherContents?
    ) {
        // Writing requires a non-null value.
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
        buildString(53) {
            append("GeneratedJsonAdapter(").append("EndViewItem.AuthorOtherContents")
                .append(')')
        }
}
