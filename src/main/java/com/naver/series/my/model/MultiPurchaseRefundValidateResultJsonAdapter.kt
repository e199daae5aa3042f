package com.naver.series.my.model

import aa0.b_2
import y90.h_2
import y90.m_2
import y90.q_2
import y90.t_2

/**
 * MultiPurchaseRefundValidateResult 클래스의 JSON 데이터를 객체와 객체를 JSON 데이터로 변환하는 어댑터
 */
class MultiPurchaseRefundValidateResultJsonAdapter(moshi: t_2) : h_2<MultiPurchaseRefundValidateResult>() {
    /**
     * The position of each name here is the index handled in the when block of d, from 0 for
     * volumeCount to 15 for lendRightDayCount. Reordering or inserting a name without renumbering
     * the branches sends values into the wrong fields.
     */
    private val options: m_2.b_2 = m_2.b_2.a("volumeCount", "purchaseDate", "usePassCount", "useTicketCount", "usageVolumeCount", "usagePassCount", "usageTicketCount", "invalidRefundPassCount", "invalidRefundTicketCount", "refundPassCount", "refundTicketCount", "title", "volumeUnitName", "useType", "refundable", "lendRightDayCount")

    private val intAdapter: h_2<Int> = moshi.f(Int::class.java, emptySet(), "volumeCount")

    private val longAdapter: h_2<Long> = moshi.f(Long::class.java, emptySet(), "purchaseDate")

    private val stringAdapter: h_2<String> = moshi.f(String::class.java, emptySet(), "title")

    private val booleanAdapter: h_2<Boolean> = moshi.f(Boolean::class.java, emptySet(), "refundable")

    /**
     * lendRightDayCount is the only nullable property, so it gets its own adapter for the boxed
     * Int type instead of sharing intAdapter.
     */
    private val integerAdapter: h_2<Int?> = moshi.f(Int::class.javaObjectType, emptySet(), "lendRightDayCount")

