/*
 * Converts between JSON objects and NonSerialContents using Moshi, handing each property's value
 * to a per-type adapter that is looked up once when the adapter is built. Reading matches each key
 * against a fixed name list and collects values in local variables. It then builds the object
 * through the primary constructor, or, when freeVolumeCount was absent, through a reflectively
 * found default-arguments constructor cached in a volatile field. Four properties the constructor
 * does not take are assigned afterwards. Writing emits every property under the same names in a
 * fixed order.
 */
package com.naver.series.nonserial.model

import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.common.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type rather than one per property, so the same
 * delegate serves every property of that type; the constructor's moshi argument is used only for
 * these lookups.
 */
class NonSerialContentsJsonAdapter(moshi: Moshi) : JsonAdapter<NonSerialContents>() {
  /**
   * The index of each name in this list is the case number in fromJson's when, so adding, removing
   * or reordering a name requires renumbering the matching branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
      "title", "synopsis", "thumbnail", "displayAuthorName", "displayPublishCompanyName",
      "freeVolumeCount", "webtoon", "webNovel", "ageRestrictionTypeV2", "propertyBadgeList",
      "stateBadge", "saleVolumeCountDescription", "volumeUnitName", "genreName",
      "promotionBadgeList", "squareThumbnailUrl", "seriesWebtoon", "editedByAdmin", "rank",
      "extraBadgeList", "rightBottomBadgeList", "dailyFreeEndDate", "exclusive", "termination",
      "timeDealEndDate")

  /**
   * Shared by contentsNo and freeVolumeCount; the name passed here only labels the lookup, and any
   * other required Int property would reuse this adapter.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, emptySet(),
      "contentsNo")

  private val serviceTypeAdapter: JsonAdapter<ServiceType> =
      moshi.adapter<ServiceType>(ServiceType::class.java, emptySet(), "serviceType")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "title")

  /**
   * Same String lookup as stringAdapter; the difference lies in the callers, which keep a null
   * result here instead of throwing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "synopsis")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "webtoon")

  private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
      moshi.adapter<AgeRestrictionTypeEntity>(AgeRestrictionTypeEntity::class.java, emptySet(),
          "ageRestrictionTypeV2")

  /**
   * Parameterized type List<PropertyBadge> is built at runtime so Moshi can find an adapter for
   * the element type; the other list adapters follow the same pattern.
   */
  private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>?> =
      moshi.adapter<List<PropertyBadge>?>(Types.newParameterizedType(List::class.java,
          PropertyBadge::class.java), emptySet(), "propertyBadgeList")

  private val stateBadgeAdapter: JsonAdapter<StateBadge?> =
      moshi.adapter<StateBadge?>(StateBadge::class.java,
      emptySet(), "stateBadge")

  private val promotionBadgeListAdapter: JsonAdapter<List<PromotionBadge>?> =
      moshi.adapter<List<PromotionBadge>?>(Types.newParameterizedType(List::class.java,
      PromotionBadge::class.java), emptySet(), "promotionBadgeList")

  /**
   * Uses the boxed Boolean class so a nullable property can hold null; booleanAdapter uses the
   * primitive class for the required flags.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "editedByAdmin")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType,
      emptySet(), "rank")

  private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadge>?> =
      moshi.adapter<List<ExtraBadge>?>(Types.newParameterizedType(List::class.java,
      ExtraBadge::class.java), emptySet(), "extraBadgeList")

  private val rightBottomBadgeListAdapter: JsonAdapter<List<RightBottomBadge>?> =
      moshi.adapter<List<RightBottomBadge>?>(Types.newParameterizedType(List::class.java,
      RightBottomBadge::class.java), emptySet(), "rightBottomBadgeList")

  /**
   * Serves both dailyFreeEndDate and timeDealEndDate, which are read as required non-null values
   * whenever their keys are present.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java, emptySet(),
      "dailyFreeEndDate")

  /**
   * Caches the reflective lookup of the default-arguments constructor so it normally happens only
   * once; volatile makes a stored reference visible to other threads reading the field.
   */
  @Volatile
  private var constructorRef: Constructor<NonSerialContents>? = null

