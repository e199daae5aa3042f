/*
 * Moshi adapter that reads and writes GetContentsBundleVolumesResponse as a JSON object with three
 * keys. The constructor resolves one delegate adapter per field type from the given Moshi.
 * fromJson matches each key against a prebuilt options table and keeps the delegate's result in a
 * nullable local. It builds the response only after the object closes, so a missing key is
 * detected only once the whole object has been read.
 */
package com.naver.series.data.model.network.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetContentsBundleVolumesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsBundleVolumesResponse>() {
    /**
     * A name's position here is the index selectName returns: 0 volumes, 1 hasMore, 2
     * publishVolumeCount. Reordering this list would send values to the wrong branch in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("volumes", "hasMore", "publishVolumeCount")

    /**
     * The List<Volumes> type is built at runtime because the generic argument is erased; the
     * trailing name only labels lookup failures.
     */
    private val listOfVolumesAdapter: JsonAdapter<List<GetContentsBundleVolumesResponse.Volumes>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                GetContentsBundleVolumesResponse.Volumes::class.java
            ), emptySet(), "volumes"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, emptySet<Annotation>(), "hasMore"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType!!, emptySet<Annotation>(), "publishVolumeCount"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetContentsBundleVolumesResponse)"

    override fun fromJson(reader: JsonReader): GetContentsBundleVolumesResponse {
        // Locals start null so an absent key can be told apart from a read value; a repeated key
        // simply overwrites the earlier value.
        var volumes: List<GetContentsBundleVolumesResponse.Volumes>? = null
        var hasMore: Boolean? = null
        var publishVolumeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the options table are skipped, name and value, so the reader
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key that is present with JSON null throws unexpectedNull, which is
                    // distinct from missingProperty for an absent key.
                    volumes = listOfVolumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumes", "volumes", reader
                    )
                }
                1 -> {
                    hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "hasMore", "hasMore", reader
                    )
                }
                2 -> {
                    publishVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "publishVolumeCount", "publishVolumeCount",
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // For example, {"volumes":[],"hasMore":false} reaches here with publishVolumeCount still
        // null and throws missingProperty for it.
        return GetContentsBundleVolumesResponse(
            volumes = volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            publishVolumeCount = publishVolumeCount ?: throw Util.missingProperty(
                "publishVolumeCount",
                "publishVolumeCount", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetContentsBundleVolumesResponse?) {
        if (value_ == null) {
            throw java.lang.NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("volumes")
        listOfVolumesAdapter.toJson(writer, value_.volumes)
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("publishVolumeCount")
        intAdapter.toJson(writer, value_.publishVolumeCount)
        writer.endObject()
    }
}
