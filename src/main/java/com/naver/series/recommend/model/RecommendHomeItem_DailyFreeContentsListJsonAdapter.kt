/*
 * Converts RecommendHomeItem.DailyFreeContentsList to and from JSON using Moshi, with both
 * required and optional keys. fromJson collects values into locals while it scans the object in
 * any key order. It then requires "data" and "title" and lets "description" and "moreInfo" be null
 * or absent. ContentsVO items and DailyFreeMoreInfo go through adapters looked up once from the
 * Moshi instance, and toJson writes the four keys in a fixed order.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_DailyFreeContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.DailyFreeContentsList>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description", "moreInfo")

  private val listOfContentsVOAdapter: JsonAdapter<List<ContentsVO>> =
      moshi.adapter<List<ContentsVO>>(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  /**
   * A separate nullable adapter lets description be a JSON null without error, while stringAdapter
   * stays in use for the required title.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  private val dailyFreeMoreInfoAdapter: JsonAdapter<DailyFreeMoreInfo> =
      moshi.adapter<DailyFreeMoreInfo>(DailyFreeMoreInfo::class.java, emptySet(), "moreInfo")

  override fun fromJson(reader: JsonReader): RecommendHomeItem.DailyFreeContentsList {
    var data: List<ContentsVO>? = null
    var title: String? = null
    var description: String? = null
    var moreInfo: DailyFreeMoreInfo? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for "data" or "title" throws here and names the key, and a repeated key
        // keeps its last value.
        0 -> data = listOfContentsVOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        // There is no null check here, so a JSON null or a missing "moreInfo" leaves the field
        // null in the result.
        3 -> moreInfo = dailyFreeMoreInfoAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example {"data":[],"title":"t"} succeeds with null description and moreInfo, while
    // {"title":"t"} throws missingProperty for "data".
    return RecommendHomeItem.DailyFreeContentsList(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description,
        moreInfo = moreInfo
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.DailyFreeContentsList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfContentsVOAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("moreInfo")
    dailyFreeMoreInfoAdapter.toJson(writer, value_.moreInfo)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RecommendHomeItem.DailyFreeContentsList)".length)
    sb.append("GeneratedJsonAdapter(").append("RecommendHomeItem.DailyFreeContentsList").append(')')
    return sb.toString()
  }
}
