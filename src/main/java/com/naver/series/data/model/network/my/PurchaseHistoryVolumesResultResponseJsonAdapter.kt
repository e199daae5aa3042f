package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Both fields are required. An explicit null throws inside the loop, and a missing key throws when
 * the result is built.
 */
class PurchaseHistoryVolumesResultResponseJsonAdapter : JsonAdapter<PurchaseHistoryVolumesResultResponse> {
  private val options: JsonReader.Options
  private val purchaseHistoryResponseAdapter: JsonAdapter<PurchaseHistoryResponse>
  private val listOfPurchaseVolumeResponseAdapter:
      JsonAdapter<List<PurchaseVolumeResponse>>
  constructor(moshi: Moshi) {
    // Index 0 is purchaseHistory and index 1 is purchaseVolumeList, and the when branches rely on
    // this order.
    options = JsonReader.Options.a("purchaseHistory", "purchaseVolumeList")
    purchaseHistoryResponseAdapter =
        moshi.f(
            PurchaseHistoryResponse::class.java,
            kotlin.collections.emptySet(), "purchaseHistory"
        )
    listOfPurchaseVolumeResponseAdapter =
        moshi.f(
            Types.j(
                kotlin.collections.MutableList::class.java,
                PurchaseVolumeResponse::class.java
            ),
            kotlin.collections.emptySet(), "purchaseVolumeList"
        )
  }
  

override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryVolumesResultResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PurchaseHistoryVolumesResultResponse {
    reader.m()
    // Null here means the key has not been seen yet.
    var purchaseHistory: PurchaseHistoryResponse? = null
    var purchaseVolumeList: List<PurchaseVolumeResponse>? = null
    while (reader.q()) {
      when (reader.P(options)) {
        -1 -> { 

          // Unlisted keys take this branch and leave both fields untouched.
          reader.U()
          reader.Z()
        }
        
        0 -> { 
          purchaseHistory =
              purchaseHistoryResponseAdapter.fromJson(reader) ?: throw Util.y("purchaseHistory",
                  "purchaseHistory", reader)
        }
        
        1 -> { 
          purchaseVolumeList =
              listOfPurchaseVolumeResponseAdapter.fromJson(reader) ?: throw Util.y(
                  "purchaseVolumeList", "purchaseVolumeList", reader)
        }
        
      }
    }
    reader.o()
    // This is reached only after the loop, so a key missing from the JSON throws here, not
    // earlier.
    return PurchaseHistoryVolumesResultResponse(
        purchaseHistory = purchaseHistory ?: throw Util.p("purchaseHistory", "purchaseHistory",
            reader), 
        purchaseVolumeList = purchaseVolumeList ?: throw Util.p("purchaseVolumeList",
            "purchaseVolumeList", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryVolumesResultResponse?) {
    // A null value is rejected outright; writing null requires wrapping the adapter as the message
    // says.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.n()
    writer.v("purchaseHistory")
     
        purchaseHistoryResponseAdapter.toJson(writer, value_.purchaseHistory)
    writer.v("purchaseVolumeList")
    listOfPurchaseVolumeResponseAdapter.toJson(writer, value_.purchaseVolumeList)
    writer.r()
  }
}
