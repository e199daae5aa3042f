/*
 * Converts ViewerPromotionsModel to and from a JSON object with two optional keys, dailyFree and
 * giftBox. Each value is handed to a nested Moshi adapter that is built once in the constructor.
 * Reading matches each name against a prebuilt options table. Writing emits both names every time,
 * in a fixed order.
 */
package com.naver.series.viewer.model

import com.naver.series.end.model.DailyFreePromotionModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for ViewerPromotionsModel.
 */
class ViewerPromotionsModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewerPromotionsModel>() {
    /**
     * The index order must match the branches in fromJson, where 0 is dailyFree and 1 is giftBox.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("dailyFree", "giftBox")
    /**
     * No qualifier annotations are passed, so Moshi supplies its plain adapter for
     * DailyFreePromotionModel.
     */
    private val nullableDailyFreePromotionModelAdapter: JsonAdapter<DailyFreePromotionModel?>
            = moshi.adapter(com.naver.series.end.model.DailyFreePromotionModel::class.java,
        emptySet(), "dailyFree")
    private val nullableViewerEndGiftBoxAdapter: JsonAdapter<ViewerEndGiftBox?> =
            moshi.adapter(com.naver.series.viewer.model.ViewerEndGiftBox::class.java, emptySet(),
                    "giftBox")

    public override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("ViewerPromotionsModel").append(')') }

    public override fun fromJson(reader: JsonReader): com.naver.series.viewer.model.ViewerPromotionsModel {
        var dailyFree: com.naver.series.end.model.DailyFreePromotionModel? = null
        var giftBox: com.naver.series.viewer.model.ViewerEndGiftBox? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name outside options.
            when (reader.selectName(options)) {
                0 -> dailyFree = nullableDailyFreePromotionModelAdapter.fromJson(reader)
                1 -> giftBox = nullableViewerEndGiftBoxAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The value is skipped as well as the name so that the reader lands on the
                    // next name and the loop stays aligned.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent keys leave their field null, so an empty object gives a model with both fields
        // null. If a key repeats, its last value wins.
        return com.naver.series.viewer.model.ViewerPromotionsModel(
                dailyFree = dailyFree,
                giftBox = giftBox
        )
    }

    public override fun toJson(writer: JsonWriter, value: com.naver.series.viewer.model.ViewerPromotionsModel?) {
        // A null model is rejected here rather than written, so callers that need null support
        // must wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFree")
        nullableDailyFreePromotionModelAdapter.toJson(writer, value.dailyFree)
        writer.name("giftBox")
        nullableViewerEndGiftBoxAdapter.toJson(writer, value.giftBox)
        writer.endObject()
    }
}
