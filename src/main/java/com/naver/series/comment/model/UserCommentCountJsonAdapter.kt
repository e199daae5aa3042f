/*
 * Reads and writes UserCommentCount as a JSON object whose only member is the integer "total".
 * Writing throws on a null value. Reading skips other keys, keeps the last "total" when it
 * repeats, and throws when it is null or never present.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UserCommentCountJsonAdapter(moshi: Moshi) : JsonAdapter<UserCommentCount>() {
    /**
     * Index 0 stands for "total"; any other name makes selectName return -1 and is skipped.
     */
    private val options: JsonReader.Options = arrayOf("total").let(
        JsonReader.Options::of)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "total")

    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("UserCommentCount").append(')') }

    override fun toJson(writer: JsonWriter, value_: UserCommentCount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UserCommentCount {
        var total0: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    total0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If total0 is still null after the object closes, the key was missing, and
        // missingProperty throws.
        return UserCommentCount(
            total = total0 ?: throw Util.missingProperty("total", "total", reader)
        )
    }
}
