/*
 * Converts SearchAutoCompleteResponse to and from JSON with Moshi. Reading walks the object's
 * names, passes the items array to a list adapter resolved from the Moshi instance, and skips any
 * other name. Writing emits a single items field through the same list adapter.
 */
package com.naver.series.data.model.search

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SearchAutoCompleteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SearchAutoCompleteResponse>() {
  /**
   * Pre-encoded name table: selectName returns 0 for items and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("items")

  private val itemsAdapter: JsonAdapter<List<SearchAutoItemResponse>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      SearchAutoItemResponse::class.java), emptySet<Annotation>(), "items")

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("SearchAutoCompleteResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): SearchAutoCompleteResponse {
    var items: List<SearchAutoItemResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An items value that is present but null fails here, before the missing-property check is
        // reached.
        0 -> items = itemsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("items", "items",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If items never appeared, as with input {}, construction throws a missing-property error.
    return SearchAutoCompleteResponse(
        items = items ?: throw Util.missingProperty("items", "items", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SearchAutoCompleteResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("items")
    itemsAdapter.toJson(writer, value_.items)
    writer.endObject()
  }
}
