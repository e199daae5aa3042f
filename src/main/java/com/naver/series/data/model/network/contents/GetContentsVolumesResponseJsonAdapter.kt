package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.VolumeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * GENERATED CODE
 */
class GetContentsVolumesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsVolumesResponse>() {
    /**
     * Name order fixes the match indices: 0 volumes, 1 publishVolumeCount, 2 hasMore, as the when
     * branches expect.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("volumes", "publishVolumeCount", "hasMore")


    private val listOfVolumeResponseAdapter: JsonAdapter<List<VolumeResponse>> =
        moshi.f(Types.j(List::class.java, VolumeResponse::class.java), emptySet(), "volumes")


    private val intAdapter: JsonAdapter<Int> =
        moshi.f(Int::class.javaPrimitiveType!!, emptySet(), "publishVolumeCount")


    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.f(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")




    override fun fromJson(reader: JsonReader): GetContentsVolumesResponse {
        reader.m()
        // Each local stays null until its key is read; a repeated key overwrites it, so the last
        // value wins.
        var volumes: List<VolumeResponse>? = null
        var publishVolumeCount: Int? = null
        var hasMore: Boolean? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.U()
                    reader.Z()
                }
                0 -> {
                    volumes = listOfVolumeResponseAdapter.fromJson(reader)
                    // An explicit JSON null throws here, at the key, rather than after the loop.
                    if (volumes == null) {
                        throw Util.y("volumes", "volumes", reader)
                    }
                }
                1 -> {
                    publishVolumeCount = intAdapter.fromJson(reader)
                    if (publishVolumeCount == null) {
                        throw Util.y(
                            "publishVolumeCount",
                            "publishVolumeCount", reader
                        )
                    }
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.y("hasMore", "hasMore", reader)
                    }
                }
            }
        }
        reader.o()
        // A key that never appeared leaves its local null, which throws here after the object is
        // closed.
        return GetContentsVolumesResponse(
            volumes = volumes ?: throw Util.p("volumes", "volumes", reader),
            publishVolumeCount = publishVolumeCount
                ?: throw Util.p("publishVolumeCount", "publishVolumeCount", reader),
            hasMore = hasMore ?: throw Util.p("hasMore", "hasMore", reader)
        )
    }


    override fun toJson(writer: JsonWriter, value_: GetContentsVolumesResponse?) {
        // Non-null only; a null value is rejected rather than written.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in declaration order, and all three are always present.
        writer.n()
        writer.v("volumes")
        listOfVolumeResponseAdapter.toJson(writer, value_.volumes)
        writer.v("publishVolumeCount")
        intAdapter.toJson(writer, value_.publishVolumeCount)
        writer.v("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.r()
    }


    override fun toString(): String {
        // Capacity 48 = 21 for "GeneratedJsonAdapter(" + 26 for the class name + 1 for ')'.
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("GetContentsVolumesResponse")
            .append(')')
            .toString()
    }
}
