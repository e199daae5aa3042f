/*
 * Converts the ContentsChurnResponse wrapper to and from a JSON object with one required "data"
 * field. The field's body is handed to the Moshi adapter for its Data type. fromJson keeps the
 * value under "data", skips every other name, and then builds the wrapper. toJson writes that
 * single field back.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MlCrmResponse_ContentsChurnResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MlCrmResponse.ContentsChurnResponse>() {
  /**
   * selectName returns index 0 for "data" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<MlCrmResponse.ContentsChurnResponse.Data> =
      moshi.adapter(MlCrmResponse.ContentsChurnResponse.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): MlCrmResponse.ContentsChurnResponse {
    var data_: MlCrmResponse.ContentsChurnResponse.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "data" value that is present but null fails at once; if the key appears twice, the
        // later value wins.
        0 -> data_ = dataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object with no "data" key, such as {}, throws here as a missing property.
    return MlCrmResponse.ContentsChurnResponse(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MlCrmResponse.ContentsChurnResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("MlCrmResponse.ContentsChurnResponse").append(')')
  }
}
