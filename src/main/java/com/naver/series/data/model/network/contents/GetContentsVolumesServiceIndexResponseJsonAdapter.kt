package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * GENERATED CODE
 */
class GetContentsVolumesServiceIndexResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsVolumesServiceIndexResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.a("serviceIndex")


    /**
     * Boxed Int type, so a JSON null can be read and written.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.f(Int::class.javaObjectType, emptySet(), "serviceIndex")




    override fun fromJson(reader: JsonReader): GetContentsVolumesServiceIndexResponse {
        reader.m()
        var serviceIndex: Int? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.U()
                    reader.Z()
                }
                // No null check: an absent key and an explicit null both leave serviceIndex null.
                0 -> {
                    serviceIndex = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.o()
        return GetContentsVolumesServiceIndexResponse(serviceIndex = serviceIndex)
    }


    override fun toJson(writer: JsonWriter, value_: GetContentsVolumesServiceIndexResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.n()
        writer.v("serviceIndex")
        // The key is always written, with a null value when serviceIndex is null.
        nullableIntAdapter.toJson(writer, value_.serviceIndex)
        writer.r()
    }


    override fun toString(): String {
        // Capacity 60 = 21 for the prefix + 38 for the class name + 1 for ')'.
        return StringBuilder(60)
            .append("GeneratedJsonAdapter(")
            .append("GetContentsVolumesServiceIndexResponse")
            .append(')')
            .toString()
    }
}
