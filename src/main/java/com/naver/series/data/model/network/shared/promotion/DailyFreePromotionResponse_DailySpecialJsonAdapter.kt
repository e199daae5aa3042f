/*
 * Reads and writes a DailySpecial, which holds saleEndDate as a Long and issued as a Boolean; both
 * are required. The constructor fetches both adapters from Moshi once. fromJson fills nullable
 * locals while walking the object and builds DailySpecial only after endObject, so key order in
 * the JSON does not matter.
 */
package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailySpecial
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DailyFreePromotionResponse_DailySpecialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailySpecial>() {

    private val options: JsonReader.Options = JsonReader.Options.of("saleEndDate", "issued")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "saleEndDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "issued")

    /**
     * An explicit null for either key fails at once with unexpectedNull. An absent key fails after
     * the loop with missingProperty, and extra keys are skipped. For example, {"issued":true}
     * fails because saleEndDate is missing.
     */
    override fun fromJson(reader: JsonReader): DailySpecial {
        reader.beginObject()

        var saleEndDate: Long? = null
        var issued: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> saleEndDate = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("saleEndDate", "saleEndDate", reader)
                1 -> issued = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("issued", "issued", reader)
            }
        }
        reader.endObject()

        @Suppress("UNCHECKED_CAST")
        return DailySpecial(
            saleEndDate =
            saleEndDate ?: throw Util.missingProperty("saleEndDate", "saleEndDate", reader),
            issued = issued ?: throw Util.missingProperty("issued", "issued", reader)
        )
    }

    /**
     * Writes saleEndDate and then issued, always in that order. A null DailySpecial throws
     * NullPointerException instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: DailySpecial?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("saleEndDate")
        longAdapter.toJson(writer, value.saleEndDate)
        writer.name("issued")
        booleanAdapter.toJson(writer, value.issued)
        writer.endObject()
    }

    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse.DailySpecial").append(')')
    }
}
