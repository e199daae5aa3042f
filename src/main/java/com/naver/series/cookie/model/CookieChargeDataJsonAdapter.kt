/*
 * Reads and writes CookieChargeData JSON for Moshi. fromJson walks the object once, matches each
 * key by index against options and stores each value in a nullable local. It builds the data class
 * only after endObject, so key order in the JSON does not matter. A JSON null for any field and a
 * missing field each throw, with different errors, while unknown keys are skipped. toJson always
 * writes all five keys in one fixed order.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName", "UNUSED_ANONYMOUS_PARAMETER", "ClassName", "REDUNDANT_PROJECTION", "DEPRECATION", "USELESS_CAST", "JSON_FORMAT_REDUNDANT", "PLATFORM_CLASS_MAPPED_TO_KOTLIN", "LocalVariableName", "RedundantExplicitType", "PrivatePropertyName")
public class CookieChargeDataJsonAdapter(moshi: Moshi) :
        JsonAdapter<CookieChargeData>() {

    /**
     * The indices 0 to 4 must stay in step with the when branches in fromJson; index 0,
     * "productList", fills productIdByProvider.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productList", "title", "issueCount", "bonusIssueCount", "salePrice")

    private val productIdByProviderAdapter: JsonAdapter<ProductIdByProvider> =
            moshi.adapter(ProductIdByProvider::class.java, emptySet(), "productIdByProvider")

    private val titleAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    /**
     * This one primitive Int adapter is reused for issueCount, bonusIssueCount and salePrice, both
     * when reading and when writing.
     */
    private val issueCountAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "issueCount")

    override fun fromJson(reader: JsonReader): CookieChargeData {
        // A null local means the key has not been seen yet, since an explicit JSON null throws as
        // soon as it is read.
        var productIdByProvider: ProductIdByProvider? = null
        var title: String? = null
        var issueCount: Int? = null
        var bonusIssueCount: Int? = null
        var salePrice: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name that is not in options.
            when (reader.selectName(options)) {
                // For example, "productList": null throws unexpectedNull here, naming both the
                // Kotlin property and the JSON key.
                0 -> productIdByProvider = productIdByProviderAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("productIdByProvider",
                                "productList", reader)
                1 -> title = titleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                2 -> issueCount = issueCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("issueCount",
                        "issueCount", reader)
                // If a key appears twice, the later value overwrites the earlier one.
                3 -> bonusIssueCount = issueCountAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("bonusIssueCount", "bonusIssueCount", reader)
                4 -> salePrice = issueCountAdapter.fromJson(reader) ?: throw Util.unexpectedNull("salePrice",
                        "salePrice", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue skips the whole value, including any nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, JSON that has no "salePrice" key passes through the loop but throws
        // missingProperty at this step.
        return CookieChargeData(
                productIdByProvider = productIdByProvider ?: throw Util.missingProperty("productIdByProvider",
                        "productList", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                issueCount = issueCount ?: throw Util.missingProperty("issueCount", "issueCount", reader),
                bonusIssueCount = bonusIssueCount ?: throw Util.missingProperty("bonusIssueCount",
                        "bonusIssueCount", reader),
                salePrice = salePrice ?: throw Util.missingProperty("salePrice", "salePrice", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: CookieChargeData?) {
        if (value_ == null) {
            // A null value is rejected here rather than written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productList")
        productIdByProviderAdapter.toJson(writer, value_.productIdByProvider)
        writer.name("title")
        titleAdapter.toJson(writer, value_.title)
        writer.name("issueCount")
        issueCountAdapter.toJson(writer, value_.issueCount)
        writer.name("bonusIssueCount")
        issueCountAdapter.toJson(writer, value_.bonusIssueCount)
        writer.name("salePrice")
        issueCountAdapter.toJson(writer, value_.salePrice)
        writer.endObject()
    }

    /**
     * The capacity 38 is exactly the output length: "GeneratedJsonAdapter(" is 21 characters,
     * "CookieChargeData" is 16 and ")" is 1.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("CookieChargeData").append(')')
    }
}
