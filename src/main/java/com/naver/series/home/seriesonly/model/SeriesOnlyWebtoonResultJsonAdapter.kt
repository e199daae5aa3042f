/*
 * Converts SeriesOnlyWebtoonResult to and from a JSON object with the keys contentsList, offset,
 * limit and hasMore. The list adapter comes from the supplied Moshi and hands each element to the
 * adapter Moshi holds for SeriesOnlyWebtoonItem. The offset and limit fields share one Int
 * adapter, and hasMore uses a Boolean adapter. fromJson collects the fields in any key order and
 * builds the result after endObject.
 */
package com.naver.series.home.seriesonly.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SeriesOnlyWebtoonResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeriesOnlyWebtoonResult>() {
  /**
   * Each key's position matches a branch in fromJson: 0 is contentsList, 1 is offset, 2 is limit,
   * 3 is hasMore and -1 is an unknown key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsList", "offset", "limit",
      "hasMore")

  /**
   * Requested as a parameterized MutableList type whose element type is SeriesOnlyWebtoonItem.
   */
  private val contentsListAdapter: JsonAdapter<List<SeriesOnlyWebtoonItem>> =
      moshi.adapter<List<SeriesOnlyWebtoonItem>>(Types.newParameterizedType(MutableList::class.java,
      SeriesOnlyWebtoonItem::class.java), emptySet(), "contentsList")

  /**
   * Obtained for the primitive int type and reused for both offset and limit.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "offset")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType,
      emptySet(), "hasMore")

  override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonResult {
    var contentsList: List<SeriesOnlyWebtoonItem>? = null
    var offset: Int? = null
    var limit: Int? = null
    var hasMore: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> contentsList = contentsListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsList", "contentsList", reader)

        1 -> offset = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("offset", "offset",
            reader)

        // If limit appears twice, first as 5 and then as 10, the later value 10 is kept.
        2 -> limit = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("limit", "limit",
            reader)

        3 -> hasMore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasMore",
            "hasMore", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any field absent from the object throws missingProperty, so an object without hasMore fails,
    // while an empty contentsList array passes.
    return SeriesOnlyWebtoonResult(
        contentsList = contentsList ?: throw Util.missingProperty("contentsList", "contentsList",
            reader),
        offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
        limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
        hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsList")
    contentsListAdapter.toJson(writer, value_.contentsList)
    writer.name("offset")
    intAdapter.toJson(writer, value_.offset)
    writer.name("limit")
    intAdapter.toJson(writer, value_.limit)
    writer.name("hasMore")
    booleanAdapter.toJson(writer, value_.hasMore)
    writer.endObject()
  }

  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("SeriesOnlyWebtoonResult").append(')') }
}
