/*
 * Converts SeriesOnlyWebtoonItem to and from a JSON object with the keys data and dataType. The
 * payload goes through a SeriesOnlyWebtoonContent adapter from the supplied Moshi, and dataType
 * goes through Moshi's String adapter. Both adapters are looked up once, when the adapter is
 * built. Reading fills nullable locals in whatever order the keys arrive and builds the item only
 * after the object closes.
 */
package com.naver.series.home.seriesonly.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlin.collections.emptySet

class SeriesOnlyWebtoonItemJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SeriesOnlyWebtoonItem>() {
  /**
   * The order of names here sets what selectName returns: 0 for data, 1 for dataType and -1 for
   * any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "dataType")

  private val dataAdapter: JsonAdapter<SeriesOnlyWebtoonContent> =
      moshi.adapter<SeriesOnlyWebtoonContent>(SeriesOnlyWebtoonContent::class.java, emptySet(),
      "data")

  private val dataTypeAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "dataType")

  override fun fromJson(reader: JsonReader): SeriesOnlyWebtoonItem {
    var data_: SeriesOnlyWebtoonContent? = null
    var dataType: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here, while a key that never appears fails later as a
        // missing property.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
            reader)
        1 -> dataType = dataTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dataType",
            "dataType", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The item is built only after endObject, so a duplicate key keeps its last value.
    return SeriesOnlyWebtoonItem(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader),
        dataType = dataType ?: throw Util.missingProperty("dataType", "dataType", reader)
    )
  }

  /**
   * Writes both keys in a fixed order, data then dataType.
   */
  override fun toJson(writer: JsonWriter, value_: SeriesOnlyWebtoonItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.name("dataType")
    dataTypeAdapter.toJson(writer, value_.dataType)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("SeriesOnlyWebtoonItem").append(')') }
}
