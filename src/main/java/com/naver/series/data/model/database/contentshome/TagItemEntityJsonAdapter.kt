/*
 * Converts TagItemEntity to and from JSON with the keys tagSequence, tagName and
 * integrationLogList. fromJson collects each recognised key into a nullable local and skips
 * unknown keys. It builds the entity only after the object closes. toJson writes all three keys in
 * a fixed order. The two scalar fields are required and cannot be null, while the list is optional
 * and is handed to a Moshi adapter for List<IntegrationLogEntity>.
 */
package com.naver.series.data.model.database.contentshome

import com.naver.series.data.model.database.analytics.IntegrationLogEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TagItemEntityJsonAdapter(moshi: Moshi) : JsonAdapter<TagItemEntity>() {
  private val options: JsonReader.Options =
      JsonReader.Options.of("tagSequence", "tagName", "integrationLogList")
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "tagSequence")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "tagName")
  /**
   * Built from a parameterized List type, so each element is parsed by the adapter Moshi provides
   * for IntegrationLogEntity.
   */
  private val nullableListOfIntegrationLogEntityAdapter:
      JsonAdapter<List<IntegrationLogEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogEntity::class.java),
      emptySet(), "integrationLogList")
  override fun fromJson(reader: JsonReader): TagItemEntity {
    var tagSequence: Int? = null
    var tagName: String? = null
    var integrationLogList: List<IntegrationLogEntity>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> tagSequence = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagSequence",
            "tagSequence", reader)
        1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
            "tagName", reader)
        // There is no null check here: an explicit null and a missing key both leave the list
        // null, unlike the two fields above.
        2 -> integrationLogList = nullableListOfIntegrationLogEntityAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // tagSequence and tagName throw missingProperty when absent; for example {"tagName":"a"} fails
    // on tagSequence even though tagName was read.
    return TagItemEntity(
        tagSequence = tagSequence ?: throw Util.missingProperty("tagSequence", "tagSequence",
            reader),
        tagName = tagName ?: throw Util.missingProperty("tagName", "tagName", reader),
        integrationLogList = integrationLogList
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagItemEntity?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("tagSequence")
    intAdapter.toJson(writer, value_.tagSequence)
    writer.name("tagName")
    stringAdapter.toJson(writer, value_.tagName)
    // The key is written even when the list is null, and the null value itself goes through the
    // list adapter.
    writer.name("integrationLogList")
    nullableListOfIntegrationLogEntityAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }

  /**
   * 35 is the exact length of GeneratedJsonAdapter(TagItemEntity): 21 + 13 + 1.
   */
  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("TagItemEntity").append(')') }
}
