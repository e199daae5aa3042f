/*
 * Converts StarScoreResult to and from a JSON object with five keys using Moshi. Adapters for Int,
 * Long, Float and Boolean are built once from the given Moshi instance and then reused. fromJson
 * reads the keys in any order into nullable locals and builds the result only if all five are
 * present. toJson writes the fields in a fixed order.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StarScoreResultJsonAdapter(moshi: Moshi) : JsonAdapter<StarScoreResult>() {
    /**
     * The position of each name here is the branch number that selectName returns in fromJson, so
     * reordering this list changes which field each branch fills.
     */
    private val options: JsonReader.Options = JsonReader.Options
            .of("contentsNo", "volumeNo", "starScoreParticipationCount", "starScoreAverage", "joinStarScore")

    /**
     * This one adapter reads and writes both contentsNo and volumeNo.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "starScoreParticipationCount")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "starScoreAverage")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "joinStarScore")

    override fun toString(): String = "GeneratedJsonAdapter(${"StarScoreResult"})"

    override fun fromJson(reader: JsonReader): StarScoreResult {
        // Each local stays null until its key is read, so a null after the loop means that key was
        // absent.
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var starScoreParticipationCount: Long? = null
        var starScoreAverage: Float? = null
        var joinStarScore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options.
            when (reader.selectName(options)) {
                // An explicit JSON null throws instead of being stored. If a key appears twice,
                // the later value overwrites the earlier one.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("volumeNo", "volumeNo", reader)
                2 -> starScoreParticipationCount = longAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("starScoreParticipationCount", "starScoreParticipationCount",
                            reader)
                3 -> starScoreAverage = floatAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("starScoreAverage", "starScoreAverage", reader)
                4 -> joinStarScore = booleanAdapter.fromJson(reader) ?: throw Util
                    .unexpectedNull("joinStarScore", "joinStarScore", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, nested objects or arrays included, so
                    // the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no default values: for example, a payload without joinStarScore throws
        // missingProperty here.
        return StarScoreResult(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                        reader),
                volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                starScoreParticipationCount = starScoreParticipationCount ?: throw Util
                .missingProperty("starScoreParticipationCount", "starScoreParticipationCount", reader),
                starScoreAverage = starScoreAverage ?: throw Util.missingProperty("starScoreAverage",
                        "starScoreAverage", reader),
                joinStarScore = joinStarScore ?: throw Util.missingProperty("joinStarScore",
                        "joinStarScore", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StarScoreResult?) {
        // A null value is rejected, so writing a nullable result requires wrapping this adapter
        // with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has all five keys, in the same order as options.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value.volumeNo)
        writer.name("starScoreParticipationCount")
        longAdapter.toJson(writer, value.starScoreParticipationCount)
        writer.name("starScoreAverage")
        floatAdapter.toJson(writer, value.starScoreAverage)
        writer.name("joinStarScore")
        booleanAdapter.toJson(writer, value.joinStarScore)
        writer.endObject()
    }
}
