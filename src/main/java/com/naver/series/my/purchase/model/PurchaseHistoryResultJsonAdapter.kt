/*
 * Converts PurchaseHistoryResult to and from a JSON object with two keys using Moshi. fromJson
 * matches each field name against a prebuilt options table by index and hands the value to a
 * per-field adapter created once in the constructor. toJson writes both fields in a fixed order
 * through the same adapters. The count must be present and non-null, while the list may be absent
 * or null.
 */
package com.naver.series.my.purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryResultJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryResult>() {

    /**
     * Index order here must match the when branches in fromJson: 0 is the count and 1 is the list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalPurchaseHistoryCount", "purchaseHistoryList"
    )

    private val totalPurchaseHistoryCountAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java, emptySet(), "totalPurchaseHistoryCount"
    )
    /**
     * The parameterized type lets Moshi resolve an adapter that also converts each PurchaseHistory
     * element.
     */
    private val purchaseHistoryListAdapter: JsonAdapter<List<PurchaseHistory>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, PurchaseHistory::class.java), emptySet(), "purchaseHistoryList"
    )

    override fun fromJson(reader: JsonReader): PurchaseHistoryResult {

        // Nullable locals let the loop tell a key that never appeared from one that was read.
        var totalPurchaseHistoryCount: Int? = null
        var purchaseHistoryList: List<PurchaseHistory>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for the count fails here, before the missing-property
                // check runs.
                0 -> totalPurchaseHistoryCount = totalPurchaseHistoryCountAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "totalPurchaseHistoryCount", "totalPurchaseHistoryCount", reader
                    )

                1 -> purchaseHistoryList = purchaseHistoryListAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If the count key never appeared, as in {"purchaseHistoryList":[]}, missingProperty is
        // thrown here.
        return PurchaseHistoryResult(totalPurchaseHistoryCount
            ?: throw Util.missingProperty("totalPurchaseHistoryCount", "totalPurchaseHistoryCount", reader),
            purchaseHistoryList)
    }

    override fun toJson(writer: JsonWriter, value: PurchaseHistoryResult?) {
        // Null values are rejected, so callers that need to write null must wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("totalPurchaseHistoryCount")
        totalPurchaseHistoryCountAdapter.toJson(writer, value.totalPurchaseHistoryCount)
        writer.name("purchaseHistoryList")
        purchaseHistoryListAdapter.toJson(writer, value.purchaseHistoryList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseHistoryResult)"
    }
}
