/*
 * Converts between JSON and RecommendFeedResponse, where list and meta are required and
 * integrationLogList may be null or absent. fromJson walks the object once and keeps each matched
 * value in a local variable. It checks the required fields only after endObject, so their presence
 * is judged over the whole object. Item lists, metadata and logs are each parsed by an adapter
 * obtained from Moshi.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class RecommendFeedResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendFeedResponse>() {
  /**
   * Indices 0, 1 and 2 must line up with the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("list", "meta",
      "integrationLogList")

  private val listOfRecommendFeedItemResponseAdapter:
      JsonAdapter<List<RecommendFeedItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      RecommendFeedItemResponse::class.java), emptySet(), "list")

  private val recommendFeedMetaResponseAdapter: JsonAdapter<RecommendFeedMetaResponse> =
      moshi.adapter(RecommendFeedMetaResponse::class.java, emptySet(), "meta")

  private val nullableListOfIntegrationLogResponseAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  override fun fromJson(reader: JsonReader): RecommendFeedResponse {
    // These locals are nullable so that a key that never appeared can be detected after the loop
    // ends.
    var list: List<RecommendFeedItemResponse>? = null
    var meta: RecommendFeedMetaResponse? = null
    var integrationLogList: List<IntegrationLogResponse>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for list fails at once through unexpectedNull. A missing key fails
        // only after the whole object is read, through missingProperty.
        0 -> list = listOfRecommendFeedItemResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("list", "list", reader)
        1 -> meta = recommendFeedMetaResponseAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("meta", "meta", reader)
        // There is no null check here, so an explicit null and an absent key both leave
        // integrationLogList null.
        2 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedResponse(
        list = list ?: throw Util.missingProperty("list", "list", reader),
        meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
        integrationLogList = integrationLogList
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendFeedResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("list")
    listOfRecommendFeedItemResponseAdapter.toJson(writer, value_.list)
    writer.name("meta")
    recommendFeedMetaResponseAdapter.toJson(writer, value_.meta)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RecommendFeedResponse").append(')')
    }
}
