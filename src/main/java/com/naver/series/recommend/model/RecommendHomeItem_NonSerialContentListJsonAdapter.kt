/*
 * Reads and writes a NonSerialContentList as a JSON object with four keys, each handled by its own
 * adapter built from the given Moshi. fromJson reads keys in any order and skips unknown ones. It
 * requires "data" and "title" to be present and non-null, and lets "description" and "moreInfo" be
 * absent or null. Presence is checked only after the closing brace, in the order "data" then
 * "title". toJson writes all four names in the order listed in options.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_NonSerialContentListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.NonSerialContentList>() {

  /**
   * selectName maps these names to 0–3 in this order, and fromJson's branches depend on those
   * positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data",
      "title",
      "description",
      "moreInfo"
  )

  private val dataAdapter: JsonAdapter<List<ContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
      emptySet(),
      "data")

  /**
   * "title" and "description" each get their own String adapter, obtained with the JSON name
   * passed along.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(),
      "title")

  private val descriptionAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(),
      "description")

  private val moreInfoAdapter: JsonAdapter<MoreInfo> = moshi.adapter(MoreInfo::class.java,
      emptySet(),
      "moreInfo")

  /**
   * 60 is the exact length: 21 characters of prefix, 38 of type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(60) {
      append("GeneratedJsonAdapter(")
	  .append("RecommendHomeItem.NonSerialContentList")
	  .append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.NonSerialContentList {

    var `data_`: List<ContentsVO>? = null

    var title: String? = null

    var description: String? = null

    var moreInfo: MoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          `data_` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        1 -> {
          // An explicit null title fails here; a missing title fails later, when the result is
          // built.
          title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        }

        // Both optional keys accept JSON null or absence and stay null in the result.
        2 -> description = descriptionAdapter.fromJson(reader)

        3 -> moreInfo = moreInfoAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If both required keys are missing, the error names "data", because it is checked first.
    val result = RecommendHomeItem.NonSerialContentList(
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader),

        title = title ?: throw Util.missingProperty("title", "title", reader),

        description = description,

        moreInfo = moreInfo
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.NonSerialContentList?) {
    // A null value is rejected; wrapping this adapter with nullSafe() writes JSON null instead.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()

    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)

    writer.name("title")
    titleAdapter.toJson(writer, value_.title)

    // The name is written even when description is null; the delegate adapter decides what goes in
    // its value.
    writer.name("description")
    descriptionAdapter.toJson(writer, value_.description)

    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)

    writer.endObject()
  }

}
