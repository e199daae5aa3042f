/*
 * Converts ContentsMainButtonInfo to and from a JSON object with Moshi. fromJson walks the
 * object's names once and matches each against options by index. It reads the values into nullable
 * locals through the String and Int adapters. The data class is built only after the whole object
 * is consumed. toJson writes the four properties back in a fixed order.
 */
package com.naver.series.home.novel.storytab.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsMainButtonInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsMainButtonInfo>() {

  /**
   * selectName returns positions in this list, so the when branches 0 to 3 must stay in step with
   * this order.
   */
  private val options = JsonReader.Options.of(
    "buttonName", "buttonColor", "fontColor", "contentsNo"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "buttonName")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

  override fun toString(): String =
    "GeneratedJsonAdapter(ContentsMainButtonInfo)"

  override fun fromJson(reader: JsonReader): ContentsMainButtonInfo {
    reader.beginObject()
    var buttonName: String? = null
    var buttonColor: String? = null
    var fontColor: String? = null
    var contentsNo: Int? = null
    // Keys may come in any order, and a repeated key overwrites the earlier value. An explicit
    // JSON null throws at once through unexpectedNull, while an absent key is caught only after
    // the loop.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
          buttonName = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("buttonName", "buttonName", reader)
        1 ->
          buttonColor = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("buttonColor", "buttonColor", reader)
        2 ->
          fontColor = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("fontColor", "fontColor", reader)
        3 ->
          contentsNo = intAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
        -1 -> {
          // selectName gives -1 for a name not in options. Skipping both the name and its value
          // lets unknown fields such as "extra": 1 pass without error.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"buttonName":"Go","buttonColor":"c1","fontColor":"c2"} reaches here with
    // contentsNo still null, so missingProperty throws for contentsNo.
    return ContentsMainButtonInfo(
      buttonName = buttonName ?: throw Util.missingProperty("buttonName", "buttonName", reader),
      buttonColor = buttonColor ?: throw Util.missingProperty("buttonColor", "buttonColor", reader),
      fontColor = fontColor ?: throw Util.missingProperty("fontColor", "fontColor", reader),
      contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentsMainButtonInfo?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("buttonName")
    stringAdapter.toJson(writer, value_.buttonName)
    writer.name("buttonColor")
    stringAdapter.toJson(writer, value_.buttonColor)
    writer.name("fontColor")
    stringAdapter.toJson(writer, value_.fontColor)
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.endObject()
  }
}
