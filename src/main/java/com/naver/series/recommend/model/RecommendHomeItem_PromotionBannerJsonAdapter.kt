/*
 * Reads and writes a PromotionBanner as a JSON object whose single key "data" holds a
 * PromotionBannerModel, which a delegate adapter from the given Moshi handles. fromJson skips
 * every other key and fails if "data" is null or missing. toJson requires a non-null value and
 * writes the object with just that one key.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.PromotionBannerModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendHomeItem_PromotionBannerJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.PromotionBanner>() {

  /**
   * With one entry, selectName returns 0 for "data" and -1 for every other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data"
  )

  private val dataAdapter: JsonAdapter<PromotionBannerModel> = moshi.adapter(PromotionBannerModel::class.java,
      emptySet(),
      "data")

  /**
   * 55 = 21 for the prefix + 33 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(")
	  .append("RecommendHomeItem.PromotionBanner")
	  .append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.PromotionBanner {

    var `data_`: PromotionBannerModel? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // A JSON null is rejected at once; if "data" repeats, the later model replaces the
          // earlier one.
          `data_` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // A missing "data" is reported only here, after the whole object has been read.
    val result = RecommendHomeItem.PromotionBanner(
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.PromotionBanner?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()

    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)

    writer.endObject()
  }

}
