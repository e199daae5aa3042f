/*
 * Converts ValidateCheckResult to and from JSON with Moshi, passing each property to a child
 * adapter that is fetched once from the Moshi instance at construction. fromJson walks the
 * object's keys against a fixed name table, stores the values in nullable locals and builds the
 * data class after the object closes. Five properties are required, so a JSON null or a missing
 * key for any of them throws, while the last three stay null when absent. toJson writes all eight
 * names in table order.
 */
package com.naver.series.data.model.right

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidateCheckResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ValidateCheckResult>() {
  /**
   * The order of these names sets the indexes that selectName returns, so the when branches in
   * fromJson must stay aligned with it; for example, "passCount" is index 2.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("limitLatestVolume",
      "lendPossible", "passCount", "lend", "buy", "gfpAdvertisement",
      "advertisementRewardCount", "integrationLogList")

  /**
   * One Boolean adapter serves both limitLatestVolume and lendPossible.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "limitLatestVolume")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "passCount")

  /**
   * Shared by lend and buy, which both hold a RetentionPassModel.
   */
  private val retentionPassModelAdapter: JsonAdapter<RetentionPassModel> =
      moshi.adapter(RetentionPassModel::class.java, emptySet(), "lend")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java,
      String::class.java, String::class.java), emptySet(), "gfpAdvertisement")

  /**
   * javaObjectType asks for the boxed Integer, so this adapter can yield null, unlike intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "advertisementRewardCount")

  private val nullableListOfIntegrationLogVOAdapter: JsonAdapter<List<IntegrationLogVO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(),
      "integrationLogList")

  /**
   * A capacity of 41 is the exact length: 21 characters of prefix, 19 for the class name and one
   * closing parenthesis.
   */
  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("ValidateCheckResult").append(')') }

  override fun fromJson(reader: JsonReader): ValidateCheckResult {
    // Each local starts as null, so after the loop a null means the key never appeared; a repeated
    // key overwrites the earlier value.
    var limitLatestVolume: Boolean? = null
    var lendPossible: Boolean? = null
    var passCount: Int? = null
    var lend: RetentionPassModel? = null
    var buy: RetentionPassModel? = null
    var gfpAdvertisement: Map<String, String>? = null
    var advertisementRewardCount: Int? = null
    var integrationLogList: List<IntegrationLogVO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          limitLatestVolume = booleanAdapter.fromJson(reader)
          // A required property that is present but null fails here, before the object ends.
          if (limitLatestVolume == null) {
            throw Util.unexpectedNull("limitLatestVolume",
                "limitLatestVolume", reader)
          }
        }
        1 -> {
          lendPossible = booleanAdapter.fromJson(reader)
          if (lendPossible == null) {
            throw Util.unexpectedNull("lendPossible",
                "lendPossible", reader)
          }
        }
        2 -> {
          passCount = intAdapter.fromJson(reader)
          if (passCount == null) {
            throw Util.unexpectedNull("passCount", "passCount", reader)
          }
        }
        3 -> {
          lend = retentionPassModelAdapter.fromJson(reader)
          if (lend == null) {
            throw Util.unexpectedNull("lend", "lend", reader)
          }
        }
        4 -> {
          buy = retentionPassModelAdapter.fromJson(reader)
          if (buy == null) {
            throw Util.unexpectedNull("buy", "buy", reader)
          }
        }
        // Optional properties accept either null or absence without error.
        5 -> gfpAdvertisement = mapOfStringStringAdapter.fromJson(reader)
        6 -> advertisementRewardCount = nullableIntAdapter.fromJson(reader)
        7 ->
            integrationLogList = nullableListOfIntegrationLogVOAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Any required property still null at this point was never in the JSON, so missingProperty
    // throws.
    return ValidateCheckResult(
        limitLatestVolume = limitLatestVolume ?: throw Util.missingProperty("limitLatestVolume",
            "limitLatestVolume", reader),
        lendPossible = lendPossible ?: throw Util.missingProperty("lendPossible", "lendPossible", reader),
        passCount = passCount ?: throw Util.missingProperty("passCount", "passCount", reader),
        lend = lend ?: throw Util.missingProperty("lend", "lend", reader),
        buy = buy ?: throw Util.missingProperty("buy", "buy", reader),
        gfpAdvertisement = gfpAdvertisement,
        advertisementRewardCount = advertisementRewardCount,
        integrationLogList = integrationLogList
    )
  }

  override fun toJson(writer: JsonWriter, value_: ValidateCheckResult?) {
    // Only a non-null value is accepted, and the message points callers to nullSafe for nullable
    // writes.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("limitLatestVolume")
    booleanAdapter.toJson(writer, value_.limitLatestVolume)
    writer.name("lendPossible")
    booleanAdapter.toJson(writer, value_.lendPossible)
    writer.name("passCount")
    intAdapter.toJson(writer, value_.passCount)
    writer.name("lend")
    retentionPassModelAdapter.toJson(writer, value_.lend)
    writer.name("buy")
    retentionPassModelAdapter.toJson(writer, value_.buy)
    // Nullable properties go to their adapters as they are; whether a null entry appears in the
    // output depends on the writer's serializeNulls setting.
    writer.name("gfpAdvertisement")
    mapOfStringStringAdapter.toJson(writer, value_.gfpAdvertisement)
    writer.name("advertisementRewardCount")
    nullableIntAdapter.toJson(writer, value_.advertisementRewardCount)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogVOAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
