/*
 * Converts ApiPurchaseResponse to and from JSON with Moshi, reading each property through a
 * per-type adapter built once in the constructor. fromJson reads the object key by key, rejects
 * explicit nulls for required properties and skips unknown keys. It then builds the result through
 * the primary constructor, or through the reflective default-argument constructor cached in
 * constructorRef when brazeEventList never appeared. toJson writes all eight properties in a fixed
 * order.
 */
package com.naver.series.end.model

import com.naver.series.data.model.braze.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ApiPurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApiPurchaseResponse>() {
    /**
     * The order of these names fixes the indices selectName returns, so the when branches in
     * fromJson must keep the same order; a new key needs both a name here and a branch there.
     */
    private val options = JsonReader.Options.of("availableRight", "freeTicketType",
            "purchaseSequence", "purchaseType", "ticketType", "useSequence", "volumeNo",
            "brazeEventList")

    private val availableRightAdapter =
        moshi.adapter<ApiContentsDetailVolumeRight>(ApiContentsDetailVolumeRight::class.java,
            emptySet(), "availableRight")

    /**
     * Shared by freeTicketType and ticketType, whose results are stored without a null check, so
     * an explicit JSON null stays null.
     */
    private val nullableStringAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "freeTicketType")

    /**
     * Shared by purchaseSequence and useSequence; fromJson throws if either reads as null.
     */
    private val longAdapter = moshi.adapter<Long>(Long::class.javaPrimitiveType, emptySet(),
            "purchaseSequence")

    /**
     * Same String type as nullableStringAdapter, but fromJson throws when it returns null for
     * purchaseType.
     */
    private val purchaseTypeAdapter = moshi.adapter<String>(String::class.java, emptySet(),
            "purchaseType")

    private val intAdapter = moshi.adapter<Int>(Int::class.javaPrimitiveType, emptySet(),
            "volumeNo")

    private val brazeEventListAdapter = moshi.adapter<List<BrazeEventEntity>>(
            Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java),
            emptySet(), "brazeEventList")

    @Volatile
    private var constructorRef: Constructor<ApiPurchaseResponse>? = null

    override fun fromJson(reader: JsonReader): ApiPurchaseResponse {
        // Bit 7 stands for brazeEventList, the eighth constructor parameter, and is cleared only
        // when that key is read. Example: a body with "brazeEventList": null clears it, giving
        // 0xFFFFFF7F, so null goes to the primary constructor instead of the default.
        var mask0 = -1
        var availableRight: ApiContentsDetailVolumeRight? = null
        var freeTicketType: String? = null
        var purchaseSequence: Long? = null
        var purchaseType: String? = null
        var ticketType: String? = null
        var useSequence: Long? = null
        var volumeNo: Int? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, since each branch only reassigns its
            // local.
            when (reader.selectName(options)) {
                0 -> {
                    availableRight = availableRightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "availableRight", "availableRight", reader)
                }
                1 -> freeTicketType = nullableStringAdapter.fromJson(reader)
                2 -> {
                    purchaseSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "purchaseSequence", "purchaseSequence", reader)
                }
                3 -> {
                    purchaseType = purchaseTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "purchaseType", "purchaseType", reader)
                }
                4 -> ticketType = nullableStringAdapter.fromJson(reader)
                5 -> {
                    useSequence = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "useSequence", "useSequence", reader)
                }
                6 -> {
                    volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "volumeNo", "volumeNo", reader)
                }
                7 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xFFFFFF7F.toInt()
                }
                -1 -> {
                    // For a name not in options, both the name and its value are consumed so the
                    // loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // On either path, a required property whose key never appeared makes missingProperty
        // throw, naming that key.
        if (mask0 == 0xFFFFFF7F.toInt()) {
            return ApiPurchaseResponse(availableRight ?: throw Util.missingProperty("availableRight",
                    "availableRight", reader), freeTicketType, purchaseSequence ?: throw Util.missingProperty(
                    "purchaseSequence", "purchaseSequence", reader), purchaseType ?:
                    throw Util.missingProperty("purchaseType", "purchaseType", reader),
                    ticketType, useSequence ?: throw Util.missingProperty("useSequence",
                    "useSequence", reader), volumeNo ?: throw Util.missingProperty("volumeNo",
                    "volumeNo", reader), brazeEventList)
        } else {
            // brazeEventList was absent: use the synthetic constructor that applies default values
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ApiPurchaseResponse::class.java.getDeclaredConstructor(
                        ApiContentsDetailVolumeRight::class.java, String::class.java,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        Long::class.javaPrimitiveType, Int::class.javaPrimitiveType,
                        List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            // Arguments match the lookup above: the eight properties, then mask0 with bit 7 still
            // set so the constructor uses brazeEventList's default, then null for the marker slot.
            // Required properties are checked first, so a missing one throws before newInstance
            // runs.
            return localConstructor.newInstance(
                    availableRight ?: throw Util.missingProperty("availableRight", "availableRight", reader),
                    freeTicketType, purchaseSequence ?: throw Util.missingProperty("purchaseSequence",
                            "purchaseSequence", reader), purchaseType ?: throw Util.missingProperty(
                    "purchaseType", "purchaseType", reader), ticketType, useSequence ?: throw Util.missingProperty(
                    "useSequence", "useSequence", reader), volumeNo ?: throw Util.missingProperty(
                    "volumeNo", "volumeNo", reader),
                    brazeEventList, mask0,  null)
        }
    }

    override fun toJson(writer: JsonWriter, value: ApiPurchaseResponse?) {
        // A null value is rejected instead of written as JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property is written in the same order as options, with no check against
        // brazeEventList's default.
        writer.beginObject()
        writer.name("availableRight")
        availableRightAdapter.toJson(writer, value.availableRight)
        writer.name("freeTicketType")
        nullableStringAdapter.toJson(writer, value.freeTicketType)
        writer.name("purchaseSequence")
        longAdapter.toJson(writer, value.purchaseSequence)
        writer.name("purchaseType")
        purchaseTypeAdapter.toJson(writer, value.purchaseType)
        writer.name("ticketType")
        nullableStringAdapter.toJson(writer, value.ticketType)
        writer.name("useSequence")
        longAdapter.toJson(writer, value.useSequence)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value.brazeEventList)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApiPurchaseResponse)"
}
