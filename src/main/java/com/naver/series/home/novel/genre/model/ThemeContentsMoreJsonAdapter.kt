/*
 * Converts ThemeContentsMore to and from a one-key JSON object, {"themeNo": n}. Reading skips any
 * other key and builds the value once the object closes. themeNo must be present and non-null, or
 * a data error naming the field is raised.
 */
package com.naver.series.home.novel.genre.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ThemeContentsMoreJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ThemeContentsMore>() {
    private val options: JsonReader.Options = JsonReader.Options.of("themeNo")
    private val themeNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "themeNo")

    override fun fromJson(reader: JsonReader): ThemeContentsMore {
        var themeNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A repeated themeNo overwrites the earlier one; with
                    // {"themeNo":3,"themeNo":7} the result holds 7.
                    themeNo = themeNoAdapter.fromJson(reader)
                    if (themeNo == null) {
                        throw Util.unexpectedNull("themeNo", "themeNo", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ThemeContentsMore(
                themeNo = themeNo ?: throw Util.missingProperty("themeNo", "themeNo",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ThemeContentsMore?) {
        // Nulls are refused here; a nullSafe wrapper must handle them before this adapter is
        // reached.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("themeNo")
        themeNoAdapter.toJson(writer, value.themeNo)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 = 21 prefix characters + 17 for the class name + 1 closing parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("ThemeContentsMore")
                    .append(')')
        }
    }
}
