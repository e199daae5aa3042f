/*
 * Converts Notice to and from a JSON object with title, content and exposeEndDate keys, using a
 * separate adapter for each property. fromJson reads keys in any order into nullable locals and
 * builds the Notice after endObject. title and exposeEndDate are required: a null value fails at
 * once with unexpectedNull, and an absent key fails at construction with missingProperty. content
 * may be absent or null.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoticeJsonAdapter(moshi: Moshi) : JsonAdapter<Notice>() {

    private val options: JsonReader.Options = JsonReader.Options.of("title", "content", "exposeEndDate")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Same String type as titleAdapter; only content's result is kept when null.
     */
    private val contentAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "content")

    private val exposeEndDateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "exposeEndDate")

    override fun toJson(writer: JsonWriter, value_: Notice?) {
        // Null is rejected here; callers that need a null Notice written must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("content")
        contentAdapter.toJson(writer, value_.content)
        writer.name("exposeEndDate")
        exposeEndDateAdapter.toJson(writer, value_.exposeEndDate)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): Notice {
        reader.beginObject()
        var title: String? = null
        var content: String? = null
        var exposeEndDate: Long? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> title = this.titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                1 -> content = this.contentAdapter.fromJson(reader)
                2 -> exposeEndDate = this.exposeEndDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeEndDate", "exposeEndDate", reader)
                -1 -> {
                    // selectName leaves an unknown name unread, so skipName must run before
                    // skipValue.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Notice(title ?: throw Util.missingProperty("title", "title", reader),
                content, exposeEndDate ?: throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader))
    }

    override fun toString(): String {
        // 28 is the exact length of the built string: 21 + 6 + 1.
        return StringBuilder(28).append("GeneratedJsonAdapter(").append("Notice").append(')').toString()
    }
}