  /**
   * Capacity 39 leaves room for the fixed text built here.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("NonSerialContents").append(')') }

  /**
   * Reads one JSON object; unknown keys are skipped, a JSON null for a required property throws
   * unexpectedNull, and a required key that is absent throws missingProperty only after the whole
   * object has been read.
   */
  override fun fromJson(reader: JsonReader): NonSerialContents {
    // Starts at 0 only as a placeholder: when the key is absent the default constructor ignores
    // this value and applies the class's own default.
    var freeVolumeCount: Int = 0
    reader.beginObject()
    // Starts with every bit set; in Kotlin's default-arguments constructor a set bit means "use
    // the default for this parameter", so only freeVolumeCount's bit is ever cleared.
    var mask0 = -1
    var contentsNo: Int? = null
    var webtoon: Boolean? = null
    var webNovel: Boolean? = null
    var serviceType: ServiceType? = null
    var title: String? = null
    var synopsis: String? = null
    var thumbnail: String? = null
    var displayAuthorName: String? = null
    var displayPublishCompanyName: String? = null
    var seriesWebtoon: Boolean? = null
    var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
    var propertyBadgeList: List<PropertyBadge>? = null
    var stateBadge: StateBadge? = null
    var saleVolumeCountDescription: String? = null
    var volumeUnitName: String? = null
    var genreName: String? = null
    var promotionBadgeList: List<PromotionBadge>? = null
    var squareThumbnailUrl: String? = null
    var editedByAdmin: Boolean? = null
    var rank: Int? = null
    var extraBadgeList: List<ExtraBadge>? = null
    var rightBottomBadgeList: List<RightBottomBadge>? = null
    var dailyFreeEndDate: Long? = null
    var exclusive: Boolean? = null
    var termination: Boolean? = null
    var timeDealEndDate: Long? = null
    // Keys may arrive in any order; a repeated key simply overwrites the earlier value because
    // each branch assigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          // A present key with a null value fails here, naming both the Kotlin property and the
          // JSON key.
          contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
              "contentsNo", reader)
        }
        1 -> {
          serviceType = serviceTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("serviceType", "serviceType", reader)
        }
        2 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }
        3 -> {
          // Optional properties accept null and stay null when their key is absent.
          synopsis = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }
        5 -> {
          displayAuthorName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
        }
        6 -> {
          displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
        }
        7 -> {
          freeVolumeCount = intAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)
          // Only freeVolumeCount has a default value; clear its bit when it is present.
          mask0 = mask0 and 0xffffff7f.toInt()
        }
        8 -> {
          webtoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webtoon",
              "webtoon", reader)
        }
        9 -> {
          webNovel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webNovel",
              "webNovel", reader)
        }
        10 -> {
          ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
        }
        11 -> {
          propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
        }
        12 -> {
          stateBadge = stateBadgeAdapter.fromJson(reader)
        }
        13 -> {
          saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
        }
        14 -> {
          volumeUnitName = nullableStringAdapter.fromJson(reader)
        }
        15 -> {
          genreName = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          promotionBadgeList = promotionBadgeListAdapter.fromJson(reader)
        }
        17 -> {
          squareThumbnailUrl = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          seriesWebtoon = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("seriesWebtoon", "seriesWebtoon", reader)
        }
        19 -> {
          editedByAdmin = nullableBooleanAdapter.fromJson(reader)
        }
        20 -> {
          rank = nullableIntAdapter.fromJson(reader)
        }
        21 -> {
          extraBadgeList = extraBadgeListAdapter.fromJson(reader)
        }
        22 -> {
          rightBottomBadgeList = rightBottomBadgeListAdapter.fromJson(reader)
        }
        23 -> {
          // A present key with a null value fails, but an absent key leaves this null so the
          // object's own value survives.
          dailyFreeEndDate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
        }
        24 -> {
          exclusive = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("exclusive", "exclusive", reader)
        }
        25 -> {
          termination = booleanAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("termination", "termination", reader)
        }
        26 -> {
          timeDealEndDate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
        }
        else -> {
          /* no-op */

        }
      }
    }
    // Must consume the closing brace before construction so the reader is left after this object
    // even though later checks may throw.
    reader.endObject()
    // Equality holds only when freeVolumeCount was read, so every parameter has a real value and
    // the ordinary constructor is called without reflection; otherwise mask0 is still -1.
    val result: NonSerialContents = if (mask0 == 0xffffff7f.toInt()) {
      @Suppress("UNCHECKED_CAST")
      NonSerialContents(
          contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          synopsis = synopsis,
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          displayAuthorName = displayAuthorName ?: throw
              Util.missingProperty("displayAuthorName", "displayAuthorName", reader),
          displayPublishCompanyName = displayPublishCompanyName,
          freeVolumeCount = freeVolumeCount,
          webtoon = webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          webNovel = webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw
              Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
          propertyBadgeList = propertyBadgeList,
          stateBadge = stateBadge,
          saleVolumeCountDescription = saleVolumeCountDescription,
          volumeUnitName = volumeUnitName,
          genreName = genreName,
          promotionBadgeList = promotionBadgeList,
          squareThumbnailUrl = squareThumbnailUrl,
          seriesWebtoon = seriesWebtoon ?: throw Util.missingProperty("seriesWebtoon",
              "seriesWebtoon", reader),
          editedByAdmin = editedByAdmin,
          rank = rank,
          extraBadgeList = extraBadgeList,
          rightBottomBadgeList = rightBottomBadgeList
      )
    } else {
      // Parameter types must match the synthetic constructor exactly: the declared properties in
      // order, then an Int for the mask and the marker class; primitive and boxed types must match
      // each parameter's nullability.
      val localConstructor: Constructor<NonSerialContents> = constructorRef ?:
          NonSerialContents::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          ServiceType::class.java, String::class.java, String::class.java, String::class.java,
              String::class.java, String::class.java, Int::class.javaPrimitiveType,
              Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
              AgeRestrictionTypeEntity::class.java, List::class.java, StateBadge::class.java,
              String::class.java, String::class.java, String::class.java, List::class.java,
              String::class.java, Boolean::class.javaPrimitiveType, Boolean::class.javaObjectType,
              Int::class.javaObjectType, List::class.java, List::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // A concurrent first call may also perform the lookup; either stored result is the same
        // constructor.
        constructorRef = it
      }
      // Arguments follow the declared parameter order, then mask0 (still -1 here) so
      // freeVolumeCount takes its default, then null for the marker parameter.
      localConstructor.newInstance(
          contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          synopsis,
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          displayAuthorName ?: throw Util.missingProperty("displayAuthorName", "displayAuthorName",
              reader),
          displayPublishCompanyName,
          freeVolumeCount,
          webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
              "ageRestrictionTypeV2", reader),
          propertyBadgeList,
          stateBadge,
          saleVolumeCountDescription,
          volumeUnitName,
          genreName,
          promotionBadgeList,
          squareThumbnailUrl,
          seriesWebtoon ?: throw Util.missingProperty("seriesWebtoon", "seriesWebtoon", reader),
          editedByAdmin,
          rank,
          extraBadgeList,
          rightBottomBadgeList,
          mask0,
          /* DefaultConstructorMarker */ null)
    }

    // These four properties are outside the constructor, so each is set after construction; the
    // elvis keeps the value the object already has when the key was absent.
    result.dailyFreeEndDate = dailyFreeEndDate ?: result.dailyFreeEndDate
    result.exclusive = exclusive ?: result.exclusive
    result.termination = termination ?: result.termination
    result.timeDealEndDate = timeDealEndDate ?: result.timeDealEndDate

    return result
  }

  /**
   * Writes every property, including nullable ones, under the same key names fromJson reads, so a
   * written object can be read back by this adapter.
   */
  override fun toJson(writer: JsonWriter, value_: NonSerialContents?) {
    if (value_ == null) {
      // A null root value is rejected; callers needing null must wrap this adapter with nullSafe()
      // as the message says.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Key order here follows the property order, but fromJson does not depend on it since it reads
    // keys in any order.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("synopsis")
    nullableStringAdapter.toJson(writer, value_.synopsis)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("displayAuthorName")
    stringAdapter.toJson(writer, value_.displayAuthorName)
    writer.name("displayPublishCompanyName")
    nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)
    writer.name("freeVolumeCount")
    intAdapter.toJson(writer, value_.freeVolumeCount)
    writer.name("webtoon")
    booleanAdapter.toJson(writer, value_.webtoon)
    writer.name("webNovel")
    booleanAdapter.toJson(writer, value_.webNovel)
    writer.name("ageRestrictionTypeV2")
    ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
    writer.name("propertyBadgeList")
    propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
    writer.name("stateBadge")
    stateBadgeAdapter.toJson(writer, value_.stateBadge)
    writer.name("saleVolumeCountDescription")
    nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
    writer.name("volumeUnitName")
    nullableStringAdapter.toJson(writer, value_.volumeUnitName)
    writer.name("genreName")
    nullableStringAdapter.toJson(writer, value_.genreName)
    writer.name("promotionBadgeList")
    promotionBadgeListAdapter.toJson(writer, value_.promotionBadgeList)
    writer.name("squareThumbnailUrl")
    nullableStringAdapter.toJson(writer, value_.squareThumbnailUrl)
    writer.name("seriesWebtoon")
    booleanAdapter.toJson(writer, value_.seriesWebtoon)
    writer.name("editedByAdmin")
    nullableBooleanAdapter.toJson(writer, value_.editedByAdmin)
    writer.name("rank")
    nullableIntAdapter.toJson(writer, value_.rank)
    writer.name("extraBadgeList")
    extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
    writer.name("rightBottomBadgeList")
    rightBottomBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
    writer.name("dailyFreeEndDate")
    longAdapter.toJson(writer, value_.dailyFreeEndDate)
    writer.name("exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("termination")
    booleanAdapter.toJson(writer, value_.termination)
    writer.name("timeDealEndDate")
    longAdapter.toJson(writer, value_.timeDealEndDate)
    writer.endObject()
  }
}
