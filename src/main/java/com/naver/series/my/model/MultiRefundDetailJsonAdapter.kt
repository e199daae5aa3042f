/*
 * Converts a MultiRefundDetail to and from a JSON object of nine integer counts using Moshi.
 * fromJson matches each key against the options table and reads its value through one shared Int
 * adapter into a local slot. It builds the object only after the closing brace is consumed and
 * every slot holds a value. toJson hands off to writeMultiRefundDetail, which emits all nine keys
 * in the same order as the options table.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiRefundDetailJsonAdapter(moshi: Moshi) : JsonAdapter<MultiRefundDetail>() {
  /**
   * selectName returns a name's position in this list, and the when branches in fromJson depend on
   * those positions (0 is invalidRefundPassCount, 8 is useTicketCount). Reordering this list
   * without changing the branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("invalidRefundPassCount",
      "invalidRefundTicketCount", "refundPassCount", "refundTicketCount", "usagePassCount",
      "usageTicketCount", "usageVolumeCount", "usePassCount", "useTicketCount")

  /**
   * One adapter serves all nine fields because each one is a non-null Int; the last argument only
   * names the property in lookup error messages.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "invalidRefundPassCount")

  public override fun toJson(writer: JsonWriter, value: MultiRefundDetail?): Unit {
    writeMultiRefundDetail(writer, value)
  }

  public override fun fromJson(reader: JsonReader): MultiRefundDetail? {
    // Each slot starts as null, so a null after the loop means the key never appeared. If a key is
    // repeated, its slot is overwritten and the last value wins.
    var invalidRefundPassCount: Int? = null
    var invalidRefundTicketCount: Int? = null
    var refundPassCount: Int? = null
    var refundTicketCount: Int? = null
    var usagePassCount: Int? = null
    var usageTicketCount: Int? = null
    var usageVolumeCount: Int? = null
    var usePassCount: Int? = null
    var useTicketCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key missing from options gives -1. Both its name and its whole value are skipped, so an
      // extra key such as "foo": {...} is passed over and the reader lands on the next key.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          invalidRefundPassCount = intAdapter.fromJson(reader)
          // A JSON null for a key that is present fails at once with a JsonDataException naming
          // the property and the reader path. The other eight branches follow the same rule.
          if (invalidRefundPassCount == null) {
            throw Util.unexpectedNull("invalidRefundPassCount", "invalidRefundPassCount", reader)
          }
        }
        1 -> {
          invalidRefundTicketCount = intAdapter.fromJson(reader)
          if (invalidRefundTicketCount == null) {
            throw Util.unexpectedNull("invalidRefundTicketCount", "invalidRefundTicketCount", reader)
          }
        }
        2 -> {
          refundPassCount = intAdapter.fromJson(reader)
          if (refundPassCount == null) {
            throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
          }
        }
        3 -> {
          refundTicketCount = intAdapter.fromJson(reader)
          if (refundTicketCount == null) {
            throw Util.unexpectedNull("refundTicketCount", "refundTicketCount", reader)
          }
        }
        4 -> {
          usagePassCount = intAdapter.fromJson(reader)
          if (usagePassCount == null) {
            throw Util.unexpectedNull("usagePassCount", "usagePassCount", reader)
          }
        }
        5 -> {
          usageTicketCount = intAdapter.fromJson(reader)
          if (usageTicketCount == null) {
            throw Util.unexpectedNull("usageTicketCount", "usageTicketCount", reader)
          }
        }
        6 -> {
          usageVolumeCount = intAdapter.fromJson(reader)
          if (usageVolumeCount == null) {
            throw Util.unexpectedNull("usageVolumeCount", "usageVolumeCount", reader)
          }
        }
        7 -> {
          usePassCount = intAdapter.fromJson(reader)
          if (usePassCount == null) {
            throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
          }
        }
        8 -> {
          useTicketCount = intAdapter.fromJson(reader)
          if (useTicketCount == null) {
            throw Util.unexpectedNull("useTicketCount", "useTicketCount", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Absent keys are reported in this declaration order. If refundPassCount and usageTicketCount
    // are both missing, only refundPassCount is named in the exception.
    if (invalidRefundPassCount == null) {
      throw Util.missingProperty("invalidRefundPassCount", "invalidRefundPassCount", reader)
    }
    if (invalidRefundTicketCount == null) {
      throw Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount", reader)
    }
    if (refundPassCount == null) {
      throw Util.missingProperty("refundPassCount", "refundPassCount", reader)
    }
    if (refundTicketCount == null) {
      throw Util.missingProperty("refundTicketCount", "refundTicketCount", reader)
    }
    if (usagePassCount == null) {
      throw Util.missingProperty("usagePassCount", "usagePassCount", reader)
    }
    if (usageTicketCount == null) {
      throw Util.missingProperty("usageTicketCount", "usageTicketCount", reader)
    }
    if (usageVolumeCount == null) {
      throw Util.missingProperty("usageVolumeCount", "usageVolumeCount", reader)
    }
    if (usePassCount == null) {
      throw Util.missingProperty("usePassCount", "usePassCount", reader)
    }
    if (useTicketCount == null) {
      throw Util.missingProperty("useTicketCount", "useTicketCount", reader)
    }
    return MultiRefundDetail(
        invalidRefundPassCount = invalidRefundPassCount,
        invalidRefundTicketCount = invalidRefundTicketCount,
        refundPassCount = refundPassCount,
        refundTicketCount = refundTicketCount,
        usagePassCount = usagePassCount,
        usageTicketCount = usageTicketCount,
        usageVolumeCount = usageVolumeCount,
        usePassCount = usePassCount,
        useTicketCount = useTicketCount
    )
  }

  public fun writeMultiRefundDetail(writer: JsonWriter, value_: MultiRefundDetail?): Unit {
    // A null value reaching toJson throws here; a nullable MultiRefundDetail must go through a
    // nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("invalidRefundPassCount")
    intAdapter.toJson(writer, value_.invalidRefundPassCount)
    writer.name("invalidRefundTicketCount")
    intAdapter.toJson(writer, value_.invalidRefundTicketCount)
    writer.name("refundPassCount")
    intAdapter.toJson(writer, value_.refundPassCount)
    writer.name("refundTicketCount")
    intAdapter.toJson(writer, value_.refundTicketCount)
    writer.name("usagePassCount")
    intAdapter.toJson(writer, value_.usagePassCount)
    writer.name("usageTicketCount")
    intAdapter.toJson(writer, value_.usageTicketCount)
    writer.name("usageVolumeCount")
    intAdapter.toJson(writer, value_.usageVolumeCount)
    writer.name("usePassCount")
    intAdapter.toJson(writer, value_.usePassCount)
    writer.name("useTicketCount")
    intAdapter.toJson(writer, value_.useTicketCount)
    writer.endObject()
  }

  /**
   * 39 is the exact length of the result: a 21-character prefix, a 17-character type name and one
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("MultiRefundDetail").append(')')
  }
}
