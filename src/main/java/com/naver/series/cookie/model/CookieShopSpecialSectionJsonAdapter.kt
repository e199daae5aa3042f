/*
 * Converts CookieShopSpecialSection to and from a JSON object with the keys passItemList, banner
 * and passValidPeriod. Per-field Moshi adapters are resolved once in init and used for each key.
 * fromJson collects values into nullable locals and builds the object only after the whole JSON
 * object is consumed. It throws when a key is null or absent and skips unknown keys. toJson writes
 * the three keys in fixed order and rejects a null value.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class CookieShopSpecialSectionJsonAdapter(moshi: Moshi) : JsonAdapter<CookieShopSpecialSection>() {
    private val options: JsonReader.Options

    private val passItemListAdapter: JsonAdapter<List<CookieChargeData>>

    private val bannerAdapter: JsonAdapter<String>

    private val passValidPeriodAdapter: JsonAdapter<Int>

    init {
        // The name order sets the indexes 0, 1 and 2 that the when branches in fromJson match.
        // Reordering one means updating the other.
        val options = JsonReader.Options.of("passItemList", "banner", "passValidPeriod")
        this.options = options
        val emptySet = emptySet<Annotation>()

        // The parameterized type makes Moshi return a list adapter that delegates each element to
        // CookieChargeData's adapter.
        val passItemListAdapter: JsonAdapter<List<CookieChargeData>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, CookieChargeData::class.java), emptySet, "passItemList"
        )

        this.passItemListAdapter = passItemListAdapter
        val bannerAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet, "banner")
        this.bannerAdapter = bannerAdapter
        val passValidPeriodAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet, "passValidPeriod")
        this.passValidPeriodAdapter = passValidPeriodAdapter
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun fromJson(reader: JsonReader): CookieShopSpecialSection {
        reader.beginObject()

        var passItemList: List<CookieChargeData>? = null
        var banner: String? = null
        var passValidPeriod: Int? = null
        while (reader.hasNext()) {
            // selectName returns -1 for a name not in options.
            when (reader.selectName(options)) {
                // A duplicate key overwrites the earlier value.
                0 -> passItemList = passItemListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passItemList", "passItemList", reader)

                1 -> banner = bannerAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banner", "banner", reader)

                2 -> passValidPeriod = passValidPeriodAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passValidPeriod", "passValidPeriod", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes nested objects and arrays whole.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key ends here. For example, {"banner":"x","passValidPeriod":30} throws for
        // passItemList.
        return CookieShopSpecialSection(
                passItemList = passItemList
                        ?: throw Util.missingProperty("passItemList", "passItemList", reader),
                banner = banner
                        ?: throw Util.missingProperty("banner", "banner", reader),
                passValidPeriod = passValidPeriod
                        ?: throw Util.missingProperty("passValidPeriod", "passValidPeriod", reader)
        )
    }

    @Suppress("DEPRECATION")
    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CookieShopSpecialSection?) {
        // Nullable values need the adapter wrapped with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("passItemList")
        passItemListAdapter.toJson(writer, value.passItemList)
        writer.name("banner")
        bannerAdapter.toJson(writer, value.banner)
        writer.name("passValidPeriod")
        passValidPeriodAdapter.toJson(writer, value.passValidPeriod)
        writer.endObject()
    }

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("CookieShopSpecialSection").append(')')
    }
}
