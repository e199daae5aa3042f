/*
 * Converts PurchaseHistoryDetailResponse to and from a JSON object with eight keys. The
 * constructor gets one adapter per property type from the given Moshi, and fromJson and toJson
 * hand each value to them. fromJson matches keys against a fixed name table and keeps each value
 * in a nullable local. It builds the response only after the closing brace, so needPassCount and
 * purchaseDetailList must be present and non-null, while the other six may be absent or null.
 */
package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.shared.purchase.MultiPurchaseDiscountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryDetailResponseJsonAdapter : JsonAdapter<PurchaseHistoryDetailResponse> {
  /**
   * Key table read by selectName; a name's position here is its branch number in fromJson, so
   * reordering names means renumbering those branches.
   */
  private val options: JsonReader.Options
  private val intAdapter: JsonAdapter<Int>
  /**
   * Built from the boxed Int type, whose Moshi adapter returns a JSON null as null instead of
   * failing, which lets four counts be null.
   */
  private val nullableIntAdapter: JsonAdapter<Int?>
  private val nullableMultiRefundDetailResponseAdapter:
      JsonAdapter<MultiRefundDetailResponse?>
  private val nullableListOfMultiPurchaseDiscountResponseAdapter:
      JsonAdapter<List<MultiPurchaseDiscountResponse>?>
  private val listOfMultiPurchaseMethodResponseAdapter:
      JsonAdapter<List<MultiPurchaseMethodResponse>>
  /**
   * The adapters are looked up once here and reused by every call; the trailing property name
   * labels any lookup error.
   */
  constructor(moshi: Moshi) {
    options = JsonReader.Options.of("needPassCount",
                  "totalDiscountPassCount", "totalUsePassCount", "usePassCount", "useTicketCount",
                  "multiRefund", "discountList", "purchaseDetailList")
    intAdapter = moshi.adapter<kotlin.Int>(kotlin.Int::class.java, kotlin.collections.emptySet(), "needPassCount")
    nullableIntAdapter = moshi.adapter(
        kotlin.Int::class.javaObjectType, kotlin.collections.emptySet(),
        "totalDiscountPassCount"
    )
    nullableMultiRefundDetailResponseAdapter =
        moshi.adapter(
            MultiRefundDetailResponse::class.java,
            kotlin.collections.emptySet(), "multiRefund"
        )
    nullableListOfMultiPurchaseDiscountResponseAdapter =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.MutableList::class.java,
                MultiPurchaseDiscountResponse::class.java
            ),
            kotlin.collections.emptySet(), "discountList"
        )
    listOfMultiPurchaseMethodResponseAdapter =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.MutableList::class.java,
                MultiPurchaseMethodResponse::class.java
            ),
            kotlin.collections.emptySet(), "purchaseDetailList"
        )
  }
  

/**
 * Capacity 51 is the exact result length: a 21-character prefix, a 29-character type name and one
 * closing parenthesis.
 */
override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryDetailResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PurchaseHistoryDetailResponse {
    reader.beginObject()
    // After the loop a null local means the key never came (or, for optional keys, came as null);
    // a repeated key overwrites the earlier value.
    var needPassCount: Int? = null
    var totalDiscountPassCount: Int? = null
    var totalUsePassCount: Int? = null
    var usePassCount: Int? = null
    var useTicketCount: Int? = null
    var multiRefund: MultiRefundDetailResponse? = null
    var discountList: List<MultiPurchaseDiscountResponse>? = null
    var purchaseDetailList: List<MultiPurchaseMethodResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 

          // selectName returns -1 without consuming the unknown name, so both the name and its
          // value are skipped to reach the next key.
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> { 
          // A null is rejected at once, naming the field and the reader path, instead of waiting
          // for the missing-property check.
          needPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
        }
        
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
          multiRefund = nullableMultiRefundDetailResponseAdapter.fromJson(reader)
        }
        
        6 -> { 
          discountList = nullableListOfMultiPurchaseDiscountResponseAdapter.fromJson(reader)
        }
        
        7 -> { 
          purchaseDetailList = listOfMultiPurchaseMethodResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDetailList", "purchaseDetailList",
                      reader)
        }
        
      }
    }
    reader.endObject()
    // Example: {"needPassCount":3,"purchaseDetailList":[],"extra":1} gives needPassCount 3, an
    // empty purchaseDetailList and null for the other six; dropping either required key throws
    // missingProperty here.
    return PurchaseHistoryDetailResponse(
        needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount",
            "needPassCount", reader), 
        totalDiscountPassCount = totalDiscountPassCount, 
        totalUsePassCount = totalUsePassCount,
        usePassCount = usePassCount,
        useTicketCount = useTicketCount,
        multiRefund = multiRefund,
        discountList = discountList,
        purchaseDetailList = purchaseDetailList ?: throw Util.missingProperty("purchaseDetailList",
            "purchaseDetailList", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in options-table order, and nullable values go to their adapters even when
    // null.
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
    nullableMultiRefundDetailResponseAdapter.toJson(writer, value_.multiRefund)
    writer.name("discountList")
    nullableListOfMultiPurchaseDiscountResponseAdapter.toJson(writer,
        value_.discountList)
    writer.name("purchaseDetailList")
    listOfMultiPurchaseMethodResponseAdapter.toJson(writer, value_.purchaseDetailList)
    writer.endObject()
  }
}
