/*
 * Converts a PurchaseHistoryDetail to and from a JSON object using Moshi, with a mix of required
 * and optional fields. fromJson matches keys against the options table and sends each value to one
 * of five adapters built once in the constructor, storing the results in local slots. Only
 * needPassCount and purchaseDetailList are required, so only they can raise a null or missing-key
 * error. writePurchaseHistoryDetail writes all eight keys in the options order.
 */
package com.naver.series.my.model

import com.naver.series.data.model.end.MultiPurchaseDiscount
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<PurchaseHistoryDetail>() {
  /**
   * Positions 0 to 7 in this list are the branch numbers in fromJson, so the order here and the
   * branches must change together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("needPassCount",
      "totalDiscountPassCount", "totalUsePassCount", "usePassCount", "useTicketCount",
      "multiRefund", "discountList", "purchaseDetailList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(),
      "needPassCount")

  /**
   * Int::class.javaObjectType asks Moshi for the boxed Integer adapter, which accepts JSON null
   * and returns null. intAdapter, built on the primitive type, does not. The four optional counts
   * share this adapter.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      setOf(), "totalDiscountPassCount")

  private val multiRefundDetailAdapter: JsonAdapter<MultiRefundDetail?> =
      moshi.adapter(MultiRefundDetail::class.java, setOf(), "multiRefund")

  /**
   * Types.newParameterizedType builds List<MultiPurchaseDiscount> as a runtime type. Without it
   * the element type would be lost and Moshi could not choose the element adapter.
   */
  private val discountListAdapter: JsonAdapter<List<MultiPurchaseDiscount>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MultiPurchaseDiscount::class.java),
          setOf(), "discountList")

  private val purchaseDetailListAdapter: JsonAdapter<List<MultiPurchaseMethod>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MultiPurchaseMethod::class.java),
          setOf(), "purchaseDetailList")

  public override fun toJson(writer: JsonWriter, value: PurchaseHistoryDetail?): Unit {
    writePurchaseHistoryDetail(writer, value)
  }

  public override fun fromJson(reader: JsonReader): PurchaseHistoryDetail? {
    var needPassCount: Int? = null
    var totalDiscountPassCount: Int? = null
    var totalUsePassCount: Int? = null
    var usePassCount: Int? = null
    var useTicketCount: Int? = null
    var multiRefund: MultiRefundDetail? = null
    var discountList: List<MultiPurchaseDiscount>? = null
    var purchaseDetailList: List<MultiPurchaseMethod>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> {
          needPassCount = intAdapter.fromJson(reader)
          if (needPassCount == null) {
            throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
          }
        }
        // For optional fields, a JSON null and an absent key both leave the slot null, so the
        // built object cannot tell the two apart.
        1 -> {
          totalDiscountPassCount = nullableIntAdapter.fromJson(reader)
        }
        2 -> {
          totalUsePassCount = nullableIntAdapter.fromJson(reader)
        }
        3 -> {
          usePassCount = nullableIntAdapter.fromJson(reader)
        }
        4 -> {
          useTicketCount = nullableIntAdapter.fromJson(reader)
        }
        5 -> {
          multiRefund = multiRefundDetailAdapter.fromJson(reader)
        }
        6 -> {
          discountList = discountListAdapter.fromJson(reader)
        }
        7 -> {
          // Unlike discountList, this list is required. An explicit null fails here, and an absent
          // key fails after endObject. An empty array [] passes both checks.
          purchaseDetailList = purchaseDetailListAdapter.fromJson(reader)
          if (purchaseDetailList == null) {
            throw Util.unexpectedNull("purchaseDetailList", "purchaseDetailList", reader)
          }
        }
        else -> {
        }
      }
    }
    reader.endObject()
    // Only the two non-nullable constructor parameters are checked here; the other six may still
    // be null when the object is built.
    if (needPassCount == null) {
      throw Util.missingProperty("needPassCount", "needPassCount", reader)
    }
    if (purchaseDetailList == null) {
      throw Util.missingProperty("purchaseDetailList", "purchaseDetailList", reader)
    }
    return PurchaseHistoryDetail(
        needPassCount = needPassCount,
        totalDiscountPassCount = totalDiscountPassCount,
        totalUsePassCount = totalUsePassCount,
        usePassCount = usePassCount,
        useTicketCount = useTicketCount,
        multiRefund = multiRefund,
        discountList = discountList,
        purchaseDetailList = purchaseDetailList
    )
  }

  public fun writePurchaseHistoryDetail(writer: JsonWriter, value_: PurchaseHistoryDetail?): Unit {
    // A null value reaching toJson throws here, so a nullable PurchaseHistoryDetail must be
    // written through a nullSafe() wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("needPassCount")
    intAdapter.toJson(writer, value_.needPassCount)
    writer.name("totalDiscountPassCount")
    nullableIntAdapter.toJson(writer, value_.totalDiscountPassCount)
    writer.name("totalUsePassCount")
    nullableIntAdapter.toJson(writer, value_.totalUsePassCount)
    writer.name("usePassCount")
    nullableIntAdapter.toJson(writer, value_.usePassCount)
    writer.name("useTicketCount")
    nullableIntAdapter.toJson(writer, value_.useTicketCount)
    writer.name("multiRefund")
    multiRefundDetailAdapter.toJson(writer, value_.multiRefund)
    writer.name("discountList")
    discountListAdapter.toJson(writer, value_.discountList)
    writer.name("purchaseDetailList")
    purchaseDetailListAdapter.toJson(writer, value_.purchaseDetailList)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the result: a 21-character prefix, the 21-character type name and
   * one closing parenthesis.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("PurchaseHistoryDetail").append(')')
  }
}
