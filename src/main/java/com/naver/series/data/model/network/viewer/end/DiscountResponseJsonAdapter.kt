/*
 * Reads and writes DiscountResponse as a flat JSON object through Moshi. The constructor gets one
 * nullable adapter each for Int, Boolean and String from the given Moshi, and the six fields share
 * these three. fromJson matches each key to an index in options and hands its value to the
 * matching adapter. toJson writes the six keys back in that same order.
 */
package com.naver.series.data.model.network.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DiscountResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscountResponse>() {

    /**
     * The order of these names sets the indices that selectName returns, so it must stay in step
     * with the branches in fromJson, or values land in the wrong fields.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("discountPassCount", "isUse", "purchaseVolumeCount", "useType", "useCount", "userDiscountAvailable")

    /**
     * The three Int fields share this adapter: discountPassCount, purchaseVolumeCount and
     * useCount.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "discountPassCount")

    /**
     * isUse and userDiscountAvailable both use this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(),
            "isUse")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "useType")

    /**
     * Every field starts as null, so a key that is absent and a key holding JSON null both give
     * null, and no key is required. If a key appears twice, the later value overwrites the earlier
     * one.
     */
    override fun fromJson(reader: JsonReader): DiscountResponse {
        reader.beginObject()
        var discountPassCount: Int? = null
        var isUse: Boolean? = null
        var purchaseVolumeCount: Int? = null
        var useType: String? = null
        var useCount: Int? = null
        var userDiscountAvailable: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> discountPassCount = this.nullableIntAdapter.fromJson(reader)
                1 -> isUse = this.nullableBooleanAdapter.fromJson(reader)
                2 -> purchaseVolumeCount = this.nullableIntAdapter.fromJson(reader)
                3 -> useType = this.nullableStringAdapter.fromJson(reader)
                4 -> useCount = this.nullableIntAdapter.fromJson(reader)
                5 -> userDiscountAvailable = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DiscountResponse(discountPassCount = discountPassCount, isUse = isUse, purchaseVolumeCount =
        purchaseVolumeCount, useType = useType, useCount = useCount, userDiscountAvailable =
        userDiscountAvailable)
    }

    /**
     * All six keys are written on every call, in the order of options, whether or not their values
     * are null.
     */
    override fun toJson(writer: JsonWriter, value_: DiscountResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPassCount")
        this.nullableIntAdapter.toJson(writer, value_.discountPassCount)
        writer.name("isUse")
        this.nullableBooleanAdapter.toJson(writer, value_.isUse)
        writer.name("purchaseVolumeCount")
        this.nullableIntAdapter.toJson(writer, value_.purchaseVolumeCount)
        writer.name("useType")
        this.nullableStringAdapter.toJson(writer, value_.useType)
        writer.name("useCount")
        this.nullableIntAdapter.toJson(writer, value_.useCount)
        writer.name("userDiscountAvailable")
        this.nullableBooleanAdapter.toJson(writer, value_.userDiscountAvailable)
        writer.endObject()
    }

    /**
     * The 38 only sets the builder's starting capacity, and the result is
     * "GeneratedJsonAdapter(DiscountResponse)".
     */
    override fun toString(): String {
        return StringBuilder(38).append("GeneratedJsonAdapter(").append("DiscountResponse").append(')').toString()
    }
}
