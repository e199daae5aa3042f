/*
 * Converts a non-serial content list feed item between a JSON object and
 * RecommendFeedItemVO.NonSerialContentListVO using one nested adapter per field. fromJson accepts
 * keys in any order, skips unknown ones and checks the required data and title fields once the
 * object is closed. description, moreInfo and integrationLogList are optional and become null when
 * absent. toJson always emits all five keys in the declared order.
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

class RecommendFeedItemVO_NonSerialContentListVOJsonAdapter(moshi: Moshi) :
        JsonAdapter<RecommendFeedItemVO.NonSerialContentListVO>() {
  /**
   * Each key's position is the index selectName returns and must match the branch numbers in
   * fromJson; for example "description" yields 2.
   */
  private val options: Options =
      Options.of("data", "title", "description", "moreInfo", "integrationLogList")

  private val dataAdapter: JsonAdapter<List<ContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java), emptySet(),
      "data")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Like title, this adapter reads a String, but it is declared nullable, so a JSON null or a
   * missing key gives null rather than an error.
   */
  private val descriptionAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "description")

  private val moreInfoAdapter: JsonAdapter<MoreInfoVO?> = moshi.adapter(MoreInfoVO::class.java,
      emptySet(), "moreInfo")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
      emptySet(), "integrationLogList")

  override fun toString(): String = "GeneratedJsonAdapter(" +
      "RecommendFeedItemVO.NonSerialContentListVO" + ")"

  override fun fromJson(reader: JsonReader): RecommendFeedItemVO.NonSerialContentListVO {
    reader.beginObject()
    var data_: List<ContentsVO>? = null
    var title: String? = null
    var description: String? = null
    var moreInfo: MoreInfoVO? = null
    var integrationLogList: List<IntegrationLogVO>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // This check reports an explicit JSON null, which is a different error from the
        // missing-key check made at construction.
        0 -> data_ = dataAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("data_", "data", reader)
        1 -> title = titleAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("title", "title", reader)
        // No null check here, so an explicit null and an absent key both leave description null.
        2 -> description = descriptionAdapter.fromJson(reader)
        3 -> moreInfo = moreInfoAdapter.fromJson(reader)
        4 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the whole object has been consumed; an input with no data or no title throws
    // here.
    return RecommendFeedItemVO.NonSerialContentListVO(
        data_ ?: throw Util.missingProperty("data_", "data", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        description,
        moreInfo,
        integrationLogList
    )
  }

  /**
   * A null value is rejected; nullable writes need the adapter wrapped with nullSafe.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemVO.NonSerialContentListVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Output key order is fixed at data, title, description, moreInfo, integrationLogList,
    // whatever order the input had.
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)
    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
