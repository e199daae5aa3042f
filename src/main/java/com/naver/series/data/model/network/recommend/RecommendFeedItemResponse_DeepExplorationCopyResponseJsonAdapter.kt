/*
 * Converts a copy block of a deep-exploration item between JSON and DeepExplorationCopyResponse.
 * The block has a required title, a required aiGenerated flag and an optional content string.
 * Reading stores each recognized property in a local variable, skips unrecognized names, and
 * checks the required properties only after the object closes. Writing emits all three names in a
 * fixed order through delegate adapters, which are obtained from Moshi when this adapter is
 * constructed.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemResponse_DeepExplorationCopyResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemResponse.DeepExplorationCopyResponse>() {
    /**
     * The index of each name here matches the when branches below: 0 is title, 1 is content and 2
     * is aiGenerated.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "aiGenerated")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * This asks Moshi for the same String type as stringAdapter, but it is typed nullable so that
     * content can be read or written as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?>
            = moshi.adapter(String::class.java, emptySet(), "content")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "aiGenerated")

    override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.DeepExplorationCopyResponse {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        var aiGenerated: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                // content accepts a JSON null or may be absent; either way it stays null. A later
                // duplicate key overwrites the earlier value.
                1 -> content = nullableStringAdapter.fromJson(reader)
                2 -> aiGenerated = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("aiGenerated", "aiGenerated", reader)
            }
        }
        reader.endObject()
        // Absence of title and aiGenerated is checked only here, so {"title":"A"} gets through the
        // loop and then fails on aiGenerated.
        return RecommendFeedItemResponse.DeepExplorationCopyResponse(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                content = content,
                aiGenerated = aiGenerated ?: throw Util.missingProperty("aiGenerated", "aiGenerated", reader)
        )
    }

    override fun toJson(writer: JsonWriter,
            value_: RecommendFeedItemResponse.DeepExplorationCopyResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        // The content name is written even when its value is null. Whether it then appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("content")
        nullableStringAdapter.toJson(writer, value_.content)
        writer.name("aiGenerated")
        booleanAdapter.toJson(writer, value_.aiGenerated)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(75)
            .append("GeneratedJsonAdapter(")
            .append("RecommendFeedItemResponse.DeepExplorationCopyResponse")
            .append(')')
            .toString()
}
