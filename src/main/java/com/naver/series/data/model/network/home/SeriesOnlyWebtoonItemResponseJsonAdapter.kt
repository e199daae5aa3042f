/*
 * Reads and writes one entry object with two required keys by streaming over a JsonReader and a
 * JsonWriter. The delegate adapters for the nested content and for the string are fetched once
 * from the Moshi instance at construction and reused on every call. fromJson matches keys by index
 * through the prebuilt options, keeps the last value for a repeated key and skips unknown keys. It
 * builds the object only after both keys were seen. toJson writes both keys in a fixed order.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Converts [SeriesOnlyWebtoonItemResponse] instances to and from JSON.
 */
class SeriesOnlyWebtoonItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SeriesOnlyWebtoonItemResponse>() {
    /**
     * The index order here must match the branches in fromJson, where 0 is data and 1 is dataType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "dataType")
    private val seriesOnlyWebtoonContentResponseAdapter: JsonAdapter<SeriesOnlyWebtoonContentResponse> =
        moshi.adapter(SeriesOnlyWebtoonContentResponse::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "dataType")

    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonItemResponse {
        reader.beginObject()

        var data: SeriesOnlyWebtoonContentResponse? = null
        var dataType: String? = null
        while (reader.hasNext()) {
            // selectName returns the option index, or -1 for any name not listed in options.
            when (reader.selectName(options)) {
                0 -> {
                    data = seriesOnlyWebtoonContentResponseAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once rather than being left for
                    // the missing-key check after the loop.
                    if (data == null) throw Util.unexpectedNull("data_", "data", reader)
                }

                1 -> {
                    dataType = stringAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.unexpectedNull("dataType", "dataType", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Only keys that were absent reach these checks, because a key with a null value has
        // already thrown inside the loop.
        if (data == null)
            throw Util.missingProperty("data_", "data", reader)
        if (dataType == null)
            throw Util.missingProperty("dataType", "dataType", reader)

        return SeriesOnlyWebtoonItemResponse(data = data, dataType = dataType)
    }

    override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Output is always data followed by dataType, whatever order the keys had when they were
        // read.
        writer.beginObject()
        writer.name("data")
        seriesOnlyWebtoonContentResponseAdapter.toJson(writer, value_.data)
        writer.name("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SeriesOnlyWebtoonItemResponse"})"
}
