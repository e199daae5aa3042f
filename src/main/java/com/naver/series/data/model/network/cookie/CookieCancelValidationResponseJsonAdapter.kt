package com.naver.series.data.model.network.cookie

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Generated Moshi adapter for [CookieCancelValidationResponse].
 */
public class CookieCancelValidationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CookieCancelValidationResponse>() {
    /**
     * The branch numbers in fromJson (0 to 17) follow this name order, so reordering or inserting
     * a name without renumbering those branches would store values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("userId", "volumeCount",
            "volumeUnitName", "allVolume", "everlastingOwn", "cancelResultType", "title",
            "contentsNo", "usePassCount", "cancelablePassCount", "productName", "purchaseAmount",
            "purchaseSeq", "purchaseType", "purchaseDate", "volumeDescription", "useDescription",
            "lendRightDayCount")

    /**
     * One String adapter serves every required text field. A null read through it is rejected in
     * fromJson rather than stored.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
            "userId")

    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.java, emptySet(),
            "volumeCount")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.f(Boolean::class.java,
            emptySet(), "allVolume")

    private val longAdapter: JsonAdapter<Long> = moshi.f(Long::class.java, emptySet(),
            "purchaseSeq")

    /**
     * Separate nullable adapters serve the three optional fields, which may legitimately be null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java, emptySet(),
            "volumeDescription")

    /**
     * javaObjectType gives the boxed Integer type, so a null count can be represented, which the
     * primitive Int::class.java cannot.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.f(Int::class.javaObjectType, emptySet(),
            "lendRightDayCount")

    public override fun fromJson(reader: JsonReader): CookieCancelValidationResponse {
        // Every local starts as null, so after the loop a still-null required value means its key
        // never appeared. The constructor call below throws for that case.
        var userId: String? = null
        var volumeCount: Int? = null
        var volumeUnitName: String? = null
        var allVolume: Boolean? = null
        var everlastingOwn: Boolean? = null
        var cancelResultType: String? = null
        var title: String? = null
        var contentsNo: Int? = null
        var usePassCount: Int? = null
        var cancelablePassCount: Int? = null
        var productName: String? = null
        var purchaseAmount: Int? = null
        var purchaseSeq: Long? = null
        var purchaseType: String? = null
        var purchaseDate: String? = null
        var volumeDescription: String? = null
        var useDescription: String? = null
        var lendRightDayCount: Int? = null
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
                -1 -> {
                    reader.U()
                    reader.Z()
                }
                // An explicit JSON null for a required field throws here with the field name. If a
                // key repeats, the later value overwrites the earlier one.
                0 -> userId = stringAdapter.fromJson(reader) ?: throw Util.y("userId", "userId", reader)
                1 -> volumeCount = intAdapter.fromJson(reader) ?: throw Util.y("volumeCount", "volumeCount", reader)
                2 -> volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.y("volumeUnitName", "volumeUnitName", reader)
                3 -> allVolume = booleanAdapter.fromJson(reader) ?: throw Util.y("allVolume", "allVolume", reader)
                4 -> everlastingOwn = booleanAdapter.fromJson(reader) ?: throw Util.y("everlastingOwn", "everlastingOwn", reader)
                5 -> cancelResultType = stringAdapter.fromJson(reader) ?: throw Util.y("cancelResultType", "cancelResultType", reader)
                6 -> title = stringAdapter.fromJson(reader) ?: throw Util.y("title", "title", reader)
                7 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.y("contentsNo", "contentsNo", reader)
                8 -> usePassCount = intAdapter.fromJson(reader) ?: throw Util.y("usePassCount", "usePassCount", reader)
                9 -> cancelablePassCount = intAdapter.fromJson(reader) ?: throw Util.y("cancelablePassCount", "cancelablePassCount", reader)
                10 -> productName = stringAdapter.fromJson(reader) ?: throw Util.y("productName", "productName", reader)
                11 -> purchaseAmount = intAdapter.fromJson(reader) ?: throw Util.y("purchaseAmount", "purchaseAmount", reader)
                12 -> purchaseSeq = longAdapter.fromJson(reader) ?: throw Util.y("purchaseSeq", "purchaseSeq", reader)
                13 -> purchaseType = stringAdapter.fromJson(reader) ?: throw Util.y("purchaseType", "purchaseType", reader)
                14 -> purchaseDate = stringAdapter.fromJson(reader) ?: throw Util.y("purchaseDate", "purchaseDate", reader)
                // Optional fields keep an explicit null and also stay null when their key is
                // absent, so neither case throws.
                15 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                16 -> useDescription = nullableStringAdapter.fromJson(reader)
                17 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
            }
        }
        reader.o()
        // Missing required keys are reported in declaration order here, after the whole object has
        // been consumed. The first missing key wins.
        return CookieCancelValidationResponse(
                userId = userId ?: throw Util.p("userId", "userId", reader),
                volumeCount = volumeCount ?: throw Util.p("volumeCount", "volumeCount", reader),
                volumeUnitName = volumeUnitName ?: throw Util.p("volumeUnitName", "volumeUnitName",
                reader),
                allVolume = allVolume ?: throw Util.p("allVolume", "allVolume", reader),
                everlastingOwn = everlastingOwn ?: throw Util.p("everlastingOwn", "everlastingOwn",
                reader),
                cancelResultType = cancelResultType ?: throw Util.p("cancelResultType",
                "cancelResultType", reader),
                title = title ?: throw Util.p("title", "title", reader),
                contentsNo = contentsNo ?: throw Util.p("contentsNo", "contentsNo", reader),
                usePassCount = usePassCount ?: throw Util.p("usePassCount", "usePassCount", reader),
                cancelablePassCount = cancelablePassCount ?: throw Util.p("cancelablePassCount",
                "cancelablePassCount", reader),
                productName = productName ?: throw Util.p("productName", "productName", reader),
                purchaseAmount = purchaseAmount ?: throw Util.p("purchaseAmount", "purchaseAmount",
                reader),
                purchaseSeq = purchaseSeq ?: throw Util.p("purchaseSeq", "purchaseSeq", reader),
                purchaseType = purchaseType ?: throw Util.p("purchaseType", "purchaseType", reader),
                purchaseDate = purchaseDate ?: throw Util.p("purchaseDate", "purchaseDate", reader),
                volumeDescription = volumeDescription,
                useDescription = useDescription,
                lendRightDayCount = lendRightDayCount
        )
    }

    public override fun toJson(writer: JsonWriter, value_: CookieCancelValidationResponse?): Unit {
        // This adapter never writes null itself. Callers needing that must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All 18 keys are written each time in this fixed order, which is independent of the
        // options order used for reading.
        writer.n()
        writer.v("userId")
        stringAdapter.toJson(writer, value_.userId)
        writer.v("volumeCount")
        intAdapter.toJson(writer, value_.volumeCount)
        writer.v("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)
        writer.v("allVolume")
        booleanAdapter.toJson(writer, value_.allVolume)
        writer.v("everlastingOwn")
        booleanAdapter.toJson(writer, value_.everlastingOwn)
        writer.v("cancelResultType")
        stringAdapter.toJson(writer, value_.cancelResultType)
        writer.v("title")
        stringAdapter.toJson(writer, value_.title)
        writer.v("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.v("usePassCount")
        intAdapter.toJson(writer, value_.usePassCount)
        writer.v("cancelablePassCount")
        intAdapter.toJson(writer, value_.cancelablePassCount)
        writer.v("productName")
        stringAdapter.toJson(writer, value_.productName)
        writer.v("purchaseAmount")
        intAdapter.toJson(writer, value_.purchaseAmount)
        writer.v("purchaseSeq")
        longAdapter.toJson(writer, value_.purchaseSeq)
        writer.v("purchaseType")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.v("purchaseDate")
        stringAdapter.toJson(writer, value_.purchaseDate)
        writer.v("volumeDescription")
        nullableStringAdapter.toJson(writer, value_.volumeDescription)
        writer.v("useDescription")
        nullableStringAdapter.toJson(writer, value_.useDescription)
        writer.v("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value_.lendRightDayCount)
        writer.r()
    }

    /**
     * The capacity 52 is exactly the result length: 21 chars for "GeneratedJsonAdapter(", 30 for
     * the class name, and 1 for ")".
     */
    public override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("CookieCancelValidationResponse").append(')') }
}
