/*
 * Converts HourlyFreeContentsList to and from JSON with Moshi, passing each field to an adapter
 * taken from the Moshi instance. Reading walks the object key by key and matches names against a
 * fixed options table. It keeps the last value seen for each key, skips unknown keys, and after
 * the object closes checks that data, hasMore and totalSize were all present. Writing emits the
 * five keys in a fixed order. nickname and title share one String adapter.
 */
package com.naver.series.freebox.hourlyfree.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HourlyFreeContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyFreeContentsList>() {
    /**
     * The index order here must match the when branches in fromJson, where 0 is data and 4 is
     * totalSize.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("data", "nickname", "title", "hasMore", "totalSize")
    private val listAdapter: JsonAdapter<List<HourlyFreeItem>> = moshi.adapter(Types.newParameterizedType(List::class.java, HourlyFreeItem::class.java), emptySet(), "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "nickname")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "hasMore")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "totalSize")

    override fun toString(): String {
        val javaClass = "HourlyFreeContentsList"
        return StringBuilder(44).run {
            append("GeneratedJsonAdapter(");append(javaClass);append(')');toString()
        }
    }

    override fun fromJson(reader: JsonReader): HourlyFreeContentsList {
        var data: List<HourlyFreeItem>? = null
        var nickname: String? = null
        var title: String? = null
        var hasMore: Boolean? = null
        var totalSize: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the matching option index, or -1 for a name not in the table, and
            // leaves that name unread.
            when (reader.selectName(options)) {
                // A key repeated in the input overwrites the earlier value; for example, two
                // totalSize entries of 3 then 7 leave 7.
                0 -> {
                    data = this.listAdapter.fromJson(reader)
                    // A data value that is present but null fails here with an unexpected-null
                    // error, while nickname and title may be null.
                    if (data == null) {
                        throw Util.unexpectedNull("data_", "data", reader)
                    }
                }
                1 -> {
                    nickname = this.stringAdapter.fromJson(reader)
                }
                2 -> {
                    title = this.stringAdapter.fromJson(reader)
                }
                3 -> {
                    hasMore = this.booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                4 -> {
                    totalSize = this.intAdapter.fromJson(reader)
                    if (totalSize == null) {
                        throw Util.unexpectedNull("totalSize", "totalSize", reader)
                    }
                }
                -1 -> {
                    // Both the unread name and its value must be consumed, or the next pass of the
                    // loop would read them as the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is only known after the whole object is read, so the required keys are checked
        // here. For example, {"data":[],"hasMore":false} fails on totalSize.
        if (data == null) {
            throw Util.missingProperty("data_", "data", reader)
        }

        if (hasMore == null) {
            throw Util.missingProperty("hasMore", "hasMore", reader)
        }

        if (totalSize == null) {
            throw Util.missingProperty("totalSize", "totalSize", reader)
        }

        return HourlyFreeContentsList(data, nickname, title, hasMore, totalSize)
    }

    override fun toJson(writer: JsonWriter, value: HourlyFreeContentsList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("data")
        this.listAdapter.toJson(writer, value.data)
        writer.name("nickname")
        this.stringAdapter.toJson(writer, value.nickname)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("hasMore")
        this.booleanAdapter.toJson(writer, value.hasMore)
        writer.name("totalSize")
        this.intAdapter.toJson(writer, value.totalSize)
        writer.endObject()
    }
}
