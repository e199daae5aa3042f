/*
 * Reads and writes RightsResponse as a JSON object through Moshi. The constructor gets one adapter
 * per field type from the supplied Moshi. fromJson matches keys against a fixed name table, passes
 * each value to the matching adapter, and records in a bit mask which optional fields appeared;
 * that mask decides how the object is built. toJson writes all five fields in a fixed order. The
 * only mutable state is a constructor cached on first use.
 */
package com.naver.series.data.model.network.shared.contents

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
public class RightsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RightsResponse>() {
  /**
   * The index order here fixes the selectName results 0 to 4 handled in fromJson, so reordering
   * the names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("useType", "rightStartDate",
      "rightEndDate", "limitOffline", "brazeEventList")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "useType")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
      "rightStartDate")

  private val nullableLimitOfflineResponseAdapter: JsonAdapter<LimitOfflineResponse?> =
      moshi.adapter(LimitOfflineResponse::class.java, emptySet(), "limitOffline")

  private val nullableListOfBrazeEventResponseAdapter:
      JsonAdapter<List<BrazeEventResponse>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEventResponse::class.java), emptySet(),
      "brazeEventList")

  @Volatile
  private var constructorRef: Constructor<RightsResponse>? = null

  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("RightsResponse").append(')')
    }

  override fun fromJson(reader: JsonReader): RightsResponse {
    var useType: String? = null
    var rightStartDate: Long? = null
    var rightEndDate: Long? = null
    var limitOffline: LimitOfflineResponse? = null
    var brazeEventList: List<BrazeEventResponse>? = null
    // All bits start set; bit 3 (0x8) is cleared when limitOffline is read and bit 4 (0x10) when
    // brazeEventList is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra fields in the payload
          // are ignored.
          reader.skipName()
          reader.skipValue()
        }
        // An explicit JSON null for a required field fails here, while a missing key fails later
        // as a missing property.
        0 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType",
            reader)
        1 -> rightStartDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightStartDate",
            "rightStartDate", reader)
        2 -> rightEndDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightEndDate",
            "rightEndDate", reader)
        3 -> {
          limitOffline = nullableLimitOfflineResponseAdapter.fromJson(reader)
          // The bit is cleared even when the value is JSON null, which gives the same null as the
          // declared default.
          mask = mask and 0xfffffff7.toInt()
        }
        4 -> {
          brazeEventList = nullableListOfBrazeEventResponseAdapter.fromJson(reader)
          mask = mask and 0xffffffef.toInt()
        }
      }
    }
    reader.endObject()

    // 0xffffffe7 means bits 3 and 4 were both cleared, so both optional keys appeared and the
    // plain constructor suffices. A body with only limitOffline leaves the mask at 0xfffffff7 and
    // takes the else branch.
    return if (mask == 0xffffffe7.toInt()) {
      @Suppress("NAME_SHADOWING")
      val useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
      @Suppress("NAME_SHADOWING")
      val rightStartDate = rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate",
          reader)
      @Suppress("NAME_SHADOWING")
      val rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader)

      RightsResponse(
        useType = useType,
        rightStartDate = rightStartDate,
        rightEndDate = rightEndDate,
        limitOffline = limitOffline,
        brazeEventList = brazeEventList
      )
    } else {
      // This constructor takes an extra Int mask and a marker argument; Kotlin applies the
      // declared defaults to the parameters whose bits are still set.
      val localConstructor: Constructor<RightsResponse> = this.constructorRef ?:
          RightsResponse::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, LimitOfflineResponse::class.java, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it }
      localConstructor.newInstance(
          useType ?: throw Util.missingProperty("useType", "useType", reader),
          rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
          rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
          limitOffline,
          brazeEventList,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: RightsResponse?) {
    if (value_ == null) {
      // A null value is rejected here; callers that need null output must wrap this adapter with
      // nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("useType")
    stringAdapter.toJson(writer, value_.useType)
    writer.name("rightStartDate")
    longAdapter.toJson(writer, value_.rightStartDate)
    writer.name("rightEndDate")
    longAdapter.toJson(writer, value_.rightEndDate)
    writer.name("limitOffline")
    nullableLimitOfflineResponseAdapter.toJson(writer, value_.limitOffline)
    writer.name("brazeEventList")
    nullableListOfBrazeEventResponseAdapter.toJson(writer, value_.brazeEventList)
    writer.endObject()
  }
}
