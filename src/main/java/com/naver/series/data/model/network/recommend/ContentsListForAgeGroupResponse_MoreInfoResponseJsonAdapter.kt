/*
 * Reads and writes ContentsListForAgeGroupResponse.MoreInfoResponse, the nested object the outer
 * adapter reads through moreInfoResponseAdapter. Both fields are required: fromJson throws on a
 * null value and, after the object ends, on an absent key. toJson writes userGeneration, then
 * deepLink.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ContentsListForAgeGroupResponse_MoreInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsListForAgeGroupResponse.MoreInfoResponse>() {
  /**
   * Index 0 is userGeneration and index 1 is deepLink, matching the when branches; any other key
   * returns -1 and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userGeneration", "deepLink")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "userGeneration")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "deepLink")

  override fun toString(): String = buildString(70) {
      append("GeneratedJsonAdapter(").append("ContentsListForAgeGroupResponse.MoreInfoResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContentsListForAgeGroupResponse.MoreInfoResponse {
    var userGeneration: Boolean? = null
    var deepLink: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The non-null Boolean adapter yields null only for a JSON null, which is turned into an
        // error naming the field and the reader's path.
        0 -> userGeneration = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userGeneration", "userGeneration", reader)
        1 -> deepLink = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("deepLink", "deepLink", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"deepLink":"x"} leaves userGeneration null, so missingProperty throws before the
    // constructor runs.
    return ContentsListForAgeGroupResponse.MoreInfoResponse(
        userGeneration = userGeneration ?: throw Util.missingProperty("userGeneration",
            "userGeneration", reader),
        deepLink = deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ContentsListForAgeGroupResponse.MoreInfoResponse?) {
    // Null values must go through nullSafe(), which handles them before this method is reached.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userGeneration")
    booleanAdapter.toJson(writer, value_.userGeneration)
    writer.name("deepLink")
    stringAdapter.toJson(writer, value_.deepLink)
    writer.endObject()
  }
}
