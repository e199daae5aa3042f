/*
 * Converts AirsItemToItemV2 to and from a JSON object. Reading matches each key to an index,
 * decodes the three strings with one shared adapter and the list with a parameterized one, and
 * skips unknown keys. A null or missing field throws JsonDataException. Writing emits the four
 * fields in a fixed order and rejects a null value.
 */
package com.naver.series.recommend.model

import com.naver.series.home.model.AirsItemToItemContents
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class AirsItemToItemV2JsonAdapter(moshi: Moshi) : JsonAdapter<AirsItemToItemV2>() {
  /**
   * The order of these names fixes the indexes 0–3 that selectName returns to the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "description",
      "information", "contentsList")

  /**
   * A single String adapter serves title, description and information. The field name is only used
   * in Moshi's error messages.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Builds the List<AirsItemToItemContents> type, so Moshi resolves the element adapter from its
   * registered adapters.
   */
  private val contentsListAdapter: JsonAdapter<List<AirsItemToItemContents>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      AirsItemToItemContents::class.java), emptySet(), "contentsList")

  /**
   * The capacity of 38 is the exact length: "GeneratedJsonAdapter" is 20 characters,
   * "AirsItemToItemV2" is 16, plus the two parentheses.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter").append('(').append("AirsItemToItemV2").append(')') }

  /**
   * Each local stays null until its key appears. If a key repeats, its last value wins.
   */
  override fun fromJson(reader: JsonReader): AirsItemToItemV2 {
    var title: String? = null
    var description: String? = null
    var information: String? = null
    var contentsList: List<AirsItemToItemContents>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, rather than being reported later as missing.
        0 -> title = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("title", "title", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("description", "description", reader)
        2 -> information = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("information", "information", reader)
        3 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("contentsList", "contentsList", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Index -1 means the key is not in options, so both the name and its value are dropped.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Keys that never appeared fail here. For example,
    // {"title":"a","description":"b","information":"c"} throws for contentsList.
    return AirsItemToItemV2(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        information = information ?: throw Util.missingProperty("information", "information",
            reader),
        contentsList = contentsList ?: throw Util.missingProperty("contentsList", "contentsList",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: AirsItemToItemV2?) {
    // A null value is refused. Callers who need nulls must wrap the adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Fields are always written in this order, whatever order they had when read.
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("information")
    stringAdapter.toJson(writer, value_.information)
    writer.name("contentsList")
    contentsListAdapter.toJson(writer, value_.contentsList)
    writer.endObject()
  }
}
