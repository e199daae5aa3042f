/*
 * Reads and writes the outer JSON object that holds a single viewer entry. The nested object is
 * handed to whatever adapter Moshi supplies for NovelViewerUpdateInfo. Unknown keys are skipped,
 * while an absent or null viewer raises a Moshi exception.
 */
package com.naver.series.viewer.update.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NovelViewerUpdateInfoResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NovelViewerUpdateInfoResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("viewer")

    /**
     * Resolved once at construction, so every read and write of the nested object goes through the
     * same adapter, including its missing-field and size-parsing failures.
     */
    private val viewerAdapter: JsonAdapter<NovelViewerUpdateInfo> =
            moshi.adapter(NovelViewerUpdateInfo::class.java,
        emptySet(), "viewer")

    override fun toString(): String = "GeneratedJsonAdapter(NovelViewerUpdateInfoResult)"

    override fun fromJson(reader: JsonReader): NovelViewerUpdateInfoResult {
        var viewer: NovelViewerUpdateInfo? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Only index 0 exists here; any other key yields -1 and is dropped along with its
            // value.
            when (reader.selectName(options)) {
                0 -> viewer = viewerAdapter.fromJson(reader) ?: throw unexpectedNull("viewer",
                        "viewer", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NovelViewerUpdateInfoResult(
            viewer = viewer ?: throw missingProperty("viewer", "viewer", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NovelViewerUpdateInfoResult?) {
        // Like the inner adapter, this rejects null; nullable values need nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("viewer")
        viewerAdapter.toJson(writer, value.viewer)
        writer.endObject()
    }
}
