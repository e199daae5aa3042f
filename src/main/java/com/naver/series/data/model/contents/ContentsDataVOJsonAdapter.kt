/*
 * Converts ContentsDataVO to and from a JSON object whose single field is data, using Moshi.
 * Reading walks the object's names, hands the data value to the ContentsVO adapter and skips every
 * other name. Writing emits only data. A null or absent data value makes the read throw.
 */
package com.naver.series.data.model.contents

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ContentsDataVOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentsDataVO>() {
  /**
   * selectName returns 0 when a name matches data and -1 when it matches nothing.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ContentsVO> = moshi.adapter<ContentsVO>(ContentsVO::class.java, emptySet(), "data")

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("ContentsDataVO").append(')') }

  override fun fromJson(reader: JsonReader): ContentsDataVO {
    var data: ContentsVO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data throws here instead of being stored.
        0 -> data = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If no data name appeared, data is still null and the read fails here, after the object is
    // closed.
    return ContentsDataVO(
        data = data ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentsDataVO?) {
      // Null input is rejected; wrapping this adapter with nullSafe lets a null be written.
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
     writer.beginObject()
     writer.name("data")
     dataAdapter.toJson(writer, value_.data)
     writer.endObject()
  }
}
