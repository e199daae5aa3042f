/*
 * Converts MultiPurchaseDiscount to and from a JSON object with four keys, reading the three
 * counts through one boxed Int adapter and useType through a String adapter. Every property is
 * nullable, so fromJson needs no presence checks: each local starts null and stays null when its
 * key is absent or holds null, and the object is built after endObject. toJson writes all four
 * keys in the same order as options.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiPurchaseDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<MultiPurchaseDiscount>() {

    private val options: JsonReader.Options = JsonReader.Options.of("discountPassCount", "purchaseVolumeCount",
            "useCount", "useType")

    /**
     * Int::class.javaObjectType requests the boxed Integer type, whose adapter can yield null
     * rather than only a primitive int.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "discountPassCount")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "useType")

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseDiscount?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPassCount")
        integerAdapter.toJson(writer, value_.discountPassCount)
        writer.name("purchaseVolumeCount")
        integerAdapter.toJson(writer, value_.purchaseVolumeCount)
        writer.name("useCount")
        integerAdapter.toJson(writer, value_.useCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): MultiPurchaseDiscount {
        reader.beginObject()
        var discountPassCount: Int? = null
        var purchaseVolumeCount: Int? = null
        var useCount: Int? = null
        var useType: String? = null
        while (reader.hasNext()) {
            // Indices 0 to 3 follow the order in options; an unknown key gives -1 and is skipped
            // together with its value.
            when (reader.selectName(this.options)) {
                0 -> discountPassCount = this.integerAdapter.fromJson(reader)
                1 -> purchaseVolumeCount = this.integerAdapter.fromJson(reader)
                2 -> useCount = this.integerAdapter.fromJson(reader)
                3 -> useType = this.stringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MultiPurchaseDiscount(discountPassCount, purchaseVolumeCount, useCount, useType)
    }

    override fun toString(): String {
        // Capacity 43 is 21 prefix characters, 21 for the name and 1 for the closing parenthesis.
        return StringBuilder(43).append("GeneratedJsonAdapter(").append("MultiPurchaseDiscount").append(')').toString()
    }
}
