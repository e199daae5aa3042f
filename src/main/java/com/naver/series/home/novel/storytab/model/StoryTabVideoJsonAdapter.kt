/*
 * Converts StoryTabVideo to and from a JSON object with three required string properties:
 * componentType, thumbnailUrl and videoUrl. fromJson stores each recognised key in a nullable
 * local and skips unknown keys. A JSON null for a known key throws at once, and a key never seen
 * throws after the object closes. toJson writes the three keys in the same order they are matched.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StoryTabVideoJsonAdapter(moshi: Moshi) : JsonAdapter<StoryTabVideo>() {
    /**
     * Branches 0, 1 and 2 in fromJson are the positions of these names, so reordering this list
     * means reordering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("componentType", "thumbnailUrl",
        "videoUrl")

    /**
     * This single String adapter reads and writes all three properties.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "componentType")

    /**
     * The capacity 35 is the exact length of GeneratedJsonAdapter(StoryTabVideo): 21 characters of
     * prefix, 13 for the type name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("StoryTabVideo").append(')')
    }

    override fun fromJson(reader: JsonReader): StoryTabVideo {
        var componentType: String? = null
        var thumbnailUrl: String? = null
        var videoUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> componentType = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("componentType", "componentType", reader)
                1 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                2 -> videoUrl = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("videoUrl", "videoUrl", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // A repeated key overwrites the earlier value. Only keys that never appeared trigger
        // missingProperty, so an empty string is accepted.
        reader.endObject()
        return StoryTabVideo(
            componentType = componentType ?: throw Util.missingProperty("componentType",
                "componentType", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl",
                "thumbnailUrl", reader),
            videoUrl = videoUrl ?: throw Util.missingProperty("videoUrl", "videoUrl", reader)
        )
    }

    /**
     * A null argument throws instead of producing JSON null, so nullable fields holding this type
     * need a nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: StoryTabVideo?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("componentType")
        stringAdapter.toJson(writer, value_.componentType)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("videoUrl")
        stringAdapter.toJson(writer, value_.videoUrl)
        writer.endObject()
    }
}
