/*
 * Converts RecommendHomeItem.FirstUserRecommend, an object with a single required "data" key, to
 * and from JSON using Moshi. The nested FirstUserRecommendData is read and written by an adapter
 * obtained from the Moshi instance at construction. Any other key is skipped on input and is never
 * written on output.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecommendHomeItem_FirstUserRecommendJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.FirstUserRecommend>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val firstUserRecommendDataAdapter: JsonAdapter<FirstUserRecommendData> =
      moshi.adapter<FirstUserRecommendData>(FirstUserRecommendData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): RecommendHomeItem.FirstUserRecommend {
    var data: FirstUserRecommendData? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" throws here, while an absent key throws only after the object is
        // closed, so {} fails with missingProperty.
        0 -> data = firstUserRecommendDataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the result is built, so the reader is left positioned
    // after this object for whoever called the adapter.
    reader.endObject()
    return RecommendHomeItem.FirstUserRecommend(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.FirstUserRecommend?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    firstUserRecommendDataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RecommendHomeItem.FirstUserRecommend)".length)
    sb.append("GeneratedJsonAdapter(").append("RecommendHomeItem.FirstUserRecommend").append(')')
    return sb.toString()
  }
}
