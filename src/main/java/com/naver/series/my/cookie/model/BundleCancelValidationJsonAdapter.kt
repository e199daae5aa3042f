/*
 * Converts BundleCancelValidation to and from a JSON object with ten named keys. Five delegate
 * adapters are taken from the Moshi instance once, at construction, and each handles one field
 * type; the String and Int adapters are shared by several fields. Writing emits the keys in a
 * fixed order. Reading matches keys against the prebuilt options table, collects values into local
 * nullable variables, and then builds the object, throwing if any required key is absent or null.
 */
package com.naver.series.my.cookie.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

class BundleCancelValidationJsonAdapter(moshi: Moshi) : JsonAdapter<BundleCancelValidation>() {
    /**
     * The order of these names fixes the index selectName returns, from 0 for composition to 9 for
     * volumeUnitName, so reordering them means renumbering the branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "composition",
            "invalidRefundPassCount",
            "purchaseDate",
            "refundPassCount",
            "refundable",
            "title",
            "usePassCount",
            "useType",
            "volumeCount",
            "volumeUnitName"
        )

    /**
     * Shared by composition, title, useType and volumeUnitName.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "composition")
    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts JSON null; the primitive
     * Int adapter below rejects it.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "invalidRefundPassCount")
    /**
     * Primitive long type, so a JSON null for purchaseDate is not accepted.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "purchaseDate")
    /**
     * Shared by refundPassCount, usePassCount and volumeCount; as a primitive type it does not
     * accept null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.java, emptySet(), "refundPassCount")
    /**
     * Boxed Boolean, so refundable may be null in JSON.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "refundable")

    override fun toString(): String = "GeneratedJsonAdapter(BundleCancelValidation)"

    override fun toJson(writer: JsonWriter, value_: BundleCancelValidation?) {
        writeValue(writer, value_)
    }

    fun writeValue(writer: JsonWriter, value_: BundleCancelValidation?) {
        // A null value is rejected outright; a caller that needs null output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys go out in the same order as the options table, and each value goes through the
        // adapter matching its declared type.
        writer.beginObject()
        writer.name("composition")
        stringAdapter.toJson(writer, value_.composition)

        writer.name("invalidRefundPassCount")
        // A null count is handed to the writer as a JSON null rather than rejected.
        nullableIntAdapter.toJson(writer, value_.invalidRefundPassCount)

        writer.name("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)

        writer.name("refundPassCount")
        intAdapter.toJson(writer, value_.refundPassCount)

        writer.name("refundable")
        nullableBooleanAdapter.toJson(writer, value_.refundable)

        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)

        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)

        writer.name("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)

        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.endObject()
    }

    /**
     * Each local starts as null, meaning not seen yet; if a key repeats, the later value
     * overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): BundleCancelValidation {
        var composition: String? = null
        var invalidRefundPassCount: Int? = null
        var purchaseDate: Long? = null
        var refundPassCount: Int? = null
        var refundable: Boolean? = null
        var title: String? = null
        var usePassCount: Int? = null
        var useType: String? = null
        var volumeCount: Int? = null
        var volumeUnitName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // JSON do not cause a failure.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    composition = stringAdapter.fromJson(reader)
                    // An explicit null is caught here, while the reader still points at the bad
                    // value, so the error carries that JSON path.
                    if (composition == null) {
                        throw Util.unexpectedNull("composition", "composition", reader)
                    }
                }
                // Both an explicit null and an absent key leave this field null.
                1 -> invalidRefundPassCount = nullableIntAdapter.fromJson(reader)
                2 -> {
                    purchaseDate = longAdapter.fromJson(reader)
                    if (purchaseDate == null) {
                        throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                    }
                }
                3 -> {
                    refundPassCount = intAdapter.fromJson(reader)
                    if (refundPassCount == null) {
                        throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
                    }
                }
                4 -> refundable = nullableBooleanAdapter.fromJson(reader)
                5 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                6 -> {
                    usePassCount = intAdapter.fromJson(reader)
                    if (usePassCount == null) {
                        throw Util.unexpectedNull("usePassCount", "usePassCount", reader)
                    }
                }
                7 -> {
                    useType = stringAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                8 -> {
                    volumeCount = intAdapter.fromJson(reader)
                    if (volumeCount == null) {
                        throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                    }
                }
                9 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                    if (volumeUnitName == null) {
                        throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                    }
                }
            }
        }
        // Consumes the closing brace so that the reader is positioned after the object.
        reader.endObject()

        // A required key that never appeared is still null and throws missingProperty here; for
        // example, JSON lacking "title" passes the loop but fails at this step.
        return BundleCancelValidation(
            composition = composition ?: throw Util.missingProperty("composition", "composition", reader),
            invalidRefundPassCount = invalidRefundPassCount,
            purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
            refundPassCount = refundPassCount ?: throw Util.missingProperty("refundPassCount", "refundPassCount", reader),
            refundable = refundable,
            title = title ?: throw Util.missingProperty("title", "title", reader),
            usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader)
        )
    }
}
