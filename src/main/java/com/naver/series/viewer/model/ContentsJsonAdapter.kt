/*
 * Converts Contents objects to and from JSON objects through Moshi, passing each field to a
 * per-type adapter that is fetched once from the Moshi instance at construction. toJson writes all
 * fourteen keys in a fixed order. fromJson reads keys in any order into locals and rejects
 * explicit nulls and absent values for the non-null properties. It also records in a bit mask
 * whether contentsNo and termination were present. When both were seen it calls the Contents
 * constructor directly; otherwise it calls Kotlin's synthetic defaults constructor by reflection,
 * caching it in constructorCache after the first lookup.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.ServiceType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<Contents>() {
  /**
   * selectName returns the index of a matched key in this list, and the when branches 0 to 13 in
   * fromJson depend on this exact order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "genreName",
      "genreNo", "pictureAuthorName", "title", "titleThumbnailUrl", "writeAuthorName",
      "ageRestrictionTypeV2", "squareThumbnailUrl", "serviceType", "exclusive", "contentsType",
      "termination", "displayAuthorName")

  private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "contentsNo")

  /**
   * This one nullable String adapter is shared by all six optional text fields.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "genreName")

  private val genreNoAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "genreNo")

  /**
   * This non-null String adapter is reused for both title and contentsType; fromJson still checks
   * its results for null.
   */
  private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
      moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

  private val serviceTypeAdapter: JsonAdapter<ServiceType> =
      moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

  private val exclusiveAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "exclusive")

  private val terminationAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "termination")

  @Volatile
  private var constructorCache: Constructor<Contents>? = null

  override fun toJson(writer: JsonWriter, value_: Contents?) {
    // A null Contents is refused rather than written as JSON null; callers that need nulls must
    // wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every property is written under its key even when its value is null; whether a null pair
    // appears in the output depends on the writer's serializeNulls setting.
    writer.beginObject()
    writer.name("contentsNo")
    contentsNoAdapter.toJson(writer, value_.contentsNo)
    writer.name("genreName")
    stringAdapter.toJson(writer, value_.genreName)
    writer.name("genreNo")
    genreNoAdapter.toJson(writer, value_.genreNo)
    writer.name("pictureAuthorName")
    stringAdapter.toJson(writer, value_.pictureAuthorName)
    writer.name("title")
    titleAdapter.toJson(writer, value_.title)
    writer.name("titleThumbnailUrl")
    stringAdapter.toJson(writer, value_.titleThumbnailUrl)
    writer.name("writeAuthorName")
    stringAdapter.toJson(writer, value_.writeAuthorName)
    writer.name("ageRestrictionTypeV2")
    ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
    writer.name("squareThumbnailUrl")
    stringAdapter.toJson(writer, value_.squareThumbnailUrl)
    writer.name("serviceType")
    serviceTypeAdapter.toJson(writer, value_.serviceType)
    writer.name("exclusive")
    exclusiveAdapter.toJson(writer, value_.exclusive)
    writer.name("contentsType")
    titleAdapter.toJson(writer, value_.contentsType)
    writer.name("termination")
    terminationAdapter.toJson(writer, value_.termination)
    writer.name("displayAuthorName")
    stringAdapter.toJson(writer, value_.displayAuthorName)
    writer.endObject()
  }

  override fun fromJson(reader: JsonReader): Contents {
    // contentsNo starts at 0 rather than null, so the reflective path has a value to pass for the
    // primitive int parameter when the key is absent; the still-set bit 0 then selects the
    // default.
    var contentsNo: Int? = 0
    var genreName: String? = null
    var genreNo: Int? = null
    var pictureAuthorName: String? = null
    var title: String? = null
    var titleThumbnailUrl: String? = null
    var writeAuthorName: String? = null
    var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
    var squareThumbnailUrl: String? = null
    var serviceType: ServiceType? = null
    var exclusive: Boolean? = null
    var contentsType: String? = null
    var termination: Boolean? = null
    var displayAuthorName: String? = null
    // mask0 starts with every bit set, and a bit is cleared when the parameter at that position is
    // read: bit 0 is contentsNo and bit 12 is termination.
    var mask0: Int = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A key that appears twice overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> {
          contentsNo = contentsNoAdapter.fromJson(reader)
          if (contentsNo == null) {
            throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
          } else {
            // 0xfffffffe clears only bit 0, marking contentsNo as supplied.
            mask0 = mask0 and 0xfffffffe.toInt()
          }
        }
        1 -> {
          genreName = stringAdapter.fromJson(reader)
        }
        2 -> {
          genreNo = genreNoAdapter.fromJson(reader)
        }
        3 -> {
          pictureAuthorName = stringAdapter.fromJson(reader)
        }
        4 -> {
          // title, ageRestrictionTypeV2, serviceType, exclusive and contentsType reject an
          // explicit null here; an absent key is caught later by missingProperty.
          title = titleAdapter.fromJson(reader)
          if (title == null) {
            throw Util.unexpectedNull("title", "title", reader)
          }
        }
        5 -> {
          titleThumbnailUrl = stringAdapter.fromJson(reader)
        }
        6 -> {
          writeAuthorName = stringAdapter.fromJson(reader)
        }
        7 -> {
          ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
          if (ageRestrictionTypeV2 == null) {
            throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
          }
        }
        8 -> {
          squareThumbnailUrl = stringAdapter.fromJson(reader)
        }
        9 -> {
          serviceType = serviceTypeAdapter.fromJson(reader)
          if (serviceType == null) {
            throw Util.unexpectedNull("serviceType", "serviceType", reader)
          }
        }
        10 -> {
          exclusive = exclusiveAdapter.fromJson(reader)
          if (exclusive == null) {
            throw Util.unexpectedNull("exclusive", "exclusive", reader)
          }
        }
        11 -> {
          contentsType = titleAdapter.fromJson(reader)
          if (contentsType == null) {
            throw Util.unexpectedNull("contentsType", "contentsType", reader)
          }
        }
        12 -> {
          // termination may be null, so a JSON null still counts as supplied; 0xffffefff clears
          // bit 12.
          termination = terminationAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffefff.toInt()
        }
        13 -> {
          displayAuthorName = stringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue drops the whole value, including nested objects or arrays, so parsing
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffeffe is -1 with bits 0 and 12 cleared, which is true only when both contentsNo and
    // termination were read. For example, JSON with contentsNo but no termination leaves mask0 at
    // 0xfffffffe, so the reflective branch runs. contentsNo!! cannot fail here because bit 0 is
    // cleared only after a non-null read.
    if (mask0 == 0xffffeffe.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Contents(
          contentsNo = contentsNo!!,
          genreName = genreName,
          genreNo = genreNo,
          pictureAuthorName = pictureAuthorName,
          title = title ?: throw Util.missingProperty("title", "title", reader),
          titleThumbnailUrl = titleThumbnailUrl,
          writeAuthorName = writeAuthorName,
          ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw
              Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
          squareThumbnailUrl = squareThumbnailUrl,
          serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
              reader),
          exclusive = exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader),
          contentsType = contentsType ?: throw Util.missingProperty("contentsType", "contentsType",
              reader),
          termination = termination,
          displayAuthorName = displayAuthorName
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      val localConstructor: Constructor<Contents> = this.constructorCache ?:
          Contents::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
              String::class.java, Int::class.javaObjectType, String::class.java, String::class.java,
              String::class.java, String::class.java, AgeRestrictionTypeEntity::class.java,
              String::class.java, ServiceType::class.java, Boolean::class.javaPrimitiveType,
              String::class.java, Boolean::class.javaObjectType, String::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
            // Stores the lookup so later calls skip getDeclaredConstructor. The signature is the
            // fourteen property types followed by the int mask and the DefaultConstructorMarker of
            // Kotlin's defaults constructor.
            this.constructorCache = it
          }
      // Bits still set in mask0 make the constructor use defaults for those parameters, and the
      // trailing null fills the marker slot. Required properties go through the same
      // missingProperty checks as in the direct branch.
      return localConstructor.newInstance(
          contentsNo,
          genreName,
          genreNo,
          pictureAuthorName,
          title ?: throw Util.missingProperty("title", "title", reader),
          titleThumbnailUrl,
          writeAuthorName,
          ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
              "ageRestrictionTypeV2", reader),
          squareThumbnailUrl,
          serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
          exclusive ?: throw Util.missingProperty("exclusive", "exclusive", reader),
          contentsType ?: throw Util.missingProperty("contentsType", "contentsType", reader),
          termination,
          displayAuthorName,
          mask0,
          null
      )
    }
  }

  /**
   * The capacity of 30 is the exact length of the result: 21 for "GeneratedJsonAdapter(", 8 for
   * "Contents" and 1 for ")".
   */
  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("Contents").append(')') }
}
