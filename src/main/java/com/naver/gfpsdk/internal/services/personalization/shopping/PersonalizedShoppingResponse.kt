/*
 * Parses a personalized shopping JSON reply into nested Parcelable data classes. The top-level
 * factory reads the "product" and "mall" arrays and hands each element to the Product or Mall
 * factory, which pass their "results" arrays to the Value factory. Each factory returns null for a
 * null object and wraps parsing in runCatching, so a thrown exception yields null instead of
 * propagating.
 */
package com.naver.gfpsdk.internal.services.personalization.shopping

import android.os.Parcelable
import com.naver.ads.util.json.JSONUnmarshallable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

/**
 * Parcelize generates the Parcelable code, letting a parsed response travel in a Bundle or Intent.
 */
@Parcelize
data class PersonalizedShoppingResponse(
    val product: List<Product>,
    val mall: List<Mall>
) : Parcelable {

    @Parcelize
    data class Product(
        val mallPId: String,
        val results: List<Value>
    ) : Parcelable {
        companion object : JSONUnmarshallable<Product> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Product? = jsonObject?.runCatching {
                Product(
                    optString("mallPId"),
                    // Converts each object of the array with the given factory
                    optJSONArray("results").unmarshalList { Value.createFromJSONObject(it) }
                )
            }?.getOrNull()
        }
    }

    @Parcelize
    data class Mall(
        val accountId: String,
        val results: List<Value>
    ) : Parcelable {
        companion object : JSONUnmarshallable<Mall> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Mall? = jsonObject?.runCatching {
                Mall(
                    optString("accountId"),
                    optJSONArray("results").unmarshalList { Value.createFromJSONObject(it) }
                )
            }?.getOrNull()
        }
    }

    @Parcelize
    data class Value(
        val type: String,
        val format: String,
        val value: String,
        val formatted: String
    ) : Parcelable {
        companion object : JSONUnmarshallable<Value> {
            @JvmStatic
            override fun createFromJSONObject(jsonObject: JSONObject?): Value? = jsonObject?.runCatching {
                Value(
                    optString("type"),
                    optString("format"),
                    optString("value"),
                    optString("formatted")
                )
            }?.getOrNull()
        }
    }

    companion object : JSONUnmarshallable<PersonalizedShoppingResponse> {
        @JvmStatic
        override fun createFromJSONObject(jsonObject: JSONObject?): PersonalizedShoppingResponse? = jsonObject?.runCatching {
            PersonalizedShoppingResponse(
                optJSONArray("product").unmarshalList { Product.createFromJSONObject(it) },
                optJSONArray("mall").unmarshalList { Mall.createFromJSONObject(it) }
            )
        }?.getOrNull()
    }
}
