/*
 * Converts ValidateCheckResponse to and from a JSON object with Moshi. fromJson walks the object's
 * names once, matches each against options by index and holds each value in a local nullable
 * variable. After endObject it builds the response. It throws if any of the five required fields
 * (limitLatestVolume, lendPossible, passCount, lend, buy) never appeared. toJson writes all nine
 * names in a fixed order. For each value, both directions hand off to per-type adapters that are
 * looked up from the Moshi instance once, at construction.
 */
package com.naver.series.data.model.network.right

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.viewer.end.DiscountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ValidateCheckResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ValidateCheckResponse>() {

    /**
     * The position of each name here is the index that the when in fromJson matches on. Reordering
     * or inserting a name without moving the branches would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "limitLatestVolume",
        "lendPossible",
        "passCount",
        "lend",
        "buy",
        "gfpAdvertisement",
        "advertisementRewardCount",
        "multiPurchaseDiscount",
        "integrationLogList"
    )

    /**
     * Shared by the two required flags, limitLatestVolume and lendPossible.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(
            Boolean::class.java,
            emptySet(),
            "limitLatestVolume"
        )

    /**
     * Int::class.java is the primitive int type, which suits the required passCount.
     * nullableIntAdapter asks for the boxed type instead.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "passCount"
        )

    /**
     * Shared by lend and buy, which are both required.
     */
    private val retentionPassResponseAdapter: JsonAdapter<RetentionPassResponse> =
        moshi.adapter(
            RetentionPassResponse::class.java,
            emptySet(),
            "lend"
        )

    /**
     * Types.newParameterizedType builds Map<String, String> at runtime, because a class literal
     * cannot carry generic type arguments.
     */
    private val nullableMapOfStringStringAdapter: JsonAdapter<Map<String, String>?> =
        moshi.adapter(
            Types.newParameterizedType(
                Map::class.java,
                String::class.java,
                String::class.java
            ),
            emptySet(),
            "gfpAdvertisement"
        )

    /**
     * javaObjectType resolves to java.lang.Integer, the boxed type, so that an absent or null
     * reward count can be represented.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "advertisementRewardCount"
        )

    private val nullableDiscountResponseAdapter: JsonAdapter<DiscountResponse?> =
        moshi.adapter(
            DiscountResponse::class.java,
            emptySet(),
            "multiPurchaseDiscount"
        )

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                IntegrationLogResponse::class.java
            ),
            emptySet(),
            "integrationLogList"
        )

    /**
     * The locals start as null so that, after the loop, a key that never appeared can be told
     * apart from one that was read.
     */
    override fun fromJson(reader: JsonReader): ValidateCheckResponse {
        var limitLatestVolume: Boolean? = null
        var lendPossible: Boolean? = null
        var passCount: Int? = null
        var lend: RetentionPassResponse? = null
        var buy: RetentionPassResponse? = null
        var gfpAdvertisement: Map<String, String>? = null
        var advertisementRewardCount: Int? = null
        var multiPurchaseDiscount: DiscountResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A name not listed in options is skipped together with its value, so extra
                    // fields in the payload do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    limitLatestVolume = booleanAdapter.fromJson(reader)
                    // This fails as soon as a key is present with an explicit JSON null, raising
                    // unexpectedNull. The missingProperty check after the loop covers a key that
                    // never appeared at all.
                    if (limitLatestVolume == null) {
                        throw Util.unexpectedNull(
                            "limitLatestVolume",
                            "limitLatestVolume",
                            reader
                        )
                    }
                }
                1 -> {
                    lendPossible = booleanAdapter.fromJson(reader)
                    if (lendPossible == null) {
                        throw Util.unexpectedNull(
                            "lendPossible",
                            "lendPossible",
                            reader
                        )
                    }
                }
                2 -> {
                    passCount = intAdapter.fromJson(reader)
                    if (passCount == null) {
                        throw Util.unexpectedNull("passCount", "passCount", reader)
                    }
                }
                3 -> {
                    lend = retentionPassResponseAdapter.fromJson(reader)
                    if (lend == null) {
                        throw Util.unexpectedNull("lend", "lend", reader)
                    }
                }
                4 -> {
                    buy = retentionPassResponseAdapter.fromJson(reader)
                    if (buy == null) {
                        throw Util.unexpectedNull("buy", "buy", reader)
                    }
                }
                5 -> {
                    // Optional fields keep whatever the adapter returns, so an explicit null and
                    // an absent key both end up as null.
                    gfpAdvertisement = nullableMapOfStringStringAdapter.fromJson(reader)
                }
                6 -> {
                    advertisementRewardCount = nullableIntAdapter.fromJson(reader)
                }
                7 -> {
                    multiPurchaseDiscount = nullableDiscountResponseAdapter.fromJson(reader)
                }
                8 -> {
                    integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(
                        reader
                    )
                }
            }
        }
        reader.endObject()
        // Every branch overwrites its local, so with a duplicate key the last value wins. For
        // example, {"limitLatestVolume":true,"lendPossible":false,"passCount":0,"lend":{}} has no
        // "buy", so building the response throws missingProperty for buy.
        return ValidateCheckResponse(
            limitLatestVolume = limitLatestVolume
                ?: throw Util.missingProperty(
                    "limitLatestVolume",
                    "limitLatestVolume",
                    reader
                ),
            lendPossible = lendPossible
                ?: throw Util.missingProperty("lendPossible", "lendPossible", reader),
            passCount = passCount
                ?: throw Util.missingProperty("passCount", "passCount", reader),
            lend = lend
                ?: throw Util.missingProperty("lend", "lend", reader),
            buy = buy
                ?: throw Util.missingProperty("buy", "buy", reader),
            gfpAdvertisement = gfpAdvertisement,
            advertisementRewardCount = advertisementRewardCount,
            multiPurchaseDiscount = multiPurchaseDiscount,
            integrationLogList = integrationLogList
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ValidateCheckResponse?
    ) {
        // A null top-level value is rejected here. Callers that need to write null go through
        // nullSafe(), which handles null before this method runs.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All nine names are always written, including optional ones whose value is null. Whether
        // those nulls appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("limitLatestVolume")
        booleanAdapter.toJson(writer, value_.limitLatestVolume)
        writer.name("lendPossible")
        booleanAdapter.toJson(writer, value_.lendPossible)
        writer.name("passCount")
        intAdapter.toJson(writer, value_.passCount)
        writer.name("lend")
        retentionPassResponseAdapter.toJson(writer, value_.lend)
        writer.name("buy")
        retentionPassResponseAdapter.toJson(writer, value_.buy)
        writer.name("gfpAdvertisement")
        nullableMapOfStringStringAdapter.toJson(writer, value_.gfpAdvertisement)
        writer.name("advertisementRewardCount")
        nullableIntAdapter.toJson(writer, value_.advertisementRewardCount)
        writer.name("multiPurchaseDiscount")
        nullableDiscountResponseAdapter.toJson(writer, value_.multiPurchaseDiscount)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 43 is the exact length of the result: 21 characters for the prefix with its
        // parenthesis, 21 for "ValidateCheckResponse" and 1 for the closing parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("ValidateCheckResponse").append(')')
        }
    }
}
