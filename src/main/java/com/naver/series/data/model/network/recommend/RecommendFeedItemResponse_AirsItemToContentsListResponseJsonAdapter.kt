/*
 * Converts RecommendFeedItemResponse.AirsItemToContentsListResponse to and from JSON with Moshi.
 * All four fields are required and non-null. fromJson collects values into nullable locals while
 * scanning the object, then checks them only after endObject. A JSON null fails at once with
 * unexpectedNull, while an absent key fails only at construction with missingProperty. title and
 * description share one string adapter, and contentsNo goes through an Int adapter.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class RecommendFeedItemResponse_AirsItemToContentsListResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<RecommendFeedItemResponse.AirsItemToContentsListResponse>() {
  /**
   * The positions 0 to 3 here drive the when branches in fromJson, so reordering the names means
   * reordering the branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data", "title", "description",
      "contentsNo")

  private val listOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      ContentsResponse::class.java), emptySet(), "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentsNo")

  override fun fromJson(reader: JsonReader):
      RecommendFeedItemResponse.AirsItemToContentsListResponse {
    reader.beginObject()
    var data: List<ContentsResponse>? = null
    var title: String? = null
    var description: String? = null
    var contentsNo: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Each non-null adapter can still return null for a literal JSON null, so the elvis throw
        // rejects it here. For example, "title": null fails before the rest of the object is read.
        0 -> data = listOfContentsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_",
            "data", reader)
        1 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        3 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The locals stay null for any key never seen. For example,
    // {"data":[],"title":"t","description":"d"} reaches this point and then throws missingProperty
    // for contentsNo.
    return RecommendFeedItemResponse.AirsItemToContentsListResponse(
        data = data ?: throw Util.missingProperty("data_", "data", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader)
    )
  }

  /**
   * All four keys are always written, in a fixed order that matches the options list.
   */
  override fun toJson(writer: JsonWriter,
      value_: RecommendFeedItemResponse.AirsItemToContentsListResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    listOfContentsResponseAdapter.toJson(writer, value_.data)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("description")
    stringAdapter.toJson(writer, value_.description)
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.endObject()
  }

  /**
   * 78 = 21 for "GeneratedJsonAdapter(" + 56 for the type name + 1 for ')'. It only sizes the
   * builder.
   */
  override fun toString(): String = buildString(78) {
      append("GeneratedJsonAdapter(")
          .append("RecommendFeedItemResponse.AirsItemToContentsListResponse")
      append(')') }
}
