/*
 * Reads and writes ContentsListForAgeGroupResponse with Moshi. The constructor gets one adapter
 * per field type from the Moshi instance; nullableStringAdapter is shared by dataType and title,
 * and the two list adapters are built from parameterized List types. fromJson collects values
 * while walking the object, and only moreInfo is required: it throws if that value is null or its
 * key is absent. toJson writes all five keys in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class ContentsListForAgeGroupResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ContentsListForAgeGroupResponse>() {
  /**
   * selectName returns the index into this list, which the when branches in fromJson rely on; a
   * name not listed yields -1 and is skipped together with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("dataType", "data", "title",
      "moreInfo", "integrationLogList")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "dataType")

  /**
   * Types.newParameterizedType carries the element type, so each list item is decoded as
   * ContentsResponse.
   */
  private val nullableListOfContentsResponseAdapter: JsonAdapter<List<ContentsResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ContentsResponse::class.java),
      emptySet(), "data")

  private val moreInfoResponseAdapter: JsonAdapter<ContentsListForAgeGroupResponse.MoreInfoResponse> =
      moshi.adapter(ContentsListForAgeGroupResponse.MoreInfoResponse::class.java, emptySet(),
      "moreInfo")

  private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java),
      emptySet(), "integrationLogList")

  override fun toString(): String = buildString(53) {
      append("GeneratedJsonAdapter(").append("ContentsListForAgeGroupResponse").append(')') }

  override fun fromJson(reader: JsonReader): ContentsListForAgeGroupResponse {
    var dataType: String? = null
    var data: List<ContentsResponse>? = null
    var title: String? = null
    var moreInfo: ContentsListForAgeGroupResponse.MoreInfoResponse? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // dataType, data, title and integrationLogList stay null when the key is missing or holds
        // null, and no later check applies to them.
        0 -> dataType = nullableStringAdapter.fromJson(reader)
        1 -> data = nullableListOfContentsResponseAdapter.fromJson(reader)
        2 -> title = nullableStringAdapter.fromJson(reader)
        // An explicit null throws here through unexpectedNull; a missing key is caught later by
        // missingProperty in the constructor call.
        3 -> moreInfo = moreInfoResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("moreInfo", "moreInfo", reader)
        4 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No defaults bit mask or reflection is needed, because every constructor parameter is named
    // and supplied here.
    return ContentsListForAgeGroupResponse(
        dataType = dataType,
        data = data,
        title = title,
        moreInfo = moreInfo ?: throw Util.missingProperty("moreInfo", "moreInfo", reader),
        integrationLogList = integrationLogList
    )
  }

  override fun toJson(writer: JsonWriter, value_: ContentsListForAgeGroupResponse?) {
    // Null values must be handled by wrapping this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("dataType")
    nullableStringAdapter.toJson(writer, value_.dataType)
    writer.name("data")
    nullableListOfContentsResponseAdapter.toJson(writer, value_.data)
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("moreInfo")
    moreInfoResponseAdapter.toJson(writer, value_.moreInfo)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
