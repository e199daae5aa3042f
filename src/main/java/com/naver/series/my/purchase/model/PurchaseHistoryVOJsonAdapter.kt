/*
 * Converts PurchaseHistoryVO to and from JSON with Moshi. Reading walks the object's keys, matches
 * each against a fixed name table by position, and decodes the value through a per-type delegate
 * adapter into a local variable. It then builds the value object, throwing if a required key was
 * missing or null. Writing emits all 21 keys in the same order as the name table. The delegate
 * adapters are created once from the given Moshi instance and shared by both directions.
 */
package com.naver.series.my.purchase.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseHistoryVOJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryVO>() {
    /**
     * The position of each name is the index that selectName returns in fromJson, so reordering or
     * inserting names means renumbering the when branches; for example "title" is index 3 and
     * "detailVisible" is index 20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistoryStateType",
            "purchaseSequence", "contentsNo", "title", "service", "lendRightDayCount",
            "originalThumbnailUrl", "volumeNo", "volumeUnitName", "useDate", "useType",
            "volumeCount", "useCount", "freeTicketDescription", "refundDate", "refundable",
            "refunderType", "volumeDescription", "useDescription", "purchaseDescription",
            "detailVisible")

    /**
     * Shared by every non-null String field (purchaseHistoryStateType, originalThumbnailUrl,
     * volumeUnitName, useType), not only the one named in the last argument.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "purchaseHistoryStateType")

    /**
     * The primitive long type selects a non-null long adapter, shared by purchaseSequence and
     * useDate.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.javaPrimitiveType,
            emptySet(), "purchaseSequence")

    /**
     * Shared by the required Int fields contentsNo, volumeCount and useCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
            emptySet(), "contentsNo")

    /**
     * Used for the six optional String fields, where a JSON null decodes to null instead of
     * failing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> =
            moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "service")

    /**
     * The boxed Integer type lets a JSON null decode to null; used by both lendRightDayCount and
     * volumeNo.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "lendRightDayCount")

    private val nullableLongAdapter: JsonAdapter<Long?> =
            moshi.adapter<Long?>(Long::class.javaObjectType, emptySet(), "refundDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "detailVisible")

    /**
     * The capacity 39 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 17
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryVO").append(')')
    }

    /**
     * The reader must be positioned at the start of a JSON object, and the whole object is
     * consumed before any missing-property error is raised.
     */
    override fun fromJson(reader: JsonReader): PurchaseHistoryVO {
        reader.beginObject()

        // Null here means "not seen yet". If a key appears twice, the later value overwrites the
        // earlier one.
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

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name that is not in the
            // table.
            when (reader.selectName(options)) {
                // For required fields an explicit JSON null fails at once with unexpectedNull,
                // naming the property and the reader's path.
                0 -> {
                    purchaseHistoryStateType =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseHistoryStateType",
                                    "purchaseHistoryStateType", reader)
                }

                1 -> {
                    purchaseSequence =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseSequence",
                                    "purchaseSequence", reader)
                }

                2 -> {
                    contentsNo =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo",
                                    reader)
                }

                // Optional field: both an explicit null and an absent key leave title as null.
                3 -> title = nullableStringAdapter.fromJson(reader)
                4 -> {
                    // This is the same rule as the elvis form used elsewhere: a JSON null for a
                    // required Boolean throws.
                    service = booleanAdapter.fromJson(reader)
                    if (service == null) {
                        throw Util.unexpectedNull("service", "service", reader)
                    }
                }

                // Optional, so a null count is kept rather than rejected.
                5 -> lendRightDayCount = nullableIntAdapter.fromJson(reader)
                6 -> {
                    originalThumbnailUrl =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("originalThumbnailUrl",
                                    "originalThumbnailUrl", reader)
                }

                7 -> volumeNo = nullableIntAdapter.fromJson(reader)
                8 -> {
                    volumeUnitName =
                            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeUnitName",
                                    "volumeUnitName", reader)
                }

                9 -> {
                    useDate =
                            longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useDate", "useDate", reader)
                }

                10 -> {
                    useType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType",
                            reader)
                }

                11 -> {
                    volumeCount =
                            intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeCount", "volumeCount",
                                    reader)
                }

                12 -> {
                    useCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useCount", "useCount",
                            reader)
                }

                13 -> freeTicketDescription = nullableStringAdapter.fromJson(reader)
                // refundDate may be null, while useDate at index 9 must be present and non-null.
                14 -> refundDate = nullableLongAdapter.fromJson(reader)
                15 -> {
                    // refundable is required even though refundDate is optional, so a missing
                    // refundable key fails the whole parse.
                    refundable = booleanAdapter.fromJson(reader)
                    if (refundable == null) {
                        throw Util.unexpectedNull("refundable", "refundable", reader)
                    }
                }

                16 -> refunderType = nullableStringAdapter.fromJson(reader)
                17 -> volumeDescription = nullableStringAdapter.fromJson(reader)
                18 -> useDescription = nullableStringAdapter.fromJson(reader)
                19 -> purchaseDescription = nullableStringAdapter.fromJson(reader)
                // detailVisible is the only nullable Boolean, so it is passed to the constructor
                // without a presence check.
                20 -> detailVisible = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has already consumed the key, and skipValue then skips the whole
                    // value, including any nested object or array, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        // Must run after the loop so the reader moves past the closing brace before the object is
        // built.
        reader.endObject()
        // Each required local still null here means its key never appeared and throws
        // missingProperty. The checks run in argument order, so JSON holding only "title" fails on
        // purchaseHistoryStateType first. Optional locals pass through as null.
        return PurchaseHistoryVO(
                purchaseHistoryStateType = purchaseHistoryStateType ?: throw Util.missingProperty(
                        "purchaseHistoryStateType", "purchaseHistoryStateType", reader),
                purchaseSequence = purchaseSequence ?: throw Util.missingProperty("purchaseSequence",
                        "purchaseSequence", reader),
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                title = title,
                service = service ?: throw Util.missingProperty("service", "service", reader),
                lendRightDayCount = lendRightDayCount,
                originalThumbnailUrl = originalThumbnailUrl ?: throw Util.missingProperty("originalThumbnailUrl",
                        "originalThumbnailUrl", reader),
                volumeNo = volumeNo,
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                        "volumeUnitName", reader),
                useDate = useDate ?: throw Util.missingProperty("useDate", "useDate", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount", "volumeCount", reader),
                useCount = useCount ?: throw Util.missingProperty("useCount", "useCount", reader),
                freeTicketDescription = freeTicketDescription,
                refundDate = refundDate,
                refundable = refundable ?: throw Util.missingProperty("refundable", "refundable", reader),
                refunderType = refunderType,
                volumeDescription = volumeDescription,
                useDescription = useDescription,
                purchaseDescription = purchaseDescription,
                detailVisible = detailVisible)
    }

    /**
     * A null value throws; per the message, wrapping this adapter with nullSafe() writes a JSON
     * null instead.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseHistoryVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written, including null optional ones. With Moshi's JsonWriter, a name
        // followed by a null value is dropped unless serializeNulls is enabled on the writer.
        writer.beginObject()
        writer.name("purchaseHistoryStateType")
        // Keys are written in the same order as the options table, so a round trip keeps field
        // order.
        stringAdapter.toJson(writer, value.purchaseHistoryStateType)
        writer.name("purchaseSequence")
        longAdapter.toJson(writer, value.purchaseSequence)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("service")
        booleanAdapter.toJson(writer, value.service)
        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value.lendRightDayCount)
        writer.name("originalThumbnailUrl")
        stringAdapter.toJson(writer, value.originalThumbnailUrl)
        writer.name("volumeNo")
        nullableIntAdapter.toJson(writer, value.volumeNo)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("useDate")
        longAdapter.toJson(writer, value.useDate)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.name("volumeCount")
        intAdapter.toJson(writer, value.volumeCount)
        writer.name("useCount")
        intAdapter.toJson(writer, value.useCount)
        writer.name("freeTicketDescription")
        nullableStringAdapter.toJson(writer, value.freeTicketDescription)
        writer.name("refundDate")
        nullableLongAdapter.toJson(writer, value.refundDate)
        writer.name("refundable")
        booleanAdapter.toJson(writer, value.refundable)
        writer.name("refunderType")
        nullableStringAdapter.toJson(writer, value.refunderType)
        writer.name("volumeDescription")
        nullableStringAdapter.toJson(writer, value.volumeDescription)
        writer.name("useDescription")
        nullableStringAdapter.toJson(writer, value.useDescription)
        writer.name("purchaseDescription")
        nullableStringAdapter.toJson(writer, value.purchaseDescription)
        writer.name("detailVisible")
        nullableBooleanAdapter.toJson(writer, value.detailVisible)
        writer.endObject()
    }
}
