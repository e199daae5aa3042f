/*
 * Converts between a CommentCountVO and a JSON object holding the integer fields comment, total
 * and reply, in both directions. fromJson collects each field into a nullable local while it scans
 * the object, and builds the value only after the whole object has been read. It rejects a JSON
 * null at once, and rejects a missing key only at the end. toJson writes the three fields in a
 * fixed order. Both directions use one Int adapter taken from Moshi.
 */
package com.naver.series.data.model.comment

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CommentCountVOJsonAdapter(moshi: Moshi) : JsonAdapter<CommentCountVO>() {
    /**
     * selectName returns the index of the matched name here (0 for comment, 1 for total, 2 for
     * reply), which the when branches rely on, so the order must stay in step with them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("comment", "total", "reply")
    /**
     * This one adapter serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(), "comment")
    override fun fromJson(reader: JsonReader): CommentCountVO {
        var comment: Int? = null
        var total: Int? = null
        var reply: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails here, as in {"comment":null}, but an absent key such as
                // {"total":1,"reply":2} only fails at the missingProperty check after endObject. A
                // repeated key simply overwrites the earlier value.
                0 -> comment = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
                        "comment", reader)
                1 -> total = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("total",
                        "total", reader)
                2 -> reply = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reply",
                        "reply", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value must also be skipped so the reader stands at the next name before
                    // hasNext is called again.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key must have appeared by now, or construction throws instead of using a default.
        return CommentCountVO(
                comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
                total = total ?: throw Util.missingProperty("total", "total", reader),
                reply = reply ?: throw Util.missingProperty("reply", "reply", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CommentCountVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("comment")
        intAdapter.toJson(writer, value_.comment)
        writer.name("total")
        intAdapter.toJson(writer, value_.total)
        writer.name("reply")
        intAdapter.toJson(writer, value_.reply)
        writer.endObject()
    }

    override fun toString(): String {
        return StringBuilder(36)
                .append("GeneratedJsonAdapter(")
                .append("CommentCountVO")
                .append(')')
                .toString()
    }
}
