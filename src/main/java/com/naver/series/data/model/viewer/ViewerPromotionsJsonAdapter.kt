/*
 * Converts ViewerPromotions to and from JSON with Moshi. fromJson reads one known name, dailyFree,
 * and hands its value to the adapter the Moshi instance supplies for DailyFreePromotionResponse.
 * Every other name is skipped with its value. toJson always writes the dailyFree name, and it
 * throws rather than accept a null ViewerPromotions.
 */
package com.naver.series.data.model.viewer

import com.naver.series.data.model.end.DailyFreePromotionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ViewerPromotionsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewerPromotions>() {
  /**
   * With a single entry, selectName yields 0 for dailyFree and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dailyFree")

  private val nullableDailyFreePromotionResponseAdapter:
      JsonAdapter<DailyFreePromotionResponse?> =
      moshi.adapter(DailyFreePromotionResponse::class.java, emptySet(), "dailyFree")

  override fun fromJson(reader: JsonReader): ViewerPromotions {
    var dailyFree: DailyFreePromotionResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          dailyFree = nullableDailyFreePromotionResponseAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value too leaves the reader at the next name, so an unknown nested object
          // or array is passed over whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ViewerPromotions(
        dailyFree = dailyFree
    )
  }

  override fun toJson(writer: JsonWriter, value: ViewerPromotions?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dailyFree")
    nullableDailyFreePromotionResponseAdapter.toJson(writer, value.dailyFree)
    writer.endObject()
  }

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ViewerPromotions").append(')') }
}
