/*
 * Reads and writes NovelViewerUpdateInfo as a JSON object with the string fields src, size and
 * version. fromJson collects each field into a nullable local, skips unknown keys, and builds the
 * object only after endObject. toJson writes the three fields in a fixed order.
 */
package com.naver.series.viewer.update

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class NovelViewerUpdateInfoJsonAdapter(moshi: Moshi) :
        JsonAdapter<NovelViewerUpdateInfo>() {
    /**
     * The order of the names fixes the indexes 0, 1 and 2 that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("src", "size", "version")

    /**
     * A single String adapter serves all three fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "src")

    /**
     * The capacity of 43 is the exact length of the result: 21 for the prefix, 21 for the class
     * name and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("NovelViewerUpdateInfo").append(')')
        }

    public override fun fromJson(reader: JsonReader): NovelViewerUpdateInfo {
        var src: String? = null
        var size: String? = null
        var version: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for a name that is not in options, and that key and its value
            // are then skipped.
            when (reader.selectName(this.options)) {
                // An explicit JSON null fails at once; a repeated key simply overwrites the
                // earlier value.
                0 -> src = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("src",
                    "src", reader)
                1 -> size = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "size", "size", reader)
                2 -> version = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "version", "version", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as a missing property rather than as null.
        return NovelViewerUpdateInfo(
            src = src ?: throw Util.missingProperty("src", "src", reader),
            size = size ?: throw Util.missingProperty("size", "size", reader),
            version = version ?: throw Util.missingProperty("version", "version", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: NovelViewerUpdateInfo?) {
        // Null input is rejected here, and callers that need to write null must wrap the adapter
        // with nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("src")
        this.stringAdapter.toJson(writer, value_.src)
        writer.name("size")
        this.stringAdapter.toJson(writer, value_.size)
        writer.name("version")
        this.stringAdapter.toJson(writer, value_.version)
        writer.endObject()
    }
}
