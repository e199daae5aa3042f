package com.naver.series.data.model.network.shared.promotion

import com.naver.series.data.model.network.shared.promotion.DailyFreePromotionResponse.DailySpecial
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Both fields are required. A missing key or a null value ends in a throw, not a default such as 0
 * or false.
 */
class DailyFreePromotionResponse_DailySpecialJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailySpecial>() {

    /**
     * Index 0 is saleEndDate and index 1 is issued, and the when branches depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("saleEndDate", "issued")

    private val longAdapter: JsonAdapter<Long> =
        moshi.f(Long::class.javaPrimitiveType!!, emptySet(), "saleEndDate")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.f(Boolean::class.javaPrimitiveType!!, emptySet(), "issued")

    override fun fromJson(reader: JsonReader): DailySpecial {
        reader.m()

        // The locals start as null so that a key that never appeared is caught after the loop.
        var saleEndDate: Long? = null
        var issued: Boolean? = null
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> saleEndDate = longAdapter.fromJson(reader)
                    ?: throw Util.y("saleEndDate", "saleEndDate", reader)
                1 -> issued = booleanAdapter.fromJson(reader)
                    ?: throw Util.y("issued", "issued", reader)
            }
        }
        reader.o()

        @Suppress("UNCHECKED_CAST")
        return DailySpecial(
            saleEndDate =
            saleEndDate ?: throw Util.p("saleEndDate", "saleEndDate", reader),
            issued = issued ?: throw Util.p("issued", "issued", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DailySpecial?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.n()
        writer.v("saleEndDate")
        longAdapter.toJson(writer, value.saleEndDate)
        writer.v("issued")
        booleanAdapter.toJson(writer, value.issued)
        writer.r()
    }

    /**
     * The capacity is the exact length: 21 + 39 + 1 = 61.
     */
    override fun toString(): String = buildString(61) {
        append("GeneratedJsonAdapter(").append("DailyFreePromotionResponse.DailySpecial").append(')')
    }
}
