/*
 * Converts PurchaseHistoryVolumesResultVO to and from JSON with Moshi. The constructor looks up
 * one delegate adapter per property from the given Moshi. fromJson reads the object's keys,
 * matches each against options by index, passes the value to that property's delegate, and builds
 * the data class once the object closes. toJson writes both keys in a fixed order through the same
 * delegates. Both properties are required and may not be null.
 */
package com.naver.series.my.model

import com.naver.series.my.purchase.model.PurchaseHistoryVO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PurchaseHistoryVolumesResultVOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PurchaseHistoryVolumesResultVO>() {

    /**
     * The positions here (0 purchaseHistory, 1 purchaseVolumeList) must match the branch numbers
     * in fromJson's when.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("purchaseHistory",
            "purchaseVolumeList")

    private val purchaseHistoryAdapter: JsonAdapter<PurchaseHistoryVO> =
            moshi.adapter(PurchaseHistoryVO::class.java, emptySet(), "purchaseHistory")

    /**
     * Types.newParameterizedType builds List<PurchaseVolumeVO>, so each list element is read
     * through whatever adapter Moshi resolves for PurchaseVolumeVO.
     */
    private val purchaseVolumeListAdapter: JsonAdapter<List<PurchaseVolumeVO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PurchaseVolumeVO::class.java),
            emptySet(), "purchaseVolumeList")

    override fun toString(): String = "GeneratedJsonAdapter(${"PurchaseHistoryVolumesResultVO"})"

    override fun fromJson(reader: JsonReader): PurchaseHistoryVolumesResultVO {
        // These stay null until their key is read, so null after the loop means the key never
        // appeared. If a key appears twice, the later value wins.
        var purchaseHistory: PurchaseHistoryVO? = null
        var purchaseVolumeList: List<PurchaseVolumeVO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails right here with unexpectedNull, which is separate
                // from a key that is absent.
                0 -> purchaseHistory =
                        purchaseHistoryAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseHistory",
                                "purchaseHistory", reader)
                1 -> purchaseVolumeList =
                        purchaseVolumeListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("purchaseVolumeList",
                                "purchaseVolumeList", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader in step, so unknown
                    // keys are ignored instead of causing a failure.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key throws missingProperty. For example, {"purchaseHistory":{...}} on its own
        // fails on purchaseVolumeList.
        return PurchaseHistoryVolumesResultVO(
            purchaseHistory = purchaseHistory ?: throw Util.missingProperty("purchaseHistory",
                "purchaseHistory", reader),
            purchaseVolumeList = purchaseVolumeList ?: throw Util.missingProperty(
                "purchaseVolumeList", "purchaseVolumeList", reader)
        )
    }

    /**
     * A null value is rejected, so callers must wrap this adapter with nullSafe() to write
     * nullable values.
     */
    override fun toJson(writer: JsonWriter, value_: PurchaseHistoryVolumesResultVO?) {
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("purchaseHistory")
        purchaseHistoryAdapter.toJson(writer, value_.purchaseHistory)
        writer.name("purchaseVolumeList")
        purchaseVolumeListAdapter.toJson(writer, value_.purchaseVolumeList)
        writer.endObject()
    }
}
