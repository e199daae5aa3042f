/*
 * Converts RightContentsVO to and from JSON objects through Moshi, handing each field to an
 * adapter obtained once in the constructor. Reading collects fields by name into nullable locals.
 * It rejects null or absent values for the six properties without defaults, and records in a
 * bitmask which of the three defaulted properties appeared. When all three appeared, the plain
 * constructor is called; otherwise a reflectively found constructor taking the mask fills in the
 * data class defaults. Writing emits all nine names in a fixed order, nulls included.
 */
package com.naver.series.data.model.rental

import com.naver.series.domain.model.ServiceType
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class RightContentsVOJsonAdapter(moshi: Moshi) : JsonAdapter<RightContentsVO>() {
  /**
   * Indices returned by selectName follow this order, so the when branches in fromJson must stay
   * in step with it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
      "title", "thumbnail", "displayAuthorName", "propertyBadgeList", "stateBadge",
      "lastPaymentDate", "userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "contentsNo")

  private val serviceTypeAdapter: JsonAdapter<ServiceType> =
      moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

  /**
   * One adapter serves title, thumbnail, displayAuthorName and userId alike.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  /**
   * Built from a parameterized List type so that each element is read and written as a
   * PropertyBadge.
   */
  private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java),
      emptySet(), "propertyBadgeList")

  private val stateBadgeAdapter: JsonAdapter<StateBadge?> =
      moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "lastPaymentDate")

  /**
   * Filled on the first read that needs defaults; being volatile, other threads see the result,
   * and a race only repeats the lookup.
   */
  @Volatile
  private var constructorCache: Constructor<RightContentsVO>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RightContentsVO").append(')') }

  override fun fromJson(reader: JsonReader): RightContentsVO {
    var contentsNo: Int? = null
    var serviceType: ServiceType? = null
    var title: String? = null
    var thumbnail: String? = null
    var displayAuthorName: String? = null
    var propertyBadgeList: List<PropertyBadge>? = null
    var stateBadge: StateBadge? = null
    var lastPaymentDate: Long? = null
    var userId: String? = null
    // Starts with every bit set. Bits 5, 6 and 8 are cleared when propertyBadgeList, stateBadge
    // and userId are read, and any bit still set tells the constructor to use that parameter's
    // default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // -1 means the name is not among options.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The value is skipped as well, so the reader is left on the next name.
          reader.skipValue()
        }
        0 -> {
          // A JSON null for a required field fails at once, while an absent field only fails after
          // the whole object is read.
          contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
              "contentsNo", reader)
        }
        1 -> {
          serviceType = serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "serviceType", "serviceType", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }
        4 -> {
          displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "displayAuthorName", "displayAuthorName", reader)
        }
        5 -> {
          // An explicit JSON null is kept and still clears the bit, so null is passed rather than
          // the default.
          propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 5).inv()

          mask0 = mask0 and 0xFFFFFFDF.toInt()
        }
        6 -> {
          // Likewise "stateBadge": null yields null, not StateBadge.NONE, because the bit is
          // cleared.
          stateBadge = stateBadgeAdapter.fromJson(reader)
          // $mask = $mask and (1 shl 6).inv()

          mask0 = mask0 and 0xFFFFFFBF.toInt()
        }
        7 -> {
          lastPaymentDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "lastPaymentDate", "lastPaymentDate", reader)
        }
        8 -> {
          // userId may be absent but not null; a null here throws instead of falling back to the
          // empty string.
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "userId", "userId", reader)
          // $mask = $mask and (1 shl 8).inv()

          mask0 = mask0 and 0xFFFFFEFF.toInt()
        }
      }
    }
    // Required fields are checked only after this, so a missing-property error comes after the
    // object is fully consumed.
    reader.endObject()

    // -353 is -1 with bits 5, 6 and 8 cleared (32 + 64 + 256 = 352), meaning all three defaulted
    // fields were present. The cast on userId holds because bit 8 is cleared only after a non-null
    // read.
    if (mask0 == -353) {
      @Suppress("UNCHECKED_CAST")
      return RightContentsVO(
          contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          displayAuthorName ?: throw Util.missingProperty("displayAuthorName", "displayAuthorName",
              reader),
          propertyBadgeList,
          stateBadge,
          lastPaymentDate ?: throw Util.missingProperty("lastPaymentDate", "lastPaymentDate",
              reader),
          userId as String
      )
    }

    // These parameter types must match the data class constructor in order, followed by the int
    // mask and the marker. Any change to RightContentsVO's parameters needs the same change here.
    val constructorCache = this.constructorCache ?: RightContentsVO::class.java.getDeclaredConstructor(Int::class.java, ServiceType::class.java, String::class.java, String::class.java, String::class.java, List::class.java, StateBadge::class.java, Long::class.java, String::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache = it }
    // Example: JSON without userId leaves mask0 as -1 with bits 5 and 6 cleared, which is -97. Bit
    // 8 stays set, so the null passed for userId is replaced by "".
    return constructorCache.newInstance(
        contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
        serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
        displayAuthorName ?: throw Util.missingProperty("displayAuthorName", "displayAuthorName",
            reader),
        propertyBadgeList,
        stateBadge,
        lastPaymentDate ?: throw Util.missingProperty("lastPaymentDate", "lastPaymentDate", reader),
        userId,
        mask0,
        /* DefaultConstructorMarker */ null)
  }

  override fun toJson(writer: JsonWriter, value_: RightContentsVO?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // All nine names are written even when values are null, so a round trip sends explicit nulls
    // for propertyBadgeList and stateBadge, and fromJson keeps them as null.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("displayAuthorName")
    stringAdapter.toJson(writer, value_.displayAuthorName)
    writer.name("propertyBadgeList")
    propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
    writer.name("stateBadge")
    stateBadgeAdapter.toJson(writer, value_.stateBadge)
    writer.name("lastPaymentDate")
    longAdapter.toJson(writer, value_.lastPaymentDate)
    writer.name("userId")
    stringAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
