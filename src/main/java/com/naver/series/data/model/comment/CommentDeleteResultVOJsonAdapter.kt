/*
 * Converts between a CommentDeleteResultVO and a JSON object with the keys comment, count and
 * parent. Unlike the count adapter, it requires no field: fromJson has no missing-property check,
 * so any key absent from the JSON leaves that field null. comment and parent are both
 * CommentItemVO, so one item adapter handles both, while count goes through a CommentCountVO
 * adapter. toJson always writes all three names and passes null values straight to those adapters.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentDeleteResultVOJsonAdapter(moshi: Moshi) : JsonAdapter<CommentDeleteResultVO>() {
    /**
     * Indices 0, 1 and 2 from selectName map to comment, count and parent in the branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "count", "parent")
    /**
     * Shared by comment and parent, since both fields have the same type.
     */
    private val commentAdapter: JsonAdapter<CommentItemVO> =
        moshi.adapter<CommentItemVO>(CommentItemVO::class.java, emptySet(), "comment")
    private val countAdapter: JsonAdapter<CommentCountVO> =
        moshi.adapter<CommentCountVO>(CommentCountVO::class.java, emptySet(), "count")

    override fun fromJson(reader: JsonReader): CommentDeleteResultVO {
        var comment: CommentItemVO? = null
        var count: CommentCountVO? = null
        var parent: CommentItemVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Whatever the item adapter returns, null included, is stored without a check.
                0 -> comment = commentAdapter.fromJson(reader)
                1 -> count = countAdapter.fromJson(reader)
                2 -> parent = commentAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its field null, so {} yields an object with all three
        // fields null.
        return CommentDeleteResultVO(comment = comment, count = count, parent = parent)
    }

    override fun toJson(writer: JsonWriter, value_: CommentDeleteResultVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The name is written even when the field is null, so the sub-adapter decides what is
        // written for null.
        writer.name("comment")
        commentAdapter.toJson(writer, value_.comment)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("parent")
        commentAdapter.toJson(writer, value_.parent)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(")
            .append("CommentDeleteResultVO")
            .append(')')
            .toString()
    }
}
