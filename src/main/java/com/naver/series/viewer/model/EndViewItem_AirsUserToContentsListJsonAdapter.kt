/*
 * Reads and writes EndViewItem.AirsUserToContentsList as a JSON object with three required keys,
 * data, description and information, through Moshi. A list adapter handles data, and one string
 * adapter, fetched under the name "description", is shared by description and information.
 * fromJson gathers values in any key order into nullable locals, ignores keys it does not know,
 * and checks for absent keys only after the object closes. toJson forwards to
 * writeAirsUserToContentsList, which emits the three keys in a fixed order.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.recommend.AirsUserToItemContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndViewItem_AirsUserToContentsListJsonAdapter(moshi: Moshi) :
    JsonAdapter<EndViewItem.AirsUserToContentsList>() {

    /**
     * Index 0 is "data", 1 is "description" and 2 is "information", matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "description", "information")

    /**
     * Builds a List type with AirsUserToItemContentsVO elements, so each array entry is decoded by
     * the adapter Moshi supplies for that element class.
     */
    private val dataAdapter: JsonAdapter<List<AirsUserToItemContentsVO>> = moshi.adapter(
        Types.newParameterizedType(MutableList::class.java, AirsUserToItemContentsVO::class.java),
        emptySet(), "data"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")

    override fun toJson(writer: JsonWriter, value: EndViewItem.AirsUserToContentsList?) {
        writeAirsUserToContentsList(writer, value)
    }

    override fun fromJson(reader: JsonReader): EndViewItem.AirsUserToContentsList {
        var data: List<AirsUserToItemContentsVO>? = null
        var description: String? = null
        var information: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once; an absent key is caught later, when the object
                // is built.
                0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "data_",
                    "data",
                    reader
                )
                1 -> description =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                2 -> information =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "information",
                        "information",
                        reader
                    )
                -1 -> {
                    // Both calls are needed: skipName drops the unmatched name that selectName
                    // left in place, and skipValue drops its value, which can be a whole nested
                    // object or array.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"data":[],"description":"d"} passes the loop but throws here for
        // information, since that local is still null.
        return EndViewItem.AirsUserToContentsList(
            data = data ?: throw Util.missingProperty("data_", "data", reader),
            description = description
                ?: throw Util.missingProperty("description", "description", reader),
            information = information
                ?: throw Util.missingProperty("information", "information", reader)
        )
    }

    fun writeAirsUserToContentsList(writer: JsonWriter, value_: EndViewItem.AirsUserToContentsList?) {
        // A null value is rejected outright, before anything is written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value_.data)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("information")
        stringAdapter.toJson(writer, value_.information)
        writer.endObject()
    }

    override fun toString(): String =
        buildString(56) {
            append("GeneratedJsonAdapter(").append("EndViewItem.AirsUserToContentsList")
                .append(')')
        }
}
