/*
 * Converts HourlyFreeNoticeModel to and from a JSON object holding a string list and a title.
 * fromJson reads both keys, rejects explicit nulls and skips unknown keys. It then throws if
 * either key was absent. toJson writes noticeList and then title.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class HourlyFreeNoticeModelJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyFreeNoticeModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("noticeList", "title")

  /**
   * A parameterized List<String> type is needed because List::class.java alone loses the element
   * type; despite the property name, null results are rejected in fromJson.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "noticeList")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "title")

  override fun fromJson(reader: JsonReader): HourlyFreeNoticeModel {
    var noticeList: List<String>? = null
    var title: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null list fails here, while an empty array [] is accepted as an empty list.
        0 -> noticeList = nullableListOfStringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("noticeList", "noticeList", reader)


        1 -> title = nullableStringAdapter.fromJson(reader)
             ?: throw Util.unexpectedNull("title", "title", reader)


        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required, so {"title":"x"} reads fully and then throws missingProperty for
    // noticeList.
    return HourlyFreeNoticeModel(
        noticeList = noticeList ?: throw Util.missingProperty("noticeList", "noticeList", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  /**
   * Writing a null model throws; nullSafe() is needed to allow it.
   */
  override fun toJson(writer: JsonWriter, value_: HourlyFreeNoticeModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("noticeList")
    nullableListOfStringAdapter.toJson(writer, value_.noticeList)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("HourlyFreeNoticeModel").append(')')
    }
}
