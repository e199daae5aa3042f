/*
 * Reads and writes CommentResult as a JSON object with the keys parent, commentList, count and
 * pageModel, delegating each value to an adapter obtained from Moshi. Every field is optional: an
 * absent key and a JSON null both leave the field null, and unknown keys are skipped. toJson
 * writes all four keys in a fixed order.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CommentResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentResult>() {

    private val options = JsonReader.Options.of(
        "parent",
        "commentList",
        "count",
        "pageModel"
    )

    private val parentAdapter: JsonAdapter<CommentItem?> =
        moshi.adapter(CommentItem::class.java, emptySet(), "parent")

    /**
     * Built for the parameterized type List<CommentItem>, so each element goes through Moshi's
     * CommentItem adapter.
     */
    private val commentListAdapter: JsonAdapter<List<CommentItem>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, CommentItem::class.java), emptySet(), "commentList")

    private val countAdapter: JsonAdapter<CommentCount?> =
        moshi.adapter(CommentCount::class.java, emptySet(), "count")

    private val pageModelAdapter: JsonAdapter<PageNoModel?> =
        moshi.adapter(PageNoModel::class.java, emptySet(), "pageModel")

    override fun toString() = "GeneratedJsonAdapter(CommentResult)"

    override fun fromJson(reader: JsonReader): CommentResult {
        var parent: CommentItem? = null
        var commentList: List<CommentItem>? = null
        var count: CommentCount? = null
        var pageModel: PageNoModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's index in options, or -1 for any other name. A repeated
            // key overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> parent = parentAdapter.fromJson(reader)
                1 -> commentList = commentListAdapter.fromJson(reader)
                2 -> count = countAdapter.fromJson(reader)
                3 -> pageModel = pageModelAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // No presence checks are needed because every parameter is nullable, so an empty object {}
        // yields a CommentResult with four nulls.
        return CommentResult(
            parent = parent,
            commentList = commentList,
            count = count,
            pageModel = pageModel
        )
    }

    /**
     * Throws on a null value instead of writing JSON null; null fields are passed on to their own
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: CommentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("parent")
        parentAdapter.toJson(writer, value_.parent)
        writer.name("commentList")
        commentListAdapter.toJson(writer, value_.commentList)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("pageModel")
        pageModelAdapter.toJson(writer, value_.pageModel)
        writer.endObject()
    }
}
