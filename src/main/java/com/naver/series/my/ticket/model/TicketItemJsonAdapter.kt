/*
 * Converts TicketItem objects to and from JSON objects. fromJson matches each key against a fixed
 * name table, stores values in nullable locals and skips unknown keys. It then builds the item
 * only if all nine keys were seen. toJson writes the same nine keys in table order. One adapter
 * per value type is shared by every property of that type.
 */
package com.naver.series.my.ticket.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * ATTENTION! THIS CODE IS AUTO-GENERATED. DO NOT MODIFY IT.
 *
 * @see com.naver.series.my.ticket.model.TicketItem
 */
class TicketItemJsonAdapter(moshi: Moshi) : JsonAdapter<TicketItem>() {
  /**
   * The position of each name is the case number used in fromJson's when. For example, "terminate"
   * is index 4, so the table order and the case numbers must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "thumbnailUrl",
      "title", "publishCount", "terminate", "unreadCount", "recentUpdated", "ticketCount",
      "volumeUnitName")

  /**
   * Shared by contentsNo, publishCount, unreadCount and ticketCount; the primitive type means a
   * JSON null yields null, which fromJson rejects.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "contentsNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "thumbnailUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "terminate")

  override fun fromJson(reader: JsonReader): TicketItem {
    // Every local starts as null so that, after the loop, null means the key never appeared.
    var contentsNo: Int? = null
    var thumbnailUrl: String? = null
    var title: String? = null
    var publishCount: Int? = null
    var terminate: Boolean? = null
    var unreadCount: Int? = null
    var recentUpdated: Boolean? = null
    var ticketCount: Int? = null
    var volumeUnitName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Returns the key's index in options, or -1 when the name is not in the table.
      when (reader.selectName(options)) {
        // An explicit JSON null throws unexpectedNull here, which is distinct from a missing key.
        // If a key repeats, the later value overwrites the earlier one.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)

        1 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)

        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)

        3 -> publishCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishCount", "publishCount", reader)

        4 -> terminate = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("terminate", "terminate", reader)

        5 -> unreadCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("unreadCount", "unreadCount", reader)

        6 -> recentUpdated = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recentUpdated", "recentUpdated", reader)

        7 -> ticketCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ticketCount", "ticketCount", reader)

        8 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace; a reader positioned anywhere else would fail here.
    reader.endObject()

    // Any key that never appeared throws missingProperty. For example, an object with eight keys
    // but no "title" fails even if its other values are valid.
    return TicketItem(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl",
            reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        publishCount = publishCount ?: throw Util.missingProperty("publishCount", "publishCount",
            reader),
        terminate = terminate ?: throw Util.missingProperty("terminate", "terminate", reader),
        unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount",
            reader),
        recentUpdated = recentUpdated ?: throw Util.missingProperty("recentUpdated",
            "recentUpdated", reader),
        ticketCount = ticketCount ?: throw Util.missingProperty("ticketCount", "ticketCount",
            reader),
        volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
            "volumeUnitName", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TicketItem?) {
    // Non-null input is required; a nullable TicketItem needs this adapter wrapped with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine properties are always written, since none can be null, in the same order as the
    // options table.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value_.thumbnailUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("publishCount")
    intAdapter.toJson(writer, value_.publishCount)
    writer.name("terminate")
    booleanAdapter.toJson(writer, value_.terminate)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value_.unreadCount)
    writer.name("recentUpdated")
    booleanAdapter.toJson(writer, value_.recentUpdated)
    writer.name("ticketCount")
    intAdapter.toJson(writer, value_.ticketCount)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value_.volumeUnitName)
    writer.endObject()
  }

  /**
   * Gives a readable label when the adapter is printed or logged.
   */
  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("TicketItem").append(')') }
}
