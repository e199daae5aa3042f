/*
 * Converts ReserveMarketInfo to and from a JSON object with the keys market, adId, simOperator and
 * installerPackageName. fromJson walks the object key by key, matches each name against options
 * into a local, and builds the object only after endObject. toJson writes all four keys in a fixed
 * order. Only market is required; the other three share one nullable String adapter and may stay
 * null.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReserveMarketInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReserveMarketInfo>() {
    /**
     * The order of these names fixes the indexes selectName returns, so the cases in fromJson must
     * follow it.
     */
    private val options: Options = Options.of("market", "adId", "simOperator",
        "installerPackageName")

    private val marketAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "market")

    private val adIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "adId")

    /**
     * Capacity 39 is the exact length: 21 for the prefix, 17 for the class name and 1 for the
     * closing bracket.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ReserveMarketInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): ReserveMarketInfo {
        var market: String? = null
        var adId: String? = null
        var simOperator: String? = null
        var installerPackageName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for market fails here, while an absent key fails later
                // with missingProperty; a repeated key keeps its last value.
                0 -> market = marketAdapter.fromJson(reader) ?: throw Util.unexpectedNull("market",
                        "market", reader)
                1 -> adId = adIdAdapter.fromJson(reader)
                2 -> simOperator = adIdAdapter.fromJson(reader)
                3 -> installerPackageName = adIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ReserveMarketInfo(
            market = market ?: throw Util.missingProperty("market", "market", reader),
            adId = adId,
            simOperator = simOperator,
            installerPackageName = installerPackageName
        )
    }

    override fun toJson(writer: JsonWriter, value: ReserveMarketInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("market")
        marketAdapter.toJson(writer, value.market)

        writer.name("adId")
        adIdAdapter.toJson(writer, value.adId)

        writer.name("simOperator")
        adIdAdapter.toJson(writer, value.simOperator)

        writer.name("installerPackageName")
        adIdAdapter.toJson(writer, value.installerPackageName)

        writer.endObject()
    }
}
