/*
 * Reads and writes PurchaseHistoryVolumesResultResponse as a JSON object with the keys
 * purchaseHistory and purchaseVolumeList. The nested object and the list go to adapters that the
 * constructor gets from Moshi. fromJson skips unknown keys and needs both known keys present and
 * non-null, and toJson writes both in that order.
 */
package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryVolumesResultResponseJsonAdapter : JsonAdapter<PurchaseHistoryVolumesResultResponse> {
  private val options: JsonReader.Options
  private val purchaseHistoryResponseAdapter: JsonAdapter<PurchaseHistoryResponse>
  private val listOfPurchaseVolumeResponseAdapter:
      JsonAdapter<List<PurchaseVolumeResponse>>
  constructor(moshi: Moshi) {
    // Index 0 selects purchaseHistory and index 1 selects purchaseVolumeList in fromJson's
    // branches.
    options = JsonReader.Options.of("purchaseHistory", "purchaseVolumeList")
    purchaseHistoryResponseAdapter =
        moshi.adapter(
            PurchaseHistoryResponse::class.java,
            kotlin.collections.emptySet(), "purchaseHistory"
        )
    // The list type is built as MutableList of PurchaseVolumeResponse, so every element is decoded
    // by the adapter Moshi resolves for that class.
    listOfPurchaseVolumeResponseAdapter =
        moshi.adapter(
            Types.newParameterizedType(
                kotlin.collections.MutableList::class.java,
                PurchaseVolumeResponse::class.java
            ),
            kotlin.collections.emptySet(), "purchaseVolumeList"
        )
  }
  

/**
 * 58 is the exact length: a 21-character prefix, a 36-character type name and the closing
 * parenthesis.
 */
override fun toString(): String = buildString(58) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryVolumesResultResponse").append(')')
      }

  override fun fromJson(reader: JsonReader): PurchaseHistoryVolumesResultResponse {
    reader.beginObject()
    var purchaseHistory: PurchaseHistoryResponse? = null
    var purchaseVolumeList: List<PurchaseVolumeResponse>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> { 

          // Skipping both name and value passes over an unknown key whole, even when its value is
          // a nested object or array.
          reader.skipName()
          reader.skipValue()
        }
        
        0 -> { 
          // An explicit JSON null for either key fails here with unexpectedNull; an absent key
          // fails later with missingProperty.
          purchaseHistory =
              purchaseHistoryResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseHistory",
                  "purchaseHistory", reader)
        }
        
        1 -> { 
          purchaseVolumeList =
              listOfPurchaseVolumeResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                  "purchaseVolumeList", "purchaseVolumeList", reader)
        }
        
      }
    }
    reader.endObject()
    // An empty array is accepted for purchaseVolumeList; only an absent key or a null is rejected.
    return PurchaseHistoryVolumesResultResponse(
        purchaseHistory = purchaseHistory ?: throw Util.missingProperty("purchaseHistory", "purchaseHistory",
            reader), 
        purchaseVolumeList = purchaseVolumeList ?: throw Util.missingProperty("purchaseVolumeList",
            "purchaseVolumeList", reader)
        )
  }

  override fun toJson(writer: JsonWriter, value_: PurchaseHistoryVolumesResultResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("purchaseHistory")
     
        purchaseHistoryResponseAdapter.toJson(writer, value_.purchaseHistory)
    writer.name("purchaseVolumeList")
    listOfPurchaseVolumeResponseAdapter.toJson(writer, value_.purchaseVolumeList)
    writer.endObject()
  }
}
