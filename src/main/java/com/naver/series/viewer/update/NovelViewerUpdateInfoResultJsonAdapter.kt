/*
 * Reads and writes NovelViewerUpdateInfoResult as a JSON object whose only known key is "viewer".
 * The nested object is handed to an adapter that Moshi supplies. Other keys are skipped.
 */
package com.naver.series.viewer.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NovelViewerUpdateInfoResultJsonAdapter(moshi: Moshi) :
        JsonAdapter<NovelViewerUpdateInfoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    /**
     * Asks Moshi for the adapter of the nested type, so any error inside the nested object
     * surfaces through this adapter.
     */
    private val viewerAdapter: JsonAdapter<NovelViewerUpdateInfo> =
            moshi.adapter(NovelViewerUpdateInfo::class.java, emptySet(), "viewer")

    /**
     * The capacity of 49 equals 21 for the prefix, 27 for the class name and 1 for the
     * parenthesis.
     */
    public override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("NovelViewerUpdateInfoResult").append(')')
        }

    public override fun fromJson(reader: JsonReader): NovelViewerUpdateInfoResult {
        var viewer: NovelViewerUpdateInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An explicit null for "viewer" fails immediately, and a repeated key keeps its
                // last value.
                0 -> viewer = this.viewerAdapter.fromJson(reader) ?: throw Util.unexpectedNull("viewer", "viewer", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has no "viewer" key, reading fails with a missing-property error.
        return NovelViewerUpdateInfoResult(
            viewer = viewer ?: throw Util.missingProperty("viewer", "viewer", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NovelViewerUpdateInfoResult?) {
        // Null input is rejected; nullSafe is needed to write null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer")
        this.viewerAdapter.toJson(writer, value_.viewer)
        writer.endObject()
    }
}
