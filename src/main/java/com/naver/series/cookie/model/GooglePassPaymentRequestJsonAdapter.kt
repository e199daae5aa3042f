/*
 * Converts GooglePassPaymentRequest to and from a JSON object with Moshi, using one adapter for
 * packageName, one shared nullable-string adapter for productId, purchaseToken and
 * purchaseCurrency, and one for the boxed Double price. fromJson tracks in a bitmask which
 * defaulted fields were present and uses the direct constructor when all three were, otherwise the
 * cached reflective defaults constructor. packageName must be present and non-null on both paths.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GooglePassPaymentRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GooglePassPaymentRequest>() {
    /**
     * selectName returns indices 0 to 4 in this name order, and -1 for an unknown key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("packageName", "productId",
            "purchaseToken", "purchasePrice", "purchaseCurrency")

    private val packageNameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "packageName")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "productId")

    /**
     * javaObjectType requests the boxed Double so a JSON null can be read as null rather than a
     * primitive.
     */
    private val purchasePriceAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "purchasePrice")

    @Volatile
    private var constructorRef: Constructor<GooglePassPaymentRequest>? = null

    override fun fromJson(reader: JsonReader): GooglePassPaymentRequest {
        var packageName: String? = null
        var productId: String? = null
        var purchaseToken: String? = null
        var purchasePrice: Double? = null
        var purchaseCurrency: String? = null
        // Only defaulted parameters own a bit: bit 2 purchaseToken, bit 3 purchasePrice, bit 4
        // purchaseCurrency; bits 0 and 1 stay set because packageName and productId have no
        // default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for packageName fails here, whereas an absent key
                    // fails later through missingProperty.
                    packageName = packageNameAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("packageName", "packageName", reader)
                }
                // productId has no default and no bit, so when the key is absent it simply stays
                // null.
                1 -> productId = stringAdapter.fromJson(reader)
                2 -> {
                    purchaseToken = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    purchasePrice = purchasePriceAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    purchaseCurrency = stringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared. For
        // {"packageName":"a","purchaseToken":"t"} the mask is 0xfffffffb, so the reflective path
        // runs and price and currency take their null defaults.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return GooglePassPaymentRequest(
                    packageName ?: throw Util.missingProperty("packageName", "packageName",
                            reader),
                    productId,
                    purchaseToken,
                    purchasePrice,
                    purchaseCurrency
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef
                    ?: GooglePassPaymentRequest::class.java.getDeclaredConstructor(
                            String::class.java, String::class.java,
                            String::class.java, Double::class.javaObjectType,
                            String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The mask lets the synthetic constructor apply defaults for each parameter whose bit
            // is still set; the final null fills its marker argument.
            return localConstructor.newInstance(
                    packageName ?: throw Util.missingProperty("packageName", "packageName",
                            reader),
                    productId,
                    purchaseToken,
                    purchasePrice,
                    purchaseCurrency,
                    mask0,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GooglePassPaymentRequest?) {
        if (value == null) {
            // A null request cannot be written directly; the caller must wrap this adapter with
            // nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("packageName")
        packageNameAdapter.toJson(writer, value.packageName)
        writer.name("productId")
        stringAdapter.toJson(writer, value.productId)
        writer.name("purchaseToken")
        stringAdapter.toJson(writer, value.purchaseToken)
        writer.name("purchasePrice")
        purchasePriceAdapter.toJson(writer, value.purchasePrice)
        writer.name("purchaseCurrency")
        stringAdapter.toJson(writer, value.purchaseCurrency)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(").append("GooglePassPaymentRequest")
                .append(')')
    }
}
