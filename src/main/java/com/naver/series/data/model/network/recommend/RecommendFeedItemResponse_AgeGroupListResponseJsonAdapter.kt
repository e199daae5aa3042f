/*
 * Converts RecommendFeedItemResponse.AgeGroupListResponse to and from JSON with Moshi, using the
 * keys "title" and "data". The constructor gets one delegate adapter per field from the Moshi
 * instance. fromJson walks the object once, matches each key against a prebuilt option list and
 * hands the value to that key's delegate. Both fields are nullable, so a missing key or a JSON
 * null leaves the field null and never fails.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RecommendFeedItemResponse_AgeGroupListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendFeedItemResponse.AgeGroupListResponse>() {
  /**
   * The index of each name here must match the when branches in fromJson: 0 is title, 1 is data.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "data")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "title")

  private val nullableListOfContentsListForAgeGroupResponseAdapter:
      JsonAdapter<List<ContentsListForAgeGroupResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentsListForAgeGroupResponse::class.java), emptySet(), "data")

  override fun fromJson(reader: JsonReader): RecommendFeedItemResponse.AgeGroupListResponse {
    reader.beginObject()
    var title: String? = null
    var data: List<ContentsListForAgeGroupResponse>? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not in options. If a key appears twice, the later value
      // overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> data = nullableListOfContentsListForAgeGroupResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedItemResponse.AgeGroupListResponse(
        title = title,
        data = data
    )
  }

  /**
   * Only a null wrapper object is rejected here; null fields go to the nullable delegates.
   */
  override fun toJson(writer: JsonWriter, value_: RecommendFeedItemResponse.AgeGroupListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("data")
    nullableListOfContentsListForAgeGroupResponseAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 68 is the exact label length: 21 for "GeneratedJsonAdapter(", 46 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("RecommendFeedItemResponse.AgeGroupListResponse")
      append(')') }
}
