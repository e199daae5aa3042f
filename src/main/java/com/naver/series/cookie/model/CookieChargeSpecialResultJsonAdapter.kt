/*
 * Converts a CookieChargeSpecialResult to and from a JSON object with Moshi, using three keys that
 * are all required and non-null. fromJson walks the object's keys in any order. It maps each key
 * to its index in options and decodes the value with the delegate adapter for that field, skipping
 * keys it does not know. After the object closes, it builds the result, or throws if a key never
 * appeared. toJson writes the same three keys back in a fixed order.
 */
package com.naver.series.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CookieChargeSpecialResultJsonAdapter(moshi: Moshi) : JsonAdapter<CookieChargeSpecialResult>() {
    /**
     * The order of these names fixes the indices 0, 1 and 2 that selectName returns in fromJson,
     * so reordering them means renumbering the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("passItemList", "banner",
            "passValidPeriod")

    /**
     * Delegates are resolved from moshi once, when the adapter is built, and are reused for every
     * call; the trailing string is the field name Moshi reports if lookup fails.
     */
    private val listOfCookieChargeDataAdapter: JsonAdapter<List<CookieChargeData>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, CookieChargeData::class.java), emptySet(),
            "passItemList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "banner")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "passValidPeriod")

    override fun toString(): String = "GeneratedJsonAdapter(CookieChargeSpecialResult)"

    override fun fromJson(reader: JsonReader): CookieChargeSpecialResult {
        // A null local means the key has not been seen yet; the check after endObject turns that
        // into a missing-property error.
        var passItemList: List<CookieChargeData>? = null
        var banner: String? = null
        var passValidPeriod: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName yields the index of the key in options, or -1 when the key is not one of
            // the three.
            when (reader.selectName(options)) {
                0 -> {
                    passItemList = listOfCookieChargeDataAdapter.fromJson(reader)
                    if (passItemList == null) {
                        // An explicit JSON null fails here, at once, with the reader's path; an
                        // absent key fails later, in missingProperty.
                        throw Util.unexpectedNull("passItemList", "passItemList", reader)
                    }
                }
                1 -> banner = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("banner", "banner", reader)
                2 -> passValidPeriod = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("passValidPeriod", "passValidPeriod", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName consumed the unmatched key, so skipValue discards its whole value,
                    // whether scalar, array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key occurred twice, the last value wins. For {"banner":"x","passValidPeriod":30},
        // passItemList stays null and missingProperty("passItemList") is thrown.
        return CookieChargeSpecialResult(
                passItemList = passItemList ?: throw Util.missingProperty("passItemList", "passItemList", reader),
                banner = banner ?: throw Util.missingProperty("banner", "banner", reader),
                passValidPeriod = passValidPeriod ?: throw Util.missingProperty("passValidPeriod", "passValidPeriod",
                    reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers must wrap the adapter
     * with nullSafe() for that.
     */
    override fun toJson(writer: JsonWriter, value: CookieChargeSpecialResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passItemList")
        listOfCookieChargeDataAdapter.toJson(writer, value.passItemList)
        writer.name("banner")
        stringAdapter.toJson(writer, value.banner)
        writer.name("passValidPeriod")
        intAdapter.toJson(writer, value.passValidPeriod)
        writer.endObject()
    }
}
