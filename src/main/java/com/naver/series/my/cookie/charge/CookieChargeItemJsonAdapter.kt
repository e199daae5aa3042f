/*
 * Converts CookieChargeItem to and from JSON with Moshi's streaming reader and writer. fromJson
 * matches each key to its position in a fixed name list. It passes the value to a type-specific
 * adapter looked up from Moshi at construction and holds it in a local. After the object closes,
 * it checks the required fields and builds the item. toJson writes the same seventeen names in the
 * same order with the same adapters, and unknown keys are skipped on reading.
 */
package com.naver.series.my.cookie.charge

import com.naver.series.domain.model.cookie.CookieChargeType
import com.naver.series.my.cookie.model.PlatformGroupType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only to look up the delegate adapters in the field initializers.
 */
class CookieChargeItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CookieChargeItem>() {
    
    /**
     * Each name's position here is its branch number in fromJson's when, so reordering or
     * inserting a name means renumbering every branch after it. selectName matches against these
     * pre-encoded names.
     */
    private val options = JsonReader.Options.of(
        "passHistoryStatType",
        "chargeSequence",
        "title",
        "chargeDate",
        "passPlatformGroupType",
        "paymentPlatformDescription",
        "chargeAmount",
        "endDate",
        "issueCount",
        "refundable",
        "refunderType",
        "costIssueCount",
        "freeIssueCount",
        "costRestCount",
        "freeRestCount",
        "endDateString",
        "almostExpiredState"
    )
    
    /**
     * The third argument only names the property in lookup error messages. Adapters are shared by
     * fields of the same type; for example, longAdapter serves both chargeSequence and chargeDate.
     */
    private val passHistoryStatTypeAdapter: JsonAdapter<CookieChargeType> = moshi.adapter(CookieChargeType::class.java, emptySet(), "passHistoryStatType")
    /**
     * The primitive long type is requested for the required, non-null Long fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "chargeSequence")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "title")
    private val platformGroupTypeAdapter: JsonAdapter<PlatformGroupType?> = moshi.adapter(PlatformGroupType::class.java, emptySet(), "passPlatformGroupType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "paymentPlatformDescription")
    /**
     * Integer::class.java asks for the boxed Java type, so JSON null is accepted; chargeAmount and
     * issueCount both use this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Integer::class.java, emptySet(), "chargeAmount")
    /**
     * The boxed Long type is requested so endDate can be null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "endDate")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "refundable")
    /**
     * The primitive int adapter serves all four required count fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "costIssueCount")
    /**
     * The boxed Boolean type is requested so almostExpiredState can be null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "almostExpiredState")
    
    /**
     * Keys may arrive in any order. A repeated key overwrites the earlier value, because each
     * branch simply reassigns its local. A required field that is null or absent ends in a
     * JsonDataException built by Util, carrying the reader's path.
     */
    override fun fromJson(rd: JsonReader): CookieChargeItem {
        rd.beginObject()
        // Every local starts null, so after the loop a required field never seen can be told apart
        // from one that was read.
        var passHistoryStatType: CookieChargeType? = null
        var chargeSequence: Long? = null
        var title: String? = null
        var chargeDate: Long? = null
        var passPlatformGroupType: PlatformGroupType? = null
        var paymentPlatformDescription: String? = null
        var chargeAmount: Int? = null
        var endDate: Long? = null
        var issueCount: Int? = null
        var refundable: Boolean? = null
        var refunderType: String? = null
        var costIssueCount: Int? = null
        var freeIssueCount: Int? = null
        var costRestCount: Int? = null
        var freeRestCount: Int? = null
        var endDateString: String? = null
        var almostExpiredState: Boolean? = null
        while (rd.hasNext()) {
            // selectName returns the matching index in options, or -1 for a name not in the list.
            when (rd.selectName(options)) {
                -1 -> {
                    // Both the unknown name and its whole value must be consumed, or the reader
                    // would be misaligned for the next key.
                    rd.skipName()
                    rd.skipValue()
                }
                0 -> {
                    passHistoryStatType = passHistoryStatTypeAdapter.fromJson(rd)
                    // An explicit JSON null for a required field fails here, at the offending
                    // value, rather than later as a missing property.
                    if (passHistoryStatType == null) {
                        throw Util.unexpectedNull("passHistoryStatType", "passHistoryStatType", rd)
                    }
                }
                1 -> {
                    chargeSequence = longAdapter.fromJson(rd)
                    if (chargeSequence == null) {
                        throw Util.unexpectedNull("chargeSequence", "chargeSequence", rd)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(rd)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", rd)
                    }
                }
                3 -> {
                    chargeDate = longAdapter.fromJson(rd)
                    if (chargeDate == null) {
                        throw Util.unexpectedNull("chargeDate", "chargeDate", rd)
                    }
                }
                
                // Nullable fields keep whatever the adapter returns, so an explicit null and an
                // absent key both leave null.
                4 -> passPlatformGroupType = platformGroupTypeAdapter.fromJson(rd)
                
                5 -> paymentPlatformDescription = nullableStringAdapter.fromJson(rd)
                
                6 -> chargeAmount = nullableIntAdapter.fromJson(rd)
                
                7 -> endDate = nullableLongAdapter.fromJson(rd)
                
                8 -> issueCount = nullableIntAdapter.fromJson(rd)
                
                9 -> {
                    // refundable is required, so a null here fails at once.
                    refundable = booleanAdapter.fromJson(rd)
                    if (refundable == null) {
                        throw Util.unexpectedNull("refundable", "refundable", rd)
                    }
                }
                
                10 -> refunderType = nullableStringAdapter.fromJson(rd)
                
                11 -> {
                    // All four count fields are required Ints checked the same way; an absent one
                    // is caught after the loop.
                    costIssueCount = intAdapter.fromJson(rd)
                    if (costIssueCount == null) {
                        throw Util.unexpectedNull("costIssueCount", "costIssueCount", rd)
                    }
                }
                
                12 -> {
                    freeIssueCount = intAdapter.fromJson(rd)
                    if (freeIssueCount == null) {
                        throw Util.unexpectedNull("freeIssueCount", "freeIssueCount", rd)
                    }
                }
                
                13 -> {
                    costRestCount = intAdapter.fromJson(rd)
                    if (costRestCount == null) {
                        throw Util.unexpectedNull("costRestCount", "costRestCount", rd)
                    }
                }
                
                14 -> {
                    freeRestCount = intAdapter.fromJson(rd)
                    if (freeRestCount == null) {
                        throw Util.unexpectedNull("freeRestCount", "freeRestCount", rd)
                    }
                }
                
                15 -> endDateString = nullableStringAdapter.fromJson(rd)
                
                16 -> almostExpiredState = nullableBooleanAdapter.fromJson(rd)
                
                else -> {}
            }
        }
        // Consumes the closing brace, so the reader is positioned after this object for any
        // enclosing adapter.
        rd.endObject()
        // Checks run in constructor order, so when several required fields are absent only the
        // first is reported; for example, a missing title is reported before a missing refundable.
        if (passHistoryStatType == null) {
            throw Util.missingProperty("passHistoryStatType", "passHistoryStatType", rd)
        } else if (chargeSequence == null) {
            throw Util.missingProperty("chargeSequence", "chargeSequence", rd)
        } else if (title == null) {
            throw Util.missingProperty("title", "title", rd)
        } else if (chargeDate == null) {
            throw Util.missingProperty("chargeDate", "chargeDate", rd)
        } else if (refundable == null) {
            throw Util.missingProperty("refundable", "refundable", rd)
        } else if (costIssueCount == null) {
            throw Util.missingProperty("costIssueCount", "costIssueCount", rd)
        } else if (freeIssueCount == null) {
            throw Util.missingProperty("freeIssueCount", "freeIssueCount", rd)
        } else if (costRestCount == null) {
            throw Util.missingProperty("costRestCount", "costRestCount", rd)
        } else if (freeRestCount == null) {
            throw Util.missingProperty("freeRestCount", "freeRestCount", rd)
        } else {
            // Each checked local is smart-cast to non-null here. The constructor then computes
            // totalRestCount and hasFreeIssue, which are never read from JSON.
            return CookieChargeItem(
                passHistoryStatType = passHistoryStatType,
                chargeSequence = chargeSequence,
                title = title,
                chargeDate = chargeDate,
                passPlatformGroupType = passPlatformGroupType,
                paymentPlatformDescription = paymentPlatformDescription,
                chargeAmount = chargeAmount,
                endDate = endDate,
                issueCount = issueCount,
                refundable = refundable,
                refunderType = refunderType,
                costIssueCount = costIssueCount,
                freeIssueCount = freeIssueCount,
                costRestCount = costRestCount,
                freeRestCount = freeRestCount,
                endDateString = endDateString,
                almostExpiredState = almostExpiredState
            )
        }
    }
    
