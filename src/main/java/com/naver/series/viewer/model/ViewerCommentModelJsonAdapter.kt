/*
 * Converts ViewerCommentModel to and from a JSON object with Moshi, using one Int adapter for
 * commentCount and one shared String adapter for bestComment, nickname and userId. Reading gathers
 * each field into a local variable and builds the model only after the object closes, while
 * writing emits the four names in a fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerCommentModelJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerCommentModel>() {

    /**
     * selectName returns the position of the matched name in this list, so the when branches in
     * fromJson depend on this order: 0 is commentCount and 3 is userId.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "commentCount",
        "bestComment",
        "nickname",
        "userId",
    )

    private val nullableIntAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "commentCount")

    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "bestComment")

    /**
     * A null model is rejected here rather than written as JSON null; callers that need null
     * support wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ViewerCommentModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("commentCount")
        nullableIntAdapter.toJson(writer, value.commentCount)
        writer.name("bestComment")
        nullableStringAdapter.toJson(writer, value.bestComment)
        writer.name("nickname")
        nullableStringAdapter.toJson(writer, value.nickname)
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.endObject()
    }

    /**
     * commentCount is mandatory and is enforced twice: an explicit JSON null fails at once with
     * unexpectedNull, and an absent key fails after the object ends with missingProperty. The
     * three strings simply stay null when they are absent or null.
     */
    override fun fromJson(reader: JsonReader): ViewerCommentModel {
        var commentCount: Int? = null
        var bestComment: String? = null
        var nickname: String? = null
        var userId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> commentCount = nullableIntAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("commentCount", "commentCount", reader)

                1 -> bestComment = nullableStringAdapter.fromJson(reader)
                2 -> nickname = nullableStringAdapter.fromJson(reader)
                3 -> userId = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognised name is skipped together with its value, whether scalar or
                    // nested, so parsing carries on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ViewerCommentModel(
            commentCount ?: throw Util.missingProperty("commentCount", "commentCount", reader),
            bestComment,
            nickname,
            userId,
        )
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "ViewerCommentModel" + ")"
    }
}
