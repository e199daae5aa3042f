/*
 * Converts ViewerEndPromotionBannerResponse to and from JSON with Moshi. fromJson reads the
 * object's fields into nullable locals, matching each name by its position in options, and builds
 * the response only after the whole object is read. Because of this, field order in the JSON does
 * not matter and unknown names are skipped. toJson writes all seven fields in a fixed order. The
 * four delegate adapters are fetched once from the Moshi instance at construction and reused for
 * every call.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class ViewerEndPromotionBannerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<ViewerEndPromotionBannerResponse>() {
  /**
   * The index of each name in this list is what selectName returns in fromJson, so reordering the
   * names means the when branches must change to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("backgroundColor", "bannerNo",
      "exposeEndDate", "exposeStartDate", "imageUrl", "targetType", "targetValue")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "backgroundColor")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "bannerNo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "exposeEndDate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "imageUrl")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("ViewerEndPromotionBannerResponse").append(')') }

  public override fun fromJson(reader: JsonReader): ViewerEndPromotionBannerResponse {
    var backgroundColor: String? = null
    var bannerNo: Int? = null
    var exposeEndDate: Long? = null
    var exposeStartDate: Long? = null
    var imageUrl: String? = null
    var targetType: String? = null
    var targetValue: String? = null

    // beginObject and endObject bracket the loop, so input that is not a JSON object fails before
    // any field is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> backgroundColor = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for a required field throws right away and names the field,
        // instead of leaving the local null for the missing-property check below.
        1 -> bannerNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bannerNo", "bannerNo", reader)
        2 -> exposeEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeEndDate",
            "exposeEndDate", reader)
        3 -> exposeStartDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exposeStartDate",
            "exposeStartDate", reader)
        4 -> imageUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("imageUrl", "imageUrl",
            reader)
        5 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetType", "targetType",
            reader)
        6 -> targetValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("targetValue",
            "targetValue", reader)
      }
    }
    reader.endObject()
    // A required field absent from the object is still null here and throws missingProperty; if a
    // name appears more than once, the last value read wins.
    return ViewerEndPromotionBannerResponse(
        backgroundColor = backgroundColor,
        bannerNo = bannerNo ?: throw Util.missingProperty("bannerNo", "bannerNo", reader),
        exposeEndDate = exposeEndDate ?: throw Util.missingProperty("exposeEndDate", "exposeEndDate", reader),
        exposeStartDate = exposeStartDate ?: throw Util.missingProperty("exposeStartDate", "exposeStartDate",
            reader),
        imageUrl = imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
        targetType = targetType ?: throw Util.missingProperty("targetType", "targetType", reader),
        targetValue = targetValue ?: throw Util.missingProperty("targetValue", "targetValue", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ViewerEndPromotionBannerResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("backgroundColor")
    // A null backgroundColor is passed on to the writer, and whether its key appears in the output
    // depends on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, value_.backgroundColor)
    writer.name("bannerNo")
    intAdapter.toJson(writer, value_.bannerNo)
    writer.name("exposeEndDate")
    longAdapter.toJson(writer, value_.exposeEndDate)
    writer.name("exposeStartDate")
    longAdapter.toJson(writer, value_.exposeStartDate)
    writer.name("imageUrl")
    stringAdapter.toJson(writer, value_.imageUrl)
    writer.name("targetType")
    stringAdapter.toJson(writer, value_.targetType)
    writer.name("targetValue")
    stringAdapter.toJson(writer, value_.targetValue)
    writer.endObject()
  }
}
