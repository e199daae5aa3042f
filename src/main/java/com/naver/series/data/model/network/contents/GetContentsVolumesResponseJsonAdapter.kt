/*
 * Converts GetContentsVolumesResponse to and from a JSON object through Moshi. The constructor
 * takes one delegate adapter per field from the Moshi instance. fromJson matches each key against
 * a prebuilt options table, hands the value to that delegate, and builds the object only after the
 * closing brace. All three fields are required: an explicit JSON null fails at once, and an absent
 * key fails after the whole object is read.
 */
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
     * selectName returns the position in this list, so indexes 0, 1 and 2 must stay aligned with
     * the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumes", "publishVolumeCount", "hasMore")


    /**
     * Built from the parameterized List type so Moshi resolves the VolumeResponse adapter for each
     * element; the field name is used in error messages.
     */
    private val listOfVolumeResponseAdapter: JsonAdapter<List<VolumeResponse>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, VolumeResponse::class.java), emptySet(), "volumes")


    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "publishVolumeCount")


    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")




    override fun fromJson(reader: JsonReader): GetContentsVolumesResponse {
        reader.beginObject()
        var volumes: List<VolumeResponse>? = null
        var publishVolumeCount: Int? = null
        var hasMore: Boolean? = null
        while (reader.hasNext()) {
            // -1 means the key is not in options, such as an extra field, so it is skipped; a
            // repeated known key overwrites the earlier value, and the last one wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    volumes = listOfVolumeResponseAdapter.fromJson(reader)
                    if (volumes == null) {
                        throw Util.unexpectedNull("volumes", "volumes", reader)
                    }
                }
                1 -> {
                    publishVolumeCount = intAdapter.fromJson(reader)
                    if (publishVolumeCount == null) {
                        throw Util.unexpectedNull(
                            "publishVolumeCount",
                            "publishVolumeCount", reader
                        )
                    }
                }
                2 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {"volumes":[],"hasMore":false} fails
        // here with missingProperty for publishVolumeCount.
        return GetContentsVolumesResponse(
            volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
            publishVolumeCount = publishVolumeCount
                ?: throw Util.missingProperty("publishVolumeCount", "publishVolumeCount", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
        )
    }


    /**
     * Keys are written in the same order and spelling as options, so the output can be read back
     * by fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: GetContentsVolumesResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("volumes")
        listOfVolumeResponseAdapter.toJson(writer, value_.volumes)
        writer.name("publishVolumeCount")
        intAdapter.toJson(writer, value_.publishVolumeCount)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }


    /**
     * Gives log output GeneratedJsonAdapter(GetContentsVolumesResponse); 48 is only the builder's
     * starting capacity.
     */
    override fun toString(): String {
        return StringBuilder(48)
            .append("GeneratedJsonAdapter(")
            .append("GetContentsVolumesResponse")
            .append(')')
            .toString()
    }
}
