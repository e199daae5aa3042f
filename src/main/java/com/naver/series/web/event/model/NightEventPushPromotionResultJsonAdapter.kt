/*
 * Converts NightEventPushPromotionResult to and from a JSON object with the keys issued,
 * issuedCount and pushConfig. fromJson matches each key against a precomputed option list, hands
 * each value to a per-type adapter and skips unknown keys. toJson writes all three keys in fixed
 * order. An explicit null for any key and a missing key both throw, so every property is required
 * and non-null.
 */
package com.naver.series.web.event.model

import com.naver.series.data.model.notification.PushInfoEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NightEventPushPromotionResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NightEventPushPromotionResult>() {
  /**
   * The indices here are the values selectName returns in fromJson (0 issued, 1 issuedCount, 2
   * pushConfig), so reordering this list breaks that mapping.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("issued", "issuedCount",
      "pushConfig")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "issued")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "issuedCount")

  private val pushConfigAdapter: JsonAdapter<PushInfoEntity> =
      moshi.adapter(PushInfoEntity::class.java, emptySet(), "pushConfig")

  override fun toString(): String =
      buildString(51) {
          append("GeneratedJsonAdapter(").append("NightEventPushPromotionResult").append(')')
        }

  override fun fromJson(reader: JsonReader): NightEventPushPromotionResult {
    // Nullable holders tell a key not yet seen apart from a value already read, and a repeated key
    // overwrites the earlier value.
    var issued: Boolean? = null
    var issuedCount: Int? = null
    var pushConfig: PushInfoEntity? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> issued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued",
            reader)
        1 -> issuedCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issuedCount",
            "issuedCount", reader)
        2 -> pushConfig = pushConfigAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pushConfig",
            "pushConfig", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"issued":true} ends with issuedCount still null, so construction throws a
    // missing-property error.
    return NightEventPushPromotionResult(
        issued = issued ?: throw Util.missingProperty("issued", "issued", reader),
        issuedCount = issuedCount ?: throw Util.missingProperty("issuedCount", "issuedCount",
            reader),
        pushConfig = pushConfig ?: throw Util.missingProperty("pushConfig", "pushConfig", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NightEventPushPromotionResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("issued")
    booleanAdapter.toJson(writer, value_.issued)
    writer.name("issuedCount")
    intAdapter.toJson(writer, value_.issuedCount)
    writer.name("pushConfig")
    pushConfigAdapter.toJson(writer, value_.pushConfig)
    writer.endObject()
  }
}
