/*
 * Converts LastUpdateModel to and from a JSON object with the keys contentsNo and lastUpdate.
 * fromJson collects each known key into a nullable local and skips unknown keys. It builds the
 * model only after the object closes. toJson writes both keys in a fixed order.
 */
package com.naver.series.end.model.v2

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LastUpdateModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LastUpdateModel>() {
  /**
   * Index order here must match the when branches in fromJson: 0 is contentsNo and 1 is
   * lastUpdate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "lastUpdate")

  /**
   * Primitive int adapter: a JSON null for this key makes fromJson throw rather than store null.
   */
  private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
      emptySet(), "contentsNo")

  private val lastUpdateAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!,
      emptySet(), "lastUpdate")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("LastUpdateModel").append(')')
    }

  override fun fromJson(reader: JsonReader): LastUpdateModel {
    var contentsNo: Int? = null
    var lastUpdate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options, so extra fields are ignored instead of
      // causing a failure.
      when (reader.selectName(options)) {
        0 -> contentsNo = contentsNoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo",
            reader)
        1 -> lastUpdate = lastUpdateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastUpdate", "lastUpdate",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which raises missingProperty; if a key
    // appears twice, the last value wins.
    return LastUpdateModel(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        lastUpdate = lastUpdate ?: throw Util.missingProperty("lastUpdate", "lastUpdate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastUpdateModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    contentsNoAdapter.toJson(writer, value_.contentsNo)
    writer.name("lastUpdate")
    lastUpdateAdapter.toJson(writer, value_.lastUpdate)
    writer.endObject()
  }
}
