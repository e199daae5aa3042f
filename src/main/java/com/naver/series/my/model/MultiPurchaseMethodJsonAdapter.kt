/*
 * Converts MultiPurchaseMethod to and from a JSON object through Moshi's streaming reader and
 * writer. fromJson walks the object once. It matches each key against the options table by index
 * and passes the value to a String or Int adapter taken from the Moshi instance at construction.
 * The object is built only after endObject, so every field must have appeared by then. toJson
 * writes the five fields in a fixed order through the same adapters.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseMethodJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiPurchaseMethod>() {
  /**
   * The order of these names fixes the indexes 0 to 4 that selectName returns in fromJson, so
   * reordering them means changing the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("costType",
      "purchaseDetailDescription", "purchaseType", "useCount", "useType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "costType")

  /**
   * Looked up once per adapter instance; String and Int are the only value types the five fields
   * need.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "useCount")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("MultiPurchaseMethod").append(')') }

  override fun fromJson(reader: JsonReader): MultiPurchaseMethod {
    var costType: String? = null
    var purchaseDetailDescription: String? = null
    var purchaseType: String? = null
    var useCount: Int? = null
    var useType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // A key seen twice keeps its last value. A key that is present with a null value fails at
      // once with unexpectedNull, while an absent key fails later with missingProperty.
      when (reader.selectName(options)) {
        0 -> costType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("costType",
            "costType", reader)
        1 -> purchaseDetailDescription = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseDetailDescription", "purchaseDetailDescription",
                reader)
        2 -> purchaseType = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("purchaseType", "purchaseType", reader)
        3 -> useCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCount",
            "useCount", reader)
        4 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
            "useType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: input with costType, purchaseType, useCount and useType but no
    // purchaseDetailDescription gets this far and then throws missingProperty for that field.
    return MultiPurchaseMethod(
        costType = costType ?: throw Util.missingProperty("costType", "costType", reader),
        purchaseDetailDescription = purchaseDetailDescription ?: throw
            Util.missingProperty("purchaseDetailDescription", "purchaseDetailDescription", reader),
        purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType",
            reader),
        useCount = useCount ?: throw Util.missingProperty("useCount", "useCount", reader),
        useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
    )
  }

  /**
   * Null is refused rather than written as JSON null; callers that need null wrap this adapter
   * with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value: MultiPurchaseMethod?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("costType")
    stringAdapter.toJson(writer, value.costType)
    writer.name("purchaseDetailDescription")
    stringAdapter.toJson(writer, value.purchaseDetailDescription)
    writer.name("purchaseType")
    stringAdapter.toJson(writer, value.purchaseType)
    writer.name("useCount")
    intAdapter.toJson(writer, value.useCount)
    writer.name("useType")
    stringAdapter.toJson(writer, value.useType)
    writer.endObject()
  }
}
