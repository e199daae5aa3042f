/*
 * Converts RecentReadDataResponse to and from JSON, where recentPage is required and remind may be
 * null or absent. Both fields come from the same Moshi tab adapter lookup, kept under two
 * properties. The required field rejects a JSON null, while the optional one passes it through.
 * Unknown keys are skipped, and toJson writes both names in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
internal class RecentReadDataResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecentReadDataResponse>()
    {
    private val options: JsonReader.Options = JsonReader.Options.of("recentPage", "remind")

    private val recentReadTabResponseAdapter: JsonAdapter<RecentReadTabResponse> =
        moshi.adapter(RecentReadTabResponse::class.java, emptySet(),
        "recentPage")

    private val nullableRecentReadTabResponseAdapter: JsonAdapter<RecentReadTabResponse?> =
        moshi.adapter(RecentReadTabResponse::class.java, emptySet(),
        "remind")

    public override fun fromJson(reader: JsonReader): RecentReadDataResponse {
        reader.beginObject()
        // Both locals start as null, so a key that never appears can be detected after the loop.
        var recentPage: RecentReadTabResponse? = null
        var remind: RecentReadTabResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recentPage = recentReadTabResponseAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("recentPage", "recentPage", reader)
                // A JSON null and a missing key both leave remind null, and neither raises an
                // error.
                1 -> remind = nullableRecentReadTabResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RecentReadDataResponse(
            recentPage = recentPage ?: throw Util.missingProperty("recentPage", "recentPage", reader),
            remind = remind
        )
    }

    public override fun toJson(writer: JsonWriter, value: RecentReadDataResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recentPage")
        recentReadTabResponseAdapter.toJson(writer, value.recentPage)
        // A null remind is handed to the writer, which keeps or drops the name depending on its
        // null-serialization setting.
        writer.name("remind")
        nullableRecentReadTabResponseAdapter.toJson(writer, value.remind)
        writer.endObject()
    }

    /**
     * The capacity of 44 matches the result's 21 + 22 + 1 characters.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RecentReadDataResponse").append(')') }
    }
