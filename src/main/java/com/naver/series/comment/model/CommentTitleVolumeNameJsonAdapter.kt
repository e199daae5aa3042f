/*
 * Converts CommentTitleVolumeName to and from a JSON object with the keys contentsTitle and
 * displayVolumeName. fromJson collects both values in any order and skips other keys. It then
 * requires contentsTitle while leaving displayVolumeName nullable. toJson always writes both keys.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class CommentTitleVolumeNameJsonAdapter(moshi: Moshi) :
    JsonAdapter<CommentTitleVolumeName>() {

    private val options = JsonReader.Options.of(
        "contentsTitle",
        "displayVolumeName"
    )

    private val contentsTitleAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "contentsTitle")

    private val displayVolumeNameAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "displayVolumeName")

    override fun toString() = "GeneratedJsonAdapter(CommentTitleVolumeName)"

    override fun fromJson(reader: JsonReader): CommentTitleVolumeName {
        var contentsTitle: String? = null
        var displayVolumeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null title fails here with unexpectedNull; a missing title is caught
                // only after endObject.
                0 -> contentsTitle = contentsTitleAdapter.fromJson(reader)
                    ?: throw unexpectedNull("contentsTitle", "contentsTitle", reader)
                // A null or absent volume name leaves the field null without error.
                1 -> displayVolumeName = displayVolumeNameAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"displayVolumeName":"x"} reaches this point with contentsTitle still null
        // and throws missingProperty.
        return CommentTitleVolumeName(
            contentsTitle = contentsTitle
                ?: throw missingProperty("contentsTitle", "contentsTitle", reader),
            displayVolumeName = displayVolumeName
        )
    }

    /**
     * Rejects a null value; a null displayVolumeName is handed to its adapter like any other
     * value.
     */
    override fun toJson(writer: JsonWriter, value_: CommentTitleVolumeName?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsTitle")
        contentsTitleAdapter.toJson(writer, value_.contentsTitle)
        writer.name("displayVolumeName")
        displayVolumeNameAdapter.toJson(writer, value_.displayVolumeName)
        writer.endObject()
    }
}
