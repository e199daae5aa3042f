/*
 * Converts between a JSON object and a RecommendHomeItem.RankingContentTab made of a ranked
 * contents list and a title. fromJson walks the object's keys and hands each known value to a
 * delegate adapter fetched from Moshi at construction. It builds the tab only if both fields were
 * seen, and toJson writes both back in a fixed order.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.RankedContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_RankingContentTabJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RecommendHomeItem.RankingContentTab>() {
  /**
   * Positions matter: selectName returns 0 for contentsList and 1 for rankingTitle, matching the
   * branches in fromJson, so reordering these names without the branches would swap the fields.
   */
  private val jsonOptions: JsonReader.Options = JsonReader.Options.of("contentsList", "rankingTitle")

  private val contentsListAdapter: JsonAdapter<List<RankedContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RankedContentsVO::class.java), emptySet(), "contentsList")

  private val rankingTitleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "rankingTitle")

  /**
   * The capacity 57 is the exact result length: 21 characters for the prefix, 35 for the class
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("RecommendHomeItem.RankingContentTab").append(')') }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.RankingContentTab {
    var contentsList: List<RankedContentsVO>? = null
    var rankingTitle: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(jsonOptions)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }

        // An explicit JSON null is rejected here, while an absent key is caught only after the
        // loop; a repeated key overwrites the earlier value.
        0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "contentsList", "contentsList", reader)

        1 -> rankingTitle = rankingTitleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "rankingTitle", "rankingTitle", reader)
      }
    }
    reader.endObject()
    return RecommendHomeItem.RankingContentTab(
        contentsList = contentsList ?: throw Util.missingProperty("contentsList", "contentsList",
            reader),
        rankingTitle = rankingTitle ?: throw Util.missingProperty("rankingTitle", "rankingTitle",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.RankingContentTab?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsList")
    contentsListAdapter.toJson(writer, value_.contentsList)
    writer.name("rankingTitle")
    rankingTitleAdapter.toJson(writer, value_.rankingTitle)
    writer.endObject()
  }
}
