/*
 * Converts between a JSON object and PostPurchaseContentsBundleValidateResponse using Moshi's
 * streaming reader and writer. Three delegate adapters, for non-null Int, String and nullable Int,
 * are built once from the Moshi instance and shared by both directions. Reading matches each key
 * against a fixed name table by index and keeps its value in a local. The object is built only
 * after the whole JSON object is consumed, so a missing key fails at the end while an explicit
 * null fails at once. Writing emits all nine fields in a fixed order.
 */
package com.naver.series.data.model.network.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostPurchaseContentsBundleValidateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostPurchaseContentsBundleValidateResponse>() {
    /**
     * The order here fixes the indices selectName returns, from volumeCount at 0 to volumeUnitName
     * at 8; reordering names without changing the when branches to match would assign values to
     * the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeCount", "contentsTitle", "deficientCount",
        "discountRate", "usePassCount", "purchasePassCount", "usablePassCount", "useType", "volumeUnitName")

    /**
     * One non-null Int adapter serves all five required integer fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "volumeCount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "contentsTitle")

    /**
     * The boxed Integer type lets this adapter return null for a JSON null, which deficientCount
     * accepts.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "deficientCount")

    override fun fromJson(reader: JsonReader): PostPurchaseContentsBundleValidateResponse {
        // Locals start as null so that the end of parsing can tell a key that never appeared from
        // one that was read.
        var volumeCount: Int? = null
        var contentsTitle: String? = null
        var deficientCount: Int? = null
        var discountRate: Int? = null
        var usePassCount: Int? = null
        var purchasePassCount: Int? = null
        var usablePassCount: Int? = null
        var useType: String? = null
        var volumeUnitName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not in the table.
            when (reader.selectName(options)) {
                // A JSON null for a required field throws here at once rather than waiting for the
                // missing-key check below.
                0 -> volumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeCount",
                    "volumeCount", reader)
                1 -> contentsTitle = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsTitle",
                    "contentsTitle", reader)
                // There is no null check here, so a JSON null and an absent key both leave
                // deficientCount null.
                2 -> deficientCount = nullableIntAdapter.fromJson(reader)
                3 -> discountRate = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("discountRate",
                    "discountRate", reader)
                4 -> usePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usePassCount",
                    "usePassCount", reader)
                5 -> purchasePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchasePassCount",
                    "purchasePassCount", reader)
                6 -> usablePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("usablePassCount",
                    "usablePassCount", reader)
                7 -> useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType",
                    "useType", reader)
                8 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName",
                    "volumeUnitName", reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra fields in the body
                    // are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A repeated key keeps the last value read. Any required local still null here means its
        // key never appeared; for example, a body without useType throws a missing-property error.
        return PostPurchaseContentsBundleValidateResponse(
            volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount",
                "volumeCount", reader),
            contentsTitle = contentsTitle ?: throw Util.missingProperty("contentsTitle",
                "contentsTitle", reader),
            deficientCount = deficientCount,
            discountRate = discountRate ?: throw Util.missingProperty("discountRate",
                "discountRate", reader),
            usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount",
                "usePassCount", reader),
            purchasePassCount = purchasePassCount ?: throw Util.missingProperty("purchasePassCount",
                "purchasePassCount", reader),
            usablePassCount = usablePassCount ?: throw Util.missingProperty("usablePassCount",
                "usablePassCount", reader),
            useType = useType ?: throw Util.missingProperty("useType",
                "useType", reader),
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                "volumeUnitName", reader)
        )
    }

    /**
     * Only non-null values are accepted; a caller that needs to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PostPurchaseContentsBundleValidateResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("volumeCount")
        intAdapter.toJson(writer, value.volumeCount)
        writer.name("contentsTitle")
        stringAdapter.toJson(writer, value.contentsTitle)
        writer.name("deficientCount")
        nullableIntAdapter.toJson(writer, value.deficientCount)
        writer.name("discountRate")
        intAdapter.toJson(writer, value.discountRate)
        writer.name("usePassCount")
        intAdapter.toJson(writer, value.usePassCount)
        writer.name("purchasePassCount")
        intAdapter.toJson(writer, value.purchasePassCount)
        writer.name("usablePassCount")
        intAdapter.toJson(writer, value.usablePassCount)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.endObject()
    }

    /**
     * This label is used only for display and has no effect on reading or writing.
     */
    override fun toString(): String =
        StringBuilder(64)
            .append("GeneratedJsonAdapter(")
            .append("PostPurchaseContentsBundleValidateResponse").append(')').toString()
}
