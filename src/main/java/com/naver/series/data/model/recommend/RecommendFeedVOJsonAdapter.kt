/*
 * Converts the top-level RecommendFeedVO to and from JSON. The list key goes to Moshi's adapter
 * for List<RecommendFeedItemVO>, so each item is parsed by whatever adapter Moshi resolves for
 * RecommendFeedItemVO. meta goes through the adapter for RecommendFeedMetaDataVO. On read, list
 * and meta are required and integrationLogList is optional. On write, all three keys are emitted
 * in a fixed order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedVOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RecommendFeedVO>() {
  /**
   * Index 0 is list, 1 is meta and 2 is integrationLogList, and these must match the when branches
   * in fromJson.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("list", "meta", "integrationLogList")

  private val listAdapter: JsonAdapter<List<RecommendFeedItemVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          RecommendFeedItemVO::class.java), emptySet(), "list")

  private val metaAdapter: JsonAdapter<RecommendFeedMetaDataVO> =
      moshi.adapter(RecommendFeedMetaDataVO::class.java, emptySet(), "meta")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          IntegrationLogVO::class.java), emptySet(), "integrationLogList")

  override fun toJson(writer: JsonWriter, value: RecommendFeedVO?) {
    writeRecommendFeedVO(writer, value)
  }

  override fun fromJson(reader: JsonReader): RecommendFeedVO {
    reader.beginObject()
    var list: List<RecommendFeedItemVO>? = null
    var meta: RecommendFeedMetaDataVO? = null
    var integrationLogList: List<IntegrationLogVO>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for list or meta throws here with the JSON path. An absent key throws
        // later through missingProperty.
        0 -> list = listAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("list", "list", reader)
        1 -> meta = metaAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("meta", "meta", reader)
        2 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
        -1 -> {
          // selectName does not consume the unmatched name, so the name is skipped before its
          // value.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"list":[],"meta":{}} yields an empty list, meta parsed from the empty object, and
    // integrationLogList null.
    return RecommendFeedVO(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        integrationLogList = integrationLogList
    )
  }

  fun writeRecommendFeedVO(writer: JsonWriter, value_: RecommendFeedVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }

  /**
   * 37 = 21 + 15 + 1 characters.
   */
  override fun toString(): String = buildString(37) {
    append("GeneratedJsonAdapter(").append("RecommendFeedVO").append(')')
  }
}
