package com.naver.series.data.model.network.reward

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Reads and writes RewardPopupMessageResponse. pieceCount is required, so no mask or reflective
 * constructor is needed.
 */
class RewardPopupMessageResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RewardPopupMessageResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.a(
        "pieceCount"
    )

    private val intAdapter: JsonAdapter<Int> = moshi.f(Int::class.javaPrimitiveType!!, emptySet(), "pieceCount")

    override fun fromJson(reader: JsonReader): RewardPopupMessageResponse {
        // Stays null until a non-null value is read, so the check after the loop can detect a
        // missing key.
        var pieceCount: Int? = null
            reader.m()
            while (reader.q()) {
                when (reader.P(this.options)) {
                    -1 -> {
                        reader.U()
                        reader.Z()
                    }
                    0 -> {
                        pieceCount = intAdapter.fromJson(reader)
                        // An explicit JSON null fails here, before the missing-key check below.
                        if (pieceCount == null) {
                            throw Util.y("pieceCount", "pieceCount", reader)
                        }
                    }
                }
            }
            reader.o()
            return if (pieceCount != null) {
                RewardPopupMessageResponse(
                        pieceCount
                )
            } else {
                // Reached only when the pieceCount key never appeared.
                throw Util.p("pieceCount", "pieceCount", reader)
            }

    }

    override fun toJson(writer: JsonWriter, value_: RewardPopupMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            // Always writes exactly one key, pieceCount.
            writer.n()
            writer.v("pieceCount")
            intAdapter.toJson(writer, value_.pieceCount)
            writer.r()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RewardPopupMessageResponse)".toString()
    }
}
