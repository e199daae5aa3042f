/*
 * Converts between JSON objects and TicketItemResponse for Moshi. fromJson matches each name
 * against options, reads the value with one of three shared value adapters, and keeps it in a
 * nullable local. It builds the data class only after the object closes. toJson writes all nine
 * properties in a fixed order. Both directions reject nulls: a null field value, an absent field
 * or a null object all throw.
 */
package com.naver.series.data.model.network.ticket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TicketItemResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketItemResponse>() {
  /**
   * Order matters: selectName returns a name's position in this list, and the when branches 0 to 8
   * in fromJson depend on it, so adding or moving a name means changing those branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "thumbnailUrl",
      "title", "publishCount", "terminate", "unreadCount", "recentUpdated", "ticketCount",
      "volumeUnitName")

  /**
   * Shared by contentsNo, publishCount, unreadCount and ticketCount; the string and boolean
   * adapters below are shared the same way.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "contentsNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "terminate")

  override fun fromJson(reader: JsonReader): TicketItemResponse {
    // Each local stays null until its name is read, so a null here later means the field never
    // appeared; if a name occurs twice, the later value overwrites the earlier one.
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
      // Returns the name's index in options, or -1 when it is not listed, so extra fields in the
      // JSON do not fail parsing.
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once, e.g. {"contentsNo": null} fails here with
        // unexpectedNull rather than reaching the missing-property check below.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
        1 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
        3 -> publishCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("publishCount", "publishCount", reader)
        4 -> terminate = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("terminate", "terminate", reader)
        5 -> unreadCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("unreadCount", "unreadCount", reader)
        6 -> recentUpdated = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("recentUpdated", "recentUpdated", reader)
        7 -> ticketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ticketCount", "ticketCount", reader)
        8 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // Runs only after the whole object is consumed; the first absent field in this order throws,
    // e.g. an object with eight fields but no ticketCount fails at ticketCount and nothing is
    // constructed.
    return TicketItemResponse(
            contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            publishCount = publishCount ?: throw Util.missingProperty("publishCount", "publishCount", reader),
            terminate = terminate ?: throw Util.missingProperty("terminate", "terminate", reader),
            unreadCount = unreadCount ?: throw Util.missingProperty("unreadCount", "unreadCount", reader),
            recentUpdated = recentUpdated ?: throw Util.missingProperty("recentUpdated", "recentUpdated", reader),
            ticketCount = ticketCount ?: throw Util.missingProperty("ticketCount", "ticketCount", reader),
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
    )
  }

  /**
   * Writes names in the same order as options, with no per-field null checks because the data
   * class forbids nulls.
   */
  override fun toJson(writer: JsonWriter, value: TicketItemResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value.contentsNo)
    writer.name("thumbnailUrl")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("publishCount")
    intAdapter.toJson(writer, value.publishCount)
    writer.name("terminate")
    booleanAdapter.toJson(writer, value.terminate)
    writer.name("unreadCount")
    intAdapter.toJson(writer, value.unreadCount)
    writer.name("recentUpdated")
    booleanAdapter.toJson(writer, value.recentUpdated)
    writer.name("ticketCount")
    intAdapter.toJson(writer, value.ticketCount)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value.volumeUnitName)
    writer.endObject()
  }

  /**
   * Names the target type when the adapter is printed.
   */
  override fun toString(): String {
    return "GeneratedJsonAdapter(" + "TicketItemResponse" + ')'
  }
}
