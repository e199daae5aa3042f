/*
 * Converts NovelViewerUpdateInfo to and from JSON with exactly three string fields: src, size and
 * version. Fields are read one at a time into nullable locals. The object is built only after the
 * closing brace, so a missing or null field fails with a Moshi exception instead of producing a
 * partial object.
 */
package com.naver.series.viewer.update.model

import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NovelViewerUpdateInfoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NovelViewerUpdateInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("src", "size", "version")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "src")

    override fun toString(): String = "GeneratedJsonAdapter(NovelViewerUpdateInfo)"

    override fun fromJson(reader: JsonReader): NovelViewerUpdateInfo {
        var src: String? = null
        var size: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the field's index within options (0 for src through 2 for
            // version) or -1 for any other name. An unknown name is skipped together with its
            // value, and a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> src = stringAdapter.fromJson(reader) ?: throw unexpectedNull("src", "src", reader)
                1 -> size = stringAdapter.fromJson(reader) ?: throw unexpectedNull("size", "size", reader)
                2 -> version = stringAdapter.fromJson(reader) ?: throw unexpectedNull("version", "version", reader)
                else -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Constructing the object also computes sizeLong, so a size such as "12a" makes this call
        // throw NumberFormatException rather than a Moshi error.
        return NovelViewerUpdateInfo(
            src = src ?: throw missingProperty("src", "src", reader),
            size = size ?: throw missingProperty("size", "size", reader),
            version = version ?: throw missingProperty("version", "version", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NovelViewerUpdateInfo?) {
        // This adapter is non-null only; a nullable value must be written through nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        stringAdapter.toJson(writer, value.src)
        writer.name("size")
        stringAdapter.toJson(writer, value.size)
        writer.name("version")
        stringAdapter.toJson(writer, value.version)
        writer.endObject()
    }
}
