/*
 * Converts MetaItem to and from JSON while keeping the Kotlin defaults of its optional parameters.
 * Parsing reads each known name into a local. For the four defaulted parameters it also clears a
 * bit in mask0 to record that the key was present. If all four appeared, the primary constructor
 * is called directly. Otherwise the synthetic defaults constructor is found once by reflection and
 * cached, then given mask0 to fill in defaults. Writing emits all seven names in a fixed order.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.naver.series.end.model.Discount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class MetaItemJsonAdapter(moshi: Moshi) : JsonAdapter<MetaItem>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contents", "volumes",
      "multiPurchaseDiscount", "mappingBundleContents", "isOnline", "concern",
      "integrationLogList")

  private val contentsAdapter: JsonAdapter<Contents?> = moshi.adapter(Contents::class.java,
      emptySet(), "contents")

  private val volumesAdapter: JsonAdapter<Volumes?> = moshi.adapter(Volumes::class.java,
      emptySet(), "volumes")

  private val multiPurchaseDiscountAdapter: JsonAdapter<Discount?> =
      moshi.adapter(Discount::class.java, emptySet(), "multiPurchaseDiscount")

  private val mappingBundleContentsAdapter: JsonAdapter<MappingBundleContent?> =
      moshi.adapter(MappingBundleContent::class.java, emptySet(), "mappingBundleContents")

  private val isOnlineAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isOnline")

  private val concernAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "concern")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

  /**
   * This is shared across calls and threads and is filled on the first parse that lacks a
   * defaulted key. Concurrent first calls may each look it up, and the last write is kept.
   */
  @Volatile
  private var cachedConstructor: Constructor<MetaItem>? = null

  override fun fromJson(reader: JsonReader): MetaItem {
    var contents: Contents? = null
    var volumes: Volumes? = null
    var multiPurchaseDiscount: Discount? = null
    var mappingBundleContents: MappingBundleContent? = null
    // When isOnline is absent, bit 4 stays set. The masked constructor then ignores this false and
    // uses the declared default true.
    var isOnline: Boolean? = false
    var concern: Boolean? = null
    var integrationLogList: List<IntegrationLogResponse>? = null
    // Bit i stands for constructor parameter i, and a set bit asks the defaults constructor to use
    // that parameter's default. Starting at -1 sets every bit.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // contents, volumes and integrationLogList have no default. They clear no bit and stay
        // null when absent.
        0 -> contents = contentsAdapter.fromJson(reader)
        1 -> volumes = volumesAdapter.fromJson(reader)
        2 -> {
          multiPurchaseDiscount = multiPurchaseDiscountAdapter.fromJson(reader)
          // 0xfffffffb has only bit 2 clear. It marks multiPurchaseDiscount as given even when its
          // JSON value is null.
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          mappingBundleContents = mappingBundleContentsAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          isOnline = isOnlineAdapter.fromJson(reader)
          // isOnline is a non-null Boolean, so an explicit JSON null fails instead of falling back
          // to the default.
          if (isOnline == null) {
            throw Util.unexpectedNull("isOnline", "isOnline", reader)
          }
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          concern = concernAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()

    // 0xffffffc3 is -1 with bits 2 to 5 cleared, so this holds only when all four defaulted keys
    // appeared. For example, {"isOnline":false} gives 0xffffffef and takes the reflective path,
    // where bits 2, 3 and 5 yield default nulls.
    if (mask0 == 0xffffffc3.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return MetaItem(
          contents = contents,
          volumes = volumes,
          multiPurchaseDiscount = multiPurchaseDiscount,
          mappingBundleContents = mappingBundleContents,
          isOnline = isOnline as Boolean,
          concern = concern,
          integrationLogList = integrationLogList
      )
    } else {
      @Suppress("UNCHECKED_CAST")
      var constructorRef = cachedConstructor
      if (constructorRef == null) {
        // The parameter list mirrors the synthetic constructor. It has the seven properties, with
        // MutableList matching java.util.List, then the Int mask and the marker.
        constructorRef = MetaItem::class.java.getDeclaredConstructor(
          Contents::class.java,
          Volumes::class.java,
          Discount::class.java,
          MappingBundleContent::class.java,
          Boolean::class.javaPrimitiveType,
          Boolean::class.javaObjectType,
          MutableList::class.java,
          Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER
        ).also { cachedConstructor = it }
      }
      // The trailing null fills the marker parameter, and mask0 says which arguments to replace by
      // defaults.
      return constructorRef.newInstance(
          contents,
          volumes,
          multiPurchaseDiscount,
          mappingBundleContents,
          isOnline,
          concern,
          integrationLogList,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: MetaItem?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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

  /**
   * 30 is the length of GeneratedJsonAdapter(MetaItem).
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("MetaItem").append(')')
  }
}
