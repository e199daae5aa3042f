/*
 * Converts PurchaseHistoryResultVO to and from a JSON object with Moshi. The field adapters and
 * the name table are built once in the constructor and reused for every call. fromJson collects
 * each known field into a nullable local and skips unknown names. It then builds the object,
 * insisting only on hasMore. toJson always writes all three names in a fixed order, letting the
 * nullable adapters emit null values.
 */
package com.naver.series.my.purchase.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PurchaseHistoryResultVOJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryResultVO>() {
    /**
     * The order here sets the indices that selectName returns: 0 for hasMore, 1 for
     * nextPurchaseSeq, 2 for purchaseHistoryList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("hasMore",
        "nextPurchaseSeq", "purchaseHistoryList")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "hasMore")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "nextPurchaseSeq")

    /**
     * Built from the parameterized List<PurchaseHistoryVO> type so that each element is read with
     * the PurchaseHistoryVO adapter.
     */
    private val nullableListOfPurchaseHistoryVOAdapter:
        JsonAdapter<List<PurchaseHistoryVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseHistoryVO::class.java),
            emptySet(), "purchaseHistoryList")

    override fun toString(): String = "GeneratedJsonAdapter(" + "PurchaseHistoryResultVO" + ")"

    override fun fromJson(reader: JsonReader): PurchaseHistoryResultVO {
        var hasMore: Boolean? = null
        var nextPurchaseSeq: Long? = null
        var purchaseHistoryList: List<PurchaseHistoryVO>? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    // For example, {"hasMore": null} fails here with unexpectedNull.
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                }
                1 -> nextPurchaseSeq = nullableLongAdapter.fromJson(reader)
                2 -> purchaseHistoryList = nullableListOfPurchaseHistoryVOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both the name and the value are skipped so that the reader stays aligned on
                    // the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"nextPurchaseSeq": 5} has no hasMore and fails with missingProperty. An
        // absent list or sequence simply stays null.
        return PurchaseHistoryResultVO(
            hasMore = hasMore ?: throw Util.missingProperty("hasMore", "hasMore", reader),
            nextPurchaseSeq = nextPurchaseSeq,
            purchaseHistoryList = purchaseHistoryList)
    }

    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryResultVO?) {
        // A null top-level value is rejected; nullSafe() is needed to write one.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.name("nextPurchaseSeq")
        nullableLongAdapter.toJson(writer, value_.nextPurchaseSeq)
        writer.name("purchaseHistoryList")
        nullableListOfPurchaseHistoryVOAdapter.toJson(writer, value_.purchaseHistoryList)
        writer.endObject()
    }
}
