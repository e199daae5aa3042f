/*
 * Reads and writes RecommendHomeItem.RankingContentsList: a map from string keys to
 * RankingContentTab values, a title and an optional moreInfo. The map adapter from Moshi resolves
 * its own adapter for the tab values, so an exception while decoding any tab aborts the whole
 * list. fromJson accepts fields in any key order and checks the required ones only after the
 * object closes.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_RankingContentsListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendHomeItem.RankingContentsList>() {
  /**
   * Index 0 is data, 1 is title and 2 is moreInfo, matching the when branches in fromJson.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("data", "title",
      "moreInfo")

  private val dataAdapter: JsonAdapter<Map<String, RecommendHomeItem.RankingContentTab>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
      RecommendHomeItem.RankingContentTab::class.java), emptySet(), "data")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val moreInfoAdapter: JsonAdapter<RankingMoreInfo> = moshi.adapter(RankingMoreInfo::class.java,
      emptySet(), "moreInfo")

  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("RecommendHomeItem.RankingContentsList").append(')') }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.RankingContentsList {
    var data_: Map<String, RecommendHomeItem.RankingContentTab>? = null
    var title: String? = null
    var moreInfo: RankingMoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)

        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        // Unlike data and title, moreInfo accepts an explicit null and may be absent, leaving it
        // null in the result.
        2 -> moreInfo = moreInfoAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only data and title are required; for example {"data":{},"title":"x"} yields an empty map,
    // the title "x" and a null moreInfo.
    return RecommendHomeItem.RankingContentsList(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        moreInfo = moreInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.RankingContentsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    // The moreInfo name is always written, and a null value is passed to moreInfoAdapter
    // unchanged.
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }
}
