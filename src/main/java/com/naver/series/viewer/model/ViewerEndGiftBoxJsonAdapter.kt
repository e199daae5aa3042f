/*
 * Converts a ViewerEndGiftBox to and from a JSON object with Moshi, using one adapter per value
 * type for its four fields. fromJson accepts keys in any order, skips unknown ones and requires
 * all four. It then calls the plain constructor, so no bitmask or reflection is needed. toJson
 * writes the four fields in a fixed order.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ViewerEndGiftBoxJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerEndGiftBox>() {
  /**
   * The capacity 38 is the exact result length: 21 for the prefix, 16 for the type name and 1 for
   * the closing parenthesis.
   */
  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ViewerEndGiftBox").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("issueCount", "issued",
      "ticketSequence", "useType")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "issueCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "issued")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "ticketSequence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "useType")

  public override fun fromJson(reader: JsonReader): ViewerEndGiftBox {
    // These nullable locals record whether each key was seen; null after the loop means the key
    // was absent.
    var issueCount: Int? = null
    var issued: Boolean? = null
    var ticketSequence: Long? = null
    var useType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key is read again and its later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A JSON null throws at once, and the reader rejects a number that does not fit in an
          // Int.
          issueCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
              "issueCount", reader)
        }
        1 -> {
          issued = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issued", "issued",
              reader)
        }
        2 -> {
          ticketSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketSequence",
              "ticketSequence", reader)
        }
        3 -> {
          useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType",
              reader)
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Any key still missing throws here, and the first absent field in argument order is named.
    return ViewerEndGiftBox(
        issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
        issued = issued ?: throw Util.missingProperty("issued", "issued", reader),
        ticketSequence = ticketSequence ?: throw Util.missingProperty("ticketSequence",
            "ticketSequence", reader),
        useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value: ViewerEndGiftBox?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every field is non-null, so each of the four names is always followed by a value.
    writer.beginObject()
    writer.name("issueCount")
    intAdapter.toJson(writer, value.issueCount)
    writer.name("issued")
    booleanAdapter.toJson(writer, value.issued)
    writer.name("ticketSequence")
    longAdapter.toJson(writer, value.ticketSequence)
    writer.name("useType")
    stringAdapter.toJson(writer, value.useType)
    writer.endObject()
  }
}
