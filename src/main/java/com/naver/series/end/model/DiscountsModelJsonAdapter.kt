/*
 * Converts DiscountsModel to and from a four-key JSON object, handing each value to a Moshi
 * adapter built once in init. Writing emits every key in a fixed order. Reading gathers values
 * into locals and tracks in a bit mask whether discountList appeared. If it did not, the
 * default-argument constructor is called through reflection and kept in a cache.
 */
package com.naver.series.end.model

import com.naver.series.data.model.viewer.end.DiscountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class DiscountsModelJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DiscountsModel>() {
  /**
   * Names 0 to 3 here are the numbers the when in fromJson matches, so this order and those
   * branches must change together.
   */
  private val options: JsonReader.Options

  private val listAdapter: JsonAdapter<List<DiscountResponse>?>

  private val integerAdapter: JsonAdapter<Int?>

  private val stringAdapter: JsonAdapter<String?>

  /**
   * Looked up on the first read that lacks discountList; volatile publishes it to other threads,
   * and a race only repeats an equivalent lookup.
   */
  @Volatile
  private var cachedConstructor: Constructor<DiscountsModel>? = null

  init {
    this.options = JsonReader.Options.of("discountList", "maxDiscountPassCount", "maxPurchaseVolumeCount",
        "volumeUnitName")

    val type = Types.newParameterizedType(List::class.java, DiscountResponse::class.java)
    this.listAdapter = moshi.adapter(type, emptySet(), "discountList")

    this.integerAdapter = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxDiscountPassCount")

    this.stringAdapter = moshi.adapter(String::class.java, emptySet(), "volumeUnitName")
  }

  override fun toJson(writer: JsonWriter, model: DiscountsModel?) {
    if (model == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("discountList")
    listAdapter.toJson(writer, model.discountList)
    writer.name("maxDiscountPassCount")
    integerAdapter.toJson(writer, model.maxDiscountPassCount)
    writer.name("maxPurchaseVolumeCount")
    integerAdapter.toJson(writer, model.maxPurchaseVolumeCount)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, model.volumeUnitName)
    writer.endObject()
  }

  override fun toString(): String {
    // Capacity 36 is exactly the length of "GeneratedJsonAdapter(DiscountsModel)", which is 21 +
    // 14 + 1 characters.
    val builder = StringBuilder(36)
    builder.append("GeneratedJsonAdapter(").append("DiscountsModel").append(')')
    return builder.toString()
  }

  override fun fromJson(reader: JsonReader): DiscountsModel {
    reader.beginObject()
    // All bits start set, meaning "use the default"; only bit 0 is ever cleared, so the other
    // three values are always passed as read or null.
    var mask0 = -1
    var discountList: List<DiscountResponse>? = null
    var maxDiscountPassCount: Int? = null
    var maxPurchaseVolumeCount: Int? = null
    var volumeUnitName: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          discountList = listAdapter.fromJson(reader)
          // Cleared even for a JSON null, so an explicit null reaches the model instead of being
          // replaced by a default.
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          maxDiscountPassCount = integerAdapter.fromJson(reader)
        }
        2 -> {
          maxPurchaseVolumeCount = integerAdapter.fromJson(reader)
        }
        3 -> {
          volumeUnitName = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With discountList read, -1 with bit 0 cleared is -2, so the primary constructor takes all
    // four values directly.
    if (mask0 == -2) {
      return DiscountsModel(discountList, maxDiscountPassCount, maxPurchaseVolumeCount, volumeUnitName)
    }

    // The synthetic constructor takes the four values, the mask and a marker; a set bit 0 makes it
    // use the declared default for discountList instead of the null passed here.
    val localConstructor: Constructor<DiscountsModel> = this.cachedConstructor
        ?: DiscountsModel::class.java.getDeclaredConstructor(List::class.java, Int::class.javaObjectType,
            Int::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
    return localConstructor.newInstance(
        discountList,
        maxDiscountPassCount,
        maxPurchaseVolumeCount,
        volumeUnitName,
        mask0,
        null)
  }
}
