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
     * Order fixes the indices matched below: 0 is data, 1 is dataType.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("data", "dataType")
    private val seriesOnlyWebtoonContentResponseAdapter: JsonAdapter<SeriesOnlyWebtoonContentResponse> =
        moshi.f(SeriesOnlyWebtoonContentResponse::class.java, emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "dataType")

    override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonItemResponse {
        reader.m()

        var data: SeriesOnlyWebtoonContentResponse? = null
        var dataType: String? = null
        while (reader.q()) {
            when (reader.P(options)) {
                0 -> {
                    data = seriesOnlyWebtoonContentResponseAdapter.fromJson(reader)
                    // A present but null value throws at once, before later fields are read.
                    if (data == null) throw Util.y("data_", "data", reader)
                }

                1 -> {
                    dataType = stringAdapter.fromJson(reader)
                    if (dataType == null) {
                        throw Util.y("dataType", "dataType", reader)
                    }
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.U()
                    reader.Z()
                }
            }
        }
        reader.o()

        // Reaching here null means the key never appeared, since explicit nulls already threw.
        if (data == null)
            throw Util.p("data_", "data", reader)
        if (dataType == null)
            throw Util.p("dataType", "dataType", reader)

        return SeriesOnlyWebtoonItemResponse(data = data, dataType = dataType)
    }

    override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonItemResponse?) {
        // Null is rejected rather than written; nullable callers need a nullSafe wrapper, as the
        // message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options.
        writer.n()
        writer.v("data")
        seriesOnlyWebtoonContentResponseAdapter.toJson(writer, value_.data)
        writer.v("dataType")
        stringAdapter.toJson(writer, value_.dataType)
        writer.r()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"SeriesOnlyWebtoonItemResponse"})"
}
