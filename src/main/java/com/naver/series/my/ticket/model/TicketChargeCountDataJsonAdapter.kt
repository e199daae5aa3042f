/*
 * Converts TicketChargeCountData to and from a JSON object with three integer fields. toJson
 * writes lendTicketCount, buyTicketCount and totalPassCount in that fixed order through one shared
 * Int adapter. fromJson accepts the keys in any order, collects them into nullable locals, and
 * builds the object only after the whole JSON object has been consumed. All three fields are
 * required: an explicit JSON null fails at once, an absent key fails after endObject, and unknown
 * keys are skipped.
 */
package com.naver.series.my.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TicketChargeCountDataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketChargeCountData>() {
  /**
   * selectName returns a key's position in this list, so the cases 0, 1 and 2 in fromJson map to
   * these names in this order, and -1 means any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("lendTicketCount",
      "buyTicketCount", "totalPassCount")

  /**
   * One adapter serves all three fields because they share the Int type.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "lendTicketCount")

  public override fun toJson(writer: JsonWriter, value_: TicketChargeCountData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("lendTicketCount")
    intAdapter.toJson(writer, value_.lendTicketCount)
    writer.name("buyTicketCount")
    intAdapter.toJson(writer, value_.buyTicketCount)
    writer.name("totalPassCount")
    intAdapter.toJson(writer, value_.totalPassCount)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TicketChargeCountData {
    var lendTicketCount: Int? = null
    var buyTicketCount: Int? = null
    var totalPassCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If a key appears twice, the later value overwrites the earlier one.
        0 -> lendTicketCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("lendTicketCount", "lendTicketCount", reader)
        1 -> buyTicketCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("buyTicketCount", "buyTicketCount", reader)
        2 -> totalPassCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalPassCount", "totalPassCount", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null left here means the key never appeared, so it is reported as a missing property
    // rather than as an unexpected null.
    return TicketChargeCountData(
        lendTicketCount = lendTicketCount ?: throw Util.missingProperty("lendTicketCount",
            "lendTicketCount", reader),
        buyTicketCount = buyTicketCount ?: throw Util.missingProperty("buyTicketCount",
            "buyTicketCount", reader),
        totalPassCount = totalPassCount ?: throw Util.missingProperty("totalPassCount",
            "totalPassCount", reader)
    )
  }

  /**
   * The capacity of 43 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 21
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("TicketChargeCountData").append(')') }
}
