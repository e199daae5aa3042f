/*
 * Reads and writes StarScoreResult as a JSON object with five required fields. Keys are matched
 * through options, whose order fixes the index of each when branch, and unknown keys are skipped.
 * Each field is read into a nullable local that stays null until its key appears. This lets
 * fromJson tell an explicit JSON null, which throws unexpectedNull at once, from an absent key,
 * which throws missingProperty after the object ends. toJson writes the five fields in the same
 * order and rejects a null item.
 */
package com.naver.series.viewer.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StarScoreResultJsonAdapter(moshi: Moshi) : JsonAdapter<StarScoreResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "volumeNo",
            "starScoreParticipationCount", "starScoreAverage", "joinStarScore")

    /**
     * Serves both contentsNo and volumeNo.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "contentsNo")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "starScoreParticipationCount")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(),
            "starScoreAverage")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "joinStarScore")
    override fun fromJson(reader: JsonReader): StarScoreResult {
        reader.beginObject()
        var contentsNo: Int? = null
        var volumeNo: Int? = null
        var starScoreParticipationCount: Long? = null
        var starScoreAverage: Float? = null
        var joinStarScore: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given as JSON null fails here rather than at the missing-property check,
                // and a repeated key keeps its last value.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
                        "contentsNo", reader)
                1 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo",
                        "volumeNo", reader)
                2 -> starScoreParticipationCount = longAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("starScoreParticipationCount", "starScoreParticipationCount",
                        reader)
                3 -> starScoreAverage = floatAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("starScoreAverage", "starScoreAverage", reader)
                4 -> joinStarScore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "joinStarScore", "joinStarScore", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The checks run in constructor-argument order, so the first absent field is the one
        // reported; for example, {"contentsNo":1,"volumeNo":2} fails on
        // starScoreParticipationCount.
        return StarScoreResult(contentsNo ?: throw Util.missingProperty("contentsNo",
                "contentsNo", reader), volumeNo ?: throw Util.missingProperty("volumeNo",
                "volumeNo", reader), starScoreParticipationCount ?: throw
                Util.missingProperty("starScoreParticipationCount", "starScoreParticipationCount",
                        reader), starScoreAverage ?: throw
                Util.missingProperty("starScoreAverage", "starScoreAverage", reader),
                joinStarScore ?: throw Util.missingProperty("joinStarScore", "joinStarScore",
                        reader))
    }

    /**
     * Emits the keys in the same order as options. No value here can be null, because every field
     * of the model is non-nullable.
     */
    override fun toJson(writer: JsonWriter, value_: StarScoreResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("starScoreParticipationCount")
        longAdapter.toJson(writer, value_.starScoreParticipationCount)
        writer.name("starScoreAverage")
        floatAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("joinStarScore")
        booleanAdapter.toJson(writer, value_.joinStarScore)
        writer.endObject()
    }

    /**
     * 37 is the built text's length: 21 for the prefix, 15 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("StarScoreResult").append(')')
    }
}
