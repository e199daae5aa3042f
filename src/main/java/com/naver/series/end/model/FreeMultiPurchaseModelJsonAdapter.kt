/*
 * Converts FreeMultiPurchaseModel to and from a JSON object with Moshi, using one child adapter
 * per property type. fromJson reads named fields in any order and skips unknown ones. It rejects a
 * null or absent value for the four required fields, while an int bit mask records whether
 * brazeEventList appeared. If it appeared, the primary constructor is called; if not, a defaults
 * constructor found by reflection and cached in constructorRef receives the mask. toJson writes
 * all five fields through writeModel.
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

class FreeMultiPurchaseModelJsonAdapter(moshi: Moshi) : JsonAdapter<FreeMultiPurchaseModel>() {

    /**
     * The position of each name in this list is what selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options = JsonReader.Options.of(
        "rightEndDate",
        "rightStartDate",
        "useType",
        "volumeNo",
        "brazeEventList"
    )

    /**
     * Shared by both date fields; the last argument names the field for Moshi's error messages.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "rightEndDate")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "useType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "volumeNo")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java),
        emptySet(),
        "brazeEventList"
    )

    // Synthetic defaults constructor, looked up once when a default value is needed
    @Volatile
    private var constructorRef: Constructor<FreeMultiPurchaseModel>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(".plus("FreeMultiPurchaseModel").plus(')')
    }

    override fun toJson(writer: JsonWriter, value: FreeMultiPurchaseModel?) {
        writeModel(writer, value)
    }

    override fun fromJson(reader: JsonReader): FreeMultiPurchaseModel {
        var rightEndDate: Long? = null
        var rightStartDate: Long? = null
        var useType: String? = null
        var volumeNo: Int? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        // All bits set means no optional parameter has been supplied yet; only bit 4 (0x10, the
        // fifth parameter, brazeEventList) is ever cleared.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    rightEndDate = longAdapter.fromJson(reader)
                    // An explicit JSON null fails here, while an absent key is caught later by
                    // missingProperty.
                    if (rightEndDate == null) {
                        throw Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
                    }
                }
                1 -> {
                    rightStartDate = longAdapter.fromJson(reader)
                    if (rightStartDate == null) {
                        throw Util.unexpectedNull("rightStartDate", "rightStartDate", reader)
                    }
                }
                2 -> {
                    useType = stringAdapter.fromJson(reader)
                    if (useType == null) {
                        throw Util.unexpectedNull("useType", "useType", reader)
                    }
                }
                3 -> {
                    volumeNo = intAdapter.fromJson(reader)
                    if (volumeNo == null) {
                        throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                    }
                }
                4 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null
                    // counts as supplied.
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffef is -1 with bit 4 cleared. For example, a body with "brazeEventList": null
        // takes this branch and passes null, while omitting the key keeps mask at -1 and goes to
        // the else branch.
        return if (mask == 0xffffffef.toInt()) {
            FreeMultiPurchaseModel(
                rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                rightStartDate ?: throw Util.missingProperty(
                    "rightStartDate",
                    "rightStartDate",
                    reader
                ),
                useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                brazeEventList
            )
        } else {
            // The parameter types must mirror the model's constructor plus a trailing int mask and
            // the marker type, or getDeclaredConstructor throws. Concurrent first calls may each
            // do the lookup, and the volatile field makes the stored result visible to other
            // threads.
            val localConstructor = this.constructorRef
                ?: FreeMultiPurchaseModel::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType, Long::class.javaPrimitiveType, String::class.java, Int::class.javaPrimitiveType,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    this.constructorRef = it
                }
            // Because bit 4 is still set in mask, the constructor uses the declared default for
            // brazeEventList; the final null fills the marker slot.
            localConstructor.newInstance(
                rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                rightStartDate ?: throw Util.missingProperty(
                    "rightStartDate",
                    "rightStartDate",
                    reader
                ),
                useType ?: throw Util.missingProperty("useType", "useType", reader),
                volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                brazeEventList,
                mask,
                null
            )
        }
    }

    fun writeModel(writer: JsonWriter, value: FreeMultiPurchaseModel?) {
        if (value == null) {
            // A null model has no object form here, so callers that need null output must wrap
            // this adapter with nullSafe().
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // All five names are written every time, in a fixed order.
        writer.beginObject()
        writer.name("rightEndDate")
        longAdapter.toJson(writer, value.rightEndDate)
        writer.name("rightStartDate")
        longAdapter.toJson(writer, value.rightStartDate)
        writer.name("useType")
        stringAdapter.toJson(writer, value.useType)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value.brazeEventList)
        writer.endObject()
    }
}
