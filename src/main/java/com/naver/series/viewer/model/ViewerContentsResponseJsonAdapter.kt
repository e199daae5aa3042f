/*
 * Converts a ViewerContentsResponse to and from a JSON object with Moshi, passing each of its
 * seven fields to a per-field adapter taken from the Moshi instance at construction. fromJson
 * reads keys in any order and skips unknown ones. It records which optional fields were present in
 * a bitmask, then builds the object through a reflectively found constructor that takes that mask,
 * so absent fields fall back to the class's own defaults. contents and volumes are required, and
 * the constructor is cached after the first read.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerContentsResponse>() {
  /**
   * The capacity 44 is the exact length of the result: 21 for the prefix with its parenthesis, 22
   * for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("ViewerContentsResponse").append(')') }

  /**
   * selectName returns a position in this list, so the order here must match the branch numbers in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "volumes",
      "multiPurchaseDiscount", "recommendContentList", "concernSuggestion", "promotionBanner",
      "recommendBanner")

  private val contentsAdapter: JsonAdapter<Contents> = moshi.adapter(Contents::class.java,
      emptySet(), "contents")

  private val volumesAdapter: JsonAdapter<Volumes> = moshi.adapter(Volumes::class.java,
      emptySet(), "volumes")

  private val nullableSelectDownloadDiscountAdapter: JsonAdapter<SelectDownloadDiscount?> =
      moshi.adapter(SelectDownloadDiscount::class.java, emptySet(), "multiPurchaseDiscount")

  private val nullableListOfRecommendContentsAdapter: JsonAdapter<List<RecommendContents>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RecommendContents::class.java),
      emptySet(), "recommendContentList")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "concernSuggestion")

  private val nullableViewerEndPromotionBannerResponseDataAdapter:
      JsonAdapter<ViewerEndPromotionBannerResponseData?> =
      moshi.adapter(ViewerEndPromotionBannerResponseData::class.java, emptySet(), "promotionBanner")

  private val nullableViewerEndRecommendBannerResponseDataAdapter:
      JsonAdapter<ViewerEndRecommendBannerResponseData?> =
      moshi.adapter(ViewerEndRecommendBannerResponseData::class.java, emptySet(), "recommendBanner")

  /**
   * fromJson fills this on first use; if two threads race, each looks up the same constructor and
   * the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ViewerContentsResponse>? = null

  public override fun fromJson(reader: JsonReader): ViewerContentsResponse {
    var contents: Contents? = null
    var volumes: Volumes? = null
    var multiPurchaseDiscount: SelectDownloadDiscount? = null
    var recommendContentList: List<RecommendContents>? = null
    var concernSuggestion: Boolean? = null
    var promotionBanner: ViewerEndPromotionBannerResponseData? = null
    var recommendBanner: ViewerEndRecommendBannerResponseData? = null
    // Every bit starts set, meaning "use the default"; reading an optional field clears the bit at
    // that field's parameter index. For example, a body with only multiPurchaseDiscount gives -1
    // and 0xfffffffb = 0xfffffffb, with bit 2 cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice is read twice, and the later value replaces the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for this required field fails here, while a missing key fails
          // only after the object closes.
          contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contents",
              "contents", reader)
        }
        1 -> {
          volumes = volumesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumes",
              "volumes", reader)
        }
        2 -> {
          // The bit is cleared even when the JSON value is null, so an explicit null is passed
          // through instead of falling back to the default.
          multiPurchaseDiscount = nullableSelectDownloadDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          recommendContentList = nullableListOfRecommendContentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          concernSuggestion = nullableBooleanAdapter.fromJson(reader)
        }
        5 -> {
          promotionBanner = nullableViewerEndPromotionBannerResponseDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> {
          recommendBanner = nullableViewerEndRecommendBannerResponseDataAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffbf.toInt()
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Reflectively invoke the synthetic defaults constructor
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<ViewerContentsResponse> =
        this.constructorRef ?: ViewerContentsResponse::class.java.getDeclaredConstructor(
        Contents::class.java, Volumes::class.java, SelectDownloadDiscount::class.java,
        List::class.java, Boolean::class.javaObjectType,
        ViewerEndPromotionBannerResponseData::class.java,
        ViewerEndRecommendBannerResponseData::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // The arguments follow the constructor's parameter order: the seven fields, then the mask,
    // then a null for the trailing marker parameter.
    return localConstructor.newInstance(
        contents ?: throw Util.missingProperty("contents", "contents", reader),
        volumes ?: throw Util.missingProperty("volumes", "volumes", reader),
        multiPurchaseDiscount,
        recommendContentList,
        concernSuggestion,
        promotionBanner,
        recommendBanner,
        mask0,
        null
    )
  }

  /**
   * A null top-level value is rejected rather than written as JSON null. How null nested fields
   * appear depends on the writer's null-serialization setting.
   */
  public override fun toJson(writer: JsonWriter, value: ViewerContentsResponse?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contents")
    contentsAdapter.toJson(writer, value.contents)
    writer.name("volumes")
    volumesAdapter.toJson(writer, value.volumes)
    writer.name("multiPurchaseDiscount")
    nullableSelectDownloadDiscountAdapter.toJson(writer, value.multiPurchaseDiscount)
    writer.name("recommendContentList")
    nullableListOfRecommendContentsAdapter.toJson(writer, value.recommendContentList)
    writer.name("concernSuggestion")
    nullableBooleanAdapter.toJson(writer, value.concernSuggestion)
    writer.name("promotionBanner")
    nullableViewerEndPromotionBannerResponseDataAdapter.toJson(writer, value.promotionBanner)
    writer.name("recommendBanner")
    nullableViewerEndRecommendBannerResponseDataAdapter.toJson(writer, value.recommendBanner)
    writer.endObject()
  }
}
