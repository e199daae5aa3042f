/*
 * Reads and writes ViewerPromotions as a JSON object with a single dailyFree field, and hands the
 * nested value to the adapter Moshi resolves for DailyFreePromotionModelVO. The field is nullable,
 * so fromJson does not throw when dailyFree is missing or null and simply returns
 * ViewerPromotions(null).
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.end.DailyFreePromotionModelVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerPromotionsJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerPromotions>() {
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFree")

    private val dailyFreeAdapter: JsonAdapter<DailyFreePromotionModelVO?> =
            moshi.adapter<DailyFreePromotionModelVO?>(DailyFreePromotionModelVO::class.java, emptySet(),
            "dailyFree")

    override fun fromJson(reader: JsonReader): ViewerPromotions {
        var dailyFree: DailyFreePromotionModelVO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any other key, as in {"dailyFree":null,"extra":1}, takes the -1 branch, and both its
            // name and its value are read so the loop lines up with the next name.
            when (reader.selectName(options)) {
                0 -> dailyFree = dailyFreeAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ViewerPromotions(
                dailyFree = dailyFree)
    }

    override fun toJson(writer: JsonWriter, value_: ViewerPromotions?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFree")
        // The nested adapter is given the possibly null value as it stands.
        dailyFreeAdapter.toJson(writer, value_.dailyFree)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ViewerPromotions)"
    }
}
