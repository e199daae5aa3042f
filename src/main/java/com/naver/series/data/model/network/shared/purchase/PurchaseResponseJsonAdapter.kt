/*
 * Converts the JSON object of a purchase response to and from PurchaseResponse with the Moshi
 * library, handing each field's value to a child adapter taken from the Moshi instance at
 * construction. fromJson reads keys in any order into local nullable holders. It then builds the
 * object through one of two constructors, depending on whether brazeEventList appeared. toJson
 * writes all eight keys back in a fixed order. Beyond the child adapters, the only state is a
 * reflective constructor that is cached and shared across calls.
 */
package com.naver.series.data.model.network.shared.purchase

import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseResponse>() {
    /**
     * Key names in the index order that selectName returns, so each branch in fromJson's when must
     * match its position here; reordering this list without the branches would route values into
     * the wrong fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "availableRight",
            "freeTicketType",
            "purchaseSequence",
            "purchaseType",
            "ticketType",
            "useSequence",
            "volumeNo",
            "brazeEventList"
        )
    private val availableRightAdapter: JsonAdapter<PurchaseResponse.AvailableRight> =
        moshi.adapter(PurchaseResponse.AvailableRight::class.java, emptySet(), "availableRight")
    /**
     * Shared by freeTicketType and ticketType, the two string fields that may stay null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "freeTicketType")
    /**
     * Used for both purchaseSequence and useSequence.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "purchaseSequence")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "purchaseType")
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "volumeNo")
    private val nullableListOfBrazeEventResponseAdapter: JsonAdapter<List<BrazeEventResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                BrazeEventResponse::class.java
            ), emptySet(), "brazeEventList"
        )

    @Volatile
    private var constructorRef: Constructor<PurchaseResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PurchaseResponse"})"

    override fun fromJson(reader: JsonReader): PurchaseResponse {
        reader.beginObject()
        // Bit 7 tracks brazeEventList, the only property here with a default; a set bit asks the
        // defaults constructor to substitute that default. All bits start set, so the field counts
        // as unsupplied until its key is read.
        var mask = 0xffffffff.toInt()
        var availableRight: PurchaseResponse.AvailableRight? = null
        var freeTicketType: String? = null
        var purchaseSequence: Long? = null
        var purchaseType: String? = null
        var ticketType: String? = null
        var useSequence: Long? = null
        var volumeNo: Int? = null
        var brazeEventList: List<BrazeEventResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are dropped: the name and its whole value, nested or not, are
                    // skipped so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // A required field that is present but null fails here with unexpectedNull, while
                // an absent one is caught after the loop by missingProperty; a repeated key simply
                // overwrites the earlier value.
                0 -> availableRight =
                    availableRightAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "availableRight",
                        "availableRight",
                        reader
                    )
                1 -> freeTicketType = nullableStringAdapter.fromJson(reader)
                2 -> purchaseSequence =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseSequence",
                        "purchaseSequence",
                        reader
                    )
                3 -> purchaseType =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "purchaseType",
                        "purchaseType",
                        reader
                    )
                4 -> ticketType = nullableStringAdapter.fromJson(reader)
                5 -> useSequence =
                    longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "useSequence",
                        "useSequence",
                        reader
                    )
                6 -> volumeNo =
                    intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                7 -> {
                    brazeEventList = nullableListOfBrazeEventResponseAdapter.fromJson(reader)
                    // Clears bit 7 even when the value read is JSON null, so an explicit null is
                    // kept rather than replaced by the default: 0xffffffff and 0xffffff7f gives
                    // 0xffffff7f, which selects the primary constructor below.
                    mask = mask and 0xffffff7f.toInt()
                }
            }
        }
        reader.endObject()
        // All defaulted fields present: use the primary constructor; otherwise the synthetic defaults constructor.
        return if (mask == 0xffffff7f.toInt()) {
            PurchaseResponse(
                availableRight = availableRight ?: throw Util.missingProperty(
                    "availableRight",
                    "availableRight",
                    reader
                ),
                freeTicketType = freeTicketType,
                purchaseSequence = purchaseSequence ?: throw Util.missingProperty(
                    "purchaseSequence",
                    "purchaseSequence",
                    reader
                ),
                purchaseType = purchaseType ?: throw Util.missingProperty(
                    "purchaseType",
                    "purchaseType",
                    reader
                ),
                ticketType = ticketType,
                useSequence = useSequence ?: throw Util.missingProperty("useSequence", "useSequence", reader),
                volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                brazeEventList = brazeEventList
            )
        } else {
            // Parameter types must match the synthetic constructor exactly: the eight properties,
            // then the Int mask, then the marker type; a change to PurchaseResponse's properties
            // needs the same change here and in newInstance.
            val localConstructor: Constructor<PurchaseResponse> =
                this.constructorRef ?: PurchaseResponse::class.java.getDeclaredConstructor(
                    PurchaseResponse.AvailableRight::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Int::class.javaPrimitiveType,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Passing the unchanged all-ones mask makes the constructor use PurchaseResponse's own
            // default for brazeEventList, while the required-field checks in the arguments still
            // run first; the trailing null fills the marker slot.
            localConstructor.newInstance(
                availableRight ?: throw Util.missingProperty("availableRight", "availableRight", reader),
                freeTicketType,
                purchaseSequence ?: throw Util.missingProperty(
                    "purchaseSequence",
                    "purchaseSequence",
                    reader
                ),
                purchaseType ?: throw Util.missingProperty("purchaseType", "purchaseType", reader),
                ticketType,
                useSequence ?: throw Util.missingProperty("useSequence", "useSequence", reader),
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                brazeEventList,
                mask,
                null
            )
        }
    }

    /**
     * Writes every key, nullable ones included, in the same order as options; a null
     * PurchaseResponse itself is refused, so callers that need null support must wrap the adapter
     * with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("availableRight")
        availableRightAdapter.toJson(writer, value_.availableRight)
        writer.name("freeTicketType")
        nullableStringAdapter.toJson(writer, value_.freeTicketType)
        writer.name("purchaseSequence")
        longAdapter.toJson(writer, value_.purchaseSequence)
        writer.name("purchaseType")
        stringAdapter.toJson(writer, value_.purchaseType)
        writer.name("ticketType")
        nullableStringAdapter.toJson(writer, value_.ticketType)
        writer.name("useSequence")
        longAdapter.toJson(writer, value_.useSequence)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("brazeEventList")
        nullableListOfBrazeEventResponseAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }
}
