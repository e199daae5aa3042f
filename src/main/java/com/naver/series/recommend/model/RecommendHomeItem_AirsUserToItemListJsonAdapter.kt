/*
 * Converts RecommendHomeItem.AirsUserToItemList to and from its JSON object using Moshi. fromJson
 * reads keys in any order into local variables and hands the "data" list and the three strings to
 * adapters taken from the Moshi instance at construction. It builds the object only after the
 * whole JSON object has been consumed. toJson writes the same four keys in a fixed order, so
 * unknown input keys are not written back.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.AirsUserToItemContents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_AirsUserToItemListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.AirsUserToItemList>() {
  /**
   * The order of these keys fixes the index that selectName returns, from "data" at 0 to
   * "information" at 3, so it must stay in step with the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description", "information")

  private val listOfAirsUserToItemContentsAdapter: JsonAdapter<List<AirsUserToItemContents>> =
      moshi.adapter<List<AirsUserToItemContents>>(Types.newParameterizedType(List::class.java, AirsUserToItemContents::class.java),
      emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "title")

  override fun fromJson(reader: JsonReader): RecommendHomeItem.AirsUserToItemList {
    var data: List<AirsUserToItemContents>? = null
    var title: String? = null
    var description: String? = null
    var information: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here at once, naming property "data_" and key "data", while
        // a missing key is caught only after the loop; if a key repeats, the later value wins.
        0 -> data = listOfAirsUserToItemContentsAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("description", "description", reader)
        3 -> information = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("information", "information", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // All four fields are required, so an absent key leaves its local null and throws here; for
    // example {"data":[],"title":"a","description":"b"} fails on "information".
    return RecommendHomeItem.AirsUserToItemList(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        information = information ?: throw Util.missingProperty("information", "information",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.AirsUserToItemList?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfAirsUserToItemContentsAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("information")
    stringAdapter.toJson(writer, value_.information)
    writer.endObject()
  }

  override fun toString(): String {
    val sb = StringBuilder("GeneratedJsonAdapter(RecommendHomeItem.AirsUserToItemList)".length)
    sb.append("GeneratedJsonAdapter(").append("RecommendHomeItem.AirsUserToItemList").append(')')
    return sb.toString()
  }
}
