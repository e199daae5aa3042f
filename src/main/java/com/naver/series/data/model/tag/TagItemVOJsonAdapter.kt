/*
 * Converts TagItemVO to and from JSON field by field through Moshi. The constructor asks the Moshi
 * instance for one delegate adapter per field type, and fromJson and toJson route each property
 * through them. Reading collects fields in any order into nullable locals and builds the object
 * only after the closing brace, so a missing or null tagSequence or tagName fails while
 * integrationLogList may be absent. Writing emits all three names in a fixed order.
 */
package com.naver.series.data.model.tag

import com.naver.series.data.model.analytics.IntegrationLogVO

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] generated for [TagItemVO].
 */
class TagItemVOJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemVO>() {
  /**
   * selectName returns the index of a matching name here (0, 1 or 2), or -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("tagSequence", "tagName",
      "integrationLogList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "tagSequence")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
      "tagName")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
      moshi.adapter<List<IntegrationLogVO>>(Types.newParameterizedType(List::class.java,
      IntegrationLogVO::class.java), emptySet(), "integrationLogList")

  override fun toString(): String = buildString(31) {
      append("GeneratedJsonAdapter(").append("TagItemVO").append(')')
  }

  override fun fromJson(reader: JsonReader): TagItemVO {
    reader.beginObject()
    // Nullable locals let the code tell a key that never appeared from one that did; a duplicate
    // key simply overwrites the earlier value.
    var tagSequence: Int? = null
    var tagName: String? = null
    var integrationLogList: List<IntegrationLogVO>? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          tagSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagSequence", "tagSequence",
              reader)
        }
        1 -> {
          tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName", "tagName", reader)
        }
        // There is no null check here, so a JSON null or an absent key leaves the list null.
        2 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return TagItemVO(
        tagSequence = tagSequence ?: throw Util.missingProperty("tagSequence", "tagSequence", reader),
        tagName = tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
        integrationLogList = integrationLogList)
  }

  override fun toJson(writer: JsonWriter, value_: TagItemVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagSequence")
    intAdapter.toJson(writer, value_.tagSequence)
    writer.name("tagName")
    stringAdapter.toJson(writer, value_.tagName)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
