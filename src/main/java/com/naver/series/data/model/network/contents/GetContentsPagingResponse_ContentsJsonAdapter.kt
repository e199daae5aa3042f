/*
 * Reads and writes GetContentsPagingResponse.Contents as a JSON object with a single data field,
 * and hands that field's value to the ContentsResponse adapter obtained from the Moshi instance.
 */
package com.naver.series.data.model.network.contents

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetContentsPagingResponse_ContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetContentsPagingResponse.Contents>() {
  /**
   * For the data key, selectName returns index 0 of these options; for any other name it returns
   * -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val contentsResponseAdapter: JsonAdapter<ContentsResponse> = moshi.adapter(ContentsResponse::class.java,
      emptySet(), "data")

  override fun toString(): String = buildString(56) {
      append("GeneratedJsonAdapter(").append("GetContentsPagingResponse.Contents").append(')')
  }

  override fun fromJson(reader: JsonReader): GetContentsPagingResponse.Contents {
    var data_: ContentsResponse? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for data fails at once instead of being stored.
        0 -> data_ = contentsResponseAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped along with the name so the reader lands on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If data never appeared, the object is rejected; if it appeared twice, the last value wins.
    return GetContentsPagingResponse.Contents(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetContentsPagingResponse.Contents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    contentsResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
