/*
 * Converts RelatedContentsItemResponse to and from a JSON object with the keys relationDescription
 * and contents, handing each value to an adapter taken from the given Moshi. Reading matches keys
 * against a prebuilt option list, skips unknown keys, and fails when either value is null or
 * absent. Writing emits both keys in a fixed order. The options and both value adapters are built
 * once in the constructor and reused by every call.
 */
package com.naver.series.data.model.network.viewer.end

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelatedContentsItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RelatedContentsItemResponse>() {
    /**
     * selectName returns 0 for relationDescription and 1 for contents, matching the when branches
     * in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relationDescription", "contents")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "relationDescription")

    private val contentsResponseAdapter: JsonAdapter<ContentsResponse> =
        moshi.adapter(ContentsResponse::class.java, emptySet<Annotation>(), "contents")

    override fun toString(): String {
        val sb = StringBuilder(49).append("GeneratedJsonAdapter(").append("RelatedContentsItemResponse")
            .append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): RelatedContentsItemResponse {
        // Both values start as null, so after the loop null means the key never appeared; a
        // repeated key overwrites the earlier value.
        var relationDescription: String? = null
        var contents: ContentsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    relationDescription = this.stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here at once, with its own error distinct
                    // from a missing key.
                    if (relationDescription == null) {
                        throw Util.unexpectedNull(
                            "relationDescription", "relationDescription", reader
                        )
                    }
                }

                1 -> {
                    contents = this.contentsResponseAdapter.fromJson(reader)
                    if (contents == null) {
                        throw Util.unexpectedNull(
                            "contents",
                            "contents",
                            reader
                        )
                    }
                }

                -1 -> {
                    // Unknown property: skip both its name and its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached only when the key was absent, because a null value has already thrown inside the
        // loop.
        if (relationDescription == null) {
            throw Util.missingProperty(
                "relationDescription",
                "relationDescription",
                reader
            )
        }
        if (contents == null) {
            throw Util.missingProperty(
                "contents",
                "contents",
                reader
            )
        }
        return RelatedContentsItemResponse(
            relationDescription,
            contents
        )
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsItemResponse?) {
        // Null is refused here; writing JSON null needs this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw java.lang.NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relationDescription")
        this.stringAdapter.toJson(writer, value_.relationDescription)
        writer.name("contents")
        this.contentsResponseAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }
}
