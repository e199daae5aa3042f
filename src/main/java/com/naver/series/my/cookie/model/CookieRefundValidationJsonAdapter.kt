/*
 * Reads and writes CookieRefundValidation as a JSON object through Moshi. fromJson matches keys by
 * their index in options and keeps values in nullable locals. It then requires all four properties
 * before building the result, and toJson writes them back in the same order.
 */
package com.naver.series.my.cookie.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CookieRefundValidationJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CookieRefundValidation>() {
  /**
   * The index of each name is the branch number used in fromJson, so this list and the when
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "paymentDate",
      "refundAmount", "refundableMethod")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "title")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
      "paymentDate")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
      "refundAmount")

  /**
   * Types.newParameterizedType builds the List<RefundableMethod> type, so Moshi returns a list
   * adapter that decodes each element with the RefundableMethod adapter.
   */
  private val refundableMethodListAdapter: JsonAdapter<List<RefundableMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, RefundableMethod::class.java), emptySet(),
      "refundableMethod")

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("CookieRefundValidation").append(')')
      }

  override fun fromJson(reader: JsonReader): CookieRefundValidation {
    var title: String? = null
    var paymentDate: Long? = null
    var refundAmount: Int? = null
    var refundableMethod: List<RefundableMethod>? = null
    reader.beginObject()
    // Keys may arrive in any order; unknown ones are skipped, and for a repeated key the last
    // value wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          title = stringAdapter.fromJson(reader)
          // A key present with a JSON null fails here, while an absent key fails in the
          // missingProperty checks after endObject.
          if (title == null) throw Util.unexpectedNull("title", "title", reader)
        }
        1 -> {
          paymentDate = longAdapter.fromJson(reader)
          if (paymentDate == null) throw Util.unexpectedNull("paymentDate", "paymentDate", reader)
        }
        2 -> {
          refundAmount = intAdapter.fromJson(reader)
          if (refundAmount == null) throw Util.unexpectedNull("refundAmount", "refundAmount", reader)
        }
        3 -> {
          refundableMethod = refundableMethodListAdapter.fromJson(reader)
          if (refundableMethod == null) throw Util.unexpectedNull("refundableMethod", "refundableMethod",
              reader)
        }
      }
    }
    reader.endObject()
    // All four properties are required, so any key missing from the object stops construction with
    // an exception naming it.
    if (title == null) throw Util.missingProperty("title", "title", reader)
    if (paymentDate == null) throw Util.missingProperty("paymentDate", "paymentDate", reader)
    if (refundAmount == null) throw Util.missingProperty("refundAmount", "refundAmount", reader)
    if (refundableMethod == null) throw Util.missingProperty("refundableMethod", "refundableMethod", reader)
    return CookieRefundValidation(
        title = title,
        paymentDate = paymentDate,
        refundAmount = refundAmount,
        refundableMethod = refundableMethod
    )
  }

  /**
   * A null value throws; use nullSafe() to allow it. Otherwise all four keys are always written.
   */
  override fun toJson(writer: JsonWriter, `value`: CookieRefundValidation?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, `value`.title)
    writer.name("paymentDate")
    longAdapter.toJson(writer, `value`.paymentDate)
    writer.name("refundAmount")
    intAdapter.toJson(writer, `value`.refundAmount)
    writer.name("refundableMethod")
    refundableMethodListAdapter.toJson(writer, `value`.refundableMethod)
    writer.endObject()
  }
}
