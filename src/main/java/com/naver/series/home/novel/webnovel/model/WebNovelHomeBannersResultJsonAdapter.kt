/*
 * Reads and writes WebNovelHomeBannersResult as a JSON object with "title", "contentsList" and
 * "backgroundColor". fromJson gathers each field into a nullable local in whatever order the keys
 * arrive and skips unknown keys. After the object ends, it requires all three fields and builds
 * the result directly. No constructor needs a mask or reflection, because every property must
 * appear in the JSON. toJson writes the three keys in a fixed order. One string adapter serves
 * both title and backgroundColor.
 */
package com.naver.series.home.novel.webnovel.model

import com.naver.series.home.model.Contents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebNovelHomeBannersResultJsonAdapter(
        moshi: Moshi
): JsonAdapter<WebNovelHomeBannersResult>() {

    /**
     * The indexes 0, 1 and 2 match the branches of the when in fromJson.
     */
    private val options = JsonReader.Options.of("title", "contentsList", "backgroundColor")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    private val contentsListAdapter = moshi.adapter<List<Contents>>(
            Types.newParameterizedType(List::class.java, Contents::class.java),
            emptySet(),
            "contentsList"
    )

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("WebNovelHomeBannersResult").append(')')
        }

    override fun fromJson(reader: JsonReader): WebNovelHomeBannersResult {
        var title: String? = null
        var contentsList: List<Contents>? = null
        var backgroundColor: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null value throws unexpectedNull at once, before any
                // later keys are read.
                0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                1 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)

                2 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "backgroundColor", "backgroundColor", reader
                )

                -1 -> {
                    // An unrecognized key is skipped along with its value, so extra server fields
                    // do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each absent key throws missingProperty; for example, {"title":"A","contentsList":[]}
        // fails on backgroundColor.
        return WebNovelHomeBannersResult(
                title
                        ?: throw Util.missingProperty("title", "title", reader),
                contentsList
                        ?: throw Util.missingProperty("contentsList", "contentsList", reader),
                backgroundColor
                        ?: throw Util.missingProperty("backgroundColor", "backgroundColor", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: WebNovelHomeBannersResult?) {
        // A null top-level value is rejected; callers wanting null output must wrap this adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("backgroundColor")
        stringAdapter.toJson(writer, value_.backgroundColor)
        writer.endObject()
    }
}