    /**
     * A null item is rejected outright; callers that need nullable output wrap this adapter with
     * nullSafe. Derived properties are not written, because fromJson recomputes them through the
     * constructor.
     */
    override fun toJson(wr: JsonWriter, value_: CookieChargeItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        
        wr.beginObject()
        wr.name("passHistoryStatType")
        passHistoryStatTypeAdapter.toJson(wr, value_.passHistoryStatType)
        wr.name("chargeSequence")
        longAdapter.toJson(wr, value_.chargeSequence)
        wr.name("title")
        stringAdapter.toJson(wr, value_.title)
        wr.name("chargeDate")
        longAdapter.toJson(wr, value_.chargeDate)
        wr.name("passPlatformGroupType")
        // For nullable values, whether a JSON null is written or the name is dropped depends on
        // the writer's serializeNulls setting.
        platformGroupTypeAdapter.toJson(wr, value_.passPlatformGroupType)
        wr.name("paymentPlatformDescription")
        nullableStringAdapter.toJson(wr, value_.paymentPlatformDescription)
        wr.name("chargeAmount")
        nullableIntAdapter.toJson(wr, value_.chargeAmount)
        wr.name("endDate")
        nullableLongAdapter.toJson(wr, value_.endDate)
        wr.name("issueCount")
        nullableIntAdapter.toJson(wr, value_.issueCount)
        wr.name("refundable")
        booleanAdapter.toJson(wr, value_.refundable)
        wr.name("refunderType")
        nullableStringAdapter.toJson(wr, value_.refunderType)
        wr.name("costIssueCount")
        intAdapter.toJson(wr, value_.costIssueCount)
        wr.name("freeIssueCount")
        intAdapter.toJson(wr, value_.freeIssueCount)
        wr.name("costRestCount")
        intAdapter.toJson(wr, value_.costRestCount)
        wr.name("freeRestCount")
        intAdapter.toJson(wr, value_.freeRestCount)
        wr.name("endDateString")
        nullableStringAdapter.toJson(wr, value_.endDateString)
        wr.name("almostExpiredState")
        nullableBooleanAdapter.toJson(wr, value_.almostExpiredState)
        // Closes the object opened above; beginObject and endObject must stay paired for the
        // writer to accept later output.
        wr.endObject()
    }
    
    override fun toString(): String {
        // 38 is exactly the length of the label built next, so the builder never grows.
        val stringBuilder = StringBuilder(38)
        stringBuilder.append("GeneratedJsonAdapter(").append("CookieChargeItem").append(')')
        return stringBuilder.toString()
    }
}
