/*
 * Reads and writes SelectDownloadDiscount as a JSON object with two integer fields. fromJson
 * matches each name against a fixed options table by index and sends each value through one shared
 * Int adapter. It skips unknown names and builds the object only after endObject, throwing if a
 * field was null or absent. toJson writes both fields in a fixed order and rejects a null value.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SelectDownloadDiscountJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SelectDownloadDiscount>() {

    /**
     * selectName returns 0 or 1 in this order, so reordering these names requires changing the
     * when branches to match.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("discountPassCount", "purchaseVolumeCount")

    /**
     * One Int adapter serves both fields, since both are plain Int with no qualifiers.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "discountPassCount")

    override fun fromJson(reader: JsonReader): SelectDownloadDiscount? {
        // Nullable locals tell a key never seen apart from a parsed value, so missing keys can be
        // reported after the loop.
        var discountPassCount: Int? = null
        var purchaseVolumeCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null is rejected rather than defaulted; {"discountPassCount":
                // null} throws here, and a repeated key overwrites the earlier value.
                0 -> discountPassCount =
                        intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("discountPassCount", "discountPassCount", reader)
                1 -> purchaseVolumeCount =
                        intAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("purchaseVolumeCount", "purchaseVolumeCount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"discountPassCount":2} ends the loop with purchaseVolumeCount still null,
        // so missingProperty throws.
        return SelectDownloadDiscount(
                discountPassCount = discountPassCount ?: throw
                Util.missingProperty("discountPassCount", "discountPassCount", reader),
                purchaseVolumeCount = purchaseVolumeCount ?: throw
                Util.missingProperty("purchaseVolumeCount", "purchaseVolumeCount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SelectDownloadDiscount?) {
        // Callers that must write null need to wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("discountPassCount")
        intAdapter.toJson(writer, value.discountPassCount)
        writer.name("purchaseVolumeCount")
        intAdapter.toJson(writer, value.purchaseVolumeCount)
        writer.endObject()
    }

    /**
     * The 44 passed to StringBuilder is only its initial capacity, not a length limit.
     */
    override fun toString(): String = StringBuilder(44)
            .append("GeneratedJsonAdapter(").append("SelectDownloadDiscount").append(')')
            .toString()
}
