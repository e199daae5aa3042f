/*
 * Converts between JSON objects and PurchaseHistoryResponse using Moshi. The constructor asks
 * Moshi for one adapter per value type, and both directions hand each field to those adapters.
 * fromJson accepts keys in any order: it matches each key against options by index and holds the
 * value in a local. It builds the object only after the closing brace, so an absent required key
 * fails at the end rather than mid-stream. toJson writes every field back under the same key names
 * in one fixed order.
 */
package com.naver.series.data.model.network.purchase

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryResponse>() {
    /**
     * Key names looked up by selectName; each name's position is the index the when in fromJson
     * branches on, so inserting, removing or reordering an entry shifts every later branch and
     * must be mirrored there, e.g. "refundable" is index 15 and is handled by branch 15.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "purchaseHistoryStateType",
        "purchaseSequence", "contentsNo", "title", "service",
        "lendRightDayCount", "originalThumbnailUrl", "volumeNo",
        "volumeUnitName", "useDate", "useType", "volumeCount",
        "useCount", "freeTicketDescription", "refundDate",
        "refundable", "refunderType", "volumeDescription",
        "useDescription", "purchaseDescription", "detailVisible"
    )

    /**
     * Shared by every required String field (purchaseHistoryStateType, originalThumbnailUrl,
     * volumeUnitName, useType); the trailing name is only what Moshi reports if it cannot create
     * the adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(), "purchaseHistoryStateType"
    )

    /**
     * Used for purchaseSequence and useDate; requested as the primitive long type, whereas
     * refundDate goes through the boxed type in nullableLongAdapter.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(
        Long::class.javaPrimitiveType,
        emptySet(), "purchaseSequence"
    )

    /**
     * Used for the required counts contentsNo, volumeCount and useCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.javaPrimitiveType,
        emptySet(), "contentsNo"
    )

    /**
     * Built from the same String class as stringAdapter; required and optional strings differ only
     * in whether fromJson checks the result for null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(), "title"
    )

    /**
     * Used for the required flags service and refundable.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType,
        emptySet(), "service"
    )

    /**
     * Boxed Integer adapter for lendRightDayCount and volumeNo, whose values may be absent or
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(), "lendRightDayCount"
    )

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(), "refundDate"
    )

    /**
     * Used only for detailVisible.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(), "detailVisible"
    )

    override fun toString(): String {
        return "GeneratedJsonAdapter(PurchaseHistoryResponse)"
    }

    override fun fromJson(reader: JsonReader): PurchaseHistoryResponse {
        // Every local starts as null, which also marks "key not seen yet" for the checks when the
        // object is built; optional fields simply keep null if their key never appears.
        var purchaseHistoryStateType: String? = null
        var purchaseSequence: Long? = null
        var contentsNo: Int? = null
        var title: String? = null
        var service: Boolean? = null
        var lendRightDayCount: Int? = null
        var originalThumbnailUrl: String? = null
        var volumeNo: Int? = null
        var volumeUnitName: String? = null
        var useDate: Long? = null
        var useType: String? = null
        var volumeCount: Int? = null
        var useCount: Int? = null
        var freeTicketDescription: String? = null
        var refundDate: Long? = null
        var refundable: Boolean? = null
        var refunderType: String? = null
        var volumeDescription: String? = null
        var useDescription: String? = null
        var purchaseDescription: String? = null
        var detailVisible: Boolean? = null

        // The reader must be positioned at the start of a JSON object, otherwise beginObject
        // throws.
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                0 -> {
                    purchaseHistoryStateType = stringAdapter.fromJson(reader)
                    if (purchaseHistoryStateType == null) {
                        // A required key present with a null result fails at once through
                        // unexpectedNull, which names the field and the reader's path, instead of
                        // waiting for the missingProperty check after the loop.
                        throw Util.unexpectedNull(
                            "purchaseHistoryStateType",
                            "purchaseHistoryStateType", reader
                        )
                    }
                }
                1 -> {
                    purchaseSequence = longAdapter.fromJson(reader)
                    if (purchaseSequence == null) {
                        throw Util.unexpectedNull(
                            "purchaseSequence",
                            "purchaseSequence", reader
                        )
                    }
                }
                2 -> {
                    contentsNo = intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                // Optional fields accept both JSON null and absence, and in either case stay null.
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> {
                    service = booleanAdapter.fromJson(reader)
                    if (service == null) {
                        throw Util.unexpectedNull("service", "service", reader)
                    }
                }
                5 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
                6 -> {
                    originalThumbnailUrl = stringAdapter.fromJson(reader)
                    if (originalThumbnailUrl == null) {
                        throw Util.unexpectedNull(
                            "originalThumbnailUrl",
                            "originalThumbnailUrl", reader
                        )
                    }
                }
                7 -> volumeNo = nullableIntAdapter.fromJson(reader)
                8 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                    if (volumeUnitName == null) {
                        throw Util.unexpectedNull(
                            "volumeUnitName",
                            "volumeUnitName", reader
                        )
                    }
                }
                9 -> {
                    useDate = longAdapter.fromJson(reader)
                    if (useDate == null) {
                        throw Util.unexpectedNull("useDate", "useDate", reader)
                    }
                }
                10 -> {
                    useType = stringAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                11 -> {
                    volumeCount = intAdapter.fromJson(reader)
                    if (volumeCount == null) {
                        throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                    }
                }
                12 -> {
                    useCount = intAdapter.fromJson(reader)
                    if (useCount == null) {
                        throw Util.unexpectedNull("useCount", "useCount", reader)
                    }
                }
                13 -> freeTicketDescription = nullableStringAdapter.fromJson(reader)
                14 -> refundDate = nullableLongAdapter.fromJson(reader)
                15 -> {
                    refundable = booleanAdapter.fromJson(reader)
                    if (refundable == null) {
                        throw Util.unexpectedNull("refundable", "refundable", reader)
                    }
                }
                16 -> refunderType = nullableStringAdapter.fromJson(reader)
                17 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                18 -> useDescription = nullableStringAdapter.fromJson(reader)
                19 -> purchaseDescription = nullableStringAdapter.fromJson(reader)
                20 -> detailVisible = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unconsumed, so both the name and its
                    // value, however deeply nested, must be skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace; absent required keys are reported only after this point.
        reader.endObject()

        // Each required field falls back to missingProperty, so an object that is complete except
        // for "useCount" fails here naming useCount; the arguments are positional and must follow
        // PurchaseHistoryResponse's constructor parameter order.
        return PurchaseHistoryResponse(
            purchaseHistoryStateType ?: throw Util.missingProperty(
                "purchaseHistoryStateType",
                "purchaseHistoryStateType", reader
            ),
            purchaseSequence ?: throw Util.missingProperty(
                "purchaseSequence",
                "purchaseSequence", reader
            ),
            contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            title,
            service ?: throw Util.missingProperty("service", "service", reader),
            lendRightDayCount,
            originalThumbnailUrl ?: throw Util.missingProperty(
                "originalThumbnailUrl",
                "originalThumbnailUrl", reader
            ),
            volumeNo,
            volumeUnitName ?: throw Util.missingProperty(
                "volumeUnitName",
                "volumeUnitName", reader
            ),
            useDate ?: throw Util.missingProperty("useDate", "useDate", reader),
            useType ?: throw Util.missingProperty("useType", "useType", reader),
            volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
            useCount ?: throw Util.missingProperty("useCount", "useCount", reader),
            freeTicketDescription,
            refundDate,
            refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
            refunderType,
            volumeDescription,
            useDescription,
            purchaseDescription,
            detailVisible
        )
    }

    /**
     * Writes all 21 keys in the order of options; for the nullable fields, whether a null
     * name/value pair actually appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryResponse?) {
        if (value_ != null) {
            writer.beginObject()
            writer.name("purchaseHistoryStateType")
            stringAdapter.toJson(writer, value_.purchaseHistoryStateType)
            writer.name("purchaseSequence")
            longAdapter.toJson(writer, value_.purchaseSequence)
            writer.name("contentsNo")
            intAdapter.toJson(writer, value_.contentsNo)
            writer.name("title")
            nullableStringAdapter.toJson(writer, value_.title)
            writer.name("service")
            booleanAdapter.toJson(writer, value_.service)
            writer.name("lendRightDayCount")
            nullableIntAdapter.toJson(writer, value_.lendRightDayCount)
            writer.name("originalThumbnailUrl")
            stringAdapter.toJson(writer, value_.originalThumbnailUrl)
            writer.name("volumeNo")
            nullableIntAdapter.toJson(writer, value_.volumeNo)
            writer.name("volumeUnitName")
            stringAdapter.toJson(writer, value_.volumeUnitName)
            writer.name("useDate")
            longAdapter.toJson(writer, value_.useDate)
            writer.name("useType")
            stringAdapter.toJson(writer, value_.useType)
            writer.name("volumeCount")
            intAdapter.toJson(writer, value_.volumeCount)
            writer.name("useCount")
            intAdapter.toJson(writer, value_.useCount)
            writer.name("freeTicketDescription")
            nullableStringAdapter.toJson(writer, value_.freeTicketDescription)
            writer.name("refundDate")
            nullableLongAdapter.toJson(writer, value_.refundDate)
            writer.name("refundable")
            booleanAdapter.toJson(writer, value_.refundable)
            writer.name("refunderType")
            nullableStringAdapter.toJson(writer, value_.refunderType)
            writer.name("volumeDescription")
            nullableStringAdapter.toJson(writer, value_.volumeDescription)
            writer.name("useDescription")
            nullableStringAdapter.toJson(writer, value_.useDescription)
            writer.name("purchaseDescription")
            nullableStringAdapter.toJson(writer, value_.purchaseDescription)
            writer.name("detailVisible")
            nullableBooleanAdapter.toJson(writer, value_.detailVisible)
            writer.endObject()
        } else {
            // A null value itself is rejected; a caller that needs to write null must go through
            // nullSafe(), which emits JSON null without calling this method.
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
    }
}
