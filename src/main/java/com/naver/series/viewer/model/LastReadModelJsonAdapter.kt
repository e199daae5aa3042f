/*
 * Converts LastReadModel to and from JSON through property adapters fetched once from Moshi at
 * construction. Parsing walks the object's names, matches readDate and location by their index in
 * options, and skips any other name. Either key may be missing or null, and it then stays null.
 * Writing emits both names in a fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LastReadModelJsonAdapter(moshi: Moshi) : JsonAdapter<LastReadModel>() {
  private val options: JsonReader.Options = JsonReader.Options.of("readDate",
      "location")

  private val readDateAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "readDate")

  private val locationAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "location")

  override fun fromJson(reader: JsonReader): LastReadModel {
    var readDate: Long? = null
    var location: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes 0 and 1 follow the order of the names given to options. A repeated key overwrites
      // the earlier value.
      when (reader.selectName(options)) {
        0 -> readDate = readDateAdapter.fromJson(reader)
        1 -> location = locationAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LastReadModel(
        readDate = readDate,
        location = location
    )
  }

  override fun toJson(writer: JsonWriter, value_: LastReadModel?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("readDate")
    readDateAdapter.toJson(writer, value_.readDate)
    writer.name("location")
    locationAdapter.toJson(writer, value_.location)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(LastReadModel).
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("LastReadModel").append(')')
  }
}
