/*
 * Converts LimitOfflineEntity to and from a JSON object with two number fields. fromJson walks the
 * object's names, matches them against a prebuilt options table, reads each match through one
 * shared Long adapter, and skips unknown names along with their values. It builds the entity only
 * after the object closes, so both fields must have been seen. toJson writes both fields in a
 * fixed order.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LimitOfflineEntityJsonAdapter(moshi: Moshi) : JsonAdapter<LimitOfflineEntity>() {
  /**
   * The order here (startDate 0, endDate 1) must match the branches of the when in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("startDate", "endDate")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "startDate")

  override fun fromJson(reader: JsonReader): LimitOfflineEntity {
    var startDate: Long? = null
    var endDate: Long? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Gives the option index, or -1 for a name not in options.
      val i = reader.selectName(options)
      if (i != -1) {
          when(i)
          {
              0 -> {
                  startDate = longAdapter.fromJson(reader)
                  // A JSON null is rejected here, while an absent key is caught after endObject by
                  // missingProperty.
                  if (startDate == null) {
                      throw Util.unexpectedNull("startDate",
                          "startDate", reader)
                  }
              }
              1 -> {
                  endDate = longAdapter.fromJson(reader)
                  if (endDate == null) {
                      throw Util.unexpectedNull("endDate", "endDate",
                          reader)
                  }
              }
              else -> {}
          }
      } else {
        reader.skipName()
          reader.skipValue()
      }
    }
    reader.endObject()
    // If a key repeats, the last value read wins.
    return LimitOfflineEntity(
        startDate = startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
        endDate = endDate ?: throw Util.missingProperty("endDate", "endDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: LimitOfflineEntity?) {
    // A null entity is refused, so writing null needs the adapter wrapped with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("startDate")
    longAdapter.toJson(writer, value_.startDate)
    writer.name("endDate")
    longAdapter.toJson(writer, value_.endDate)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("LimitOfflineEntity").append(')')
  }
}
