package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Keys, locals, when branches, constructor arguments and writes must stay in step with the data
 * class. A new property needs all five.
 */
class MultiPurchaseRefundValidateResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<MultiPurchaseRefundValidateResponse>() {
    /**
     * A key's position here is the index matched in fromJson, e.g. "title" is 11. Reordering this
     * list without the when branches puts values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("volumeCount", "purchaseDate",
            "usePassCount", "useTicketCount", "usageVolumeCount", "usagePassCount",
            "usageTicketCount", "invalidRefundPassCount", "invalidRefundTicketCount",
            "refundPassCount", "refundTicketCount", "title", "volumeUnitName", "useType",
            "refundable", "lendRightDayCount")

    /**
     * This one adapter is shared by every non-null Int field, though the trailing name given is
     * volumeCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
            "volumeCount")

    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.javaPrimitiveType, emptySet(),
            "purchaseDate")

    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
            "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.javaPrimitiveType,
            emptySet(), "refundable")

    /**
     * This uses the boxed Int type so null can pass through. The other Int fields use the
     * primitive type and throw on null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.f(Int::class.javaObjectType,
            emptySet(), "lendRightDayCount")

    override fun fromJson(reader: JsonReader): MultiPurchaseRefundValidateResponse {
        // Each local starts null to mean "not seen yet". A repeated key overwrites the earlier
        // value.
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
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    // The -1 branch covers keys not in options, and their values are stored
                    // nowhere.
                    reader.U()
                    reader.Z()
                }
                // A required key that is present with a JSON null throws here, before the object
                // is finished.
                0 -> volumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("volumeCount", "volumeCount",
                                reader)
                1 -> purchaseDate = longAdapter.fromJson(reader)
                        ?: throw Util.y("purchaseDate", "purchaseDate",
                                reader)
                2 -> usePassCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("usePassCount", "usePassCount",
                                reader)
                3 -> useTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("useTicketCount", "useTicketCount",
                                reader)
                4 -> usageVolumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("usageVolumeCount", "usageVolumeCount", reader)
                5 -> usagePassCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("usagePassCount", "usagePassCount", reader)
                6 -> usageTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("usageTicketCount", "usageTicketCount", reader)
                7 -> invalidRefundPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("invalidRefundPassCount", "invalidRefundPassCount", reader)
                8 -> invalidRefundTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("invalidRefundTicketCount", "invalidRefundTicketCount", reader)
                9 -> refundPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("refundPassCount", "refundPassCount", reader)
                10 -> refundTicketCount = intAdapter.fromJson(reader)
                        ?: throw Util.y("refundTicketCount", "refundTicketCount", reader)
                11 -> title = stringAdapter.fromJson(reader)
                        ?: throw Util.y("title", "title", reader)
                12 -> volumeUnitName = stringAdapter.fromJson(reader)
                        ?: throw Util.y("volumeUnitName", "volumeUnitName", reader)
                13 -> useType = stringAdapter.fromJson(reader)
                        ?: throw Util.y("useType", "useType", reader)
                14 -> refundable = booleanAdapter.fromJson(reader)
                        ?: throw Util.y("refundable", "refundable", reader)
                // This is the only branch with no throw. A JSON null or an absent key both leave
                // lendRightDayCount null.
                15 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.o()
        // A required key that never appeared is still null here and throws. Only lendRightDayCount
        // may reach the constructor as null.
        return MultiPurchaseRefundValidateResponse(
                volumeCount = volumeCount ?: throw Util.p("volumeCount", "volumeCount", reader),
                purchaseDate = purchaseDate ?: throw Util.p("purchaseDate", "purchaseDate", reader),
                usePassCount = usePassCount ?: throw Util.p("usePassCount", "usePassCount", reader),
                useTicketCount = useTicketCount ?: throw Util.p("useTicketCount", "useTicketCount",
                reader),
                usageVolumeCount = usageVolumeCount ?: throw Util.p("usageVolumeCount",
                        "usageVolumeCount", reader),
                usagePassCount = usagePassCount ?: throw Util.p("usagePassCount",
                        "usagePassCount", reader),
                usageTicketCount = usageTicketCount ?: throw Util.p("usageTicketCount",
                        "usageTicketCount", reader),
                invalidRefundPassCount = invalidRefundPassCount ?: throw
                Util.p("invalidRefundPassCount", "invalidRefundPassCount", reader),
                invalidRefundTicketCount = invalidRefundTicketCount ?: throw
                Util.p("invalidRefundTicketCount", "invalidRefundTicketCount", reader),
                refundPassCount = refundPassCount ?: throw Util.p("refundPassCount",
                        "refundPassCount", reader),
                refundTicketCount = refundTicketCount ?: throw Util.p("refundTicketCount",
                        "refundTicketCount", reader),
                title = title ?: throw Util.p("title", "title", reader),
                volumeUnitName = volumeUnitName ?: throw Util.p("volumeUnitName",
                        "volumeUnitName", reader),
                useType = useType ?: throw Util.p("useType", "useType", reader),
                refundable = refundable ?: throw Util.p("refundable", "refundable", reader),
                lendRightDayCount = lendRightDayCount
        )
    }

    override fun toJson(writer: JsonWriter, value: MultiPurchaseRefundValidateResponse?) {
        // This adapter never writes a null response as JSON null. It throws NullPointerException
        // instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Every property is written under its own key, in the same order as options.
        writer.n()
        writer.v("volumeCount")
        intAdapter.toJson(writer, value.volumeCount)
        writer.v("purchaseDate")
        longAdapter.toJson(writer, value.purchaseDate)
        writer.v("usePassCount")
        intAdapter.toJson(writer, value.usePassCount)
        writer.v("useTicketCount")
        intAdapter.toJson(writer, value.useTicketCount)
        writer.v("usageVolumeCount")
        intAdapter.toJson(writer, value.usageVolumeCount)
        writer.v("usagePassCount")
        intAdapter.toJson(writer, value.usagePassCount)
        writer.v("usageTicketCount")
        intAdapter.toJson(writer, value.usageTicketCount)
        writer.v("invalidRefundPassCount")
        intAdapter.toJson(writer, value.invalidRefundPassCount)
        writer.v("invalidRefundTicketCount")
        intAdapter.toJson(writer, value.invalidRefundTicketCount)
        writer.v("refundPassCount")
        intAdapter.toJson(writer, value.refundPassCount)
        writer.v("refundTicketCount")
        intAdapter.toJson(writer, value.refundTicketCount)
        writer.v("title")
        stringAdapter.toJson(writer, value.title)
        writer.v("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.v("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.v("refundable")
        booleanAdapter.toJson(writer, value.refundable)
        writer.v("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value.lendRightDayCount)
        writer.r()
    }

    /**
     * Capacity 57 is the exact result length: 21 for "GeneratedJsonAdapter(", 35 for the class
     * name and 1 for ')'.
     */
    override fun toString(): String = buildString(57) {
            append("GeneratedJsonAdapter(").append("MultiPurchaseRefundValidateResponse")
            append(')')
        }
}
