/*
 * Reads and writes a RefundLayoutBindingModel as a JSON object with sixteen named fields, using
 * Moshi. fromJson accepts the keys in any order, matches each against a fixed name table, and
 * hands its value to one of five type adapters built once from the Moshi instance. It also records
 * in a bit mask whether the two nullable fields appeared at all. After the object ends, it either
 * calls the class constructor directly or uses the reflective default-argument constructor, which
 * is cached. toJson writes all sixteen properties in a fixed order.
 */
package com.naver.series.common.ui.purchase

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class RefundLayoutBindingModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RefundLayoutBindingModel>() {
    /**
     * The position of each name here is the index that selectName returns, and the branches in
     * fromJson depend on it. Reordering, inserting or removing a name without updating those
     * branches would store values in the wrong variables.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("title", "totalVolumeCount",
            "buyType", "purchaseDate", "totalUsePassCount", "totalUseTicketCount",
            "invalidRefundPassCount", "invalidRefundTicketCount", "usageVolumeCount",
            "usagePassCount", "usageTicketCount", "refundPassCount", "refundTicketCount",
            "volumeUnitName", "refundDate", "lendRightDayCount")
    /**
     * One String adapter serves all four String properties: title, buyType, volumeUnitName and
     * refundDate's neighbour volumeUnitName included, even though it is labelled "title".
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "title")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "totalVolumeCount")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "purchaseDate")
    /**
     * javaObjectType asks for the boxed Long, so this adapter can return and write null. The Int
     * adapter below works the same way, which is why a JSON null is allowed for these two fields.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
            emptySet(), "refundDate")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "lendRightDayCount")

    /**
     * This starts null and is filled on the first fromJson call that needs defaults. Volatile
     * makes that write visible to other threads. Concurrent first calls may each perform the
     * lookup, but they all obtain the same constructor, so whichever write lands last does no
     * harm.
     */
    @Volatile
    private var cachedConstructor: Constructor<RefundLayoutBindingModel>? = null

    /**
     * Produces "GeneratedJsonAdapter(RefundLayoutBindingModel)"; the 46 is only an initial buffer
     * capacity.
     */
    override fun toString(): String = StringBuilder(46).append("GeneratedJsonAdapter(").append("RefundLayoutBindingModel").append(')').toString()

    /**
     * Each property starts as null, meaning "not seen yet". For the fourteen required fields, a
     * null value in the JSON throws immediately, while a missing key throws only after the whole
     * object has been read.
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
        // The next token must be the start of an object, otherwise the reader throws before any
        // field is read.
        reader.beginObject()
        // A cleared bit marks a defaulted property that was present in the JSON
        var mask = 0xffffffff.toInt()
        // If a key appears more than once, each occurrence is decoded and the last value wins.
        while(reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed together with their whole value, including nested
                    // objects or arrays, so extra server fields are ignored rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // The same pattern holds for each required field: an explicit JSON null is
                    // rejected right here, naming the property and the reader's path in the error.
                    title = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("title", "title", reader)
                }
                1 -> {
                    totalVolumeCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalVolumeCount", "totalVolumeCount",
                                    reader)
                }
                2 -> {
                    buyType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("buyType", "buyType", reader)
                }
                3 -> {
                    purchaseDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                }
                4 -> {
                    totalUsePassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalUsePassCount", "totalUsePassCount",
                                    reader)
                }
                5 -> {
                    totalUseTicketCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("totalUseTicketCount", "totalUseTicketCount",
                                    reader)
                }
                6 -> {
                    invalidRefundPassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("invalidRefundPassCount",
                                    "invalidRefundPassCount", reader)
                }
                7 -> {
                    invalidRefundTicketCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("invalidRefundTicketCount",
                                    "invalidRefundTicketCount", reader)
                }
                8 -> {
                    usageVolumeCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("usageVolumeCount", "usageVolumeCount", reader)
                }
                9 -> {
                    usagePassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("usagePassCount", "usagePassCount", reader)
                }
                10 -> {
                    usageTicketCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("usageTicketCount", "usageTicketCount", reader)
                }
                11 -> {
                    refundPassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refundPassCount", "refundPassCount", reader)
                }
                12 -> {
                    refundTicketCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("refundTicketCount", "refundTicketCount",
                                    reader)
                }
                13 -> {
                    volumeUnitName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("volumeUnitName", "volumeUnitName", reader)
                }
                14 -> {
                    // Bit 14, 0x4000, is cleared even when the JSON value is an explicit null. In
                    // that case null is passed to the constructor instead of the property's
                    // default.
                    refundDate = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0xffffbfff.toInt()
                }
                15 -> {
                    lendRightDayCount = nullableIntAdapter.fromJson(reader)
                    // Bit 15, 0x8000, tracks lendRightDayCount in the same way.
                    mask = mask and 0xffff7fff.toInt()
                }
            }
        }
        reader.endObject()
        // The value 0xffff3fff means both bits 14 and 15 were cleared, so every argument is known
        // and the plain constructor can be used. Example: JSON with refundDate but without
        // lendRightDayCount leaves the mask at 0xffff7fff... rather 0xffffbfff. That differs from
        // 0xffff3fff, so the else branch runs and bit 15 is still set there.
        return if (mask == 0xffff3fff.toInt()) {
            RefundLayoutBindingModel(
                title = title ?: throw Util.missingProperty("title", "title", reader),
                    totalVolumeCount = totalVolumeCount ?: throw Util.missingProperty("totalVolumeCount",
                            "totalVolumeCount", reader),
                    buyType = buyType ?: throw Util.missingProperty("buyType", "buyType", reader),
                    purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate",
                            reader),
                    totalUsePassCount = totalUsePassCount ?: throw Util.missingProperty("totalUsePassCount",
                            "totalUsePassCount", reader),
                    totalUseTicketCount = totalUseTicketCount ?: throw Util.missingProperty("totalUseTicketCount",
                            "totalUseTicketCount", reader),
                    invalidRefundPassCount = invalidRefundPassCount ?:
                            throw Util.missingProperty("invalidRefundPassCount", "invalidRefundPassCount", reader),
                    invalidRefundTicketCount = invalidRefundTicketCount ?:
                            throw Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount",
                            reader),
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
            // This is the Kotlin default-argument constructor. It takes the sixteen property
            // types, then an Int mask, then the marker type. Its parameter list must match the
            // class's primary constructor exactly, or getDeclaredConstructor throws
            // NoSuchMethodException.
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<RefundLayoutBindingModel> = this.cachedConstructor ?:
            RefundLayoutBindingModel::class.java.getDeclaredConstructor(String::class.java,
                    Int::class.java, String::class.java, Long::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Int::class.java, Int::class.java, Int::class.java,
                    Int::class.java, Int::class.java, Int::class.java, String::class.java,
                    Long::class.javaObjectType, Int::class.javaObjectType, Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Arguments are passed positionally in declaration order. The mask tells the
            // constructor which parameters to replace with their declared defaults, and the
            // trailing null fills the marker slot. Required fields still throw missingProperty
            // here if their key never appeared.
            localConstructor.newInstance(
                title ?: throw Util.missingProperty("title", "title", reader),
                    totalVolumeCount ?: throw Util.missingProperty("totalVolumeCount", "totalVolumeCount",
                    reader),
                    buyType ?: throw Util.missingProperty("buyType", "buyType", reader),
                    purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                    totalUsePassCount ?: throw Util.missingProperty("totalUsePassCount", "totalUsePassCount",
                    reader),
                    totalUseTicketCount ?: throw Util.missingProperty("totalUseTicketCount",
                    "totalUseTicketCount", reader),
                    invalidRefundPassCount ?: throw Util.missingProperty("invalidRefundPassCount",
                    "invalidRefundPassCount", reader),
                    invalidRefundTicketCount ?: throw
                    Util.missingProperty("invalidRefundTicketCount", "invalidRefundTicketCount",
                    reader),
                    usageVolumeCount ?: throw Util.missingProperty("usageVolumeCount", "usageVolumeCount", reader),
                    usagePassCount ?: throw Util.missingProperty("usagePassCount", "usagePassCount", reader),
                    usageTicketCount ?: throw Util.missingProperty("usageTicketCount", "usageTicketCount",
                    reader),
                    refundPassCount ?: throw Util.missingProperty("refundPassCount", "refundPassCount", reader),
                    refundTicketCount ?: throw Util.missingProperty("refundTicketCount", "refundTicketCount",
                    reader),
                    volumeUnitName ?: throw Util.missingProperty("volumeUnitName", "volumeUnitName", reader),
                    refundDate,
                    lendRightDayCount,
                    mask,
                    null
            )
        }
    }

    /**
     * A null model is refused outright. Callers that need to write null must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: RefundLayoutBindingModel?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
                }

        // All sixteen names are always written. For refundDate and lendRightDayCount holding null,
        // the nullable adapters write a JSON null, which the JsonWriter drops together with the
        // name unless it is set to serialize nulls.
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("totalVolumeCount")
        intAdapter.toJson(writer, value.totalVolumeCount)
        writer.name("buyType")
        stringAdapter.toJson(writer, value.buyType)
        writer.name("purchaseDate")
        longAdapter.toJson(writer, value.purchaseDate)
        writer.name("totalUsePassCount")
        intAdapter.toJson(writer, value.totalUsePassCount)
        writer.name("totalUseTicketCount")
        intAdapter.toJson(writer, value.totalUseTicketCount)
        writer.name("invalidRefundPassCount")
        intAdapter.toJson(writer, value.invalidRefundPassCount)
        writer.name("invalidRefundTicketCount")
        intAdapter.toJson(writer, value.invalidRefundTicketCount)
        writer.name("usageVolumeCount")
        intAdapter.toJson(writer, value.usageVolumeCount)
        writer.name("usagePassCount")
        intAdapter.toJson(writer, value.usagePassCount)
        writer.name("usageTicketCount")
        intAdapter.toJson(writer, value.usageTicketCount)
        writer.name("refundPassCount")
        intAdapter.toJson(writer, value.refundPassCount)
        writer.name("refundTicketCount")
        intAdapter.toJson(writer, value.refundTicketCount)
        writer.name("volumeUnitName")
        stringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("refundDate")
        nullableLongAdapter.toJson(writer, value.refundDate)
        writer.name("lendRightDayCount")
        nullableIntAdapter.toJson(writer, value.lendRightDayCount)
        writer.endObject()
    }
}
