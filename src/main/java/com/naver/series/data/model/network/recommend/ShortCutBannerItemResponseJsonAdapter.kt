/*
 * Converts JSON objects to and from ShortCutBannerItemResponse with Moshi, using two per-type
 * adapters that each instance creates once. fromJson reads the known keys into locals and builds
 * the value at the end. All three properties are nullable, so absent keys, null values and unknown
 * keys never raise an error in this adapter.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShortCutBannerItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShortCutBannerItemResponse>() {
    /**
     * The position of each name in this list is its branch number in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("shortcutText",
            "appSchemeUrl", "integrationLogList")

    /**
     * One nullable String adapter serves both shortcutText and appSchemeUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "shortcutText")

    private val nullableListOfIntegrationLogResponseAdapter:
            JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    override fun toString(): String = "GeneratedJsonAdapter(${ShortCutBannerItemResponse::class.java.simpleName})"

    override fun fromJson(reader: JsonReader): ShortCutBannerItemResponse {
        reader.beginObject()

        var shortCutText: String? = null
        var appSchemeUrl: String? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        // A key seen twice keeps its last value, and a key never seen leaves its local as null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so the next selectName
                    // starts at a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> shortCutText = nullableStringAdapter.fromJson(reader)
                1 -> appSchemeUrl = nullableStringAdapter.fromJson(reader)
                2 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        // The arguments are positional, so they must follow the constructor order: shortcutText,
        // appSchemeUrl, integrationLogList.
        return ShortCutBannerItemResponse(shortCutText, appSchemeUrl, integrationLogList)
    }

    /**
     * Writes all three keys in options order. A null property becomes a JSON null or is omitted,
     * according to the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ShortCutBannerItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("shortcutText")
        nullableStringAdapter.toJson(writer, value_.shortcutText)

        writer.name("appSchemeUrl")
        nullableStringAdapter.toJson(writer, value_.appSchemeUrl)

        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)

        writer.endObject()
    }
}
