/*
 * Converts RelatedContentsItemResponse to and from a JSON object for Moshi, handing each field to
 * an adapter obtained from the given Moshi instance. fromJson collects both fields by name, skips
 * unknown keys, and throws on null or absent values. toJson writes both fields in a fixed order.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.internal.Util

import com.naver.series.data.model.contents.ContentsVO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RelatedContentsItemResponseJsonAdapter(moshi: Moshi): JsonAdapter<RelatedContentsItemResponse>(){

    /**
     * selectName returns an index into this list, so 0 maps to relationDescription and 1 to
     * contents.
     */
    private val options = JsonReader.Options.of("relationDescription", "contents")

    private val relationDescriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),"relationDescription")
    private val contentsAdapter: JsonAdapter<ContentsVO> = moshi.adapter(ContentsVO::class.java, emptySet(),"contents")

    override fun fromJson(reader: JsonReader): RelatedContentsItemResponse {
        var relationDescription: String? = null
        var contents : ContentsVO? = null
        reader.beginObject()

        loop@while (reader.hasNext()) {
            when (reader.selectName(this.options)){
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> relationDescription = this.relationDescriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationDescription", "relationDescription", reader)
                1 -> contents = this.contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    // Unknown keys come back as -1, and both the name and the value must be
                    // skipped so the reader lands on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This check runs after endObject, so a key that never appeared throws missingProperty,
        // while an explicit null has already thrown unexpectedNull above.
        return RelatedContentsItemResponse(relationDescription ?: throw Util.missingProperty("relationDescription", "relationDescription", reader),
                                           contents ?: throw Util.missingProperty("contents", "contents", reader),)
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsItemResponse?) {
        if(value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("relationDescription")
        this.relationDescriptionAdapter.toJson(writer, value_.relationDescription)
        writer.name("contents")
        this.contentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("RelatedContentsItemResponse")
        append(')')
    }
}
