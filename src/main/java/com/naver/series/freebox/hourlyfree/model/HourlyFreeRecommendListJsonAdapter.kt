/*
 * Converts HourlyFreeRecommendList to and from JSON with Moshi. The list goes through an item-list
 * adapter, and both strings share one string adapter. Reading walks the object once, matching keys
 * by index against the fixed name options, and builds the model only after the closing brace.
 * Writing always emits all three keys in the same order.
 */
package com.naver.series.freebox.hourlyfree.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HourlyFreeRecommendListJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyFreeRecommendList>() {
    private val nameOptions = JsonReader.Options.of("data", "nickname", "title")
    private val dataAdapter: JsonAdapter<List<HourlyFreeItem>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, HourlyFreeItem::class.java),
        emptySet(),
        "data"
    )
    /**
     * One adapter serves both nickname and title, since they have the same type.
     */
    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nickname")

    override fun toJson(writer: JsonWriter, value: HourlyFreeRecommendList?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.name("nickname")
        stringAdapter.toJson(writer, value.nickname)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): HourlyFreeRecommendList {
        var data: List<HourlyFreeItem>? = null
        var nickname: String? = null
        var title: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(nameOptions)) {
                // A data key that is present but null fails right away, while nickname and title
                // take null.
                0 -> data = dataAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("data_", "data", reader)
                1 -> nickname = stringAdapter.fromJson(reader)
                2 -> title = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        return HourlyFreeRecommendList(
            data ?: throw Util.missingProperty("data_", "data", reader),
            nickname,
            title = title
        )
    }

    override fun toString(): String {
        // The 45 is only a starting capacity for the builder.
        return buildString(45) {
            append("GeneratedJsonAdapter(")
            append("HourlyFreeRecommendList")
            append(')')
        }
    }


}
