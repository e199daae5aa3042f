/*
 * Reads and writes CookieCancelValidation as a JSON object through Moshi. The constructor fetches
 * one Moshi adapter per value type; these are shared across properties, so that, for example,
 * seven String properties use stringAdapter. fromJson matches each key to a position in options
 * and stores the value in a nullable local. After the object closes, it checks that all fifteen
 * required properties arrived before building the result. toJson writes all eighteen keys back in
 * the same fixed order, whatever their values.
 */
package com.naver.series.my.cookie.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CookieCancelValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CookieCancelValidation>() {
  /**
   * The position of each name here is the number selectName returns, and each number picks a
   * branch in fromJson. For example, "contentsNo" is at index 7 and is handled by branch 7.
   * Adding, removing or reordering a name means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId",
      "volumeCount", "volumeUnitName", "allVolume", "everlastingOwn", "cancelResultType", "title",
      "contentsNo", "usePassCount", "cancelablePassCount", "productName", "purchaseAmount",
      "purchaseSeq", "purchaseType", "purchaseDate", "volumeDescription", "useDescription",
      "lendRightDayCount")

  /**
   * This adapter is shared by every required String property: userId, volumeUnitName,
   * cancelResultType, title, productName, purchaseType and purchaseDate.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * Int::class.java is the primitive int type, so a JSON null for any of the five required Int
   * properties fails. Those properties are volumeCount, contentsNo, usePassCount,
   * cancelablePassCount and purchaseAmount.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "volumeCount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "allVolume")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "purchaseSeq")

  private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "volumeDescription")

  /**
   * javaObjectType asks Moshi for the boxed Integer adapter, which can return and write null. This
   * is what lets lendRightDayCount stay optional, unlike the primitive-based intAdapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
      "lendRightDayCount")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CookieCancelValidation").append(')')
      }

  /**
   * Every local starts as null, so a null left after the loop means that key never appeared in the
   * object.
   */
  override fun fromJson(reader: JsonReader): CookieCancelValidation {
    var userId: String? = null
    var volumeCount: Int? = null
    var volumeUnitName: String? = null
    var allVolume: Boolean? = null
    var everlastingOwn: Boolean? = null
    var cancelResultType: String? = null
    var title: String? = null
    var contentsNo: Int? = null
    var usePassCount: Int? = null
    var cancelablePassCount: Int? = null
    var productName: String? = null
    var purchaseAmount: Int? = null
    var purchaseSeq: Long? = null
    var purchaseType: String? = null
    var purchaseDate: String? = null
    var volumeDescription: String? = null
    var useDescription: String? = null
    var lendRightDayCount: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the index of the matched name in options, or -1 when the key is not
      // listed there.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader sits at the next key.
          // Unknown keys are therefore ignored rather than rejected.
          reader.skipValue()
        }
        0 -> {
          userId = stringAdapter.fromJson(reader)
          // An explicit JSON null for a required key fails here, at that point in the stream. An
          // absent key fails later, through missingProperty. The error therefore tells these two
          // cases apart.
          if (userId == null) throw Util.unexpectedNull("userId", "userId", reader)
        }
        1 -> {
          volumeCount = intAdapter.fromJson(reader)
          if (volumeCount == null) throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
        }
        2 -> {
          volumeUnitName = stringAdapter.fromJson(reader)
          if (volumeUnitName == null) throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
        }
        3 -> {
          allVolume = booleanAdapter.fromJson(reader)
          if (allVolume == null) throw Util.unexpectedNull("allVolume", "allVolume", reader)
        }
        4 -> {
          everlastingOwn = booleanAdapter.fromJson(reader)
          if (everlastingOwn == null) throw Util.unexpectedNull("everlastingOwn", "everlastingOwn", reader
              )
        }
        5 -> {
          cancelResultType = stringAdapter.fromJson(reader)
          if (cancelResultType == null) throw Util.unexpectedNull("cancelResultType", "cancelResultType", reader
              )
        }
        6 -> {
          title = stringAdapter.fromJson(reader)
          if (title == null) throw Util.unexpectedNull("title", "title", reader)
        }
        7 -> {
          contentsNo = intAdapter.fromJson(reader)
          if (contentsNo == null) throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
        }
        8 -> {
          usePassCount = intAdapter.fromJson(reader)
          if (usePassCount == null) throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
        }
        9 -> {
          cancelablePassCount = intAdapter.fromJson(reader)
          if (cancelablePassCount == null) throw Util.unexpectedNull("cancelablePassCount",
              "cancelablePassCount", reader)
        }
        10 -> {
          productName = stringAdapter.fromJson(reader)
          if (productName == null) throw Util.unexpectedNull("productName", "productName", reader)
        }
        11 -> {
          purchaseAmount = intAdapter.fromJson(reader)
          if (purchaseAmount == null) throw Util.unexpectedNull("purchaseAmount", "purchaseAmount", reader)
        }
        12 -> {
          purchaseSeq = longAdapter.fromJson(reader)
          if (purchaseSeq == null) throw Util.unexpectedNull("purchaseSeq", "purchaseSeq", reader)
        }
        13 -> {
          purchaseType = stringAdapter.fromJson(reader)
          if (purchaseType == null) throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
        }
        14 -> {
          purchaseDate = stringAdapter.fromJson(reader)
          if (purchaseDate == null) throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
        }
        // The three optional properties get no null check, so an absent key and a JSON null both
        // leave the value null. If a key repeats, the later value overwrites the earlier one, and
        // this holds for every branch.
        15 -> volumeDescription = nullableStringAdapter.fromJson(reader)
        16 -> useDescription = nullableStringAdapter.fromJson(reader)
        17 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    // Only the fifteen required properties, indices 0 to 14, are checked here. After these checks,
    // Kotlin smart-casts each local to non-null for the constructor call below.
    if (userId == null) throw Util.missingProperty("userId", "userId", reader)
    if (volumeCount == null) throw Util.missingProperty("volumeCount", "volumeCount", reader)
    if (volumeUnitName == null) throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
    if (allVolume == null) throw Util.missingProperty("allVolume", "allVolume", reader)
    if (everlastingOwn == null) throw Util.missingProperty("everlastingOwn", "everlastingOwn", reader)
    if (cancelResultType == null) throw Util.missingProperty("cancelResultType", "cancelResultType", reader)
    if (title == null) throw Util.missingProperty("title", "title", reader)
    if (contentsNo == null) throw Util.missingProperty("contentsNo", "contentsNo", reader)
    if (usePassCount == null) throw Util.missingProperty("usePassCount", "usePassCount", reader)
    if (cancelablePassCount == null) throw Util.missingProperty("cancelablePassCount", "cancelablePassCount",
        reader)
    if (productName == null) throw Util.missingProperty("productName", "productName", reader)
    if (purchaseAmount == null) throw Util.missingProperty("purchaseAmount", "purchaseAmount", reader)
    if (purchaseSeq == null) throw Util.missingProperty("purchaseSeq", "purchaseSeq", reader)
    if (purchaseType == null) throw Util.missingProperty("purchaseType", "purchaseType", reader)
    if (purchaseDate == null) throw Util.missingProperty("purchaseDate", "purchaseDate", reader)
    return CookieCancelValidation(
        userId = userId,
        volumeCount = volumeCount,
        volumeUnitName = volumeUnitName,
        allVolume = allVolume,
        everlastingOwn = everlastingOwn,
        cancelResultType = cancelResultType,
        title = title,
        contentsNo = contentsNo,
        usePassCount = usePassCount,
        cancelablePassCount = cancelablePassCount,
        productName = productName,
        purchaseAmount = purchaseAmount,
        purchaseSeq = purchaseSeq,
        purchaseType = purchaseType,
        purchaseDate = purchaseDate,
        volumeDescription = volumeDescription,
        useDescription = useDescription,
        lendRightDayCount = lendRightDayCount
    )
  }

  /**
   * A null argument throws at once; callers that need to write null should wrap the adapter with
   * nullSafe(). For optional properties that are null, whether the key appears in the output
   * depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, `value`: CookieCancelValidation?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    stringAdapter.toJson(writer, `value`.userId)
    writer.name("volumeCount")
    intAdapter.toJson(writer, `value`.volumeCount)
    writer.name("volumeUnitName")
    stringAdapter.toJson(writer, `value`.volumeUnitName)
    writer.name("allVolume")
    booleanAdapter.toJson(writer, `value`.allVolume)
    writer.name("everlastingOwn")
    booleanAdapter.toJson(writer, `value`.everlastingOwn)
    writer.name("cancelResultType")
    stringAdapter.toJson(writer, `value`.cancelResultType)
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("contentsNo")
    intAdapter.toJson(writer, `value`.contentsNo)
    writer.name("usePassCount")
    intAdapter.toJson(writer, `value`.usePassCount)
    writer.name("cancelablePassCount")
    intAdapter.toJson(writer, `value`.cancelablePassCount)
    writer.name("productName")
    stringAdapter.toJson(writer, `value`.productName)
    writer.name("purchaseAmount")
    intAdapter.toJson(writer, `value`.purchaseAmount)
    writer.name("purchaseSeq")
    longAdapter.toJson(writer, `value`.purchaseSeq)
    writer.name("purchaseType")
    stringAdapter.toJson(writer, `value`.purchaseType)
    writer.name("purchaseDate")
    stringAdapter.toJson(writer, `value`.purchaseDate)
    writer.name("volumeDescription")
    nullableStringAdapter.toJson(writer, `value`.volumeDescription)
    writer.name("useDescription")
    nullableStringAdapter.toJson(writer, `value`.useDescription)
    writer.name("lendRightDayCount")
    nullableIntAdapter.toJson(writer, `value`.lendRightDayCount)
    writer.endObject()
  }
}
