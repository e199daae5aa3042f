/*
 * Converts PurchaseRequestBody to and from JSON with Moshi. The field adapters are resolved once
 * from the Moshi instance when the adapter is constructed. fromJson walks the object, matching
 * names against a prebuilt options table. toJson delegates to writeBody, which always writes all
 * three keys in a fixed order.
 */
package com.naver.series.repository.remote.model

import com.naver.series.right.model.PurchaseType

import purchase.UseType

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import com.squareup.moshi.internal.Util

class PurchaseRequestBodyJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseRequestBody>() {
    /**
     * The index order must match the when branches in fromJson: 0 is the token, 1 the purchase
     * type and 2 the use type.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("advertisementRewardToken", "purchaseType", "useType")
    private val stringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "advertisementRewardToken")
    private val purchaseTypeAdapter: JsonAdapter<PurchaseType> =
            moshi.adapter(PurchaseType::class.java, emptySet(), "purchaseType")
    private val useTypeAdapter: JsonAdapter<UseType> =
            moshi.adapter(UseType::class.java, emptySet(), "useType")

    override fun toJson(writer: JsonWriter, value: PurchaseRequestBody?) {
        writeBody(writer, value)
    }

    override fun fromJson(reader: JsonReader): PurchaseRequestBody {
        var advertisementRewardToken: String? = null
        var purchaseType: PurchaseType? = null
        var useType: UseType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a matched name or -1. A present but null
            // purchaseType or useType fails at once, while a null token is accepted.
            when (reader.selectName(options)) {
                0 -> advertisementRewardToken = stringAdapter.fromJson(reader)
                1 -> purchaseType = purchaseTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseType", "purchaseType", reader)
                2 -> useType = useTypeAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useType", "useType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys absent from the input leave their locals null, so a missing purchaseType or useType
        // throws here, while a missing token just becomes null.
        return PurchaseRequestBody(
                advertisementRewardToken = advertisementRewardToken,
                purchaseType = purchaseType ?: throw Util.missingProperty("purchaseType",
                        "purchaseType", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader)
        )
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("PurchaseRequestBody").append(')')
    }

    fun writeBody(writer: JsonWriter, value_: PurchaseRequestBody?) {
        // A null body can't be written directly; callers that need null output must wrap this
        // adapter with nullSafe.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("advertisementRewardToken")
        // The token key is written even when its value is null; whether a null then appears
        // depends on the writer's serializeNulls setting.
        stringAdapter.toJson(writer, value_.advertisementRewardToken)
        writer.name("purchaseType")
        purchaseTypeAdapter.toJson(writer, value_.purchaseType)
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.endObject()
    }
}
