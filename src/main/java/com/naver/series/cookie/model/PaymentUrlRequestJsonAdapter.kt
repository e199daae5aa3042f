/*
 * Converts PaymentUrlRequest to and from a JSON object with four keys, and accepts any of them
 * missing or null. Only passPlatformGroupType has a constructor default, so fromJson tracks just
 * that key in a bit mask. When the key was read, fromJson uses the primary constructor. Otherwise
 * it uses the cached default-filling constructor so that "DEFAULT" is applied. toJson writes all
 * four keys in a fixed order.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress(
    "REDUNDANT_SETTER_PARAM_TYPE",
    "DEPRECATION_ERROR",
    "unused",
    "MemberVisibilityCanBePrivate",
    "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class PaymentUrlRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PaymentUrlRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("productId",
            "passPlatformGroupType",
            "marketInfo",
            "externalTransactionToken")

    /**
     * This single String adapter handles productId, passPlatformGroupType and
     * externalTransactionToken.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    private val marketInfoAdapter: JsonAdapter<ReserveMarketInfo> =
            moshi.adapter(ReserveMarketInfo::class.java, emptySet(), "marketInfo")

    @Volatile
    private var constructorCache: Constructor<PaymentUrlRequest>? = null

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("PaymentUrlRequest").append(')')
        }

    override fun fromJson(reader: JsonReader): PaymentUrlRequest {
        var productId: String? = null
        var passPlatformGroupType: String? = null
        var marketInfo: ReserveMarketInfo? = null
        var externalTransactionToken: String? = null

        var mask0 =
                0xFFFFFFFF.toInt()

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // productId is nullable, so a missing key or a JSON null both leave it null
                // without error.
                0 -> productId = stringAdapter.fromJson(reader)
                1 -> {
                    passPlatformGroupType = stringAdapter.fromJson(reader)
                    // Bit 1 records that the key appeared at all. An explicit null clears it too,
                    // so the value stays null instead of becoming "DEFAULT".
                    mask0 = mask0 and (1 shl 1).inv()
                }
                2 -> marketInfo = marketInfoAdapter.fromJson(reader)
                3 -> externalTransactionToken = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped, name and value, so that parsing continues.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFFFD is the all-ones start with bit 1 cleared, which means passPlatformGroupType
        // was present. If the key is absent, mask0 stays -1 and the else branch supplies
        // "DEFAULT".
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return PaymentUrlRequest(
                    productId = productId,
                    passPlatformGroupType = passPlatformGroupType,
                    marketInfo = marketInfo,
                    externalTransactionToken = externalTransactionToken
            )
        } else {
            // The constructor is looked up once and kept. Its signature is the four fields plus
            // the int mask and the marker.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<PaymentUrlRequest> =
                this.constructorCache ?:
                    PaymentUrlRequest::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, ReserveMarketInfo::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorCache =
                    it }
            return localConstructor.newInstance(
                productId,
                passPlatformGroupType,
                marketInfo,
                externalTransactionToken,
                mask0,
                null
            )
        }
    }

    /**
     * A null request is rejected. Nullable fields inside the request are written through the
     * adapters, not skipped.
     */
    override fun toJson(writer: JsonWriter, value_: PaymentUrlRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productId")
        stringAdapter.toJson(writer, value_.productId)
        writer.name("passPlatformGroupType")
        stringAdapter.toJson(writer, value_.passPlatformGroupType)
        writer.name("marketInfo")
        marketInfoAdapter.toJson(writer, value_.marketInfo)
        writer.name("externalTransactionToken")
        stringAdapter.toJson(writer, value_.externalTransactionToken)
        writer.endObject()
    }
}
