/*
 * Converts HourlyFreeState to and from a JSON object one property at a time, handing each value to
 * a type adapter taken from the given Moshi. Reading matches key names through a prebuilt options
 * table and collects the values in locals. It builds the object only after the whole JSON object
 * has been read. Writing emits all seven keys in a fixed order.
 */
package com.naver.series.freebox.hourlyfree

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/** Moshi-generated JSON adapter for [HourlyFreeState]. */
@Suppress(
    "UNCHECKED_CAST",
    "DEPRECATION",
    "NestedLambdaShadowedImplicitParameter",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "unused",
)
class HourlyFreeStateJsonAdapter(moshi: Moshi) : JsonAdapter<HourlyFreeState>() {
  /**
   * selectName returns the position in this list, and the branches 0 to 6 in fromJson depend on
   * it, so a rename or reorder has to change both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("comicTicketCount", "comicTicketMaxCount", "description", "novelTicketCount", "novelTicketMaxCount", "remainTime", "grandPopup")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "comicTicketCount")

  /**
   * javaObjectType selects the boxed Integer, so the max counts can read and write JSON null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "comicTicketMaxCount")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "description")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "remainTime")

  private val nullablePushPopupMessageAdapter: JsonAdapter<HourlyFreePushPopupMessage?> = moshi.adapter(HourlyFreePushPopupMessage::class.java, emptySet(), "grandPopup")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("HourlyFreeState").append(')')
  }

  /**
   * Every local starts as null so that a key missing from the input can be told apart from a key
   * that was present.
   */
  public override fun fromJson(reader: JsonReader): HourlyFreeState {
    var comicTicketCount: Int? = null
    var comicTicketMaxCount: Int? = null
    var description: String? = null
    var novelTicketCount: Int? = null
    var novelTicketMaxCount: Int? = null
    var remainTime: Long? = null
    var grandPopup: HourlyFreePushPopupMessage? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For example, "comicTicketCount": null fails at this point, while a key that is absent
        // fails later, at construction.
        0 -> comicTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comicTicketCount", "comicTicketCount", reader)
        1 -> comicTicketMaxCount = nullableIntAdapter.fromJson(reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> novelTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("novelTicketCount", "novelTicketCount", reader)
        4 -> novelTicketMaxCount = nullableIntAdapter.fromJson(reader)
        5 -> remainTime = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("remainTime", "remainTime", reader)
        6 -> grandPopup = nullablePushPopupMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"comicTicketCount":3,"novelTicketCount":1} has no remainTime and throws a
    // missingProperty error. A missing nullable key such as grandPopup just stays null.
    return HourlyFreeState(
        comicTicketCount = comicTicketCount ?: throw Util.missingProperty("comicTicketCount", "comicTicketCount", reader),
        comicTicketMaxCount = comicTicketMaxCount,
        description = description,
        novelTicketCount = novelTicketCount ?: throw Util.missingProperty("novelTicketCount", "novelTicketCount", reader),
        novelTicketMaxCount = novelTicketMaxCount,
        remainTime = remainTime ?: throw Util.missingProperty("remainTime", "remainTime", reader),
        grandPopup = grandPopup
    )
  }

  /**
   * A null max count, description or popup is written through nullValue, so the writer's
   * serializeNulls setting decides whether that key appears.
   */
  public override fun toJson(writer: JsonWriter, value_: HourlyFreeState?) {
    // A top-level null cannot be written as a JSON value here.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comicTicketCount")
    intAdapter.toJson(writer, value_.comicTicketCount)
    writer.name("comicTicketMaxCount")
    nullableIntAdapter.toJson(writer, value_.comicTicketMaxCount)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("novelTicketCount")
    intAdapter.toJson(writer, value_.novelTicketCount)
    writer.name("novelTicketMaxCount")
    nullableIntAdapter.toJson(writer, value_.novelTicketMaxCount)
    writer.name("remainTime")
    longAdapter.toJson(writer, value_.remainTime)
    writer.name("grandPopup")
    nullablePushPopupMessageAdapter.toJson(writer, value_.grandPopup)
    writer.endObject()
  }
}
