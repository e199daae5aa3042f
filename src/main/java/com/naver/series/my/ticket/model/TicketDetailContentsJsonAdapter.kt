/*
 * Converts TicketDetailContents to and from JSON. toJson writes title, contentsList and hasMore in
 * that order. fromJson reads them in any order, skips unknown keys, and rejects an explicit null
 * for any field. A bit mask records which of the two defaulted properties were read, and that mask
 * decides between a direct constructor call and the reflective defaults constructor, which is
 * cached in constructorRef. Both paths require title, so a missing title fails whichever
 * constructor would be used.
 */
package com.naver.series.my.ticket.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class TicketDetailContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TicketDetailContents>() {
  /**
   * Indexes 0, 1 and 2 returned by selectName follow this order, and -1 means an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "contentsList",
      "hasMore")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val contentsListAdapter: JsonAdapter<List<TicketDetailItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, TicketDetailItem::class.java),
      emptySet(), "contentsList")

  private val hasMoreAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "hasMore")

  @Volatile
  private var constructorRef: Constructor<TicketDetailContents>? = null

  public override fun toJson(writer: JsonWriter, value_: TicketDetailContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("contentsList")
    contentsListAdapter.toJson(writer, value_.contentsList)
    writer.name("hasMore")
    hasMoreAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }

  public override fun fromJson(reader: JsonReader): TicketDetailContents {
    var title: String? = null
    var contentsList: List<TicketDetailItem>? = null
    var hasMore: Boolean? = false
    reader.beginObject()
    // Bit 0 stands for title, bit 1 for contentsList and bit 2 for hasMore. Title has no default,
    // so its bit is never cleared and stays set in every outcome.
    var mask0 = -1
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        1 -> {
          contentsList = contentsListAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("contentsList", "contentsList", reader)
          // 0xFFFFFFFD clears bit 1, marking contentsList as present.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          hasMore = hasMoreAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
              "hasMore", reader)
          // 0xFFFFFFFB clears bit 2, marking hasMore as present.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, the value reached only when both defaulted keys
    // were read. For example, JSON with title and hasMore but no contentsList gives 0xFFFFFFFD,
    // takes the reflective path, and gets the default empty list.
    return if (mask0 == 0xfffffff9.toInt()) {
      TicketDetailContents(
          title = title ?: throw Util.missingProperty("title", "title", reader),
          contentsList = contentsList as List<TicketDetailItem>,
          hasMore = hasMore!!
      )
    } else {
      val localConstructorRef = constructorRef
      // The parameter types are the three properties in declaration order, followed by the mask
      // int and the defaults-constructor marker type.
      val constructor: Constructor<TicketDetailContents> = localConstructorRef ?:
          TicketDetailContents::class.java.getDeclaredConstructor(String::class.java, List::class.java,
          Boolean::class.javaPrimitiveType, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        constructorRef = it
      }
      // Absent defaulted values arrive here as null or false, but their set mask bits make the
      // constructor apply the declared defaults instead. The final null fills the marker slot.
      constructor.newInstance(
          title ?: throw Util.missingProperty("title", "title", reader),
          contentsList,
          hasMore,
          mask0,
          null
      )
    }
  }

  /**
   * The capacity of 42 is 21 characters for "GeneratedJsonAdapter(", plus 20 for the type name,
   * plus 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("TicketDetailContents").append(')') }
}
