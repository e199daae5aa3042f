/*
 * Reads and writes an HourlyFreeContentsList as a JSON object with "data" and "moreInfo", both
 * handled by delegate adapters built from the given Moshi. fromJson fills local variables in
 * whatever order the keys arrive and skips unknown names. It rejects a JSON null for either key as
 * soon as it is read. It rejects a missing key only once the object has ended, when the result is
 * built. toJson requires a non-null value and writes both names in a fixed order.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_HourlyFreeContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.HourlyFreeContentsList>() {

  /**
   * Indices follow this order: 0 is "data" and 1 is "moreInfo", matching the branches in fromJson.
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
   * 62 is the exact length: 21 (prefix) + 40 (type name) + 1 (parenthesis).
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
	  .append("RecommendHomeItem.HourlyFreeContentsList")
	  .append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.HourlyFreeContentsList {

    var `data_`: List<ContentsVO>? = null

    var moreInfo: MoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          `data_` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        1 -> {
          // "moreInfo" is mandatory for this type, so a JSON null is rejected here rather than
          // stored.
          moreInfo = moreInfoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // If both keys are missing, "data" is checked first, so its error is the one reported.
    val result = RecommendHomeItem.HourlyFreeContentsList(
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader),

        moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader)
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.HourlyFreeContentsList?) {
    // A null value cannot be written here; wrapping this adapter with nullSafe() makes a null
    // value serialize as JSON null.
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()

    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)

    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)

    writer.endObject()
  }

}
