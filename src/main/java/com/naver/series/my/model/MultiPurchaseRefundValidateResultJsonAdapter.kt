/*
 * Converts JSON objects to MultiPurchaseRefundValidateResult instances and back through Moshi. The
 * constructor builds five delegate adapters once from the supplied Moshi, and both directions
 * share them. fromJson walks the object key by key and matches each name against the options
 * table. It decodes each value with the matching delegate and keeps the results in local nullable
 * variables, which are checked and passed to the constructor only after the object is closed.
 * toJson writes the same sixteen keys in a fixed order. Of those keys, fifteen are required, and
 * only lendRightDayCount may be absent or null.
 */
package com.naver.series.my.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * MultiPurchaseRefundValidateResult 클래스의 JSON 데이터를 객체와 객체를 JSON 데이터로 변환하는 어댑터
 */
class MultiPurchaseRefundValidateResultJsonAdapter(moshi: Moshi) : JsonAdapter<MultiPurchaseRefundValidateResult>() {
    /**
     * The position of each name here is the index handled in the when block of fromJson, from 0 for
     * volumeCount to 15 for lendRightDayCount. Reordering or inserting a name without renumbering
     * the branches sends values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("volumeCount", "purchaseDate", "usePassCount", "useTicketCount", "usageVolumeCount", "usagePassCount", "usageTicketCount", "invalidRefundPassCount", "invalidRefundTicketCount", "refundPassCount", "refundTicketCount", "title", "volumeUnitName", "useType", "refundable", "lendRightDayCount")

    /**
     * Shared by all ten non-null Int fields. The last argument is the property name that Moshi
     * uses when it reports errors from this delegate.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeCount")

    /**
     * purchaseDate is the only field read as a Long. A number such as 3000000000, which is above
     * Int.MAX_VALUE, can be read here but would not fit any of the Int fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "purchaseDate")

    /**
     * Shared by title, volumeUnitName and useType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Used only for refundable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "refundable")

    /**
     * Built from the boxed java.lang.Integer class, unlike intAdapter, so that a JSON null can
     * come back as a Kotlin null for the one optional field.
     */
    private val integerAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "lendRightDayCount")

    /**
     * JSON 데이터 리더를 이용해서 MultiPurchaseRefundValidateResult 클래스의 객체로 데이터 변환하는 메서드
     *
     * @param reader JSON 리더
     *
     * @return MultiPurchaseRefundValidateResult 클래스의 인스턴스
     */
    override fun fromJson(reader: JsonReader): MultiPurchaseRefundValidateResult {
        // The reader must be positioned at the start of an object, or Moshi's JsonReader throws
        // here before any field is read.
        reader.beginObject()

        // A null in any of these locals means the key has not been seen yet. If a key appears
        // twice, the later value overwrites the earlier one, so {"volumeCount":1,"volumeCount":2}
        // yields 2.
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

        // The loop stops at the closing brace of this object. Nested values never reach the loop
        // because the delegates and skipValue consume them whole.
        while (reader.hasNext()) {
            // selectName returns the matching index in options, or -1 for any key that is not
            // listed.
            when (reader.selectName(options)) {
                // A value that reads as null for a required field fails here through Util.unexpectedNull. A
                // missing key fails later through Util.missingProperty.
                0 -> volumeCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)

                // The value must be a number that fits in a Long.
                1 -> purchaseDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "purchaseDate",
                    "purchaseDate",
                    reader
                )

                2 -> usePassCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usePassCount", "usePassCount", reader)

                3 -> useTicketCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useTicketCount", "useTicketCount", reader)

                4 -> usageVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "usageVolumeCount",
                    "usageVolumeCount",
                    reader
                )
                5 -> usagePassCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("usagePassCount", "usagePassCount", reader)

                6 -> usageTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "usageTicketCount",
                    "usageTicketCount",
                    reader
                )
                7 -> invalidRefundPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "invalidRefundPassCount",
                    "invalidRefundPassCount",
                    reader
                )
                8 -> invalidRefundTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "invalidRefundTicketCount",
                    "invalidRefundTicketCount",
                    reader
                )
                9 -> refundPassCount = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)

                10 -> refundTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "refundTicketCount",
                    "refundTicketCount",
                    reader
                )
                11 -> title = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("title", "title", reader)

                12 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "volumeUnitName",
                    "volumeUnitName",
                    reader
                )
                13 -> useType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("useType", "useType", reader)

                14 -> refundable = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("refundable", "refundable", reader)

                // This branch has no null check, so a JSON null leaves the field null. Because the
                // local also starts as null, a null value and a missing key give the same result.
                15 -> lendRightDayCount = integerAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume a name it fails to match. skipName drops that
                    // name and skipValue then drops its whole value, nested arrays and objects
                    // included, so unknown keys are ignored instead of failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace. It has to run after the loop and before the
        // missing-field checks below, so that the reader leaves this object fully read.
        reader.endObject()

        // Each required field that never appeared throws through Util.missingProperty, naming that field. For
        // example, JSON without "title" fails here even when all the other fields are present.
        return MultiPurchaseRefundValidateResult(
            volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
            purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
            usePassCount = usePassCount ?: throw Util.missingProperty("usePassCount", "usePassCount", reader),
            useTicketCount = useTicketCount ?: throw Util.missingProperty("useTicketCount", "useTicketCount", reader),
            usageVolumeCount = usageVolumeCount ?: throw Util.missingProperty("usageVolumeCount", "usageVolumeCount", reader),
            usagePassCount = usagePassCount ?: throw Util.missingProperty("usagePassCount", "usagePassCount", reader),
            usageTicketCount = usageTicketCount ?: throw Util.missingProperty("usageTicketCount", "usageTicketCount", reader),
            invalidRefundPassCount = invalidRefundPassCount ?: throw Util.missingProperty("invalidRefundPassCount", "invalidRefundPassCount", reader),
            invalidRefundTicketCount = invalidRefundTicketCount ?: throw Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount", reader),
            refundPassCount = refundPassCount ?: throw Util.missingProperty("refundPassCount", "refundPassCount", reader),
            refundTicketCount = refundTicketCount ?: throw Util.missingProperty("refundTicketCount", "refundTicketCount", reader),
            title = title ?: throw Util.missingProperty("title", "title", reader),
            volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
            useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
            refundable = refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
            lendRightDayCount = lendRightDayCount
        )

    }

    /**
     * MultiPurchaseRefundValidateResult 클래스의 객체를  JSON 데이터로 변환하는 메서드
     *
     * @param writer JSON 라이터
     * @param value_ MultiPurchaseRefundValidateResult 클래스의 객체
     *
     */
    override fun toJson(writer: JsonWriter, value_: MultiPurchaseRefundValidateResult?) {
        // A null instance is rejected instead of being written as a JSON null, so this adapter on
        // its own serializes only non-null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table. All sixteen keys are always
        // emitted, so a round trip through fromJson finds every required field.
        writer.beginObject()
        // Each name call must come right before the delegate writes its matching value, or
        // JsonWriter rejects the sequence.
        writer.name("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)

        writer.name("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)

        writer.name("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)

        writer.name("useTicketCount")
        intAdapter.toJson(writer, value_.useTicketCount)

        writer.name("usageVolumeCount")
        intAdapter.toJson(writer, value_.usageVolumeCount)

        writer.name("usagePassCount")
        intAdapter.toJson(writer, value_.usagePassCount)

        writer.name("usageTicketCount")
        intAdapter.toJson(writer, value_.usageTicketCount)

        writer.name("invalidRefundPassCount")
        intAdapter.toJson(writer, value_.invalidRefundPassCount)

        writer.name("invalidRefundTicketCount")
        intAdapter.toJson(writer, value_.invalidRefundTicketCount)

        writer.name("refundPassCount")
        intAdapter.toJson(writer, value_.refundPassCount)

        writer.name("refundTicketCount")
        intAdapter.toJson(writer, value_.refundTicketCount)

        // title, volumeUnitName and useType are non-null Strings and are written as plain JSON
        // strings.
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)

        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)

        writer.name("refundable")
        // refundable is written as a JSON true or false.
        booleanAdapter.toJson(writer, value_.refundable)

        writer.name("lendRightDayCount")
        // If lendRightDayCount is null, the delegate writes a null value. Whether the key then
        // appears depends on the writer's serializeNulls setting, and fromJson gives null back in
        // either case.
        integerAdapter.toJson(writer, value_.lendRightDayCount)

        // This closes the object that beginObject opened above. Without it, the writer is left
        // inside an unterminated object.
        writer.endObject()
    }

    /**
     * This text shows up wherever the adapter itself is printed, for example when inspecting which
     * adapter Moshi chose for the type.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MultiPurchaseRefundValidateResult)"
}
