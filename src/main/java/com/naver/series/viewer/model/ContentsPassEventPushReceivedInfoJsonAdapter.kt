/*
 * Reads and writes ContentsPassEventPushReceivedInfo as a flat JSON object with six keys, using
 * three shared nullable adapters for strings, ints and booleans. Every property is nullable and
 * has no default, so fromJson needs no presence mask or reflection. Absent keys and JSON nulls
 * both leave a field null, and the constructor is called directly.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ContentsPassEventPushReceivedInfoJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentsPassEventPushReceivedInfo>() {
  /**
   * The index order here must match the when branches 0 to 5 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "eventNo",
      "checkPushReceived", "receivePushDateString", "registerDate", "conditionOrder")

  /**
   * Shared by userId, receivePushDateString and registerDate.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Shared by eventNo and conditionOrder; the boxed Int type lets a JSON null read as null.
   */
  private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "eventNo")

  private val booleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "checkPushReceived")

  override fun toJson(writer: JsonWriter, value_: ContentsPassEventPushReceivedInfo?) {
    // Refuses a null value; wrap this adapter with nullSafe() to write a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("eventNo")
    intAdapter.toJson(writer, value_.eventNo)
    writer.name("checkPushReceived")
    booleanAdapter.toJson(writer, value_.checkPushReceived)
    writer.name("receivePushDateString")
    stringAdapter.toJson(writer, value_.receivePushDateString)
    writer.name("registerDate")
    stringAdapter.toJson(writer, value_.registerDate)
    writer.name("conditionOrder")
    intAdapter.toJson(writer, value_.conditionOrder)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ContentsPassEventPushReceivedInfo {
    var userId: String? = null
    var eventNo: Int? = null
    var checkPushReceived: Boolean? = null
    var receivePushDateString: String? = null
    var registerDate: String? = null
    var conditionOrder: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Unknown keys yield -1 and are skipped, and a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> userId = stringAdapter.fromJson(reader)
        1 -> eventNo = intAdapter.fromJson(reader)
        2 -> checkPushReceived = booleanAdapter.fromJson(reader)
        3 -> receivePushDateString = stringAdapter.fromJson(reader)
        4 -> registerDate = stringAdapter.fromJson(reader)
        5 -> conditionOrder = intAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // There is no required-property check, so an empty object {} produces an instance with all six
    // fields null.
    return ContentsPassEventPushReceivedInfo(
        userId = userId,
        eventNo = eventNo,
        checkPushReceived = checkPushReceived,
        receivePushDateString = receivePushDateString,
        registerDate = registerDate,
        conditionOrder = conditionOrder
    )
  }

  /**
   * The capacity of 55 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 33 for
   * the class name and 1 for ")".
   */
  override fun toString(): String = buildString(55) {
      append("GeneratedJsonAdapter(").append("ContentsPassEventPushReceivedInfo").append(')') }
}
