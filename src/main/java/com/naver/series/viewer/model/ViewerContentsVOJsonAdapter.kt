/*
 * Converts ViewerContentsVO to and from a JSON object by handing each of its five properties to a
 * per-type adapter taken from the Moshi instance at construction. Reading matches keys against a
 * fixed option table and collects values into locals and a bitmask. It then calls the primary
 * constructor, or, when a defaulted property was absent, the Kotlin default-arguments constructor,
 * which it finds by reflection and caches.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerContentsVOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ViewerContentsVO>() {
  /**
   * Key order here sets the indices that selectName returns in fromJson, so 0 is meta through 4 is
   * appsFlyerEventList; reordering the keys means updating the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("meta", "list", "brazeEventList",
      "integrationLogList", "appsFlyerEventList")

  private val metaAdapter: JsonAdapter<ViewerContentsMeta> = moshi.adapter(ViewerContentsMeta::class.java,
      emptySet(), "meta")

  private val listAdapter: JsonAdapter<List<EndViewItem>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, EndViewItem::class.java), emptySet(),
      "list")

  private val brazeEventListAdapter: JsonAdapter<List<MoshiBrazeEventEntity>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MoshiBrazeEventEntity::class.java),
      emptySet(), "brazeEventList")

  private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
      emptySet(), "integrationLogList")

  private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, AppsFlyerEventVO::class.java),
      emptySet(), "appsFlyerEventList")

  @Volatile
  private var cachedConstructor: Constructor<ViewerContentsVO>? = null

  /**
   * Writes all five keys in a fixed order, passing null list values to their adapters instead of
   * leaving the key out.
   */
  override fun toJson(writer: JsonWriter, value_: ViewerContentsVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("meta")
    metaAdapter.toJson(writer, value_.meta)
    writer.name("list")
    listAdapter.toJson(writer, value_.list)
    writer.name("brazeEventList")
    brazeEventListAdapter.toJson(writer, value_.brazeEventList)
    writer.name("integrationLogList")
    integrationLogListAdapter.toJson(writer, value_.integrationLogList)
    writer.name("appsFlyerEventList")
    appsFlyerEventListAdapter.toJson(writer, value_.appsFlyerEventList)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): ViewerContentsVO {
    var meta: ViewerContentsMeta? = null
    var list: List<EndViewItem>? = null
    var brazeEventList: List<MoshiBrazeEventEntity>? = null
    var integrationLogList: List<IntegrationLogVO>? = null
    var appsFlyerEventList: List<AppsFlyerEventVO>? = null
    // Starts with every bit set; bit 2 (brazeEventList) and bit 4 (appsFlyerEventList) are cleared
    // when those keys are read, so a bit still set tells the default constructor to use that
    // parameter's default.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // An explicit JSON null for a required property fails here; an absent key fails after
          // the loop with missingProperty.
          meta = metaAdapter.fromJson(reader) ?: throw Util.unexpectedNull("meta", "meta", reader)
        }
        1 -> {
          list = listAdapter.fromJson(reader) ?: throw Util.unexpectedNull("list", "list", reader)
        }
        2 -> {
          brazeEventList = brazeEventListAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // No mask bit here: integrationLogList has no default, but it is nullable, so it stays
          // null when the key is absent.
          integrationLogList = integrationLogListAdapter.fromJson(reader)
        }
        4 -> {
          appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()
    // Example: with both defaulted keys read, mask0 is -1 with bits 2 and 4 cleared, which is
    // 0xffffffeb. If only brazeEventList came, mask0 is 0xfffffffb, so the reflective path runs
    // and appsFlyerEventList receives its default null.
    if (mask0 == 0xffffffeb.toInt()) {
      // All parameters with default values were present
      return ViewerContentsVO(
          meta = meta ?: throw Util.missingProperty("meta", "meta", reader),
          list = list ?: throw Util.missingProperty("list", "list", reader),
          brazeEventList = brazeEventList,
          integrationLogList = integrationLogList,
          appsFlyerEventList = appsFlyerEventList
      )
    }
    // Reflection call with all parameters, including optional
    val localConstructor: Constructor<ViewerContentsVO> = this.cachedConstructor ?:
        ViewerContentsVO::class.java.getDeclaredConstructor(ViewerContentsMeta::class.java,
        List::class.java, List::class.java, List::class.java, List::class.java, Int::class.javaPrimitiveType,
        Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    // Arguments follow the synthetic constructor signature: the five properties, then the mask,
    // then null for the marker parameter; values passed for masked parameters are replaced by
    // their defaults.
    return localConstructor.newInstance(
        meta ?: throw Util.missingProperty("meta", "meta", reader),
        list ?: throw Util.missingProperty("list", "list", reader),
        brazeEventList,
        integrationLogList,
        appsFlyerEventList,
        mask0,
        null
    )
  }

  /**
   * Capacity 38 is the exact length of GeneratedJsonAdapter(ViewerContentsVO): 21 + 16 + 1
   * characters.
   */
  override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("ViewerContentsVO").append(')') }
}
