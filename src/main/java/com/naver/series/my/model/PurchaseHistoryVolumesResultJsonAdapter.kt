/*
 * Converts PurchaseHistoryVolumesResult to and from a JSON object keyed purchaseHistory and
 * purchaseVolumeList. The constructor looks up child adapters once, and both directions hand each
 * field to them. On reading, keys may come in any order, unknown keys are ignored, and both fields
 * must be present and non-null.
 */
package com.naver.series.my.model

import com.naver.series.my.purchase.model.PurchaseHistory
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryVolumesResultJsonAdapter(moshi: Moshi) : JsonAdapter<PurchaseHistoryVolumesResult>() {

    /**
     * selectName returns the position in this list, so 0 is purchaseHistory and 1 is
     * purchaseVolumeList; reordering names means reordering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistory", "purchaseVolumeList")
    private val purchaseHistoryAdapter: JsonAdapter<PurchaseHistory> = moshi.adapter(PurchaseHistory::class.java, setOf(), "purchaseHistory")
    /**
     * The parameterized List<PurchaseVolume> type makes Moshi decode each element as a
     * PurchaseVolume.
     */
    private val purchaseVolumeListAdapter: JsonAdapter<List<PurchaseVolume>> = moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseVolume::class.java), setOf(), "purchaseVolumeList")

    override fun toJson(writer: JsonWriter, value: PurchaseHistoryVolumesResult?) {
        writeResult(writer, value)
    }

    override fun fromJson(reader: JsonReader): PurchaseHistoryVolumesResult {
        reader.beginObject()
        var purchaseHistory: PurchaseHistory? = null
        var purchaseVolumeList: List<PurchaseVolume>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key, skipName and skipValue consume the name and its whole
                    // value, nested or not, keeping the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A null from the adapter fails at once; a repeated key just overwrites the
                    // earlier value.
                    purchaseHistory = purchaseHistoryAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseHistory", "purchaseHistory", reader)
                }
                1 -> {
                    purchaseVolumeList = purchaseVolumeListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseVolumeList", "purchaseVolumeList", reader)
                }
            }
        }
        reader.endObject()
        // Absent keys are caught only after the object closes: {"purchaseVolumeList":[]} alone
        // reaches here with purchaseHistory null and throws missingProperty.
        return PurchaseHistoryVolumesResult(
            purchaseHistory = purchaseHistory ?: throw Util.missingProperty("purchaseHistory", "purchaseHistory", reader),
            purchaseVolumeList = purchaseVolumeList ?: throw Util.missingProperty("purchaseVolumeList", "purchaseVolumeList", reader)
        )
    }

    fun writeResult(writer: JsonWriter, value: PurchaseHistoryVolumesResult?) {
        // A null value is rejected before anything is written, so the writer is never left inside
        // a half-open object.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseHistory")
        purchaseHistoryAdapter.toJson(writer, value.purchaseHistory)
        writer.name("purchaseVolumeList")
        purchaseVolumeListAdapter.toJson(writer, value.purchaseVolumeList)
        writer.endObject()
    }

    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(").append("PurchaseHistoryVolumesResult").append(')')
    }
}
