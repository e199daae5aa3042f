/*
 * Converts CookieChargeError to and from a JSON object with Moshi. fromJson walks the object's
 * keys and matches each against the options table by index. It gathers the values into nullable
 * locals, and once the object closes it requires all three before building the model. toJson
 * writes the three fields in a fixed order. A single Int adapter from the Moshi instance serves
 * every field.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookieChargeErrorJsonAdapter(moshi: Moshi) : JsonAdapter<CookieChargeError>() {
  /**
   * The position of each name here is the index that the when branches in fromJson match on.
   * Inserting or reordering names changes which field receives which value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("usablePassCount", "needPassCount",
      "deficientPassCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "usablePassCount")

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("CookieChargeError").append(')') }

  @Suppress("UNCHECKED_CAST")
  override fun fromJson(reader: JsonReader): CookieChargeError {
    var usablePassCount: Int? = null
    var needPassCount: Int? = null
    var deficientPassCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any count throws instead of defaulting, because the model's counts are
        // non-null Int.
        0 -> usablePassCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("usablePassCount", "usablePassCount", reader)
        1 -> needPassCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("needPassCount", "needPassCount", reader)
        2 -> deficientPassCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("deficientPassCount", "deficientPassCount", reader)
        -1 -> { reader.skipName()
          reader.skipValue() }
      }
    }
    reader.endObject()
    // An absent key throws here. For example, {"usablePassCount":1,"needPassCount":3} fails on
    // deficientPassCount. If a key repeats, the last value read wins, since each branch overwrites
    // its local.
    return CookieChargeError(
        usablePassCount = usablePassCount ?: throw Util.missingProperty("usablePassCount",
            "usablePassCount", reader),
        needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount",
            "needPassCount", reader),
        deficientPassCount = deficientPassCount ?: throw
        Util.missingProperty("deficientPassCount", "deficientPassCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CookieChargeError?) {
    // A null value is rejected outright. A caller wanting JSON null output must wrap this adapter
    // with nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("usablePassCount")
    intAdapter.toJson(writer, value.usablePassCount)

    writer.name("needPassCount")
    intAdapter.toJson(writer, value.needPassCount)

    writer.name("deficientPassCount")
    intAdapter.toJson(writer, value.deficientPassCount)

    writer.endObject()
  }
}
