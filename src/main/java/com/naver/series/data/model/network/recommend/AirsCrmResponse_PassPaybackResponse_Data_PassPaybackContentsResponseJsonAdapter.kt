/*
 * Converts between a JSON object and a PassPaybackContentsResponse with thirteen keys. Seven of
 * them (contentsNo, serviceType, title, thumbnail, displayAuthorName, ageRestrictionTypeV2 and
 * volumeUnitName) must be present and non-null. The other six are optional and may be absent or
 * null. fromJson fills one local per key, skips unknown keys and, once the object is closed,
 * requires the seven mandatory locals to be set. toJson writes all thirteen keys in a fixed order,
 * each through the adapter chosen at construction.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.recommend.AirsCrmResponse.PassPaybackResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [AirsCrmResponse.PassPaybackResponse.Data.PassPaybackContentsResponse].
 */
public class AirsCrmResponse_PassPaybackResponse_Data_PassPaybackContentsResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<PassPaybackResponse.Data.PassPaybackContentsResponse>() {
  /**
   * The positions here map to the branches in fromJson: "contentsNo" is 0, "title" is 2,
   * "freeVolumeCount" is 8 and "volumeUnitName" is 12. Reordering this list without changing those
   * branches would store values in the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
      "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName",
      "ageRestrictionTypeV2", "freeVolumeCount", "extraBadgeList", "rightBottomBadgeList",
      "integrationLogList", "volumeUnitName")

  /**
   * Int::class.java is the primitive int type, which suits the required contentsNo.
   * freeVolumeCount uses the boxed type below so that it can hold null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentsNo")

  /**
   * Shared by all six required text fields, from serviceType to volumeUnitName.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "serviceType")

  /**
   * Shared by propertyBadgeList and rightBottomBadgeList; both are lists of strings that may be
   * null.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "propertyBadgeList")

  /**
   * stateBadge is the only text field that accepts null; the other text fields go through
   * stringAdapter and reject it.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stateBadge")

  private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
      moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "freeVolumeCount")

  /**
   * Each list adapter gets its element adapter from the same Moshi instance, so ExtraBadgeResponse
   * and IntegrationLogResponse must be resolvable there when this class is constructed.
   */
  private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeResponse::class.java),
      emptySet(), "extraBadgeList")

  private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java),
      emptySet(), "integrationLogList")


  /**
   * 90 = 21 for the prefix + 68 for the nested type name + 1 for the parenthesis.
   */
  override fun toString(): String = buildString(90) {
      append("GeneratedJsonAdapter(").append("AirsCrmResponse.PassPaybackResponse.Data.PassPaybackContentsResponse").append(')') }

  override fun fromJson(reader: JsonReader):
      PassPaybackResponse.Data.PassPaybackContentsResponse {
    var contentsNo: Int? = null
    var serviceType: String? = null
    var title: String? = null
    var thumbnail: String? = null
    var propertyBadgeList: List<String>? = null
    var stateBadge: String? = null
    var displayAuthorName: String? = null
    var ageRestrictionTypeV2: AgeRestrictionResponse? = null
    var freeVolumeCount: Int? = null
    var extraBadgeList: List<ExtraBadgeResponse>? = null
    var rightBottomBadgeList: List<String>? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    var volumeUnitName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null for contentsNo fails either inside the int adapter or at the elvis, so the value
        // is never quietly left unset.
        0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        1 -> serviceType = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
        2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        3 -> thumbnail = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
        // Optional fields store the adapter's result as it is, so an explicit null and an absent
        // key both end as null and cannot be told apart afterwards.
        4 -> propertyBadgeList = nullableListOfStringAdapter.fromJson(reader)
        5 -> stateBadge = nullableStringAdapter.fromJson(reader)
        6 -> displayAuthorName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
        7 -> ageRestrictionTypeV2 = ageRestrictionResponseAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
        // {"freeVolumeCount": 3} gives 3, while {"freeVolumeCount": null} or no key at all gives
        // null.
        8 -> freeVolumeCount = nullableIntAdapter.fromJson(reader)
        9 -> extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
        10 -> rightBottomBadgeList = nullableListOfStringAdapter.fromJson(reader)
        11 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        12 -> volumeUnitName = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value consumes it whole, so the loop resumes at the next key even if the
          // unknown value was a nested array.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Required fields are checked in argument order, so if both thumbnail and volumeUnitName are
    // missing, the error names thumbnail.
    return PassPaybackResponse.Data.PassPaybackContentsResponse(
        contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        serviceType = serviceType ?:
            throw Util.missingProperty("serviceType", "serviceType", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        propertyBadgeList = propertyBadgeList,
        stateBadge = stateBadge,
        displayAuthorName = displayAuthorName ?:
            throw Util.missingProperty("displayAuthorName", "displayAuthorName", reader),
        ageRestrictionTypeV2 = ageRestrictionTypeV2 ?:
            throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
        freeVolumeCount = freeVolumeCount,
        extraBadgeList = extraBadgeList,
        rightBottomBadgeList = rightBottomBadgeList,
        integrationLogList = integrationLogList,
        volumeUnitName = volumeUnitName ?:
            throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
    )
  }

  /**
   * The nullable fields pass possibly null values to their adapters. Whether such a key then
   * appears in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: PassPaybackResponse.Data.PassPaybackContentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("propertyBadgeList")
    nullableListOfStringAdapter.toJson(writer, value_.propertyBadgeList)
    writer.name("stateBadge")
    nullableStringAdapter.toJson(writer, value_.stateBadge)
    writer.name("displayAuthorName")
    stringAdapter.toJson(writer, value_.displayAuthorName)
    writer.name("ageRestrictionTypeV2")
    ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
    writer.name("freeVolumeCount")
    nullableIntAdapter.toJson(writer, value_.freeVolumeCount)
    writer.name("extraBadgeList")
    nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
    writer.name("rightBottomBadgeList")
    nullableListOfStringAdapter.toJson(writer, value_.rightBottomBadgeList)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, value_.volumeUnitName)
    writer.endObject()
  }
}
