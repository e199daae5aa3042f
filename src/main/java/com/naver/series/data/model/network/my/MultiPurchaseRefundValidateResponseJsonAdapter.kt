/*
 * Converts MultiPurchaseRefundValidateResponse to and from JSON with Moshi, matching each of its
 * sixteen properties to a JSON key of the same name. fromJson reads the object key by key into
 * nullable locals. It uses options to map names to indexes and one adapter per field type, and it
 * builds the response only after the closing brace. toJson writes every property back in a fixed
 * declaration order. The options and sub-adapters are built once in the constructor and are the
 * adapter's only state, so one instance serves repeated reads and writes.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MultiPurchaseRefundValidateResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MultiPurchaseRefundValidateResponse>() {
    /**
     * Key order here sets the indexes 0 to 15 that selectName returns and that the when branches
     * in fromJson match on. Inserting or reordering a name without renumbering those branches
     * would store values into the wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeCount", "purchaseDate",
            "usePassCount", "useTicketCount", "usageVolumeCount", "usagePassCount",
            "usageTicketCount", "invalidRefundPassCount", "invalidRefundTicketCount",
            "refundPassCount", "refundTicketCount", "title", "volumeUnitName", "useType",
            "refundable", "lendRightDayCount")

    /**
     * One Int adapter serves all ten non-null Int fields, though it is requested with the name of
     * the first of them.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
            "volumeCount")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
            "purchaseDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "refundable")

    /**
     * This adapter uses the boxed Int type, unlike the primitive type behind intAdapter, so
     * lendRightDayCount can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "lendRightDayCount")

    override fun fromJson(reader: JsonReader): MultiPurchaseRefundValidateResponse {
        // Every local starts null, so after the loop null means the key never appeared (or, for
        // lendRightDayCount only, also that it was JSON null). A repeated key simply overwrites
        // the earlier value.
        var volumeCount: Int? = null
        var purchaseDate: Long? = null
        var usePassCount: Int? = null
        var useTicketCount: Int? = null
        var usageVolumeCount: Int? = null
        var usagePassCount: Int? = null
        var usageTicketCount: Int? = null
        var invalidRefundPassCount: Int? = null
        var invalidRefundTicketCount: Int? = null
        var refundPassCount: Int? = null
        var refundTicketCount: Int? = null
        var title: String? = null
        var volumeUnitName: String? = null
        var useType: String? = null
        var refundable: Boolean? = null
        var lendRightDayCount: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of the matching name in options, or -1 for a key that
            // is not listed there.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed name first, then value, so the reader lands on the
                    // next key. An extra "foo": {"a": 1} is skipped whole, nested object included.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field given as JSON null fails here at once through unexpectedNull,
                // instead of later as a missing property.
                0 -> volumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeCount", "volumeCount",
                                reader)
                1 -> purchaseDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate",
                                reader)
                2 -> usePassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usePassCount", "usePassCount",
                                reader)
                3 -> useTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useTicketCount", "useTicketCount",
                                reader)
                4 -> usageVolumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usageVolumeCount", "usageVolumeCount", reader)
                5 -> usagePassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usagePassCount", "usagePassCount", reader)
                6 -> usageTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usageTicketCount", "usageTicketCount", reader)
                7 -> invalidRefundPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalidRefundPassCount", "invalidRefundPassCount", reader)
                8 -> invalidRefundTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("invalidRefundTicketCount", "invalidRefundTicketCount", reader)
                9 -> refundPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
                10 -> refundTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundTicketCount", "refundTicketCount", reader)
                11 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                12 -> volumeUnitName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                13 -> useType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useType", "useType", reader)
                14 -> refundable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundable", "refundable", reader)
                // There is no null check here, so an explicit JSON null and an absent key both
                // leave lendRightDayCount null.
                15 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
            }
        }
        // endObject runs before the required-field checks, so a malformed closing brace is
        // reported ahead of any missing property.
        reader.endObject()
        // Required fields are checked in argument order only after the whole object is read. A
        // body lacking both title and refundable throws missingProperty for title, the first
        // absent one reached.
        return MultiPurchaseRefundValidateResponse(
                volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
                purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount", reader),
                useTicketCount = useTicketCount ?: throw Util.missingProperty("useTicketCount", "useTicketCount",
                reader),
                usageVolumeCount = usageVolumeCount ?: throw Util.missingProperty("usageVolumeCount",
                        "usageVolumeCount", reader),
                usagePassCount = usagePassCount ?: throw Util.missingProperty("usagePassCount",
                        "usagePassCount", reader),
                usageTicketCount = usageTicketCount ?: throw Util.missingProperty("usageTicketCount",
                        "usageTicketCount", reader),
                invalidRefundPassCount = invalidRefundPassCount ?: throw
                Util.missingProperty("invalidRefundPassCount", "invalidRefundPassCount", reader),
                invalidRefundTicketCount = invalidRefundTicketCount ?: throw
                Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount", reader),
                refundPassCount = refundPassCount ?: throw Util.missingProperty("refundPassCount",
                        "refundPassCount", reader),
                refundTicketCount = refundTicketCount ?: throw Util.missingProperty("refundTicketCount",
                        "refundTicketCount", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                        "volumeUnitName", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                refundable = refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
                lendRightDayCount = lendRightDayCount
        )
    }

    /**
     * This writes the object form that fromJson reads back, using the same sub-adapters for each
     * field type.
     */
    override fun toJson(writer: JsonWriter, value: MultiPurchaseRefundValidateResponse?) {
        // A null response is rejected, so callers that must write null have to wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // All sixteen names are written in declaration order whatever their values, so the emitted
        // keys match the names in options.
        writer.beginObject()
        writer.name("volumeCount")
        intAdapter.toJson(writer, value.volumeCount)
        writer.name("purchaseDate")
        longAdapter.toJson(writer, value.purchaseDate)
        writer.name("usePassCount")
        intAdapter.toJson(writer, value.usePassCount)
        writer.name("useTicketCount")
        intAdapter.toJson(writer, value.useTicketCount)
        writer.name("usageVolumeCount")
        intAdapter.toJson(writer, value.usageVolumeCount)
        writer.name("usagePassCount")
        intAdapter.toJson(writer, value.usagePassCount)
        writer.name("usageTicketCount")
        intAdapter.toJson(writer, value.usageTicketCount)
        writer.name("invalidRefundPassCount")
        intAdapter.toJson(writer, value.invalidRefundPassCount)
        writer.name("invalidRefundTicketCount")
        intAdapter.toJson(writer, value.invalidRefundTicketCount)
        writer.name("refundPassCount")
        intAdapter.toJson(writer, value.refundPassCount)
        writer.name("refundTicketCount")
        intAdapter.toJson(writer, value.refundTicketCount)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.name("refundable")
        booleanAdapter.toJson(writer, value.refundable)
        writer.name("lendRightDayCount")
        // This is the only write whose value may be null, and how that null is emitted is left to
        // nullableIntAdapter and the writer.
        nullableIntAdapter.toJson(writer, value.lendRightDayCount)
        writer.endObject()
    }

    /**
     * The capacity of 57 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 35
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("MultiPurchaseRefundValidateResponse")
            append(')')
        }
}
