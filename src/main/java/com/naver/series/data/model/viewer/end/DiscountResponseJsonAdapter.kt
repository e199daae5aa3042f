/*
 * Converts DiscountResponse to and from a JSON object via Moshi. Delegate adapters are built once
 * from the Moshi instance; the Int one serves all three counts and the Boolean one serves both
 * flags. fromJson maps keys by their index in options, and toJson writes the same six keys in that
 * order.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountResponseJsonAdapter (
  moshi: Moshi
) : JsonAdapter<DiscountResponse>() {
  /**
   * selectName returns a key's position in this list, so reordering it requires renumbering the
   * when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("discountPassCount",
      "isUse", "purchaseVolumeCount", "useType", "useCount", "userDiscountAvailable")

  /**
   * Boxed Integer type, so a JSON null reads as null instead of failing; it is shared by every
   * Int? field.
   */
  private val discountPassCountAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "discountPassCount")

  private val isUseAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "isUse")

  private val useTypeAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "useType")

  override fun fromJson(reader: JsonReader): DiscountResponse {
    // Every local starts null and no null check follows, so a missing key and an explicit JSON
    // null both yield a null property.
    var discountPassCount: Int? = null
    var isUse: Boolean? = null
    var purchaseVolumeCount: Int? = null
    var useType: String? = null
    var useCount: Int? = null
    var userDiscountAvailable: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> discountPassCount = discountPassCountAdapter.fromJson(reader)
        1 -> isUse = isUseAdapter.fromJson(reader)
        2 -> purchaseVolumeCount = discountPassCountAdapter.fromJson(reader)
        3 -> useType = useTypeAdapter.fromJson(reader)
        4 -> useCount = discountPassCountAdapter.fromJson(reader)
        5 -> userDiscountAvailable = isUseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Any key not in options, including a differently cased name, is dropped along with its
          // value instead of raising an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DiscountResponse(
        discountPassCount = discountPassCount,
        isUse = isUse,
        purchaseVolumeCount = purchaseVolumeCount,
        useType = useType,
        useCount = useCount,
        userDiscountAvailable = userDiscountAvailable
    )
  }

  override fun toJson(writer: JsonWriter, value_: DiscountResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discountPassCount")
    discountPassCountAdapter.toJson(writer, value_.discountPassCount)
    writer.name("isUse")
    isUseAdapter.toJson(writer, value_.isUse)
    writer.name("purchaseVolumeCount")
    discountPassCountAdapter.toJson(writer, value_.purchaseVolumeCount)
    writer.name("useType")
    useTypeAdapter.toJson(writer, value_.useType)
    writer.name("useCount")
    discountPassCountAdapter.toJson(writer, value_.useCount)
    writer.name("userDiscountAvailable")
    isUseAdapter.toJson(writer, value_.userDiscountAvailable)
    writer.endObject()
  }

  /**
   * Capacity 38 is the exact length: 21 for "GeneratedJsonAdapter(", 16 for the class name and 1
   * for the closing paren.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("DiscountResponse").append(')')
  }
}
