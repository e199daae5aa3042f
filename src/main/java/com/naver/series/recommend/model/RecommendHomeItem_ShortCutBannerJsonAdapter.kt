/*
 * Maps a JSON object holding a single data array to RecommendHomeItem.ShortCutBanner and back.
 * Element conversion is delegated to a list adapter of ShortCutBannerItem obtained from Moshi.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_ShortCutBannerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendHomeItem.ShortCutBanner>() {
  /**
   * With a single name, selectName returns 0 for data and -1 for every other key.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<List<ShortCutBannerItem>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      ShortCutBannerItem::class.java), emptySet(), "data")

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("RecommendHomeItem.ShortCutBanner").append(')') }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.ShortCutBanner {
    var data_: List<ShortCutBannerItem>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // A null data value fails immediately, but an empty array is accepted and yields an empty
        // list.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
      }
    }
    reader.endObject()
    // An object without data, such as {}, throws here rather than producing a banner with no
    // items.
    return RecommendHomeItem.ShortCutBanner(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.ShortCutBanner?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