    /**
     * JSON 데이터 리더를 이용해서 MultiPurchaseRefundValidateResult 클래스의 객체로 데이터 변환하는 메서드
     *
     * @param reader JSON 리더
     *
     * @return MultiPurchaseRefundValidateResult 클래스의 인스턴스
     */
    override fun d(reader: m_2): MultiPurchaseRefundValidateResult {
        reader.m()

        // Every local starts as null so that, after the loop, a key that never appeared in the
        // JSON can still be told apart from one that was read.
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

        // When a key appears more than once, each occurrence is read again and the last value
        // overwrites the earlier ones.
        while (reader.z()) {
            when (reader.D0(options)) {
                // A value that reads as null for a required field fails here through b_2.w. A
                // missing key fails later through b_2.o.
                0 -> volumeCount = intAdapter.d(reader)
                    ?: throw b_2.w("volumeCount", "volumeCount", reader)

                1 -> purchaseDate = longAdapter.d(reader) ?: throw b_2.w(
                    "purchaseDate",
                    "purchaseDate",
                    reader
                )

                2 -> usePassCount = intAdapter.d(reader)
                    ?: throw b_2.w("usePassCount", "usePassCount", reader)

                3 -> useTicketCount = intAdapter.d(reader)
                    ?: throw b_2.w("useTicketCount", "useTicketCount", reader)

                4 -> usageVolumeCount = intAdapter.d(reader) ?: throw b_2.w(
                    "usageVolumeCount",
                    "usageVolumeCount",
                    reader
                )
                5 -> usagePassCount = intAdapter.d(reader)
                    ?: throw b_2.w("usagePassCount", "usagePassCount", reader)

                6 -> usageTicketCount = intAdapter.d(reader) ?: throw b_2.w(
                    "usageTicketCount",
                    "usageTicketCount",
                    reader
                )
                7 -> invalidRefundPassCount = intAdapter.d(reader) ?: throw b_2.w(
                    "invalidRefundPassCount",
                    "invalidRefundPassCount",
                    reader
                )
                8 -> invalidRefundTicketCount = intAdapter.d(reader) ?: throw b_2.w(
                    "invalidRefundTicketCount",
                    "invalidRefundTicketCount",
                    reader
                )
                9 -> refundPassCount = intAdapter.d(reader)
                    ?: throw b_2.w("refundPassCount", "refundPassCount", reader)

                10 -> refundTicketCount = intAdapter.d(reader) ?: throw b_2.w(
                    "refundTicketCount",
                    "refundTicketCount",
                    reader
                )
                11 -> title = stringAdapter.d(reader)
                    ?: throw b_2.w("title", "title", reader)

                12 -> volumeUnitName = stringAdapter.d(reader) ?: throw b_2.w(
                    "volumeUnitName",
                    "volumeUnitName",
                    reader
                )
                13 -> useType = stringAdapter.d(reader)
                    ?: throw b_2.w("useType", "useType", reader)

                14 -> refundable = booleanAdapter.d(reader)
                    ?: throw b_2.w("refundable", "refundable", reader)

                // No null check here: an explicit null and a missing key both leave
                // lendRightDayCount as null.
                15 -> lendRightDayCount = integerAdapter.d(reader)
                -1 -> {
                    reader.J0()
                    reader.K0()
                }
            }
        }
        reader.o()

        // Each required field that never appeared throws through b_2.o, naming that field. For
        // example, JSON without "title" fails here even when all the other fields are present.
        return MultiPurchaseRefundValidateResult(
            volumeCount = volumeCount ?: throw b_2.o("volumeCount", "volumeCount", reader),
            purchaseDate = purchaseDate ?: throw b_2.o("purchaseDate", "purchaseDate", reader),
            usePassCount = usePassCount ?: throw b_2.o("usePassCount", "usePassCount", reader),
            useTicketCount = useTicketCount ?: throw b_2.o("useTicketCount", "useTicketCount", reader),
            usageVolumeCount = usageVolumeCount ?: throw b_2.o("usageVolumeCount", "usageVolumeCount", reader),
            usagePassCount = usagePassCount ?: throw b_2.o("usagePassCount", "usagePassCount", reader),
            usageTicketCount = usageTicketCount ?: throw b_2.o("usageTicketCount", "usageTicketCount", reader),
            invalidRefundPassCount = invalidRefundPassCount ?: throw b_2.o("invalidRefundPassCount", "invalidRefundPassCount", reader),
            invalidRefundTicketCount = invalidRefundTicketCount ?: throw b_2.o("invalidRefundTicketCount", "invalidRefundTicketCount", reader),
            refundPassCount = refundPassCount ?: throw b_2.o("refundPassCount", "refundPassCount", reader),
            refundTicketCount = refundTicketCount ?: throw b_2.o("refundTicketCount", "refundTicketCount", reader),
            title = title ?: throw b_2.o("title", "title", reader),
            volumeUnitName = volumeUnitName ?: throw b_2.o("volumeUnitName", "volumeUnitName", reader),
            useType = useType ?: throw b_2.o("useType", "useType", reader),
            refundable = refundable ?: throw b_2.o("refundable", "refundable", reader),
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
    override fun k(writer: q_2, value_: MultiPurchaseRefundValidateResult?) {
        // A null object is rejected rather than written. Nullable values need the wrapped form the
        // message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All sixteen keys are always written, in the same order as options.
        writer.n()
        writer.I("volumeCount")
        intAdapter.k(writer, value_.volumeCount)

        writer.I("purchaseDate")
        longAdapter.k(writer, value_.purchaseDate)

        writer.I("usePassCount")
        intAdapter.k(writer, value_.usePassCount)

        writer.I("useTicketCount")
        intAdapter.k(writer, value_.useTicketCount)

        writer.I("usageVolumeCount")
        intAdapter.k(writer, value_.usageVolumeCount)

        writer.I("usagePassCount")
        intAdapter.k(writer, value_.usagePassCount)

        writer.I("usageTicketCount")
        intAdapter.k(writer, value_.usageTicketCount)

        writer.I("invalidRefundPassCount")
        intAdapter.k(writer, value_.invalidRefundPassCount)

        writer.I("invalidRefundTicketCount")
        intAdapter.k(writer, value_.invalidRefundTicketCount)

        writer.I("refundPassCount")
        intAdapter.k(writer, value_.refundPassCount)

        writer.I("refundTicketCount")
        intAdapter.k(writer, value_.refundTicketCount)

        writer.I("title")
        stringAdapter.k(writer, value_.title)

        writer.I("volumeUnitName")
        stringAdapter.k(writer, value_.volumeUnitName)

        writer.I("useType")
        stringAdapter.k(writer, value_.useType)

        writer.I("refundable")
        booleanAdapter.k(writer, value_.refundable)

        // lendRightDayCount is handed to integerAdapter even when it is null, so the key is never
        // skipped.
        writer.I("lendRightDayCount")
        integerAdapter.k(writer, value_.lendRightDayCount)

        writer.A()
    }

    /**
     * Fixed label that names the target class in debug output.
     */
    override fun toString(): String = "GeneratedJsonAdapter(MultiPurchaseRefundValidateResult)"
}
