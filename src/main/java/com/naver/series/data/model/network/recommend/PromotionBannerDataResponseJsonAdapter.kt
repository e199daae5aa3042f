/*
 * Converts PromotionBannerDataResponse to and from JSON with Moshi. The constructor gets one
 * delegate adapter per field type from the given Moshi instance, so each is looked up once and
 * shared by every later call. fromJson streams the object's names, matches them against a fixed
 * name table and keeps each value in a nullable local. It builds the result only after the object
 * closes, which is when missing required fields are caught. toJson writes all eight properties in
 * a fixed order through the same delegates.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class PromotionBannerDataResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PromotionBannerDataResponse>() {
  /**
   * The order of names here sets the indexes that selectName returns, and the when branches in
   * fromJson depend on them, so reordering one without the other puts values into the wrong
   * fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("bannerNo", "imageUrl",
      "backgroundColor", "targetType", "targetValue", "trackingInfo", "deeplink",
      "integrationLogList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "bannerNo")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  /**
   * MutableMap::class.java is java.util.Map, so this asks Moshi for a Map<String, String> adapter.
   */
  private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
      moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
      String::class.java), emptySet(), "trackingInfo")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "deeplink")

  private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?>
      = moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  /**
   * Capacity 49 matches the built text exactly: 21 characters of prefix, 27 of the class name and
   * 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("PromotionBannerDataResponse").append(')') }

  public override fun fromJson(reader: JsonReader): PromotionBannerDataResponse {
    var bannerNo: Int? = null
    var imageUrl: String? = null
    var backgroundColor: String? = null
    var targetType: String? = null
    var targetValue: String? = null
    var trackingInfo: Map<String, String>? = null
    var deeplink: String? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
      when (reader.selectName(options)) {
        // A required field throws as soon as a JSON null is read for it, so the error is raised at
        // that key rather than at the end.
        0 -> bannerNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerNo",
            "bannerNo", reader)
        1 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl",
            "imageUrl", reader)
        2 -> backgroundColor = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("backgroundColor", "backgroundColor", reader)
        3 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType",
            "targetType", reader)
        4 -> targetValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetValue",
            "targetValue", reader)
        // Optional fields accept JSON null as-is and stay null when their key is absent.
        5 -> trackingInfo = nullableMapOfStringStringAdapter.fromJson(reader)
        6 -> deeplink = nullableStringAdapter.fromJson(reader)
        7 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields from the server do
          // not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Missing required fields are only detected here. For example, {"bannerNo":3,"x":1} sets
    // bannerNo, skips x, then throws here because imageUrl was never set.
    return PromotionBannerDataResponse(
        bannerNo = bannerNo ?: throw Util.missingProperty("bannerNo", "bannerNo", reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        backgroundColor = backgroundColor ?: throw Util.missingProperty("backgroundColor",
            "backgroundColor", reader),
        targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
        targetValue = targetValue ?: throw Util.missingProperty("targetValue", "targetValue",
            reader),
        trackingInfo = trackingInfo,
        deeplink = deeplink,
        integrationLogList = integrationLogList
    )
  }

  public override fun toJson(writer: JsonWriter, value_: PromotionBannerDataResponse?) {
    // Only non-null values are accepted, and the message points callers to nullSafe() for nullable
    // use.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("bannerNo")
    intAdapter.toJson(writer, value_.bannerNo)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("backgroundColor")
    stringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("targetType")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("targetValue")
    stringAdapter.toJson(writer, value_.targetValue)
    writer.name("trackingInfo")
    // Nullable properties are passed to their adapters unchanged, so null values reach the writer
    // as null.
    nullableMapOfStringStringAdapter.toJson(writer, value_.trackingInfo)
    writer.name("deeplink")
    nullableStringAdapter.toJson(writer, value_.deeplink)
    writer.name("integrationLogList")
    nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
