/*
 * Reads and writes a MiniNovelContentsList as a JSON object with the keys "data" and "moreInfo",
 * using delegate adapters obtained from the given Moshi. fromJson accepts the keys in any order
 * and skips any others. It builds the result after the closing brace, requiring a non-null "data"
 * and allowing "moreInfo" to be absent or null. toJson always emits both names, "data" first.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_MiniNovelContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.MiniNovelContentsList>() {

  /**
   * selectName returns the index in this list (0 for "data", 1 for "moreInfo"), or -1 for any
   * other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "data",
      "moreInfo"
  )

  private val dataAdapter: JsonAdapter<List<ContentsVO>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsVO::class.java),
      emptySet(),
      "data")

  private val moreInfoAdapter: JsonAdapter<MoreInfo> = moshi.adapter(MoreInfo::class.java,
      emptySet(),
      "moreInfo")

  /**
   * 61 = 21 for the prefix + 39 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(")
	  .append("RecommendHomeItem.MiniNovelContentsList")
	  .append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.MiniNovelContentsList {

    var `data_`: List<ContentsVO>? = null

    var moreInfo: MoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // A null list is rejected immediately; a repeated key leaves the last value read.
          `data_` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        // A JSON null or a missing key both leave moreInfo as null, which the constructor accepts.
        1 -> moreInfo = moreInfoAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the reader is left after this object for whoever
    // called fromJson.
    reader.endObject()

    // Only "data" can fail here, for being absent from the object.
    val result = RecommendHomeItem.MiniNovelContentsList(
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader),

        moreInfo = moreInfo
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.MiniNovelContentsList?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()

    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)

    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)

    writer.endObject()
  }

}
