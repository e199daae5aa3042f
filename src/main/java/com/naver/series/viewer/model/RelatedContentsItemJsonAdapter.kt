/*
 * Reads and writes RelatedContentsItem as a JSON object with two required fields,
 * relationDescription and contents. fromJson accepts the keys in any order and skips unknown ones.
 * It fails if either field is null or absent. toJson writes both fields in a fixed order and
 * rejects a null item.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RelatedContentsItemJsonAdapter(moshi: Moshi) : JsonAdapter<RelatedContentsItem>() {
    /**
     * The position in this list is the index selectName returns, so it must match the when
     * branches in fromJson: 0 is relationDescription and 1 is contents.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("relationDescription", "contents")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "relationDescription")
    private val contentsAdapter: JsonAdapter<ContentsVO> = moshi.adapter(ContentsVO::class.java, emptySet(), "contents")
    override fun fromJson(reader: JsonReader): RelatedContentsItem {
        reader.beginObject()
        var relationDescription: String? = null
        var contents: ContentsVO? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null fails here at once. This is a different error from the
                // missing-property check, and a repeated key keeps its last value.
                0 -> relationDescription = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("relationDescription", "relationDescription", reader)
                1 -> contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents", "contents", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that is still null here never appeared in the object, so missingProperty is
        // thrown; for example, {"relationDescription":"x"} alone fails on contents.
        return RelatedContentsItem(relationDescription ?: throw Util.missingProperty("relationDescription",
                "relationDescription", reader), contents ?: throw
                Util.missingProperty("contents", "contents", reader))
    }

    override fun toJson(writer: JsonWriter, value_: RelatedContentsItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("relationDescription")
        stringAdapter.toJson(writer, value_.relationDescription)
        writer.name("contents")
        contentsAdapter.toJson(writer, value_.contents)
        writer.endObject()
    }

    /**
     * 41 is the exact length of the built text: 21 for the prefix, 19 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RelatedContentsItem").append(')')
    }
}
