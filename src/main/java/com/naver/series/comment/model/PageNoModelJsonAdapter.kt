/*
 * Reads and writes PageNoModel as a JSON object with one integer member, "page". Writing rejects a
 * null value outright. Reading skips unrecognised keys, keeps the last "page" if the key repeats,
 * and fails when it is absent or null.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageNoModelJsonAdapter(moshi: Moshi) : JsonAdapter<PageNoModel>() {
    private val options: JsonReader.Options = arrayOf("page").let(
        JsonReader.Options::of)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "page")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("PageNoModel").append(')') }

    override fun toJson(writer: JsonWriter, value_: PageNoModel?) {
        // A null value throws rather than writing JSON null; callers who need nulls must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PageNoModel {
        var page0: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    page0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If page0 is still null, no "page" key was seen, and missingProperty reports it.
        return PageNoModel(
            page = page0 ?: throw Util.missingProperty("page", "page", reader)
        )
    }
}
