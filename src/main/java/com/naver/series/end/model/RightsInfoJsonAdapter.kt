/*
 * Reads and writes RightsInfo as a JSON object with five keys. fromJson stores each value in a
 * nullable local, and the two optional fields also clear a bit in a mask when their key appears.
 * If both optional keys appear, the normal constructor runs. Otherwise a constructor found by
 * reflection fills in the defaults, and it is cached after the first lookup. toJson writes all
 * five keys in declaration order.
 */
package com.naver.series.end.model

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RightsInfoJsonAdapter(moshi: Moshi) : JsonAdapter<RightsInfo>() {
  /**
   * The position in this list is the index selectName returns, and it matches the constructor
   * parameter index used for mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("useType", "rightStartDate",
      "rightEndDate", "limitOffline", "brazeEventList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "useType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "rightStartDate")

  private val limitOfflineAdapter: JsonAdapter<LimitOffline> = moshi.adapter(LimitOffline::class.java,
      emptySet(), "limitOffline")

  private val brazeEventListAdapter: JsonAdapter<List<MoshiBrazeEventEntity>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MoshiBrazeEventEntity::class.java),
      emptySet(), "brazeEventList")

  /**
   * Volatile so that a lookup done on one thread is seen by others; a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<RightsInfo>? = null

  override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("RightsInfo").append(')') }

  override fun fromJson(reader: JsonReader): RightsInfo {
    var useType: String? = null
    var rightStartDate: Long? = null
    var rightEndDate: Long? = null
    var limitOffline: LimitOffline? = null
    var brazeEventList: List<MoshiBrazeEventEntity>? = null
    // All bits start set, meaning every defaulted parameter is unread; limitOffline clears bit 3
    // (0x8) and brazeEventList clears bit 4 (0x10).
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
                "useType", reader)
        }
        1 -> {
            rightStartDate = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("rightStartDate", "rightStartDate", reader)
        }
        2 -> {
            rightEndDate = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
        }
        3 -> {
            // Unlike the required fields, a JSON null is accepted here and still counts as read.
            limitOffline = limitOfflineAdapter.fromJson(reader)
            mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
            brazeEventList = brazeEventListAdapter.fromJson(reader)
            mask0 = mask0 and 0xffffffef.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffe7 is -1 with bits 3 and 4 both cleared, so this branch runs only when both optional
    // keys were present.
    if (mask0 == 0xffffffe7.toInt()) {
      // Both parameters with defaults were read, so the primary constructor is called directly
      return RightsInfo(
          useType = useType ?: throw Util.missingProperty("useType", "useType", reader), 
          rightStartDate = rightStartDate ?: throw Util.missingProperty("rightStartDate",
              "rightStartDate", reader), rightEndDate = rightEndDate ?: throw
              Util.missingProperty("rightEndDate", "rightEndDate", reader),
          limitOffline = limitOffline,
          brazeEventList = brazeEventList
      )
    }

    // The constructor with an extra Int mask and a marker parameter uses the default for each
    // parameter whose bit is still set. For example, if only limitOffline is present, the mask is
    // 0xfffffff7, so brazeEventList falls back to null.
    @Suppress("UNCHECKED_CAST")
    val localConstructor: Constructor<RightsInfo> = this.constructorRef ?:
        RightsInfo::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
        Long::class.javaPrimitiveType, LimitOffline::class.java, List::class.java,
        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef =
        it }
    // Required fields are checked before the call, so a missing useType or date fails with a
    // missing-property error rather than inside the constructor.
    return localConstructor.newInstance(
        useType ?: throw Util.missingProperty("useType", "useType", reader), 
        rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
        rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
        limitOffline, 
        brazeEventList, 
        mask0,
        null
    )
  }

  /**
   * Null optional fields are not left out; their names are still written and the values are passed
   * to their adapters.
   */
  override fun toJson(writer: JsonWriter, value: RightsInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useType")
    stringAdapter.toJson(writer, value.useType)
    writer.name("rightStartDate")
    longAdapter.toJson(writer, value.rightStartDate)
    writer.name("rightEndDate")
    longAdapter.toJson(writer, value.rightEndDate)
    writer.name("limitOffline")
    limitOfflineAdapter.toJson(writer, value.limitOffline)
    writer.name("brazeEventList")
    brazeEventListAdapter.toJson(writer, value.brazeEventList)
    writer.endObject()
  }
}
