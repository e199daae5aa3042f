package com.naver.series.data.model.network.home

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PostPromotionsContentsChurnParticipateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<PostPromotionsContentsChurnParticipateResponse>() {
    /**
     * Each branch in fromJson matches a name's position in this list, from 0 for selectType to 4
     * for missionEndDate, so change both together.
     */
    private val options: JsonReader.Options = JsonReader.Options.a("selectType", "contentsNo",
        "issuedPassCount", "missionPassCount", "missionEndDate")

    private val stringAdapter: JsonAdapter<String> = moshi.f(String::class.java, emptySet(),
        "selectType")

    /**
     * The required Int uses the primitive type; optional ones use the boxed type so null can be
     * read.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType, emptySet(),
        "contentsNo")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.f(Int::class.javaObjectType,
        emptySet(), "issuedPassCount")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.f(String::class.java,
        emptySet(), "missionEndDate")

    /**
     * 68 is the exact length: 21 for the prefix, 46 for the class name and 1 for the closing
     * parenthesis.
     */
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
        reader.m()
        while (reader.q()) {
            when (reader.P(options)) {
            0 -> {
                selectType = stringAdapter.fromJson(reader)
                // A key that is present with a null value fails here.
                if (selectType == null) {
                    throw Util.y("selectType", "selectType", reader)
                }

            }
           1 -> {
                contentsNo = intAdapter.fromJson(reader)
                if (contentsNo == null) {
                    throw Util.y("contentsNo", "contentsNo", reader)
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
                reader.U()
                reader.Z()
            }
        }
           }
        reader.o()

        // Required keys that never appeared are still null here and throw; optional fields stay
        // null.
        return PostPromotionsContentsChurnParticipateResponse(selectType = selectType
            ?: throw Util.p("selectType", "selectType", reader), contentsNo = contentsNo
            ?: throw Util.p("contentsNo", "contentsNo", reader), issuedPassCount = issuedPassCount,
            missionPassCount = missionPassCount, missionEndDate = missionEndDate)
    }

    override fun toJson(writer: JsonWriter, value: PostPromotionsContentsChurnParticipateResponse?) {
        // Null values are refused; wrap the adapter with nullSafe() to write them.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.n()
        writer.v("selectType")
        stringAdapter.toJson(writer, value.selectType)
        writer.v("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.v("issuedPassCount")
        nullableIntAdapter.toJson(writer, value.issuedPassCount)
        writer.v("missionPassCount")
        nullableIntAdapter.toJson(writer, value.missionPassCount)
        writer.v("missionEndDate")
        nullableStringAdapter.toJson(writer, value.missionEndDate)
        writer.r()
    }
}
