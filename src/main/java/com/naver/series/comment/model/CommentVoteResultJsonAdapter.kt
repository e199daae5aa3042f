/*
 * Reads and writes CommentVoteResult as a JSON object with "status" and "comment" members, and
 * hands each value to an adapter from the Moshi instance. Both constructor parameters have
 * defaults, so fromJson records which keys it saw in a bit mask. When any key is absent, it calls
 * the constructor variant that takes that mask so Kotlin's defaults fill the gaps. That
 * constructor is found by reflection once and then cached.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class CommentVoteResultJsonAdapter(moshi: Moshi) : JsonAdapter<CommentVoteResult>() {
    private val options: JsonReader.Options = arrayOf("status", "comment").let(
        JsonReader.Options::of)

    private val statusAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, setOf(),
            "status")

    private val commentItemAdapter: JsonAdapter<CommentItem?> = moshi.adapter(CommentItem::class.java,
            setOf(), "comment")

    @Volatile
    private var constructorCache: Constructor<CommentVoteResult>? = null

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("CommentVoteResult").append(')') }

    override fun toJson(writer: JsonWriter, value_: CommentVoteResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        statusAdapter.toJson(writer, value_.status)
        writer.name("comment")
        commentItemAdapter.toJson(writer, value_.comment)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): CommentVoteResult {
        var status0: String? = null
        var comment1: CommentItem? = null
        // Starts with every bit set. Bit 0 stands for status and bit 1 for comment, and each bit
        // is cleared once its key is read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null is accepted here and still counts as set, so null is
                    // passed on rather than the default.
                    status0 = statusAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    comment1 = commentItemAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, if both keys are read, -1 with bits 0 and 1 cleared is 0xfffffffc, so the
        // plain constructor runs. If only status is read, the mask is 0xfffffffd with bit 1 still
        // set, and the defaults constructor supplies comment.
        if (mask0 == 0xfffffffc.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return CommentVoteResult(
                status = status0,
                comment = comment1
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<CommentVoteResult> = this.constructorCache ?:
                    CommentVoteResult::class.java.getDeclaredConstructor(String::class.java,
                    CommentItem::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
            // The mask tells the defaults constructor which parameters to replace with their
            // defaults, and the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                status0,
                comment1,
                mask0,
                null
            )
        }
    }
}
