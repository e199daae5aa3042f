/*
 * Converts MultiPurchaseDiscountResponse to and from JSON with Moshi. Reading goes field by field,
 * and writing emits all four fields in a fixed order. The three counts share one nullable Int
 * adapter. useType uses a String adapter and must be present and non-null when reading.
 */
package com.naver.series.data.model.network.shared.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseDiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MultiPurchaseDiscountResponse>() {
    /**
     * selectName returns the index in this list, so the when branches below must keep this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "discountPassCount",
        "purchaseVolumeCount",
        "useCount",
        "useType"
    )

    /**
     * All three count fields reuse this one adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "discountPassCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "useType")

    override fun fromJson(reader: JsonReader): MultiPurchaseDiscountResponse {
        reader.beginObject()

        var discountPassCount: Int? = null
        var purchaseVolumeCount: Int? = null
        var useCount: Int? = null
        var useType: String? = null

        while (reader.hasNext()) {
            // -1 means a name not in options; skipping both the name and its value keeps the
            // reader on the next property.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A count with no key in the JSON stays null.
                0 -> discountPassCount = nullableIntAdapter.fromJson(reader)
                1 -> purchaseVolumeCount = nullableIntAdapter.fromJson(reader)
                2 -> useCount = nullableIntAdapter.fromJson(reader)
                // An explicit JSON null for useType fails at once, unlike the counts.
                3 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
                    "useType", reader)
            }
        }
        reader.endObject()

        // A missing useType key leaves the local null, so the failure comes here, after the whole
        // object is read.
        return MultiPurchaseDiscountResponse(
            discountPassCount = discountPassCount,
            purchaseVolumeCount = purchaseVolumeCount,
            useCount = useCount,
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    /**
     * Null counts are still passed to the nullable adapter, so each of the four names is always
     * written.
     */
    override fun toJson(writer: JsonWriter, value_: MultiPurchaseDiscountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("discountPassCount")
        nullableIntAdapter.toJson(writer, value_.discountPassCount)
        writer.name("purchaseVolumeCount")
        nullableIntAdapter.toJson(writer, value_.purchaseVolumeCount)
        writer.name("useCount")
        nullableIntAdapter.toJson(writer, value_.useCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MultiPurchaseDiscountResponse)"
}
