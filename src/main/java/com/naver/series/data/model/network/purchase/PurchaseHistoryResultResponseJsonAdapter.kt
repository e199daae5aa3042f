/*
 * Converts between JSON and PurchaseHistoryResultResponse using Moshi, with the same
 * read-then-build pattern as the per-entry adapter. Keys are matched by index into options, values
 * are held in locals, and the object is built after endObject. Only hasMore is required, while
 * nextPurchaseSeq and purchaseHistoryList stay null when absent. Every list element is decoded by
 * whichever adapter Moshi returns for PurchaseHistoryResponse, so an error inside any single entry
 * aborts the whole result.
 */
package com.naver.series.data.model.network.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseHistoryResultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "hasMore", "nextPurchaseSeq", "purchaseHistoryList"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType, emptySet(),
        "hasMore"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType, emptySet(),
        "nextPurchaseSeq"
    )

    /**
     * The parameterized List<PurchaseHistoryResponse> type makes Moshi build a collection adapter
     * that hands each element to the PurchaseHistoryResponse adapter it resolves.
     */
    private val nullableListOfPurchaseHistoryResponseAdapter:
            JsonAdapter<List<PurchaseHistoryResponse>?> = moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PurchaseHistoryResponse::class.java
            ),
            emptySet(), "purchaseHistoryList"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseHistoryResultResponse)"
    }

    override fun fromJson(reader: JsonReader): PurchaseHistoryResultResponse {
        var hasMore: Boolean? = null
        var nextPurchaseSeq: Long? = null
        var purchaseHistoryList: List<PurchaseHistoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    // A null hasMore fails immediately; a missing hasMore key is caught later by
                    // missingProperty.
                    if (hasMore == null) {
                        throw Util
                            .unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                1 -> nextPurchaseSeq = nullableLongAdapter.fromJson(reader)
                2 -> purchaseHistoryList = nullableListOfPurchaseHistoryResponseAdapter.fromJson(
                    reader
                )
                -1 -> {
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return PurchaseHistoryResultResponse(
            hasMore ?: throw Util
                .missingProperty("hasMore", "hasMore", reader),
            nextPurchaseSeq,
            purchaseHistoryList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: PurchaseHistoryResultResponse?
    ) {
        // Writes the three keys in options order; a null sequence or list is subject to the
        // writer's serializeNulls setting.
        if (value_ != null) {
            writer.beginObject()
            writer.name("hasMore")
            booleanAdapter.toJson(writer, value_.hasMore)
            writer.name("nextPurchaseSeq")
            nullableLongAdapter.toJson(writer, value_.nextPurchaseSeq)
            writer.name("purchaseHistoryList")
            nullableListOfPurchaseHistoryResponseAdapter.toJson(
                writer,
                value_.purchaseHistoryList
            )
            writer.endObject()
        } else {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
    }
}
