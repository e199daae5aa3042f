/*
 * Reads and writes CookieCountResponse as JSON for Moshi, with a nested Int adapter handling the
 * one totalPassCount key. fromJson matches keys against a prebuilt options table and rejects input
 * that leaves that key out or sets it to null.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CookieCountResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CookieCountResponse>() {
  /**
   * selectName returns 0 for totalPassCount and -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalPassCount")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "totalPassCount")

  override fun fromJson(reader: JsonReader): CookieCountResponse {
    // Stays null until the key is read, so the absence of the key can be detected after the loop.
    var totalPassCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null fails here at once rather than at the missing-key check.
          totalPassCount = intAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input such as {} the field is still null, so this throws instead of building a response.
    return CookieCountResponse(
        totalPassCount = totalPassCount ?: throw Util.missingProperty("totalPassCount",
            "totalPassCount", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CookieCountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("totalPassCount")
    intAdapter.toJson(writer, value_.totalPassCount)
    writer.endObject()
  }

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("CookieCountResponse").append(')')
    }
}
