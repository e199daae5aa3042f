/*
 * Converts SaleVolumeCountItemEntity to and from a JSON object with the keys countPrefix and
 * unitPostfix. Reading stores each value in a nullable local while it scans the keys, and builds
 * the entity only once the object has closed. Writing emits both keys in a fixed order. Both
 * directions use delegate adapters that are fetched from Moshi once, when the adapter is
 * constructed.
 */
package com.naver.series.data.model.database.contentshome

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaleVolumeCountItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<SaleVolumeCountItemEntity>() {
  /**
   * The order of keys here sets the indexes that fromJson matches: 0 is countPrefix and 1 is
   * unitPostfix.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("countPrefix", "unitPostfix")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "countPrefix")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "unitPostfix")
  override fun fromJson(reader: JsonReader): SaleVolumeCountItemEntity {
    var countPrefix: Int? = null
    var unitPostfix: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws instead of leaving the field unset; if a key appears twice,
        // the later value wins.
        0 -> countPrefix = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countPrefix",
            "countPrefix", reader)
        1 -> unitPostfix = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "unitPostfix", "unitPostfix", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader aligned, so
          // {"countPrefix":3,"extra":[1],"unitPostfix":"x"} still yields count 3 and unit x.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both fields are required: an absent key throws missingProperty here, after the whole object
    // has been consumed.
    return SaleVolumeCountItemEntity(
        countPrefix = countPrefix ?: throw Util.missingProperty("countPrefix", "countPrefix",
            reader),
        unitPostfix = unitPostfix ?: throw Util.missingProperty("unitPostfix", "unitPostfix",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaleVolumeCountItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are always written in this order, whatever order they had in the JSON that was read.
    writer.beginObject()
    writer.name("countPrefix")
    intAdapter.toJson(writer, value_.countPrefix)
    writer.name("unitPostfix")
    stringAdapter.toJson(writer, value_.unitPostfix)
    writer.endObject()
  }

  /**
   * The capacity 47 is the exact length of GeneratedJsonAdapter(SaleVolumeCountItemEntity): 21 +
   * 25 + 1.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("SaleVolumeCountItemEntity").append(')') }
}
