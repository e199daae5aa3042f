/*
 * Converts ShortCutBannerItemVO to and from JSON using two Moshi adapters, one shared by both
 * string properties and one for the log list. Every property is nullable, so fromJson never fails
 * on a missing or null key. Whatever was not seen stays null, and even {} yields an object with
 * all three properties null.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.analytics.IntegrationLogVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShortCutBannerItemVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShortCutBannerItemVO>() {
    /**
     * This order gives the indices 0 to 2 that the when branches in fromJson rely on.
     */
    private val options = JsonReader.Options.of(
        "shortcutText",
        "appSchemeUrl",
        "integrationLogList"
    )

    /**
     * Shared by shortcutText and appSchemeUrl.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "shortcutText"
    )
    private val nullableListOfIntegrationLogVOAdapter: JsonAdapter<List<IntegrationLogVO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java),
        emptySet(),
        "integrationLogList"
    )

    override fun fromJson(reader: JsonReader): ShortCutBannerItemVO {
        var shortcutText: String? = null
        var appSchemeUrl: String? = null
        var integrationLogList: List<IntegrationLogVO>? = null

        reader.beginObject()
        // Keys may come in any order. If a key repeats, the last value wins, and unknown keys are
        // skipped name then value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> shortcutText = nullableStringAdapter.fromJson(reader)
                1 -> appSchemeUrl = nullableStringAdapter.fromJson(reader)
                2 -> integrationLogList = nullableListOfIntegrationLogVOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShortCutBannerItemVO(
            shortcutText = shortcutText,
            appSchemeUrl = appSchemeUrl,
            integrationLogList = integrationLogList
        )
    }

    override fun toJson(writer: JsonWriter, value_: ShortCutBannerItemVO?) {
        // Null input is rejected; nullSafe() wraps the adapter to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // All three names are written every time, and null values appear or not depending on the
        // writer's serializeNulls setting.
        writer.beginObject()
        writer.name("shortcutText")
        nullableStringAdapter.toJson(writer, value_.shortcutText)
        writer.name("appSchemeUrl")
        nullableStringAdapter.toJson(writer, value_.appSchemeUrl)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogVOAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when printed.
     */
    override fun toString(): String {
        return "GeneratedJsonAdapter(ShortCutBannerItemVO)"
    }
}
