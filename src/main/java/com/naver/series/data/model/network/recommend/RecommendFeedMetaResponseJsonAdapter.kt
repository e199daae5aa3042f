/*
 * Reads and writes a RecommendFeedMetaResponse as a JSON object with two optional fields, mlCrm
 * and serviceType. Each value is handed to an adapter taken from the shared Moshi instance.
 * fromJson matches each key by its index in options, so the when branches depend on the order of
 * that list.
 */
package com.naver.series.data.model.network.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecommendFeedMetaResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RecommendFeedMetaResponse>() {
  /**
   * Index 0 is mlCrm and index 1 is serviceType, matching the when branches in fromJson;
   * reordering these names would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("mlCrm",
      "serviceType")

  private val nullableMlCrmResponseAdapter: JsonAdapter<MlCrmResponse?> =
      moshi.adapter(MlCrmResponse::class.java, emptySet(), "mlCrm")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "serviceType")

  override fun fromJson(reader: JsonReader): RecommendFeedMetaResponse {
    // Both fields start null and stay null when their key is absent, so an empty object {} yields
    // a response with both fields null.
    var mlCrm: MlCrmResponse? = null
    var serviceType: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> mlCrm = nullableMlCrmResponseAdapter.fromJson(reader)
        1 -> serviceType = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return RecommendFeedMetaResponse(
        mlCrm = mlCrm,
        serviceType = serviceType
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendFeedMetaResponse?) {
    if (value_ == null) {
      // Only a null response object is rejected; null fields inside it are still written, each
      // under its name with a JSON null value.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("mlCrm")
    nullableMlCrmResponseAdapter.toJson(writer, value_.mlCrm)
    writer.name("serviceType")
    nullableStringAdapter.toJson(writer, value_.serviceType)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecommendFeedMetaResponse").append(')')
    }
}
