/*
 * Reads and writes a promotion banner feed item whose only JSON field, data, holds a
 * PromotionBannerDataVO handled by a nested adapter. fromJson requires data to appear with a
 * non-null value and skips any other keys. toJson writes an object that contains just that key.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_PromotionBannerVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemVO.PromotionBannerVO>() {
  private val options: Options = Options.of("data")

  private val dataAdapter: JsonAdapter<PromotionBannerDataVO> =
      moshi.adapter(PromotionBannerDataVO::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RecommendFeedItemVO.PromotionBannerVO" + ")"

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.PromotionBannerVO {
    reader.beginObject()
    var data_: PromotionBannerDataVO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null fails here; if data repeats, the last value is kept.
        0 -> data_ = dataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object reaches this point with data_ still null, so it throws for the missing
    // property.
    return RecommendFeedItemVO.PromotionBannerVO(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value is rejected; nullable writes need nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemVO.PromotionBannerVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
