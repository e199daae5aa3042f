/*
 * Converts MetaItemResponse to and from JSON with Moshi. fromJson matches keys in any order
 * through the options table, hands each value to a per-field adapter and records in mask0 which
 * defaulted fields appeared. It then builds the object directly, or through a reflectively found
 * default-argument constructor that it caches. toJson writes all seven keys in a fixed order.
 */
package com.naver.series.data.model.viewer.end

import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.naver.series.data.model.viewer.ViewerContentsResponse
import com.naver.series.data.model.viewer.ViewerVolumesResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MetaItemResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<MetaItemResponse>() {
  /**
   * Positions here must match the when branches in fromJson, from contents at 0 to
   * integrationLogList at 6; selectName returns -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "volumes",
      "multiPurchaseDiscount", "mappingBundleContents", "isOnline", "concern",
      "integrationLogList")

  private val contentsAdapter: JsonAdapter<ViewerContentsResponse?> =
      moshi.adapter(ViewerContentsResponse::class.java, emptySet(), "contents")

  private val volumesAdapter: JsonAdapter<ViewerVolumesResponse?> =
      moshi.adapter(ViewerVolumesResponse::class.java, emptySet(), "volumes")

  private val multiPurchaseDiscountAdapter: JsonAdapter<DiscountResponse?> =
      moshi.adapter(DiscountResponse::class.java, emptySet(), "multiPurchaseDiscount")

  private val mappingBundleContentsAdapter:
      JsonAdapter<MappingBundleContentResponse?> = moshi.adapter(MappingBundleContentResponse::class.java, emptySet(),
      "mappingBundleContents")

  private val isOnlineAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "isOnline")

  private val concernAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "concern")

  private val integrationLogListAdapter:
      JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  @Volatile
  private var constructorRef: Constructor<MetaItemResponse>? = null

  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("MetaItemResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): MetaItemResponse? {
    var contents: ViewerContentsResponse? = null
    var volumes: ViewerVolumesResponse? = null
    var multiPurchaseDiscount: DiscountResponse? = null
    var mappingBundleContents: MappingBundleContentResponse? = null
    // This false start value never reaches the result: if the key is absent, bit 4 of mask0 stays
    // set and the constructor path applies the default of true.
    var isOnline: Boolean? = false
    var concern: Boolean? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    // All bits start set; reading a defaulted key clears its parameter's bit, e.g. 0xfffffffb
    // clears bit 2 (value 4), the third parameter.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Keys not in options are skipped with their values, so extra fields do not fail
          // parsing.
          reader.skipName()
          reader.skipValue()
        }
        // contents, volumes and integrationLogList have no defaults and clear no bit; if absent
        // they stay null.
        0 -> contents = contentsAdapter.fromJson(reader)
        1 -> volumes = volumesAdapter.fromJson(reader)
        2 -> {
          multiPurchaseDiscount = multiPurchaseDiscountAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mappingBundleContents = mappingBundleContentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          // A missing isOnline falls back to true, but an explicit JSON null throws.
          isOnline = isOnlineAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isOnline",
              "isOnline", reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          concern = concernAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // 0xffffffc3 is -1 with bits 2 to 5 cleared (4+8+16+32 = 0x3c), so all four defaulted keys
    // appeared and no default is needed.
    if (mask0 == 0xffffffc3.toInt()) {
      return MetaItemResponse(
        contents = contents,
        volumes = volumes,
        multiPurchaseDiscount = multiPurchaseDiscount,
        mappingBundleContents = mappingBundleContents,
        isOnline = isOnline!!,
        concern = concern,
        integrationLogList = integrationLogList)
    } else {
      val localConstructor = this.constructorRef ?: MetaItemResponse::class.java.getDeclaredConstructor(
          ViewerContentsResponse::class.java, ViewerVolumesResponse::class.java,
          DiscountResponse::class.java, MappingBundleContentResponse::class.java,
          Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType, List::class.java,
          Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Each set bit makes that constructor use the parameter's default; e.g. with only isOnline
      // missing, mask0 is 0xffffffd3 and isOnline becomes true.
      return localConstructor.newInstance(contents, volumes, multiPurchaseDiscount,
          mappingBundleContents, isOnline, concern, integrationLogList, mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: MetaItemResponse?) {
    // Null input is rejected; callers needing null support wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same fixed order whatever the values, so output order does not
    // depend on input order.
    writer.beginObject()
    writer.name("contents")
    contentsAdapter.toJson(writer, value_.contents)
    writer.name("volumes")
    volumesAdapter.toJson(writer, value_.volumes)
    writer.name("multiPurchaseDiscount")
    multiPurchaseDiscountAdapter.toJson(writer, value_.multiPurchaseDiscount)
    writer.name("mappingBundleContents")
    mappingBundleContentsAdapter.toJson(writer, value_.mappingBundleContents)
    writer.name("isOnline")
    isOnlineAdapter.toJson(writer, value_.isOnline)
    writer.name("concern")
    concernAdapter.toJson(writer, value_.concern)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.endObject()
  }
}
