package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for EndViewItemResponse.Meta, whose single data property is required.
 */
class EndViewItemResponse_MetaJsonAdapter(moshi: Moshi) : JsonAdapter<EndViewItemResponse.Meta>() {

    private val options: JsonReader.Options = JsonReader.Options.a("data")

    private val dataAdapter: JsonAdapter<EndViewItemResponse.Meta.Data> =
        moshi.f(EndViewItemResponse.Meta.Data::class.java, setOf(), "data")

    override fun fromJson(reader: JsonReader): EndViewItemResponse.Meta {
        reader.m()
        var data: EndViewItemResponse.Meta.Data? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // A data value that is present but decodes to null throws here; an absent one
                // throws after the loop.
                0 ->
                    data = dataAdapter.fromJson(reader) ?: throw Util.y(
                        "data_",
                        "data",
                        reader
                    )
            }
        }
        reader.o()
        return EndViewItemResponse.Meta(
            data = data ?: throw Util.p("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EndViewItemResponse.Meta?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("data")
        dataAdapter.toJson(writer, value_.data)
        writer.r()
    }


    override fun toString(): String {
        // Capacity 46 is the exact length: 21 for the prefix, 24 for the name, 1 for the
        // parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("EndViewItemResponse.Meta").append(')')
        }
    }
}
