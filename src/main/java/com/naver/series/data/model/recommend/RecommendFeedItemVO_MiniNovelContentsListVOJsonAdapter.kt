/*
 * Converts a mini-novel feed item between a JSON object and
 * RecommendFeedItemVO.MiniNovelContentsListVO, handing each field to a nested adapter fetched from
 * the Moshi instance at construction. fromJson gathers fields into locals in whatever key order
 * the input uses and builds the object only after the closing brace. toJson writes all four keys
 * in a fixed order. data and title must be present and non-null, while moreInfo and
 * integrationLogList may be absent or null.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedItemVO_MiniNovelContentsListVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemVO.MiniNovelContentsListVO>() {
  /**
   * Positions in this list are the indices selectName returns, so "data" yields 0 and "title"
   * yields 1; reordering it requires matching changes to the when branches in fromJson.
   */
  private val options: Options = Options.of("data", "title", "moreInfo", "integrationLogList")

  private val dataAdapter: JsonAdapter<List<ContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java), emptySet(),
      "data")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val moreInfoAdapter: JsonAdapter<MoreInfoVO> = moshi.adapter(MoreInfoVO::class.java,
      emptySet(), "moreInfo")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
      emptySet(), "integrationLogList")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RecommendFeedItemVO.MiniNovelContentsListVO" + ")"

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.MiniNovelContentsListVO {
    reader.beginObject()
    var data_: List<ContentsVO>? = null
    var title: String? = null
    var moreInfo: MoreInfoVO? = null
    var integrationLogList: List<IntegrationLogVO>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data fails here at once, whereas an absent key fails only at
        // construction below; if a key repeats, the last value wins.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        // Optional fields stay null both when the key is missing and when its value is JSON null.
        2 -> moreInfo = moreInfoAdapter.fromJson(reader)
        3 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked only after endObject, so {} or {"title":"x"} throws because data
    // is missing.
    return RecommendFeedItemVO.MiniNovelContentsListVO(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        moreInfo,
        integrationLogList
    )
  }

  /**
   * A null value is rejected outright; to write nullable values, wrap the adapter with nullSafe,
   * as the message says.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemVO.MiniNovelContentsListVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    // The key is written even when the value is null, which leaves the null to the nested adapter
    // and the writer.
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
