/*
 * Converts PurchaseHistory objects to and from JSON objects using Moshi. fromJson matches each key
 * against a fixed name table, stores each value in a nullable local, and records in a bitmask
 * whether "id" was present, since id is the only parameter with a default value. If id was
 * present, it calls the constructor directly. Otherwise it calls a cached reflective
 * default-arguments constructor that fills in id. toJson writes all 23 fields in the same order as
 * the name table, using property adapters that are looked up once from the Moshi instance passed
 * in.
 */
package com.naver.series.my.purchase.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PurchaseHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistory>() {
    /**
     * The position of each name here is the index that selectName returns, from 0 for "id" to 22
     * for "itemAtEnd". Reordering this list without renumbering the when branches in fromJson
     * would put values into the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "purchaseHistoryStateType", "purchaseSequence", "contentsNo",
            "title", "service", "lendRightDayCount", "originalThumbnailUrl", "volumeNo",
            "volumeUnitName", "useDate", "useType", "volumeCount", "useCount", "freeTicketDescription",
            "refundDate", "refundable", "refunderType", "volumeDescription", "useDescription",
            "purchaseDescription", "detailVisible", "itemAtEnd")

    /**
     * Shared by id, purchaseSequence and useDate, both when reading and when writing.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseHistoryStateType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
        "contentsNo")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "title")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "service")

    /**
     * javaObjectType asks for the boxed Integer adapter, which accepts a JSON null, so
     * lendRightDayCount and volumeNo can come back as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(),
            "lendRightDayCount")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "refundDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "detailVisible")

    @Volatile
    private var cachedConstructor: Constructor<PurchaseHistory>? = null

    override fun fromJson(reader: JsonReader): PurchaseHistory {
        // 0L is only a placeholder. When "id" is absent, mask bit 0 stays set and the constructor
        // uses its own default instead of this value.
        var localId = 0L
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
        var itemAtEnd: Boolean? = null
        // Bit 0 stands for id. All bits start set (-1), and reading "id" clears bit 0, which gives
        // -2 (0xfffffffe). No other bit is ever cleared.
        var mask0 = -1

        reader.beginObject()
        // A key that appears twice simply overwrites the earlier value, because every branch
        // assigns without checking.
        while (reader.hasNext()) {
            // selectName returns the index into options, or -1 when the key is not in the table.
            when (reader.selectName(options)) {
                0 -> {
                    // A present "id" with a JSON null is an error rather than falling back to the
                    // default. Only a missing key gets the default.
                    localId = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("id", "id", reader)
                    // Only "id" has a default value in the constructor
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                // A null value for a required field fails here, during reading. A missing key for
                // it is only detected after the loop, through missingProperty.
                1 -> purchaseHistoryStateType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseHistoryStateType",
                                "purchaseHistoryStateType", reader)
                2 -> purchaseSequence = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseSequence", "purchaseSequence", reader)
                3 -> contentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                4 -> {
                    // A nullable field is left null whether the key is missing or explicitly null,
                    // so the two cases cannot be told apart afterwards.
                    title = nullableStringAdapter.fromJson(reader)
                }
                5 -> service = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("service", "service", reader)
                6 -> {
                    lendRightDayCount = nullableIntAdapter.fromJson(reader)
                }
                7 -> originalThumbnailUrl = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("originalThumbnailUrl",
                                "originalThumbnailUrl", reader)
                8 -> {
                    volumeNo = nullableIntAdapter.fromJson(reader)
                }
                9 -> volumeUnitName = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                10 -> useDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useDate", "useDate", reader)
                11 -> useType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useType", "useType", reader)
                12 -> volumeCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("volumeCount", "volumeCount", reader)
                13 -> useCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("useCount", "useCount", reader)
                14 -> {
                    freeTicketDescription = nullableStringAdapter.fromJson(reader)
                }
                15 -> {
                    refundDate = nullableLongAdapter.fromJson(reader)
                }
                16 -> refundable = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("refundable", "refundable", reader)
                17 -> {
                    refunderType = nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    volumeDescription = nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    useDescription = nullableStringAdapter.fromJson(reader)
                }
                20 -> {
                    purchaseDescription = nullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    detailVisible = nullableBooleanAdapter.fromJson(reader)
                }
                22 -> {
                    itemAtEnd = nullableBooleanAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the unknown key and skipValue
                    // consumes its whole value, including any nested object or array, so the next
                    // hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        // Throws if the reader is not at the end of the object, so a malformed object does not
        // produce a result.
        reader.endObject()
        // Example: a JSON object with "id" leaves mask0 at -2, which takes this branch with no
        // reflection. Without "id", mask0 stays -1 and the reflective branch runs.
        if (mask0 == 0xfffffffe.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return PurchaseHistory(
                id = localId,
                purchaseHistoryStateType = purchaseHistoryStateType ?: throw
                Util.missingProperty("purchaseHistoryStateType", "purchaseHistoryStateType", reader),
                purchaseSequence = purchaseSequence ?: throw Util.missingProperty(
                        "purchaseSequence", "purchaseSequence", reader),
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo",
                        "contentsNo", reader),
                title = title,
                service = service ?: throw Util.missingProperty("service", "service", reader),
                lendRightDayCount = lendRightDayCount,
                originalThumbnailUrl = originalThumbnailUrl ?: throw
                Util.missingProperty("originalThumbnailUrl", "originalThumbnailUrl", reader),
                volumeNo = volumeNo,
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                        "volumeUnitName", reader),
                useDate = useDate ?: throw Util.missingProperty("useDate", "useDate", reader),
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeCount = volumeCount ?: throw Util.missingProperty("volumeCount",
                        "volumeCount", reader),
                useCount = useCount ?: throw Util.missingProperty("useCount", "useCount", reader),
                freeTicketDescription = freeTicketDescription,
                refundDate = refundDate,
                refundable = refundable ?: throw Util.missingProperty("refundable",
                        "refundable", reader),
                refunderType = refunderType,
                volumeDescription = volumeDescription,
                useDescription = useDescription,
                purchaseDescription = purchaseDescription,
                detailVisible = detailVisible,
                itemAtEnd = itemAtEnd
            )
        } else {
            // The parameter types must match PurchaseHistory's constructor parameters in order.
            // Required numbers and booleans are primitives and nullable ones are boxed
            // (javaObjectType). They are followed by the Int mask and the marker type that
            // identify the default-arguments constructor.
            val localConstructor: Constructor<PurchaseHistory> = this.cachedConstructor ?:
                        PurchaseHistory::class.java.getDeclaredConstructor(Long::class.java,
                        String::class.java, Long::class.java, Int::class.java, String::class.java,
                        Boolean::class.java, Int::class.javaObjectType, String::class.java,
                        Int::class.javaObjectType, String::class.java, Long::class.java,
                        String::class.java, Int::class.java, Int::class.java, String::class.java,
                        Long::class.javaObjectType, Boolean::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Boolean::class.javaObjectType, Boolean::class.javaObjectType, Int::class.java,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also {
                            // Stores the constructor so later objects without "id" skip
                            // getDeclaredConstructor.
                            this.cachedConstructor = it
                        }
            // Required fields are still checked with missingProperty before the call. mask0 (-1)
            // tells the constructor to compute id itself, and the trailing null fills the marker
            // parameter. An exception thrown by the constructor arrives wrapped by reflection.
            return localConstructor.newInstance(
                localId,
                purchaseHistoryStateType ?: throw Util.missingProperty("purchaseHistoryStateType",
                        "purchaseHistoryStateType", reader),
                purchaseSequence ?: throw Util.missingProperty(
                        "purchaseSequence", "purchaseSequence", reader),
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                title,
                service ?: throw Util.missingProperty("service", "service", reader),
                lendRightDayCount,
                originalThumbnailUrl ?: throw Util.missingProperty("originalThumbnailUrl",
                        "originalThumbnailUrl", reader),
                volumeNo,
                volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                        "volumeUnitName", reader),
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
                detailVisible,
                itemAtEnd,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every field, including id even when it came from the default. For nullable fields the
     * adapter writes a JSON null, and whether the key is then kept depends on the writer's
     * serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: PurchaseHistory?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Field order here follows the options table, so output that is read back maps onto the
        // same branches in fromJson.
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("purchaseHistoryStateType")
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

        writer.name("itemAtEnd")
        nullableBooleanAdapter.toJson(writer, value.itemAtEnd)

        writer.endObject()
    }

    /**
     * 37 is the exact length of the result: "GeneratedJsonAdapter(" has 21 characters,
     * "PurchaseHistory" has 15 and ")" has 1.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("PurchaseHistory").append(')') }
}
