/*
 * Converts MultiPurchaseDetailInfoResponse to and from JSON, handing each property to a nested
 * adapter obtained from Moshi at construction. fromJson reads keys in any order into locals and
 * builds the response only after endObject, so absent keys can be reported. toJson writes both
 * keys in declaration order. A JSON null or a missing key raises a JsonDataException. A null
 * response given to toJson throws NullPointerException.
 */
package com.naver.series.data.model.network.my

import com.naver.series.data.model.network.purchase.PurchaseHistoryResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseDetailInfoResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MultiPurchaseDetailInfoResponse>() {
    /**
     * Key order here fixes the indices selectName returns: 0 is purchaseHistory and 1 is
     * purchaseHistoryDetail. Reordering the keys means changing the when branches to match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("purchaseHistory", "purchaseHistoryDetail")

    private val purchaseHistoryResponseAdapter: JsonAdapter<PurchaseHistoryResponse> =
        moshi.adapter(PurchaseHistoryResponse::class.java, emptySet(), "purchaseHistory")

    private val purchaseHistoryDetailResponseAdapter: JsonAdapter<PurchaseHistoryDetailResponse> =
        moshi.adapter(PurchaseHistoryDetailResponse::class.java, emptySet(), "purchaseHistoryDetail")

    override fun fromJson(reader: JsonReader): MultiPurchaseDetailInfoResponse {
        // Locals stay null until their key is read, and a repeated key overwrites the earlier
        // value.
        var purchaseHistory: PurchaseHistoryResponse? = null
        var purchaseHistoryDetail: PurchaseHistoryDetailResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> purchaseHistory = purchaseHistoryResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "purchaseHistory",
                        "purchaseHistory",
                        reader
                    )
                1 -> purchaseHistoryDetail = purchaseHistoryDetailResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "purchaseHistoryDetail",
                        "purchaseHistoryDetail",
                        reader
                    )
                -1 -> {
                    // Unknown keys come back as -1 and are skipped together with their values, so
                    // extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absence is checked only here, after the whole object is consumed. If both keys are
        // missing, the purchaseHistory error is the one thrown.
        return MultiPurchaseDetailInfoResponse(
            purchaseHistory = purchaseHistory ?: throw Util.missingProperty(
                "purchaseHistory",
                "purchaseHistory",
                reader
            ),
            purchaseHistoryDetail = purchaseHistoryDetail ?: throw Util.missingProperty(
                "purchaseHistoryDetail",
                "purchaseHistoryDetail",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseDetailInfoResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("purchaseHistory")
        purchaseHistoryResponseAdapter.toJson(writer, value_.purchaseHistory)
        writer.name("purchaseHistoryDetail")
        purchaseHistoryDetailResponseAdapter.toJson(writer, value_.purchaseHistoryDetail)
        writer.endObject()
    }

    /**
     * Capacity 53 is the exact length: 21 for the prefix, 31 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("MultiPurchaseDetailInfoResponse").append(')')
    }
}
