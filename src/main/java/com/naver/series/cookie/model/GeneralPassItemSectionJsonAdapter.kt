/*
 * Converts a GeneralPassItemSection to and from a JSON object with Moshi. passItemList and
 * passValidPeriod must be present and non-null, while notice is optional. fromJson matches each
 * key against options and decodes it with that field's delegate, skipping unknown keys. It checks
 * the two required fields only after the object ends. toJson writes all three keys in a fixed
 * order.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GeneralPassItemSectionJsonAdapter(moshi: Moshi) : JsonAdapter<GeneralPassItemSection>() {
    /**
     * The indices of these names (0 passItemList, 1 passValidPeriod, 2 notice) must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passItemList", "passValidPeriod",
            "notice")

    private val listOfCookieChargeDataAdapter: JsonAdapter<List<CookieChargeData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CookieChargeData::class.java), emptySet(),
            "passItemList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "passValidPeriod")

    /**
     * This delegate is typed String? so that a JSON null for notice is accepted instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "notice")

    override fun toString(): String = "GeneratedJsonAdapter(GeneralPassItemSection)"

    override fun fromJson(reader: JsonReader): GeneralPassItemSection {
        var passItemList: List<CookieChargeData>? = null
        var passValidPeriod: Int? = null
        var notice: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    passItemList = listOfCookieChargeDataAdapter.fromJson(reader)
                    // Only an explicit null reaches this check; a missing passItemList key is
                    // caught by missingProperty after the loop.
                    if (passItemList == null) {
                        throw Util.unexpectedNull("passItemList", "passItemList", reader)
                    }
                }
                1 -> passValidPeriod = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passValidPeriod", "passValidPeriod", reader)
                // No null check here, so a notice given as JSON null and a notice left out both
                // end as null.
                2 -> notice = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the value of a key that matched nothing, so unexpected fields in
                    // the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the two required fields throw when absent. For
        // {"passItemList":[],"passValidPeriod":7}, this yields an empty list, 7 and a null notice.
        return GeneralPassItemSection(
                passItemList = passItemList ?: throw Util.missingProperty("passItemList", "passItemList", reader),
                passValidPeriod = passValidPeriod ?: throw Util.missingProperty("passValidPeriod", "passValidPeriod",
                    reader),
                notice = notice
        )
    }

    /**
     * A null section is rejected; nullSafe() is needed to write one. The keys always go out in the
     * order passItemList, passValidPeriod, notice.
     */
    override fun toJson(writer: JsonWriter, value: GeneralPassItemSection?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passItemList")
        listOfCookieChargeDataAdapter.toJson(writer, value.passItemList)
        writer.name("passValidPeriod")
        intAdapter.toJson(writer, value.passValidPeriod)
        writer.name("notice")
        // notice goes through the nullable delegate, so a null notice is handed to the writer
        // rather than rejected.
        nullableStringAdapter.toJson(writer, value.notice)
        writer.endObject()
    }
}
