/*
 * Reads and writes AutoPassBannerData as a JSON object with one key, "data", and hands the banner
 * value to the adapter Moshi supplies for PromotionBannerDataVO. Reading walks every key, fills
 * the field only when the name matches and skips anything else. A missing key therefore leaves
 * data null.
 */
package com.naver.series.home.model

import com.naver.series.data.model.recommend.PromotionBannerDataVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AutoPassBannerDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AutoPassBannerData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<PromotionBannerDataVO?> =
      moshi.adapter(PromotionBannerDataVO::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): AutoPassBannerData {
    var data: PromotionBannerDataVO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "data" appears more than once, each read overwrites the last, so the final occurrence
        // wins.
        0 -> data = dataAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AutoPassBannerData(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value_: AutoPassBannerData?) {
    // Only a non-null object can be written, so callers that need null output must wrap this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("AutoPassBannerData").append(')')
  }
}
