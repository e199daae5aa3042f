/*
 * Converts between JSON objects and BundleCancelValidationResponse with Moshi. fromJson collects
 * the ten known keys into local nullable holders, skips unknown ones, and calls the primary
 * constructor once the object ends. Because no field is marked for a default, there is no mask and
 * no reflective constructor path. Eight fields are required and fail on either an explicit null or
 * absence, while invalidRefundPassCount and refundable accept null in both cases. toJson writes
 * all ten keys in declaration order.
 */
package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class BundleCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BundleCancelValidationResponse>() {
    /**
     * The indices 0 to 9 returned by selectName follow this key order, so the when branches must
     * keep the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "composition", "invalidRefundPassCount", "purchaseDate", "refundPassCount", "refundable", "title", "usePassCount", "useType", "volumeCount", "volumeUnitName")
    /**
     * Shared by the four String fields: composition, title, useType and volumeUnitName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "composition")
    /**
     * The boxed Int class lets this adapter yield null, unlike intAdapter, which uses the
     * primitive type.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "invalidRefundPassCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "purchaseDate")
    /**
     * Shared by refundPassCount, usePassCount and volumeCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "refundPassCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "refundable")
    override fun fromJson(reader: JsonReader): BundleCancelValidationResponse {
        // Each holder stays null until its key is read; a key repeated in the payload keeps its
        // last value, because each read overwrites the holder.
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

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null for a required String throws immediately, naming the field.
                    composition = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("composition", "composition", reader)
                }
                1 -> {
                    // Null and absence both leave this holder null, and the constructor accepts
                    // either.
                    invalidRefundPassCount = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    purchaseDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                }
                3 -> {
                    refundPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
                }
                4 -> {
                    // Like invalidRefundPassCount, raises no error on null or absence.
                    refundable = nullableBooleanAdapter.fromJson(reader)
                }
                5 -> {
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                6 -> {
                    usePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
                }
                7 -> {
                    useType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useType", "useType", reader)
                }
                8 -> {
                    volumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                }
                9 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                }
            }
        }
        reader.endObject()
        // Required holders are checked in argument order, so the first absent one is the one
        // reported; for example, a payload missing both title and useType fails on title.
        return BundleCancelValidationResponse(
                composition ?: throw Util.missingProperty("composition", "composition", reader),
                invalidRefundPassCount,
                purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                refundPassCount ?: throw Util.missingProperty("refundPassCount", "refundPassCount", reader),
                refundable,
                title ?: throw Util.missingProperty("title", "title", reader),
                usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount", reader),
                useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
                volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: BundleCancelValidationResponse?) {
        // Null input throws; wrap the adapter with nullSafe to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("composition")
        stringAdapter.toJson(writer, value_.composition)
        writer.name("invalidRefundPassCount")
        // Nullable fields are still written when their value is null.
        nullableIntAdapter.toJson(writer, value_.invalidRefundPassCount)
        writer.name("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)
        writer.name("refundPassCount")
        intAdapter.toJson(writer, value_.refundPassCount)
        writer.name("refundable")
        nullableBooleanAdapter.toJson(writer, value_.refundable)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.name("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }

    /**
     * Label shown when the adapter itself is printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(BundleCancelValidationResponse)"
    }
}
