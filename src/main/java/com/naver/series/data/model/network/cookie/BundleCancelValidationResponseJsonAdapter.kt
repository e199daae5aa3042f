package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BundleCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BundleCancelValidationResponse>() {
    /**
     * Positions must match the when branches in fromJson, 0 for composition through 9 for
     * volumeUnitName.
     */
    private val options: JsonReader.Options = JsonReader.Options.a(
            "composition", "invalidRefundPassCount", "purchaseDate", "refundPassCount", "refundable", "title", "usePassCount", "useType", "volumeCount", "volumeUnitName")
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(), "composition")
    /**
     * Boxed types pair with the two nullable fields; their values reach the constructor without a
     * null check.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.f(Int::class.javaObjectType, emptySet(), "invalidRefundPassCount")
    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType, emptySet(), "purchaseDate")
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(), "refundPassCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.f(Boolean::class.javaObjectType, emptySet(), "refundable")
    /**
     * Fields start null so a missing key can be told apart from a value. A repeated key overwrites
     * the earlier value, so the last one wins.
     */
    override fun fromJson(reader: JsonReader): BundleCancelValidationResponse {
        var composition: String? = null
        var invalidRefundPassCount: Int? = null
        var purchaseDate: Long? = null
        var refundPassCount: Int? = null
        var refundable: Boolean? = null
        var title: String? = null
        var usePassCount: Int? = null
        var useType: String? = null
        var volumeCount: Int? = null
        var volumeUnitName: String? = null

        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                0 -> {
                    composition = stringAdapter.fromJson(reader) ?: throw Util.y("composition", "composition", reader)
                }
                1 -> {
                    // JSON null is accepted and overwrites any earlier value for this key.
                    invalidRefundPassCount = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    purchaseDate = longAdapter.fromJson(reader) ?: throw Util.y("purchaseDate", "purchaseDate", reader)
                }
                3 -> {
                    refundPassCount = intAdapter.fromJson(reader) ?: throw Util.y("refundPassCount", "refundPassCount", reader)
                }
                4 -> {
                    refundable = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.y("title", "title", reader)
                }
                6 -> {
                    usePassCount = intAdapter.fromJson(reader) ?: throw Util.y("usePassCount", "usePassCount", reader)
                }
                7 -> {
                    useType = stringAdapter.fromJson(reader)
                            ?: throw Util.y("useType", "useType", reader)
                }
                8 -> {
                    volumeCount = intAdapter.fromJson(reader) ?: throw Util.y("volumeCount", "volumeCount", reader)
                }
                9 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                            ?: throw Util.y("volumeUnitName", "volumeUnitName", reader)
                }
            }
        }
        reader.o()
        // Reached only after the whole object is read. A required field that never appeared throws
        // here, naming the field; explicit nulls were already rejected inside the loop.
        return BundleCancelValidationResponse(
                composition ?: throw Util.p("composition", "composition", reader),
                invalidRefundPassCount,
                purchaseDate ?: throw Util.p("purchaseDate", "purchaseDate", reader),
                refundPassCount ?: throw Util.p("refundPassCount", "refundPassCount", reader),
                refundable,
                title ?: throw Util.p("title", "title", reader),
                usePassCount ?: throw Util.p("usePassCount", "usePassCount", reader),
                useType ?: throw Util.p("useType", "useType", reader),
                volumeCount ?: throw Util.p("volumeCount", "volumeCount", reader),
                volumeUnitName ?: throw Util.p("volumeUnitName", "volumeUnitName", reader)
        )
    }

    /**
     * A null value throws; callers writing nullable values need the nullSafe wrapper. Keys are
     * written in the same order as options, and both nullable fields are always handed to their
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value_: BundleCancelValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("composition")
        stringAdapter.toJson(writer, value_.composition)
        writer.v("invalidRefundPassCount")
        nullableIntAdapter.toJson(writer, value_.invalidRefundPassCount)
        writer.v("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)
        writer.v("refundPassCount")
        intAdapter.toJson(writer, value_.refundPassCount)
        writer.v("refundable")
        nullableBooleanAdapter.toJson(writer, value_.refundable)
        writer.v("title")
        stringAdapter.toJson(writer, value_.title)
        writer.v("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)
        writer.v("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.v("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)
        writer.v("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.r()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BundleCancelValidationResponse)"
    }
}
