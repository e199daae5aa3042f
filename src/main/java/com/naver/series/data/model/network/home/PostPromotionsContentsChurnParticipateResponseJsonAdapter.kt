/*
 * Converts PostPromotionsContentsChurnParticipateResponse to and from JSON with Moshi, using one
 * delegate adapter per field type resolved in the constructor. fromJson collects values into local
 * nullable variables and builds the object only after the whole JSON object is read, while toJson
 * writes the five keys in a fixed order.
 */
package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostPromotionsContentsChurnParticipateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostPromotionsContentsChurnParticipateResponse>() {
    /**
     * Positions here are the indices selectName returns and the when branches in fromJson match,
     * so reordering these names means reordering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("selectType", "contentsNo",
        "issuedPassCount", "missionPassCount", "missionEndDate")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "selectType")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
        "contentsNo")

    /**
     * Uses the boxed Integer type so a JSON null reads as Kotlin null, where the primitive
     * intAdapter would fail.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
        emptySet(), "issuedPassCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "missionEndDate")

    override fun toString(): String = buildString(68) {
        append("GeneratedJsonAdapter(").append("PostPromotionsContentsChurnParticipateResponse").
        append(')')
            }

    override fun fromJson(reader: JsonReader): PostPromotionsContentsChurnParticipateResponse {
        var selectType: String? = null
        var contentsNo: Int? = null
        var issuedPassCount: Int? = null
        var missionPassCount: Int? = null
        var missionEndDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped, so extra payload fields are ignored; a
            // repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
            0 -> {
                selectType = stringAdapter.fromJson(reader)
                // An explicit JSON null for a required field fails here, reported at the reader's
                // current path.
                if (selectType == null) {
                    throw Util.unexpectedNull("selectType", "selectType", reader)
                }

            }
           1 -> {
                contentsNo = intAdapter.fromJson(reader)
                if (contentsNo == null) {
                    throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }

            }
            2 -> {
                issuedPassCount = nullableIntAdapter.fromJson(reader)

            }

            3-> {
                missionPassCount = nullableIntAdapter.fromJson(reader)

            }
            4 -> {
                missionEndDate = nullableStringAdapter.fromJson(reader)

            }
            -1 -> {
                reader.skipName()
                reader.skipValue()
            }
        }
           }
        reader.endObject()

        // A required key absent from the object throws missingProperty, while absent optional keys
        // stay null.
        return PostPromotionsContentsChurnParticipateResponse(selectType = selectType
            ?: throw Util.missingProperty("selectType", "selectType", reader), contentsNo = contentsNo
            ?: throw Util.missingProperty("contentsNo", "contentsNo", reader), issuedPassCount = issuedPassCount,
            missionPassCount = missionPassCount, missionEndDate = missionEndDate)
    }

    override fun toJson(writer: JsonWriter, value: PostPromotionsContentsChurnParticipateResponse?) {
        // A null value is rejected rather than written as JSON null; callers that need that must
        // wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("selectType")
        stringAdapter.toJson(writer, value.selectType)
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        // Optional fields go to their adapters even when null, and whether the key then appears
        // depends on the writer's serializeNulls setting.
        writer.name("issuedPassCount")
        nullableIntAdapter.toJson(writer, value.issuedPassCount)
        writer.name("missionPassCount")
        nullableIntAdapter.toJson(writer, value.missionPassCount)
        writer.name("missionEndDate")
        nullableStringAdapter.toJson(writer, value.missionEndDate)
        writer.endObject()
    }
}
