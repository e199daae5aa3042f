/*
 * Reads and writes ProductIdByProvider as a JSON object with the keys naverPay and google, using
 * one shared String adapter. Both fields are nullable and neither has a default. So fromJson needs
 * no presence mask and calls the constructor directly, leaving absent keys null.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress(
    "REDUNDANT_SETTER_PARAM_TYPE",
    "DEPRECATION_ERROR",
    "unused",
    "MemberVisibilityCanBePrivate",
    "SpellCheckingInspection",
    "PLATFORM_CLASS_MAPPED_TO_KOTLIN"
)
class ProductIdByProviderJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProductIdByProvider>() {

    /**
     * Index 0 is naverPay and index 1 is google. These match the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("naverPay",
            "google")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "naverPay")

    override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("ProductIdByProvider").append(')')
        }

    override fun fromJson(reader: JsonReader): ProductIdByProvider {
        var naverPay: String? = null
        var google: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> naverPay = stringAdapter.fromJson(reader)
                1 -> google = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Keys other than the two listed are discarded.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key and a JSON null give the same result here: the field is null.
        return ProductIdByProvider(
                naverPay = naverPay,
                google = google
        )
    }

    /**
     * Both keys are always written, even when their values are null.
     */
    override fun toJson(writer: JsonWriter, value_: ProductIdByProvider?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("naverPay")
        stringAdapter.toJson(writer, value_.naverPay)
        writer.name("google")
        stringAdapter.toJson(writer, value_.google)
        writer.endObject()
    }
}
