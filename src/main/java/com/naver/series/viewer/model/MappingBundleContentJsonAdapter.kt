/*
 * Converts MappingBundleContent to and from JSON and requires both properties to be present and
 * non-null. Parsing collects contentsNo and title into nullable locals while scanning names and
 * skips unknown names. It builds the object only after endObject. Writing emits both names in a
 * fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class MappingBundleContentJsonAdapter(moshi: Moshi) : JsonAdapter<MappingBundleContent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "title")

  private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  override fun fromJson(reader: JsonReader): MappingBundleContent {
    var contentsNo: Int? = null
    var title: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          contentsNo = contentsNoAdapter.fromJson(reader)
          // An explicit JSON null is rejected here as unexpectedNull. This keeps it apart from an
          // absent key, which is reported later as missingProperty.
          if (contentsNo == null) {
            throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
          }
        }
        1 -> {
          title = titleAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The Elvis operator throws only for keys never seen. For example, {"title":"A"} leaves
    // contentsNo null and fails with missingProperty for contentsNo.
    return MappingBundleContent(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MappingBundleContent?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    contentsNoAdapter.toJson(writer, value_.contentsNo)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.endObject()
  }

  /**
   * 42 matches the length of GeneratedJsonAdapter(MappingBundleContent).
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("MappingBundleContent").append(')')
  }
}
