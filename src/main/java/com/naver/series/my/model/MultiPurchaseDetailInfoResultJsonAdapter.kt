/*
 * Converts MultiPurchaseDetailInfoResult to and from a JSON object with two required nested
 * objects. The nested objects are handled by adapters for PurchaseHistoryVO and
 * PurchaseHistoryDetail, which are taken from the Moshi instance once at construction. fromJson
 * collects both values in one pass over the names and skips unknown names. It throws
 * unexpectedNull as soon as either value is an explicit null, and missingProperty after the object
 * closes if either name never appeared. toJson writes purchaseHistory first, then
 * purchaseHistoryDetail.
 */
package com.naver.series.my.model

import com.naver.series.my.purchase.model.PurchaseHistoryVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseDetailInfoResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MultiPurchaseDetailInfoResult>() {
  /**
   * The index of each name here must match the case numbers in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistory",
      "purchaseHistoryDetail")

  /**
   * Reading any field inside the nested purchase history object is left to this adapter.
   */
  private val purchaseHistoryVOAdapter: JsonAdapter<PurchaseHistoryVO> =
      moshi.adapter<PurchaseHistoryVO>(PurchaseHistoryVO::class.java, emptySet(), "purchaseHistory")

  private val purchaseHistoryDetailAdapter: JsonAdapter<PurchaseHistoryDetail> =
      moshi.adapter<PurchaseHistoryDetail>(PurchaseHistoryDetail::class.java, emptySet(),
      "purchaseHistoryDetail")

  override fun fromJson(reader: JsonReader): MultiPurchaseDetailInfoResult {
    var purchaseHistory: PurchaseHistoryVO? = null
    var purchaseHistoryDetail: PurchaseHistoryDetail? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null nested object fails here, before the rest of the outer object is read.
        0 -> purchaseHistory = purchaseHistoryVOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseHistory", "purchaseHistory", reader)
        1 -> purchaseHistoryDetail = purchaseHistoryDetailAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("purchaseHistoryDetail", "purchaseHistoryDetail", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Consuming the value as well keeps an unknown nested object or array from being taken
          // for later names.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an input that holds only purchaseHistory is read to the end and then fails with
    // missingProperty for purchaseHistoryDetail.
    return MultiPurchaseDetailInfoResult(
        purchaseHistory = purchaseHistory ?: throw Util.missingProperty("purchaseHistory",
            "purchaseHistory", reader),
        purchaseHistoryDetail = purchaseHistoryDetail ?: throw Util.missingProperty("purchaseHistoryDetail",
            "purchaseHistoryDetail", reader)
    )
  }

  /**
   * Writing a null model is refused here, so a nullable field of this type needs the nullSafe form
   * of the adapter.
   */
  override fun toJson(writer: JsonWriter, value_: MultiPurchaseDetailInfoResult?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseHistory")
    purchaseHistoryVOAdapter.toJson(writer, value_.purchaseHistory)
    writer.name("purchaseHistoryDetail")
    purchaseHistoryDetailAdapter.toJson(writer, value_.purchaseHistoryDetail)
    writer.endObject()
  }

  /**
   * 51 is 21 for the prefix, 29 for the class name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("MultiPurchaseDetailInfoResult").append(')')
  }
}
