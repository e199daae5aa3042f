/*
 * Maps RecentReadTabVO to a JSON object of title, contentsList and integrationLogList and back.
 * title is required and non-null, while both lists are optional and may be null. Each field is
 * delegated to an adapter from the given Moshi. fromJson reads all keys in one pass, skipping
 * unknown ones, then checks that title was seen and calls the constructor directly. toJson writes
 * the three keys in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class RecentReadTabVOJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<RecentReadTabVO>() {

    /**
     * The key positions give the selectName indexes 0, 1 and 2 used in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "contentsList", "integrationLogList")

    private val titleAdapter: JsonAdapter<String> =
            moshi.adapter(
                    String::class.java,
                    emptySet(),
                    "title"
            )

    /**
     * Typed as nullable, so a JSON null list is stored without error.
     */
    private val contentsListAdapter: JsonAdapter<List<ContentsVO>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            ContentsVO::class.java
                    ),
                    emptySet(),
                    "contentsList"
            )

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> =
            moshi.adapter(
                    Types.newParameterizedType(
                            List::class.java,
                            IntegrationLogVO::class.java
                    ),
                    emptySet(),
                    "integrationLogList"
            )

    /**
     * 37 = 21 + 15 + 1 characters.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("RecentReadTabVO").append(')')
    }

    override fun fromJson(reader: JsonReader): RecentReadTabVO {
        var title: String? = null
        var contentsList: List<ContentsVO>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // An explicit null title fails here, and a missing title fails after the loop.
                    // With repeated title keys, the last value wins.
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                1 -> {
                    // JSON null and an absent key both leave this list null, and the same holds
                    // for integrationLogList.
                    contentsList = contentsListAdapter.fromJson(reader)
                }
                2 -> {
                    integrationLogList = integrationLogListAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"title":"Recent"} yields a tab titled Recent with both lists null, whereas
        // {"contentsList":[]} throws missingProperty for title.
        return RecentReadTabVO(
            title = title ?: throw Util.missingProperty("title", "title", reader),
            contentsList = contentsList,
            integrationLogList = integrationLogList
        )
    }

    /**
     * value_ itself must be non-null, while its nullable lists are handed to their adapters
     * unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: RecentReadTabVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("contentsList")
        contentsListAdapter.toJson(writer, value_.contentsList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }
}
