/*
 * Converts a ShortCutBannerItem to and from a JSON object with four keys through Moshi. The
 * String, Int and Boolean adapters are fetched from the Moshi instance once, at construction, and
 * reused on every call. fromJson matches each key by its index in options, collects values into
 * nullable locals, then builds the item, requiring only exposeNewMarkYn. toJson writes all four
 * keys in a fixed order.
 */
package com.naver.series.recommend.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ShortCutBannerItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ShortCutBannerItem>() {
  /**
   * selectName returns a name's position here (0 to 3), and the when in fromJson depends on that
   * order, so reordering these names would route values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("shortCutText",
      "shortCutCount", "appScheme", "exposeNewMarkYn")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "shortCutText")

  /**
   * Typed Int? so shortCutCount can stay null in the result.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "shortCutCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "exposeNewMarkYn")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("ShortCutBannerItem").append(')') }

  override fun fromJson(reader: JsonReader): ShortCutBannerItem {
    var shortCutText: String? = null
    var shortCutCount: Int? = null
    var appScheme: String? = null
    var exposeNewMarkYn: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> shortCutText = stringAdapter.fromJson(reader)
        1 -> shortCutCount = intAdapter.fromJson(reader)
        2 -> appScheme = stringAdapter.fromJson(reader)
        // An explicit JSON null for this key throws unexpectedNull here, while a missing key is
        // caught later by missingProperty: {"exposeNewMarkYn":null} fails here, {} fails at
        // construction.
        3 -> exposeNewMarkYn = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeNewMarkYn", "exposeNewMarkYn", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Dropping unrecognised keys lets extra fields in the payload pass without failing the
          // parse.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The text, count and scheme stay null when their keys are absent.
    return ShortCutBannerItem(
        shortCutText = shortCutText,
        shortCutCount = shortCutCount,
        appScheme = appScheme,
        exposeNewMarkYn = exposeNewMarkYn ?: throw Util.missingProperty("exposeNewMarkYn",
            "exposeNewMarkYn", reader)
    )
  }

  /**
   * A null item is rejected, so nullable values need the adapter wrapped with nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: ShortCutBannerItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("shortCutText")
    stringAdapter.toJson(writer, value_.shortCutText)
    writer.name("shortCutCount")
    intAdapter.toJson(writer, value_.shortCutCount)
    writer.name("appScheme")
    stringAdapter.toJson(writer, value_.appScheme)
    writer.name("exposeNewMarkYn")
    booleanAdapter.toJson(writer, value_.exposeNewMarkYn)
    writer.endObject()
  }
}
