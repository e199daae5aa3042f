/*
 * Converts between JSON objects and UserCommentListResult with Moshi, handing the commentList,
 * count and pageModel members to one nested adapter each, all built once from the Moshi instance
 * when the adapter is constructed. Writing emits the three names in a fixed order. Reading accepts
 * them in any order and skips unknown names, then builds the result only after the whole object
 * has been consumed.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class UserCommentListResultJsonAdapter(moshi: Moshi) : JsonAdapter<UserCommentListResult>() {
    /**
     * The index order here is what selectName returns: 0 is commentList, 1 is count and 2 is
     * pageModel, so reordering these names means changing the when branches with them.
     */
    private val options = JsonReader.Options.of("commentList", "count", "pageModel")

    /**
     * The last argument is the field name Moshi reports in error messages raised by this nested
     * adapter.
     */
    private val commentListAdapter: JsonAdapter<List<CommentItemVO>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CommentItemVO::class.java),
        emptySet(), "commentList"
    )

    private val countAdapter: JsonAdapter<UserCommentCountVO> = moshi.adapter(
        UserCommentCountVO::class.java,
        emptySet(), "count"
    )

    private val pageModelAdapter: JsonAdapter<CommentPageModelVO> = moshi.adapter(
        CommentPageModelVO::class.java,
        emptySet(), "pageModel"
    )

    /**
     * All three names are written on every call, so the output object always has exactly these
     * keys in this order.
     */
    override fun toJson(writer: JsonWriter, value_: UserCommentListResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commentList")
        commentListAdapter.toJson(writer, value_.commentList)
        writer.name("count")
        countAdapter.toJson(writer, value_.count)
        writer.name("pageModel")
        pageModelAdapter.toJson(writer, value_.pageModel)
        writer.endObject()
    }

    /**
     * Each local stays null until its name is seen; if a name appears twice, the later value
     * replaces the earlier one.
     */
    override fun fromJson(reader: JsonReader): UserCommentListResult {
        var commentList: List<CommentItemVO>? = null
        var count: UserCommentCountVO? = null
        var pageModel: CommentPageModelVO? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for any of the three members fails at once with
                // unexpectedNull, which is kept apart from the absent-member case checked after
                // the loop.
                0 -> commentList = commentListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "commentList", "commentList", reader
                )
                1 -> count = countAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "count", "count", reader
                )
                2 -> pageModel = pageModelAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "pageModel", "pageModel", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only here, after endObject, so an object holding just commentList and
        // count throws missingProperty for pageModel.
        return UserCommentListResult(
            commentList = commentList ?: throw Util.missingProperty(
                "commentList", "commentList", reader
            ),
            count = count ?: throw Util.missingProperty("count", "count", reader),
            pageModel = pageModel ?: throw Util.missingProperty("pageModel", "pageModel", reader)
        )
    }

    /**
     * The capacity of 43 is the exact length of GeneratedJsonAdapter(UserCommentListResult): 21 +
     * 21 + 1 characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UserCommentListResult").append(')')
    }
}
