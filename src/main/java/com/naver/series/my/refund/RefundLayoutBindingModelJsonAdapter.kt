/*
 * Converts RefundLayoutBindingModel to and from JSON objects with Moshi, reading and writing
 * sixteen named properties. fromJson walks the object's keys through a fixed options table, parses
 * each value with one of five type adapters, and keeps a bit mask of whether the two nullable
 * properties appeared. When both appeared it calls the primary constructor; otherwise it looks up,
 * caches and calls the synthetic default-argument constructor, so that the missing ones take their
 * defaults. toJson hands off to writeModel, which writes every property in a fixed order.
 */
package com.naver.series.my.refund

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * All type adapters are resolved from the given Moshi when the instance is built, and the
 * constructor is cached on first need, so one instance can serve many reads and writes.
 */
class RefundLayoutBindingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundLayoutBindingModel>() {

    // Cached synthetic constructor used when the optional properties were not all present
    @Volatile
    private var constructorRef: Constructor<RefundLayoutBindingModel>? = null

    /**
     * A name's position in this list is the index selectName returns, and the when branches in
     * fromJson are keyed on those indices, so adding, removing or reordering a name means changing
     * the matching branch too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "totalVolumeCount",
        "buyType", "purchaseDate", "totalUsePassCount", "totalUseTicketCount", "invalidRefundPassCount",
        "invalidRefundTicketCount", "usageVolumeCount", "usagePassCount", "usageTicketCount",
        "refundPassCount", "refundTicketCount", "volumeUnitName", "refundDate", "lendRightDayCount")

    /**
     * Shared by the three string properties: title, buyType and volumeUnitName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "title")

    /**
     * Shared by the ten non-null Int counts, from totalVolumeCount through refundTicketCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, 
        emptySet(), "totalVolumeCount")

    /**
     * Used for purchaseDate only.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, 
        emptySet(), "purchaseDate")

    /**
     * Requested for the boxed Long, so a JSON null for refundDate comes back as null rather than
     * failing. The boxed Int adapter below does the same for lendRightDayCount.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, 
        emptySet(), "refundDate")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, 
        emptySet(), "lendRightDayCount")

    /**
     * The capacity of 46 matches the result exactly: 21 characters for "GeneratedJsonAdapter(", 24
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("RefundLayoutBindingModel").append(')')
        }

    /**
     * Each local below stays null until its key is read, which lets the end of the method tell a
     * key that never appeared from one that did. A repeated key simply overwrites the earlier
     * value.
     */
    override fun fromJson(reader: JsonReader): RefundLayoutBindingModel {
        var title: String? = null
        var totalVolumeCount: Int? = null
        var buyType: String? = null
        var purchaseDate: Long? = null
        var totalUsePassCount: Int? = null
        var totalUseTicketCount: Int? = null
        var invalidRefundPassCount: Int? = null
        var invalidRefundTicketCount: Int? = null
        var usageVolumeCount: Int? = null
        var usagePassCount: Int? = null
        var usageTicketCount: Int? = null
        var refundPassCount: Int? = null
        var refundTicketCount: Int? = null
        var volumeUnitName: String? = null
        var refundDate: Long? = null
        var lendRightDayCount: Int? = null

        // -1 has all 32 bits set. Bits 14 and 15 stand for refundDate and lendRightDayCount, the
        // fifteenth and sixteenth constructor parameters, and each is cleared once its key is
        // read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options, which sends it to the skipping
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for any non-null property fails here with unexpectedNull, before
                    // the object is built.
                    title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
                        reader)
                }

                1 -> {
                    totalVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalVolumeCount", "totalVolumeCount", reader)
                }

                2 -> {
                    buyType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buyType",
                        "buyType", reader)
                }

                3 -> {
                    purchaseDate = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseDate", "purchaseDate", reader)
                }

                4 -> {
                    totalUsePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalUsePassCount", "totalUsePassCount", reader)
                }

                5 -> {
                    totalUseTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "totalUseTicketCount", "totalUseTicketCount", reader)
                }

                6 -> {
                    invalidRefundPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invalidRefundPassCount", "invalidRefundPassCount", reader)
                }

                7 -> {
                    invalidRefundTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "invalidRefundTicketCount", "invalidRefundTicketCount", reader)
                }

                8 -> {
                    usageVolumeCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usageVolumeCount", "usageVolumeCount", reader)
                }

                9 -> {
                    usagePassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usagePassCount", "usagePassCount", reader)
                }

                10 -> {
                    usageTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "usageTicketCount", "usageTicketCount", reader)
                }

                11 -> {
                    refundPassCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refundPassCount", "refundPassCount", reader)
                }

                12 -> {
                    refundTicketCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "refundTicketCount", "refundTicketCount", reader)
                }

                13 -> {
                    volumeUnitName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "volumeUnitName", "volumeUnitName", reader)
                }

                14 -> {
                    refundDate = nullableLongAdapter.fromJson(reader)
                    // Bit 14 is cleared even when the value read was JSON null, so an explicit
                    // null is kept as null rather than replaced by a default.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }

                15 -> {
                    lendRightDayCount = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffff7fff.toInt()
                }

                -1 -> {
                    // Both the name and its value must be skipped to leave the reader at the next
                    // key. Unknown keys are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Required properties are checked only after the closing brace is consumed, so a missing
        // key is reported once the whole object has been read.
        reader.endObject()
        // Example: if both optional keys were read, -1 and 0xffffbfff and 0xffff7fff gives
        // 0xffff3fff, so the primary constructor is used. If lendRightDayCount is absent, the mask
        // stays at 0xffffbfff with bit 15 set, and the else branch runs. On both paths, a missing
        // required property throws missingProperty.
        return if (mask0 == 0xffff3fff.toInt()) {
            RefundLayoutBindingModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                totalVolumeCount = totalVolumeCount ?: throw Util.missingProperty(
                    "totalVolumeCount", "totalVolumeCount", reader),
                buyType = buyType ?: throw Util.missingProperty("buyType", "buyType", reader),
                purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate",
                    "purchaseDate", reader),
                totalUsePassCount = totalUsePassCount ?: throw Util.missingProperty("totalUsePassCount",
                    "totalUsePassCount", reader),
                totalUseTicketCount = totalUseTicketCount ?: throw Util.missingProperty(
                    "totalUseTicketCount", "totalUseTicketCount", reader),
                invalidRefundPassCount = invalidRefundPassCount ?: throw Util.missingProperty(
                    "invalidRefundPassCount", "invalidRefundPassCount", reader),
                invalidRefundTicketCount = invalidRefundTicketCount ?: throw Util.missingProperty(
                    "invalidRefundTicketCount", "invalidRefundTicketCount", reader),
                usageVolumeCount = usageVolumeCount ?: throw Util.missingProperty("usageVolumeCount",
                    "usageVolumeCount", reader),
                usagePassCount = usagePassCount ?: throw Util.missingProperty("usagePassCount",
                    "usagePassCount", reader),
                usageTicketCount = usageTicketCount ?: throw Util.missingProperty("usageTicketCount",
                    "usageTicketCount", reader),
                refundPassCount = refundPassCount ?: throw Util.missingProperty("refundPassCount",
                    "refundPassCount", reader),
                refundTicketCount = refundTicketCount ?: throw Util.missingProperty("refundTicketCount",
                    "refundTicketCount", reader),
                volumeUnitName = volumeUnitName ?: throw Util.missingProperty("volumeUnitName",
                    "volumeUnitName", reader),
                refundDate = refundDate,
                lendRightDayCount = lendRightDayCount
            )
        } else {
            // The lookup runs once and is stored in constructorRef; concurrent first calls may
            // each look it up and store it. The parameter list is the sixteen property types, then
            // a primitive Int for the mask, then the marker type. It must stay in step with the
            // property declarations, or getDeclaredConstructor throws NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RefundLayoutBindingModel> = this.constructorRef
                ?: RefundLayoutBindingModel::class.java.getDeclaredConstructor(
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Long::class.javaObjectType,
                Int::class.javaObjectType,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // The mask and a null marker follow the sixteen values. Kotlin's synthetic constructor
            // gives each defaulted parameter whose mask bit is set its declared default, so an
            // absent lendRightDayCount receives that default instead of the null held in the
            // local.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                totalVolumeCount ?: throw Util.missingProperty("totalVolumeCount",
                    "totalVolumeCount", reader),
                buyType ?: throw Util.missingProperty("buyType", "buyType", reader),
                purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                totalUsePassCount ?: throw Util.missingProperty("totalUsePassCount",
                    "totalUsePassCount", reader),
                totalUseTicketCount ?: throw Util.missingProperty("totalUseTicketCount",
                    "totalUseTicketCount", reader),
                invalidRefundPassCount ?: throw Util.missingProperty("invalidRefundPassCount",
                    "invalidRefundPassCount", reader),
                invalidRefundTicketCount ?: throw Util.missingProperty("invalidRefundTicketCount",
                    "invalidRefundTicketCount", reader),
                usageVolumeCount ?: throw Util.missingProperty("usageVolumeCount",
                    "usageVolumeCount", reader),
                usagePassCount ?: throw Util.missingProperty("usagePassCount", "usagePassCount",
                    reader),
                usageTicketCount ?: throw Util.missingProperty("usageTicketCount",
                    "usageTicketCount", reader),
                refundPassCount ?: throw Util.missingProperty("refundPassCount", "refundPassCount",
                    reader),
                refundTicketCount ?: throw Util.missingProperty("refundTicketCount",
                    "refundTicketCount", reader),
                volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName",
                    reader),
                refundDate,
                lendRightDayCount,
                mask0,
                null
            )
        }
    }

    /**
     * Delegates to writeModel, which does all the writing.
     */
    override fun toJson(writer: JsonWriter, value_: RefundLayoutBindingModel?) {
        writeModel(writer, value_)
    }

    fun writeModel(writer: JsonWriter, value_: RefundLayoutBindingModel?) {
        // A null model is rejected here; a caller that needs to write null must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Every key is written in the same order as the options table, using the nullable adapters
        // for the last two.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)

        writer.name("totalVolumeCount")
        intAdapter.toJson(writer, value_.totalVolumeCount)

        writer.name("buyType")
        stringAdapter.toJson(writer, value_.buyType)

        writer.name("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)

        writer.name("totalUsePassCount")
        intAdapter.toJson(writer, value_.totalUsePassCount)

        writer.name("totalUseTicketCount")
        intAdapter.toJson(writer, value_.totalUseTicketCount)

        writer.name("invalidRefundPassCount")
        intAdapter.toJson(writer, value_.invalidRefundPassCount)

        writer.name("invalidRefundTicketCount")
        intAdapter.toJson(writer, value_.invalidRefundTicketCount)

        writer.name("usageVolumeCount")
        intAdapter.toJson(writer, value_.usageVolumeCount)

        writer.name("usagePassCount")
        intAdapter.toJson(writer, value_.usagePassCount)

        writer.name("usageTicketCount")
        intAdapter.toJson(writer, value_.usageTicketCount)

        writer.name("refundPassCount")
        intAdapter.toJson(writer, value_.refundPassCount)

        writer.name("refundTicketCount")
        intAdapter.toJson(writer, value_.refundTicketCount)

        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value_.volumeUnitName)

        // Whether a null refundDate or lendRightDayCount appears as a key with a null value, or is
        // left out, depends on the writer's serializeNulls setting.
        writer.name("refundDate")
        nullableLongAdapter.toJson(writer, value_.refundDate)

        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value_.lendRightDayCount)

        writer.endObject()
    }
}
