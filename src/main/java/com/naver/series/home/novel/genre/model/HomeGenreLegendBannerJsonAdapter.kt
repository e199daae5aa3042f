/*
 * Converts HomeGenreLegendBanner to and from a JSON object keyed backgroundImageUrl and
 * textImageUrl. Reading stores each key in a local variable while scanning and builds the banner
 * only after the closing brace, so key order does not matter. Both keys must be present and
 * non-null. The only state is the key table and string adapter made in the constructor, so one
 * instance can be reused across calls.
 */
package com.naver.series.home.novel.genre.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HomeGenreLegendBannerJsonAdapter(
    moshi: Moshi
): JsonAdapter<HomeGenreLegendBanner>() {
    /**
     * The position of each name here is the index selectName returns, which the branches in
     * fromJson match on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("backgroundImageUrl", "textImageUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "backgroundImageUrl")

    override fun fromJson(reader: JsonReader): HomeGenreLegendBanner {
        var backgroundImageUrl: String? = null
        var textImageUrl: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    backgroundImageUrl = stringAdapter.fromJson(reader)
                    if (backgroundImageUrl == null) {
                        throw Util.unexpectedNull("backgroundImageUrl",
                                "backgroundImageUrl", reader)
                    }
                }
                1 -> {
                    textImageUrl = stringAdapter.fromJson(reader)
                    if (textImageUrl == null) {
                        throw Util.unexpectedNull("textImageUrl",
                                "textImageUrl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and its value must be consumed to keep the reader aligned on
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key never seen leaves its variable null, which raises a missing-property error here
        // instead of building a partial banner.
        return HomeGenreLegendBanner(
                backgroundImageUrl = backgroundImageUrl ?:
                throw Util.missingProperty("backgroundImageUrl",
            "backgroundImageUrl", reader)
            , textImageUrl = textImageUrl ?:
                throw Util.missingProperty("textImageUrl", "textImageUrl",
            reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeGenreLegendBanner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("backgroundImageUrl")
        stringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("textImageUrl")
        stringAdapter.toJson(writer, value.textImageUrl)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 for the prefix, 21 for the class name and 1 for
        // the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("HomeGenreLegendBanner")
                    .append(')')
        }
    }
}
