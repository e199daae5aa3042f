/*
 * Converts WebNovelRankingContentsResult to and from a JSON object with the keys "title", "daily"
 * and "genreNo" through Moshi. Each field goes through its own adapter, built once in the
 * constructor. Reading fills nullable locals key by key and builds the result only after the
 * object closes. Writing emits all three keys in a fixed order.
 */
package com.naver.series.home.novel.webnovel.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class WebNovelRankingContentsResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<WebNovelRankingContentsResult>() {
    /**
     * The order matters because selectName returns 0 for "title", 1 for "daily" and 2 for
     * "genreNo", and the when branches in fromJson depend on those indexes.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "daily", "genreNo")
    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "title")

    private val dailyAdapter: JsonAdapter<List<WebNovelRankingContentsModel>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            WebNovelRankingContentsModel::class.java),
            emptySet(), "daily")

    private val genreNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "genreNo")

    override fun toString(): String =
        buildString(51) {
            append("GeneratedJsonAdapter(").append("WebNovelRankingContentsResult")
                .append(')')
        }

    override fun fromJson(reader: JsonReader): WebNovelRankingContentsResult {
        var title: String? = null
        var daily: List<WebNovelRankingContentsModel>? = null
        var genreNo: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for title or genreNo fails at once, while a missing key is
                // caught only after endObject.
                0 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                // daily may be null or absent, and it then stays null in the result.
                1 -> daily = dailyAdapter.fromJson(reader)
                2 -> genreNo = genreNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genreNo", "genreNo", reader)
                -1 -> {
                    // Unknown keys give -1. Skipping both the name and the value keeps the reader
                    // on the next key. If a key repeats, the last value wins.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return WebNovelRankingContentsResult(
            title ?: throw Util.missingProperty("title", "title", reader),
            daily,
            genreNo ?: throw Util.missingProperty("genreNo", "genreNo", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: WebNovelRankingContentsResult?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("daily")
        dailyAdapter.toJson(writer, value.daily)
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value.genreNo)
        writer.endObject()
    }
}
