/*
 * Converts EndViewItemResponse.AirsItemToContentsList to and from a JSON object through Moshi, and
 * treats all five keys as required and non-null. fromJson accepts the keys in any order and skips
 * unknown ones. It sends data to a list adapter built with Types.newParameterizedType, the three
 * text keys to one shared String adapter, and contentsNo to an Int adapter. Two checks reject bad
 * input: the first fails as soon as a key holds JSON null, and the second runs after the object
 * closes and fails if any key never appeared. toJson writes the five keys in the order of options.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.recommend.AirsItemToItemContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EndViewItemResponse_AirsItemToContentsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EndViewItemResponse.AirsItemToContentsList>() {

    /**
     * selectName returns the position of a key in this list, and the numbered branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("data", "title", "description", "contentsNo", "information")

    /**
     * This adapter reads and writes the whole data array, and each element goes through Moshi's
     * adapter for AirsItemToItemContentsResponse.
     */
    private val listOfAirsItemToItemContentsResponseAdapter:
            JsonAdapter<List<AirsItemToItemContentsResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, AirsItemToItemContentsResponse::class.java), emptySet(),
                    "data")

    /**
     * title, description and information all share this one adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    /**
     * For example, {"data":null,"title":"a"} fails at data, before title is read. A body with
     * title, description, contentsNo and information but no data key reads all four values and
     * then fails on the missing data after endObject.
     */
    override fun fromJson(reader: JsonReader): EndViewItemResponse.AirsItemToContentsList {
        reader.beginObject()
        var data_: List<AirsItemToItemContentsResponse>? = null
        var title: String? = null
        var description: String? = null
        var contentsNo: Int? = null
        var information: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    data_ = this.listOfAirsItemToItemContentsResponseAdapter.fromJson(reader)
                    // Each null check runs right after its value is read and passes the reader, so
                    // the exception can report the position of the null value.
                    if (data_ == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    title = this.stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    description = this.stringAdapter.fromJson(reader)
                    if (description == null) {
                        throw Util.unexpectedNull("description", "description", reader)
                    }
                }
                3 -> {
                    contentsNo = this.intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                4 -> {
                    information = this.stringAdapter.fromJson(reader)
                    if (information == null) {
                        throw Util.unexpectedNull("information", "information", reader)
                    }
                }
            }
        }
        reader.endObject()
        // These elvis throws only catch keys that never appeared, because a key whose value was
        // null has already thrown inside the loop. When several keys are missing, the error names
        // only the first one in this order.
        @Suppress("UNCHECKED_CAST") return EndViewItemResponse.AirsItemToContentsList(
                data = data_ ?: throw Util.missingProperty("data_", "data", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                description = description ?: throw Util.missingProperty("description", "description",
                        reader),
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                information = information ?: throw Util.missingProperty("information", "information",
                        reader))
    }

    /**
     * The fields are non-null types, so each value goes straight to its adapter with no per-field
     * null handling.
     */
    override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.AirsItemToContentsList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        this.listOfAirsItemToItemContentsResponseAdapter.toJson(writer, value_.data)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value_.contentsNo)
        writer.name("information")
        this.stringAdapter.toJson(writer, value_.information)
        writer.endObject()
    }

    /**
     * The capacity of 64 is only a starting size for the builder, and the result is
     * "GeneratedJsonAdapter(EndViewItemResponse.AirsItemToContentsList)".
     */
    override fun toString(): String {
        return StringBuilder(64).append("GeneratedJsonAdapter(").append("EndViewItemResponse.AirsItemToContentsList").append(')').toString()
    }
}
