/*
 * Converts Discount to and from JSON, with all six fields optional. fromJson reads keys by their
 * index in the options table and routes each to a boxed Int, Boolean or String adapter. It skips
 * unknown keys and builds the object without any presence check. toJson writes all six keys in a
 * fixed order, passing nulls through to the adapters.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountJsonAdapter(moshi: Moshi) : JsonAdapter<Discount>() {

    /**
     * Index order here must match the when branches 0 to 5; swapping two names would put values
     * into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "discountPassCount",
            "isUse",
            "purchaseVolumeCount",
            "useType",
            "useCount",
            "userDiscountAvailable"
        )
    /**
     * javaObjectType asks for the boxed Integer type, so the adapter yields Int? and a JSON null
     * becomes a Kotlin null instead of an error.
     */
    private val integerAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPassCount")
    private val booleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isUse")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "useType")

    override fun fromJson(reader: JsonReader): Discount {
        reader.beginObject()
        var discountPassCount: Int? = null
        var isUse: Boolean? = null
        var purchaseVolumeCount: Int? = null
        var useType: String? = null
        var useCount: Int? = null
        var userDiscountAvailable: Boolean? = null
        // Unlike the required-field adapters, no value is checked for null, so an explicit null
        // and a missing key both leave the field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> discountPassCount = integerAdapter.fromJson(reader)
                1 -> isUse = booleanAdapter.fromJson(reader)
                2 -> purchaseVolumeCount = integerAdapter.fromJson(reader)
                3 -> useType = stringAdapter.fromJson(reader)
                4 -> useCount = integerAdapter.fromJson(reader)
                5 -> userDiscountAvailable = booleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Without a missingProperty check, {} produces a Discount with every field null.
        return Discount(
            discountPassCount = discountPassCount,
            isUse = isUse,
            purchaseVolumeCount = purchaseVolumeCount,
            useType = useType,
            useCount = useCount,
            userDiscountAvailable = userDiscountAvailable,
        )
    }

    /**
     * Only the Discount itself must be non-null; its null fields are still handed to their
     * adapters, and the writer decides how to emit them.
     */
    override fun toJson(writer: JsonWriter, discount: Discount?) {
        if (discount == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPassCount")
        integerAdapter.toJson(writer, discount.discountPassCount)
        writer.name("isUse")
        booleanAdapter.toJson(writer, discount.isUse)
        writer.name("purchaseVolumeCount")
        integerAdapter.toJson(writer, discount.purchaseVolumeCount)
        writer.name("useType")
        stringAdapter.toJson(writer, discount.useType)
        writer.name("useCount")
        integerAdapter.toJson(writer, discount.useCount)
        writer.name("userDiscountAvailable")
        booleanAdapter.toJson(writer, discount.userDiscountAvailable)
        writer.endObject()
    }

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Discount").append(')')
    }
}
