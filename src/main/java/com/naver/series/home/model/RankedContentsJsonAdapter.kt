/*
 * Converts between JSON objects and RankedContents values using Moshi. fromJson walks the object's
 * keys once and matches each key against a fixed name table. It hands each value to a typed
 * delegate adapter and keeps the result in a local, while a bit mask records which of six
 * properties with default values were present. After the object closes, a mask showing all six
 * present calls the normal constructor; otherwise a defaults constructor, found by reflection and
 * cached, receives the mask so absent properties take their declared defaults. toJson writes every
 * property back under the same 26 names in a fixed order.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Every delegate adapter is resolved once from the given Moshi when this adapter is built, and
 * reused for every read and write.
 */
class RankedContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<RankedContents>() {
  /**
   * selectName returns a key's position in this list, so the order must match the numbered
   * branches in fromJson: index 0 is totalRank and index 25 is rightBottomBadgeList. Inserting or
   * reordering a name without renumbering those branches would store values in the wrong
   * properties.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("totalRank", "totalRankDiff",
      "rankBadge", "contentsNo", "serviceType", "title", "synopsis", "thumbnail",
      "displayAuthorName", "displayPublishCompanyName", "freeVolumeCount", "webtoon", "webNovel",
      "exclusive", "ageRestrictionTypeV2", "propertyBadgeList", "stateBadge", "timeDealEndDate",
      "dailyFreeEndDate", "saleVolumeCountDescription", "volumeUnitName", "genreName", "termination",
      "promotionBadgeList", "extraBadgeList", "rightBottomBadgeList")

  /**
   * Shared by totalRank, totalRankDiff, contentsNo and freeVolumeCount. The property name passed
   * to moshi.adapter only labels the lookup, so one adapter serves all four. It can still return
   * null for a JSON null, which fromJson turns into an error.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "totalRank")

  private val rankBadgeAdapter: JsonAdapter<RankBadge> = moshi.adapter(RankBadge::class.java,
      emptySet(), "rankBadge")

  private val serviceTypeAdapter: JsonAdapter<ServiceType> =
      moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

  /**
   * Looked up for the same String type as nullableStringAdapter. Non-null properties are enforced
   * in fromJson by throwing on a null result, not by the adapter itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "synopsis")

  /**
   * Used for webtoon, webNovel, exclusive and termination.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "webtoon")

  private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
      moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

  /**
   * The list properties are nullable and have no mask bit, so a JSON null or an absent key leaves
   * the list null without an error.
   */
  private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java),
      emptySet(), "propertyBadgeList")

  private val stateBadgeAdapter: JsonAdapter<StateBadge?> =
      moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")

  /**
   * Reads both timeDealEndDate and dailyFreeEndDate. Both have defaults, so each read also clears
   * a mask bit.
   */
  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "timeDealEndDate")

  private val promotionBadgeListAdapter: JsonAdapter<List<PromotionBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PromotionBadge::class.java),
      emptySet(), "promotionBadgeList")

  private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadge::class.java),
      emptySet(), "extraBadgeList")

  private val rightBottomBadgeListAdapter: JsonAdapter<List<RightBottomBadge>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RightBottomBadge::class.java),
      emptySet(), "rightBottomBadgeList")

  @Volatile
  private var cachedConstructor: Constructor<RankedContents>? = null

  override fun toString(): String = "GeneratedJsonAdapter(${"RankedContents"})"

  override fun fromJson(reader: JsonReader): RankedContents {
    reader.beginObject()
    // Placeholders for primitive properties that have defaults. If a key never appears, its mask
    // bit stays set, the value passed here is ignored, and the constructor uses its own default.
    var dailyFreeEndDate: Long = 0L
    var timeDealEndDate: Long = 0L
    // All 32 bits start set, and bit n stands for constructor parameter n. Only bits 8, 13, 16,
    // 17, 18 and 22 are ever cleared, for displayAuthorName, exclusive, stateBadge,
    // timeDealEndDate, dailyFreeEndDate and termination.
    var _mask0 = -1
    // Null here means the key has not been seen yet. Required properties are checked only after
    // the object ends.
    var totalRank: Int? = null
    var totalRankDiff: Int? = null
    var rankBadge: RankBadge? = null
    var contentsNo: Int? = null
    var serviceType: ServiceType? = null
    var title: String? = null
    var synopsis: String? = null
    var thumbnail: String? = null
    var displayAuthorName: String? = null
    var displayPublishCompanyName: String? = null
    var freeVolumeCount: Int? = null
    var webtoon: Boolean? = null
    var webNovel: Boolean? = null
    var exclusive: Boolean = false
    var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
    var propertyBadgeList: List<PropertyBadge>? = null
    var stateBadge: StateBadge? = null
    var saleVolumeCountDescription: String? = null
    var volumeUnitName: String? = null
    var genreName: String? = null
    var termination: Boolean = false
    var promotionBadgeList: List<PromotionBadge>? = null
    var extraBadgeList: List<ExtraBadge>? = null
    var rightBottomBadgeList: List<RightBottomBadge>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for a required property fails at once through Util.unexpectedNull,
        // before the rest of the object is read. An absent key is reported later through
        // Util.missingProperty.
        0 -> totalRank = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("totalRank",
            "totalRank", reader)
        1 -> totalRankDiff = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("totalRankDiff", "totalRankDiff", reader)
        // rankBadge accepts null and has no default, so a missing key and a JSON null both leave
        // it null, and no mask bit is touched.
        2 -> rankBadge = rankBadgeAdapter.fromJson(reader)
        3 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
            "contentsNo", reader)
        4 -> serviceType = serviceTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("serviceType", "serviceType", reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        6 -> synopsis = nullableStringAdapter.fromJson(reader)
        7 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
            "thumbnail", reader)
        8 -> {
          displayAuthorName = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
          // Clears bit 8, the parameter index of displayAuthorName: -1 and 0xfffffeff gives
          // 0xfffffeff. The bit is cleared only after a non-null read, so a cleared bit guarantees
          // the local holds a String, which the later cast relies on.
          _mask0 = _mask0 and 0xfffffeff.toInt()
        }
        9 -> displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
        10 -> freeVolumeCount = intAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)
        11 -> webtoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webtoon",
            "webtoon", reader)
        12 -> webNovel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webNovel",
            "webNovel", reader)
        13 -> {
          exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
              "exclusive", reader)
          // Clears bit 13, for exclusive.
          _mask0 = _mask0 and 0xffffdfff.toInt()
        }
        14 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
        15 -> propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
        16 -> {
          // stateBadge accepts null but also has a default. Even an explicit JSON null clears bit
          // 16, so null is passed instead of the default.
          stateBadge = stateBadgeAdapter.fromJson(reader)
          _mask0 = _mask0 and 0xfffeffff.toInt()
        }
        17 -> {
          timeDealEndDate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
          // Clears bit 17, for timeDealEndDate.
          _mask0 = _mask0 and 0xfffdffff.toInt()
        }
        18 -> {
          dailyFreeEndDate = longAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
          // Clears bit 18, for dailyFreeEndDate.
          _mask0 = _mask0 and 0xfffbffff.toInt()
        }
        19 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
        20 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
        21 -> genreName = nullableStringAdapter.fromJson(reader)
        22 -> {
          termination = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termination",
              "termination", reader)
          // Clears bit 22, for termination.
          _mask0 = _mask0 and 0xffbfffff.toInt()
        }
        23 -> promotionBadgeList = promotionBadgeListAdapter.fromJson(reader)
        24 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
        25 -> rightBottomBadgeList = rightBottomBadgeListAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    // Consumes the closing brace, leaving the reader after this object for a caller reading an
    // enclosing array or object.
    reader.endObject()
    // 0xffb8deff is -1 with bits 8, 13, 16, 17, 18 and 22 cleared, meaning every defaulted
    // property was present. If only termination is missing, bit 22 stays set, the mask is
    // 0xfff8deff, and the reflective branch runs. Required properties are checked in both
    // branches, so a missing one throws either way.
    if (_mask0 == 0xffb8deff.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return RankedContents(
          totalRank = totalRank ?: throw Util.missingProperty("totalRank", "totalRank", reader),
          totalRankDiff = totalRankDiff ?: throw Util.missingProperty("totalRankDiff",
              "totalRankDiff", reader),
          rankBadge = rankBadge,
          contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
              reader),
          title = title ?: throw Util.missingProperty("title", "title", reader),
          synopsis = synopsis,
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          displayAuthorName = displayAuthorName as String,
          displayPublishCompanyName = displayPublishCompanyName,
          freeVolumeCount = freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount",
              "freeVolumeCount", reader),
          webtoon = webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          webNovel = webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          exclusive = exclusive,
          ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw
              Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
          propertyBadgeList = propertyBadgeList,
          stateBadge = stateBadge,
          timeDealEndDate = timeDealEndDate,
          dailyFreeEndDate = dailyFreeEndDate,
          saleVolumeCountDescription = saleVolumeCountDescription,
          volumeUnitName = volumeUnitName,
          genreName = genreName,
          termination = termination,
          promotionBadgeList = promotionBadgeList,
          extraBadgeList = extraBadgeList,
          rightBottomBadgeList = rightBottomBadgeList
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (includes default mask and
      // DefaultConstructorMarker)
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.cachedConstructor ?: RankedContents::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          Int::class.javaPrimitiveType, RankBadge::class.java, Int::class.javaPrimitiveType,
          ServiceType::class.java, String::class.java, String::class.java, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
          Boolean::class.javaPrimitiveType, AgeRestrictionTypeEntity::class.java, List::class.java,
          StateBadge::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java,
          Boolean::class.javaPrimitiveType, List::class.java, List::class.java, List::class.java,
          Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        // Stored after the lookup. Two threads may both perform the lookup before either stores
        // it, which repeats the same work.
        this.cachedConstructor = it
      }
      // Arguments follow the parameter order, then the mask, then null for the marker parameter.
      // Each bit still set makes the constructor ignore the passed value and use the declared
      // default. For example, with displayAuthorName absent, bit 8 stays set and the null local is
      // replaced by its default.
      return localConstructor.newInstance(
          totalRank ?: throw Util.missingProperty("totalRank", "totalRank", reader),
          totalRankDiff ?: throw Util.missingProperty("totalRankDiff", "totalRankDiff", reader),
          rankBadge,
          contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          title ?: throw Util.missingProperty("title", "title", reader),
          synopsis,
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          displayAuthorName,
          displayPublishCompanyName,
          freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount",
              reader),
          webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          exclusive,
          ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
              "ageRestrictionTypeV2", reader),
          propertyBadgeList,
          stateBadge,
          timeDealEndDate,
          dailyFreeEndDate,
          saleVolumeCountDescription,
          volumeUnitName,
          genreName,
          termination,
          promotionBadgeList,
          extraBadgeList,
          rightBottomBadgeList,
          _mask0,
          null
      )
    }
  }

  /**
   * Rejects a null value instead of writing JSON null; callers that need nulls wrap this adapter
   * with nullSafe(). Each property is written under its options name through the same delegate
   * used for reading, so fromJson can read the output back.
   */
  override fun toJson(writer: JsonWriter, value_: RankedContents?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written, including defaulted ones. For a null property, what appears
    // depends on its delegate and on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("totalRank")
    intAdapter.toJson(writer, value_.totalRank)
    writer.name("totalRankDiff")
    intAdapter.toJson(writer, value_.totalRankDiff)
    writer.name("rankBadge")
    rankBadgeAdapter.toJson(writer, value_.rankBadge)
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
    writer.name("exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("ageRestrictionTypeV2")
    ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
    writer.name("propertyBadgeList")
    propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
    writer.name("stateBadge")
    stateBadgeAdapter.toJson(writer, value_.stateBadge)
    writer.name("timeDealEndDate")
    longAdapter.toJson(writer, value_.timeDealEndDate)
    writer.name("dailyFreeEndDate")
    longAdapter.toJson(writer, value_.dailyFreeEndDate)
    writer.name("saleVolumeCountDescription")
    nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
    writer.name("volumeUnitName")
    nullableStringAdapter.toJson(writer, value_.volumeUnitName)
    writer.name("genreName")
    nullableStringAdapter.toJson(writer, value_.genreName)
    writer.name("termination")
    booleanAdapter.toJson(writer, value_.termination)
    writer.name("promotionBadgeList")
    promotionBadgeListAdapter.toJson(writer, value_.promotionBadgeList)
    writer.name("extraBadgeList")
    extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
    writer.name("rightBottomBadgeList")
    rightBottomBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
    // Closes the object opened by beginObject. Writes must stay balanced or the writer rejects the
    // document.
    writer.endObject()
  }
}
