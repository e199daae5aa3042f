/*
 * Reads and writes a FreeSerialContentsList as a JSON object with the keys "data" and "moreInfo",
 * handing the ContentsVO list and the MoreInfo value to adapters built from the Moshi instance
 * given to the constructor. fromJson collects the keys in any order into local variables and skips
 * unknown keys. It builds the object only after the closing brace, so "data" must be present and
 * non-null while "moreInfo" may be absent or null. toJson writes both names in a fixed order.
 */
package com.naver.series.recommend.model

import com.naver.series.data.model.contents.ContentsVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendHomeItem_FreeSerialContentsListJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendHomeItem.FreeSerialContentsList>() {

  /**
   * selectName returns a position in this list, so 0 means "data" and 1 means "moreInfo"; if you
   * reorder these entries, change the when branches in fromJson to match.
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
   * The capacity of 62 is the exact length: 21 characters of prefix, 40 of type name and 1 for the
   * closing parenthesis.
   */
  override fun toString(): String = buildString(62) {
      append("GeneratedJsonAdapter(")
	  .append("RecommendHomeItem.FreeSerialContentsList")
	  .append(')')
  }

  override fun fromJson(reader: JsonReader): RecommendHomeItem.FreeSerialContentsList {

    var `data_`: List<ContentsVO>? = null

    var moreInfo: MoreInfo? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {

        0 -> {
          // A JSON null for "data" fails here at once; if the key appears twice, the later value
          // overwrites the earlier one.
          `data_` = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        }

        1 -> moreInfo = moreInfoAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Absence is checked only here, after the whole object has been consumed, so a missing "data"
    // is reported at the end of the object.
    val result = RecommendHomeItem.FreeSerialContentsList(
        `data` = `data_` ?: throw Util.missingProperty("data_", "data", reader),

        moreInfo = moreInfo
    )

    return result
  }

  override fun toJson(writer: JsonWriter, value_: RecommendHomeItem.FreeSerialContentsList?) {
    if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

    writer.beginObject()

    writer.name("data")
    dataAdapter.toJson(writer, value_.`data`)

    writer.name("moreInfo")
    moreInfoAdapter.toJson(writer, value_.moreInfo)

    writer.endObject()
  }

}
