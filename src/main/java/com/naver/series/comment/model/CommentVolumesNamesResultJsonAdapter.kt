/*
 * Converts CommentVolumesNamesResult to and from a JSON object whose single member,
 * "volumeTableMap", holds a string-keyed map of CommentTitleVolumeName values. The map's contents
 * are read and written by a nested adapter that the Moshi instance supplies at construction, so
 * this class handles only the enclosing object and its one name. When reading, the key must be
 * present and non-null, and any other keys are skipped.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CommentVolumesNamesResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentVolumesNamesResult>() {
    /**
     * selectName returns the index into this array: 0 for "volumeTableMap", or -1 for any name not
     * listed.
     */
    private val options: JsonReader.Options = arrayOf("volumeTableMap").let(
        JsonReader.Options::of)

    private val volumeTableMapAdapter: JsonAdapter<Map<String, CommentTitleVolumeName>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
            String::class.java, CommentTitleVolumeName::class.java),
            emptySet(), "volumeTableMap")

    /**
     * The capacity of 47 matches the text exactly: 21 characters for the prefix, 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("CommentVolumesNamesResult").append(')') }

    override fun toJson(writer: JsonWriter, value_: CommentVolumesNamesResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("volumeTableMap")
        volumeTableMapAdapter.toJson(writer, value_.volumeTableMap)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CommentVolumesNamesResult {
        var volumeTableMap0: Map<String, CommentTitleVolumeName>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, naming the field, which is a different error
                // from the missingProperty thrown when the key is absent.
                0 ->
                    volumeTableMap0 = volumeTableMapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeTableMap", "volumeTableMap", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, volumeTableMap0 is still null and the read fails; if the key
        // appeared twice, the last value read is kept.
        return CommentVolumesNamesResult(
            volumeTableMap = volumeTableMap0 ?: throw Util.missingProperty("volumeTableMap", "volumeTableMap", reader)
        )
    }
}
