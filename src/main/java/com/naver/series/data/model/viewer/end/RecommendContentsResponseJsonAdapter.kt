/*
 * Converts RecommendContentsResponse to and from JSON with Moshi, with one object key per
 * constructor property. fromJson reads keys in any order and matches each against the options
 * table by index. It hands each value to a per-type adapter held in a field and records in mask0
 * which of the five defaulted properties appeared. If all five appeared it calls the constructor
 * directly; otherwise it calls the defaults-taking constructor by reflection, looked up once and
 * kept in constructorCache. toJson writes all 23 keys in a fixed order through the same adapters.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Constructor

@Suppress("DEPRECATION", "UNCHECKED_CAST", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "RedundantVisibilityModifier", "LocalVariableName", "RedundantSemicolon", "RedundantVisibilityModifier", "RedundantUnitReturnType", "UnnecessaryOptInAnnotation", "ConvertToStringTemplate")
public class RecommendContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RecommendContentsResponse>() {
  /**
   * The position of each name is the number selectName returns, so it must match the when branches
   * in fromJson. For the defaulted keys it also matches the constructor parameter index that the
   * mask bits refer to: dailyFreeEndDate is 1 and termination is 9.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
      "dailyFreeEndDate", "displayAuthorName", "exclusive", "freeVolumeCount",
      "propertyBadgeList", "serviceType", "stateBadge", "synopsis", "termination", "thumbnail",
      "timeDealEndDate", "title", "webtoon", "saleVolumeCountDescription", "volumeUnitName",
      "displayPublishCompanyName", "webNovel", "genreName", "promotionBadgeList", "extraBadgeList",
      "rightBottomBadgeList", "ageRestrictionTypeV2")

  /**
   * Shared by contentsNo and freeVolumeCount. The last argument only names the property in Moshi
   * error messages, so reuse for another field is harmless.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "dailyFreeEndDate")

  /**
   * Results from this adapter are always null-checked in fromJson, so JSON null for
   * displayAuthorName, serviceType, thumbnail or title throws. optionalStringAdapter below keeps
   * null as a value.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "displayAuthorName")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "exclusive")

  /**
   * Used for propertyBadgeList, promotionBadgeList and rightBottomBadgeList. Its results are
   * stored without a null check.
   */
  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "propertyBadgeList")

  private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "stateBadge")

  private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadgeEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java),
      emptySet(), "extraBadgeList")

  /**
   * ageRestrictionTypeV2 has no default, so it is required: null throws unexpectedNull and absence
   * throws missingProperty.
   */
  private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
      moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

  @Volatile
  private var constructorCache: Constructor<RecommendContentsResponse>? = null

  /**
   * A key repeated in the input overwrites the earlier value. Clearing the same mask bit twice
   * changes nothing. Unknown keys are skipped, and missing keys are only detected after endObject,
   * at construction.
   */
  override fun fromJson(reader: JsonReader): RecommendContentsResponse {
    var contentsNo: Int? = null
    // The defaults constructor takes primitive long and boolean parameters, which cannot receive
    // null through reflection, so these start at 0L and false. When a key is absent, its still-set
    // mask bit makes the constructor compute the declared default instead.
    var dailyFreeEndDate: Long? = 0L
    var displayAuthorName: String? = null
    var exclusive: Boolean? = false
    var freeVolumeCount: Int? = null
    var propertyBadgeList: List<String>? = null
    var serviceType: String? = null
    var stateBadge: String? = null
    var synopsis: String? = null
    var termination: Boolean? = false
    var thumbnail: String? = null
    // Starts equal to dailyFreeEndDate's initial 0L for the same reason as the primitives above.
    var timeDealEndDate: Long? = dailyFreeEndDate
    var title: String? = null
    var webtoon: Boolean? = null
    var saleVolumeCountDescription: String? = null
    var volumeUnitName: String? = null
    var displayPublishCompanyName: String? = null
    var webNovel: Boolean? = null
    var genreName: String? = null
    var promotionBadgeList: List<String>? = null
    var extraBadgeList: List<ExtraBadgeEntity>? = null
    var rightBottomBadgeList: List<String>? = null
    var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
    // All 32 bits start set. Bit n stands for constructor parameter n, and each defaulted key that
    // is read clears its bit.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes the name and returns its options index, or -1 when the name is not in
      // the table.
      when (reader.selectName(options)) {
        0 -> {
          contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
              "contentsNo", reader)
        }

        1 -> {
          dailyFreeEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dailyFreeEndDate",
              "dailyFreeEndDate", reader)
          // Bit 1 matches parameter index 1 (dailyFreeEndDate). The other defaulted keys clear
          // bits 2, 3, 9 and 11 the same way.
          mask0 = mask0 and 0x00000002.inv()
        }

        2 -> {
          displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAuthorName",
              "displayAuthorName", reader)
          mask0 = mask0 and 0x00000004.inv()
        }

        3 -> {
          exclusive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exclusive",
              "exclusive", reader)
          mask0 = mask0 and 0x00000008.inv()
        }

        4 -> {
          freeVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("freeVolumeCount",
              "freeVolumeCount", reader)
        }

        // Lists and the nullable strings have no default and no null check. An absent key or JSON
        // null both leave them null.
        5 -> propertyBadgeList = stringListAdapter.fromJson(reader)
        6 -> {
          serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
              "serviceType", reader)
        }

        7 -> stateBadge = optionalStringAdapter.fromJson(reader)
        8 -> synopsis = optionalStringAdapter.fromJson(reader)
        9 -> {
          termination = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("termination",
              "termination", reader)
          mask0 = mask0 and 0x00000200.inv()
        }

        10 -> {
          thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
              "thumbnail", reader)
        }

        11 -> {
          timeDealEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("timeDealEndDate",
              "timeDealEndDate", reader)
          mask0 = mask0 and 0x00000800.inv()
        }

        12 -> {
          title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
              reader)
        }

        13 -> {
          webtoon = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webtoon",
              "webtoon", reader)
        }

        14 -> {
          saleVolumeCountDescription = optionalStringAdapter.fromJson(reader)
        }

        15 -> {
          volumeUnitName = optionalStringAdapter.fromJson(reader)
        }

        16 -> {
          displayPublishCompanyName = optionalStringAdapter.fromJson(reader)
        }

        17 -> {
          webNovel = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webNovel",
              "webNovel", reader)
        }

        18 -> {
          genreName = optionalStringAdapter.fromJson(reader)
        }

        19 -> {
          promotionBadgeList = stringListAdapter.fromJson(reader)
        }

        20 -> {
          extraBadgeList = extraBadgeListAdapter.fromJson(reader)
        }

        21 -> {
          rightBottomBadgeList = stringListAdapter.fromJson(reader)
        }

        22 -> {
          // Throws at the point of reading, so the error names the JSON path of the null value.
          ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageRestrictionTypeV2",
              "ageRestrictionTypeV2", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName has dropped the unmatched name, and skipValue then discards its whole value,
          // nested objects included, keeping the reader aligned for the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffff5f1 is -1 with bits 1, 2, 3, 9 and 11 cleared (0x2+0x4+0x8+0x200+0x800 = 0xa0e). Bits
    // of non-defaulted parameters stay set, which is why the test is not against zero. Example:
    // JSON with only dailyFreeEndDate and termination among the defaulted keys gives 0xfffffdfd,
    // so the reflective branch runs and supplies defaults for displayAuthorName, exclusive and
    // timeDealEndDate. In this branch the as casts cannot fail because each of those five values
    // was read and null-checked.
    return if (mask0 == 0xfffff5f1.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      RecommendContentsResponse(
          contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          dailyFreeEndDate = dailyFreeEndDate as Long,
          displayAuthorName = displayAuthorName as String,
          exclusive = exclusive as Boolean,
          freeVolumeCount = freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
          propertyBadgeList = propertyBadgeList,
          serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          stateBadge = stateBadge,
          synopsis = synopsis,
          termination = termination as Boolean,
          thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          timeDealEndDate = timeDealEndDate as Long,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          webtoon = webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          saleVolumeCountDescription = saleVolumeCountDescription,
          volumeUnitName = volumeUnitName,
          displayPublishCompanyName = displayPublishCompanyName,
          webNovel = webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          genreName = genreName,
          promotionBadgeList = promotionBadgeList,
          extraBadgeList = extraBadgeList,
          rightBottomBadgeList = rightBottomBadgeList,
          ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor (reflected once if needed)
      @Suppress("UNCHECKED_CAST")
      var localConstructor: Constructor<RecommendContentsResponse>? = this.constructorCache
      // The parameter list is the 23 property types in declaration order, then an int for the mask
      // and the marker class. Changing the class's constructor requires changing this list, or the
      // lookup fails at runtime.
      if (localConstructor == null) {
        localConstructor = RecommendContentsResponse::class.java.getDeclaredConstructor(
            Int::class.javaPrimitiveType,
            Long::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            Int::class.javaPrimitiveType,
            List::class.java,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            Long::class.javaPrimitiveType,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            String::class.java,
            String::class.java,
            Boolean::class.javaPrimitiveType,
            String::class.java,
            List::class.java,
            List::class.java,
            List::class.java,
            AgeRestrictionTypeEntity::class.java,
            Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { this.constructorCache = it }
      }
      // Required properties are still checked here, so a missing title throws missingProperty
      // before any reflection call. mask0 tells the constructor which arguments to replace with
      // defaults, and the final marker argument is passed as null.
      localConstructor.newInstance(
          contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
          dailyFreeEndDate,
          displayAuthorName,
          exclusive,
          freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount",
              reader),
          propertyBadgeList,
          serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          stateBadge,
          synopsis,
          termination,
          thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
          timeDealEndDate,
          title ?: throw Util.missingProperty("title", "title", reader),
          webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
          saleVolumeCountDescription,
          volumeUnitName,
          displayPublishCompanyName,
          webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
          genreName,
          promotionBadgeList,
          extraBadgeList,
          rightBottomBadgeList,
          ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
              "ageRestrictionTypeV2", reader),
          mask0,
          /* DefaultConstructorMarker */ null,
      )
    }
  }

  /**
   * Writing a null response throws. A nullable field must use this adapter through nullSafe().
   */
  override fun toJson(writer: JsonWriter, value_: RecommendContentsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // Every key is always written, defaulted or not. Whether a null optional field appears as null
    // or is dropped depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("contentsNo")
    intAdapter.toJson(writer, value_.contentsNo)
    writer.name("dailyFreeEndDate")
    longAdapter.toJson(writer, value_.dailyFreeEndDate)
    writer.name("displayAuthorName")
    stringAdapter.toJson(writer, value_.displayAuthorName)
    writer.name("exclusive")
    booleanAdapter.toJson(writer, value_.exclusive)
    writer.name("freeVolumeCount")
    intAdapter.toJson(writer, value_.freeVolumeCount)
    writer.name("propertyBadgeList")
    stringListAdapter.toJson(writer, value_.propertyBadgeList)
    writer.name("serviceType")
    stringAdapter.toJson(writer, value_.serviceType)
    writer.name("stateBadge")
    optionalStringAdapter.toJson(writer, value_.stateBadge)
    writer.name("synopsis")
    optionalStringAdapter.toJson(writer, value_.synopsis)
    writer.name("termination")
    booleanAdapter.toJson(writer, value_.termination)
    writer.name("thumbnail")
    stringAdapter.toJson(writer, value_.thumbnail)
    writer.name("timeDealEndDate")
    longAdapter.toJson(writer, value_.timeDealEndDate)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("webtoon")
    booleanAdapter.toJson(writer, value_.webtoon)
    writer.name("saleVolumeCountDescription")
    optionalStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
    writer.name("volumeUnitName")
    optionalStringAdapter.toJson(writer, value_.volumeUnitName)
    writer.name("displayPublishCompanyName")
    optionalStringAdapter.toJson(writer, value_.displayPublishCompanyName)
    writer.name("webNovel")
    booleanAdapter.toJson(writer, value_.webNovel)
    writer.name("genreName")
    optionalStringAdapter.toJson(writer, value_.genreName)
    writer.name("promotionBadgeList")
    stringListAdapter.toJson(writer, value_.promotionBadgeList)
    writer.name("extraBadgeList")
    extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
    writer.name("rightBottomBadgeList")
    stringListAdapter.toJson(writer, value_.rightBottomBadgeList)
    writer.name("ageRestrictionTypeV2")
    ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
    writer.endObject()
  }

  /**
   * 47 is the exact length of the result: 21 characters for "GeneratedJsonAdapter(", 25 for the
   * class name and 1 for ")".
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("RecommendContentsResponse").append(')')
    }
}
