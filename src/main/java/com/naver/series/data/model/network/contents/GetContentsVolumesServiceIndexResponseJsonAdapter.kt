/*
 * Reads and writes GetContentsVolumesServiceIndexResponse with Moshi by delegating its one field
 * to a nullable Int adapter. fromJson treats an explicit null and a missing key the same way, and
 * both give serviceIndex = null, so this adapter never throws for a missing field.
 */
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
    private val options: JsonReader.Options = JsonReader.Options.of("serviceIndex")


    /**
     * Uses the boxed Int type instead of the primitive one, so the delegate can return null for a
     * JSON null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "serviceIndex")




    override fun fromJson(reader: JsonReader): GetContentsVolumesServiceIndexResponse {
        reader.beginObject()
        var serviceIndex: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // No null check here: {"serviceIndex":null} and {} both end with serviceIndex
                    // null, and a repeated key keeps the last value.
                    serviceIndex = nullableIntAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        return GetContentsVolumesServiceIndexResponse(serviceIndex = serviceIndex)
    }


    override fun toJson(writer: JsonWriter, value_: GetContentsVolumesServiceIndexResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("serviceIndex")
        // When serviceIndex is null, the writer's serializeNulls setting decides whether the key
        // is written at all.
        nullableIntAdapter.toJson(writer, value_.serviceIndex)
        writer.endObject()
    }


    override fun toString(): String {
        return StringBuilder(60)
            .append("GeneratedJsonAdapter(")
            .append("GetContentsVolumesServiceIndexResponse")
            .append(')')
            .toString()
    }
}
