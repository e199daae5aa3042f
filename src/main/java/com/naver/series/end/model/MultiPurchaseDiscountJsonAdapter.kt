/*
 * Converts MultiPurchaseDiscount to and from a flat JSON object of four optional fields. The three
 * integer keys share one nullable Int adapter, and useType uses a nullable String adapter.
 * fromJson never rejects a missing or null field and leaves it null. toJson writes all four keys
 * in a fixed order.
 */
package com.naver.series.end.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MultiPurchaseDiscountJsonAdapter(moshi: Moshi) : JsonAdapter<MultiPurchaseDiscount>() {
    private val options: JsonReader.Options = JsonReader.Options.of("discountPassCount", "purchaseVolumeCount", "useCount", "useType")

    /**
     * The boxed Int type lets JSON null map to a Kotlin null. This adapter is reused for all three
     * count fields.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPassCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "useType")

    override fun toString(): String = "GeneratedJsonAdapter(${"MultiPurchaseDiscount"})"

    override fun fromJson(reader: JsonReader): MultiPurchaseDiscount {
        var discountPassCount: Int? = null
        var purchaseVolumeCount: Int? = null
        var useCount: Int? = null
        var useType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's position in options, so cases 0 to 3 must stay in the
            // same order as the names listed there.
            when (reader.selectName(this.options)) {
                0 ->
                    discountPassCount = this.nullableIntAdapter.fromJson(reader)

                1 ->
                    purchaseVolumeCount = this.nullableIntAdapter.fromJson(reader)

                2 ->
                    useCount = this.nullableIntAdapter.fromJson(reader)

                3 ->
                    useType = this.nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Fields not listed in options are skipped, so the object still parses when
                    // extra keys are present.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MultiPurchaseDiscount(
            discountPassCount,
            purchaseVolumeCount,
            useCount,
            useType
        )
    }

    override fun toJson(writer: JsonWriter, value_: MultiPurchaseDiscount?) {
        // Only a null top-level value is rejected; nullable fields inside it are written through
        // their adapters.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPassCount")
        this.nullableIntAdapter.toJson(writer, value_.discountPassCount)
        writer.name("purchaseVolumeCount")
        this.nullableIntAdapter.toJson(writer, value_.purchaseVolumeCount)
        writer.name("useCount")
        this.nullableIntAdapter.toJson(writer, value_.useCount)
        writer.name("useType")
        this.nullableStringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
