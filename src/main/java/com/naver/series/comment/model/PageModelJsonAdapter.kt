/*
 * Converts PageModel to and from a JSON object with the integer members "page" and "totalPages".
 * One int adapter from Moshi serves both fields, so the "page" label given at creation does not
 * limit it to that field. When reading, both keys must be present and non-null; unknown keys are
 * skipped, and a repeated key keeps its last value.
 */
package com.naver.series.comment.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageModelJsonAdapter(moshi: Moshi) : JsonAdapter<PageModel>() {
    private val options: JsonReader.Options = arrayOf("page", "totalPages").let(
        JsonReader.Options::of)

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "page")

    /**
     * 31 is the exact length: 21 for the prefix, 9 for PageModel and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("PageModel").append(')') }

    override fun toJson(writer: JsonWriter, value_: PageModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("page")
        intAdapter.toJson(writer, value_.page)
        writer.name("totalPages")
        intAdapter.toJson(writer, value_.totalPages)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): PageModel {
        var page0: Int? = null
        var totalPages1: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    page0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("page", "page", reader)
                1 ->
                    totalPages1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The properties are checked in order, so when both keys are absent the error names page.
        return PageModel(
            page = page0 ?: throw Util.missingProperty("page", "page", reader),
            totalPages = totalPages1 ?: throw Util.missingProperty("totalPages", "totalPages", reader)
        )
    }
}
