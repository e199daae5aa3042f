/*
 * Reads and writes a ViewerVolumesResponse as a JSON object with three optional keys, each parsed
 * by one shared nullable ViewerVolumeResponse adapter. Missing keys leave their property null, and
 * unknown keys are skipped. The result is built through a direct constructor call with no default
 * mask, since no parameter has a default.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ViewerVolumesResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<ViewerVolumesResponse>() {
    /**
     * Indices 0 to 2 here match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nextVolume", "preVolume",
        "curVolume")

    /**
     * One adapter serves all three keys because they share a type.
     */
    private val nullableViewerVolumeResponseAdapter: JsonAdapter<ViewerVolumeResponse?> =
            moshi.adapter(ViewerVolumeResponse::class.java, setOf(), "nextVolume")

    /**
     * The capacity of 43 is exactly 21 + 21 + 1 characters of the fixed text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ViewerVolumesResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ViewerVolumesResponse {
        var nextVolume: ViewerVolumeResponse? = null
        var preVolume: ViewerVolumeResponse? = null
        var curVolume: ViewerVolumeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextVolume = nullableViewerVolumeResponseAdapter.fromJson(reader)
                1 -> preVolume = nullableViewerVolumeResponseAdapter.fromJson(reader)
                2 -> curVolume = nullableViewerVolumeResponseAdapter.fromJson(reader)
                -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            reader.skipValue()
                        }
            }
        }
        reader.endObject()
        // A repeated key keeps its last value, since each match overwrites the variable.
        return ViewerVolumesResponse(
                nextVolume = nextVolume,
                preVolume = preVolume,
                curVolume = curVolume
        )
    }

    /**
     * Always emits all three keys in a fixed order, even when a volume is null.
     */
    override fun toJson(writer: JsonWriter, value_: ViewerVolumesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextVolume")
        nullableViewerVolumeResponseAdapter.toJson(writer, value_.nextVolume)
        writer.name("preVolume")
        nullableViewerVolumeResponseAdapter.toJson(writer, value_.preVolume)
        writer.name("curVolume")
        nullableViewerVolumeResponseAdapter.toJson(writer, value_.curVolume)
        writer.endObject()
    }
}
