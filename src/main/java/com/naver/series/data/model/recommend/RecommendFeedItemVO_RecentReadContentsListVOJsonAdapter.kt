/*
 * Maps the recently-read feed item to a JSON object with one required key, data, whose
 * RecentReadDataVO value is handled by a nested adapter from Moshi. Unknown keys are skipped on
 * read, and writing emits only data.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_RecentReadContentsListVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemVO.RecentReadContentsListVO>() {
  private val options: Options = Options.of("data")

  private val dataAdapter: JsonAdapter<RecentReadDataVO> =
      moshi.adapter(RecentReadDataVO::class.java, emptySet(), "data")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RecommendFeedItemVO.RecentReadContentsListVO" + ")"

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.RecentReadContentsListVO {
    reader.beginObject()
    var data_: RecentReadDataVO? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null fails here, while a missing key fails at construction; a repeated key
        // keeps the last value.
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
    // An empty object or one without data throws here because data_ is still null.
    return RecommendFeedItemVO.RecentReadContentsListVO(
        data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  /**
   * A null value is rejected; wrap the adapter with nullSafe to write nullable values.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemVO.RecentReadContentsListVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
