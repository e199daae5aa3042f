/*
 * Converts DailyFreeMoreInfoVO to and from JSON for Moshi, mapping only serviceType through a
 * String adapter from the Moshi instance and skipping any other keys while reading. serviceType
 * must appear and be non-null, otherwise fromJson throws.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyFreeMoreInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<DailyFreeMoreInfoVO>() {
  /**
   * With a single option, selectName yields 0 for serviceType and -1 for every other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("serviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceType")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("DailyFreeMoreInfoVO").append(')') }

  override fun fromJson(reader: JsonReader): DailyFreeMoreInfoVO {
    var serviceType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> serviceType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // serviceType still being null here means the key never appeared, which is reported as a
    // missing property.
    return DailyFreeMoreInfoVO(
        serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
        )
  }

  override fun toJson(writer: JsonWriter, value_: DailyFreeMoreInfoVO?) {
    // Writing always emits the serviceType key, and a null value object throws instead of
    // producing JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }
}
