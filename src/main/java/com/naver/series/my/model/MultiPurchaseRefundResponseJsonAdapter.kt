/*
 * Reads and writes MultiPurchaseRefundResponse as a JSON object through Moshi's streaming API. It
 * delegates hashKey to a String adapter and type to an adapter that Moshi supplies for
 * RequestPollingType. Unknown keys are skipped, and the object is built only after the whole JSON
 * object has been read.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseRefundResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiPurchaseRefundResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("hashKey", "type")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "hashKey")

  private val typeAdapter: JsonAdapter<RequestPollingType> =
      moshi.adapter(RequestPollingType::class.java, emptySet(), "type")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("MultiPurchaseRefundResponse")
        .append(')') }

  override fun fromJson(reader: JsonReader): MultiPurchaseRefundResponse {
    var hashKey: String? = null
    var type: RequestPollingType? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // There is no null check here, so a JSON null and a missing hashKey both leave it null,
        // which the nullable field accepts.
        0 -> hashKey = stringAdapter.fromJson(reader)
        // type must be present and non-null; an object holding only hashKey throws missingProperty
        // when the response is built.
        1 -> type = typeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MultiPurchaseRefundResponse(
        hashKey = hashKey,
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  /**
   * Writes hashKey and then type. Like the other adapter, it refuses a null value instead of
   * writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: MultiPurchaseRefundResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("hashKey")
    stringAdapter.toJson(writer, value.hashKey)
    writer.name("type")
    typeAdapter.toJson(writer, value.type)
    writer.endObject()
  }
}
