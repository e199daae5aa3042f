/*
 * Converts RecommendBannerInfoResponse to and from a JSON object with Moshi's streaming reader and
 * writer. fromJson matches keys against a fixed option list and fills two nullable locals through
 * one shared Int adapter. It builds the response only after the object closes. toJson writes both
 * fields in a fixed order.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "RedundantVisibilityModifier",
    "SpellCheckingInspection"
)
public class RecommendBannerInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RecommendBannerInfoResponse>() {
  /**
   * Indexes 0 and 1 follow this key order and pick the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recommendBannerNo"
      , "mappingContentsNo")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet()
      , "recommendBannerNo")

  override fun toString(): String = "GeneratedJsonAdapter(" + "RecommendBannerInfoResponse" + ")"

  override fun fromJson(reader: JsonReader): RecommendBannerInfoResponse {
    reader.beginObject()
    var recommendBannerNo: Int? = null
    var mappingContentsNo: Int? = null
    while (reader.hasNext()) {
      // selectName returns -1 for any key not listed, so that pair is skipped and extra fields are
      // ignored.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null throws here, while an absent key is only caught after endObject; a
        // repeated key keeps its last value.
        0 -> recommendBannerNo = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recommendBannerNo", "recommendBannerNo", reader)
        1 -> mappingContentsNo = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("mappingContentsNo", "mappingContentsNo", reader)
      }
    }
    reader.endObject()
    return RecommendBannerInfoResponse(
        recommendBannerNo = recommendBannerNo ?: throw
            Util.missingProperty("recommendBannerNo", "recommendBannerNo", reader),
        mappingContentsNo = mappingContentsNo ?: throw
            Util.missingProperty("mappingContentsNo", "mappingContentsNo", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RecommendBannerInfoResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recommendBannerNo")
    intAdapter.toJson(writer, value_.recommendBannerNo)
    writer.name("mappingContentsNo")
    intAdapter.toJson(writer, value_.mappingContentsNo)
    writer.endObject()
  }
}
