/*
 * Converts ViewerVolumesResponse to and from JSON by passing each of its three volume fields to
 * one ViewerVolumeResponse adapter obtained from Moshi. fromJson leaves absent or null fields as
 * null and skips unknown names. toJson writes all three names in a fixed order.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerVolumesResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ViewerVolumesResponse>() {

    /**
     * selectName returns indexes 0 to 2 in this order, and they map to the three when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "nextVolume",
            "preVolume",
            "curVolume"
    )

    /**
     * One nullable adapter is reused for all three fields; a nested object missing a required
     * field throws from inside it and aborts the whole parse.
     */
    private val viewerVolumeResponseAdapter: JsonAdapter<ViewerVolumeResponse?> = moshi.adapter(ViewerVolumeResponse::class.java, emptySet(), "nextVolume")

    override fun fromJson(reader: JsonReader): ViewerVolumesResponse? {
        var nextVolume: ViewerVolumeResponse? = null
        var preVolume: ViewerVolumeResponse? = null
        var curVolume: ViewerVolumeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> nextVolume = viewerVolumeResponseAdapter.fromJson(reader)
                1 -> preVolume = viewerVolumeResponseAdapter.fromJson(reader)
                2 -> curVolume = viewerVolumeResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // None of the fields is required, so an empty object {} yields all three volumes as null.
        return ViewerVolumesResponse(
                nextVolume = nextVolume,
                preVolume = preVolume,
                curVolume = curVolume
        )
    }

    override fun toJson(writer: JsonWriter, value_: ViewerVolumesResponse?) {
        // Throws rather than writing JSON null; nullSafe() handles null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("nextVolume")
        viewerVolumeResponseAdapter.toJson(writer, value_.nextVolume)
        writer.name("preVolume")
        viewerVolumeResponseAdapter.toJson(writer, value_.preVolume)
        writer.name("curVolume")
        viewerVolumeResponseAdapter.toJson(writer, value_.curVolume)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is the exact length of the result, one more than the single-volume
        // adapter because of the longer class name.
        return StringBuilder(43).apply {
            append("GeneratedJsonAdapter(").append("ViewerVolumesResponse").append(')')
        }.toString()
    }
}
