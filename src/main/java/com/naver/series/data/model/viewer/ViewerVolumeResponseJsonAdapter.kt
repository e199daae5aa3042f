/*
 * Converts ViewerVolumeResponse objects to and from JSON with Moshi, matching ten JSON names to
 * the ten constructor parameters. fromJson reads the object once. It resolves each name through
 * the options index and hands the value to one of the adapters built at construction. It also
 * records in a bit mask whether starScoreParticipationCount appeared. After the loop it uses the
 * primary constructor when that field was read, and otherwise a reflected defaults constructor
 * cached across calls. toJson writes the same ten names in a fixed order with the same adapters.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ViewerVolumeResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<ViewerVolumeResponse>() {

    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson must keep the same order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "contentsNo",
            "displayVolumeName",
            "subtitle",
            "thumbnailUrl",
            "volumeNo",
            "free",
            "limitLatestVolume",
            "starScoreAverage",
            "starScoreParticipationCount",
            "joinStarScore"
    )

    /**
     * One adapter serves contentsNo, volumeNo and starScoreParticipationCount; the last argument
     * only names the field in Moshi's error messages.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "displayVolumeName")
    private val thumbnailUrlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "thumbnailUrl")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "free")
    /**
     * Uses the boxed Boolean type so a JSON null can yield null for limitLatestVolume, unlike the
     * primitive adapter used for free and joinStarScore.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "limitLatestVolume")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "starScoreAverage")

    /**
     * Caches the reflection lookup after the defaults constructor is first needed; two threads
     * racing here may each repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<ViewerVolumeResponse>? = null

    override fun fromJson(reader: JsonReader): ViewerVolumeResponse? {
        // All bits start set. Bit 8 (0x100) stands for parameter index 8,
        // starScoreParticipationCount, and is cleared once that name is read; a set bit tells the
        // defaults constructor to apply that parameter's declared default.
        var mask = -1
        var contentsNo: Int? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var thumbnailUrl: String? = null
        var volumeNo: Int? = null
        var free: Boolean? = null
        var limitLatestVolume: Boolean? = null
        var starScoreAverage: Float? = null
        // Starts at 0 instead of null because the defaults constructor takes a primitive int here
        // even when the name is absent; with bit 8 still set, that constructor uses the declared
        // default in place of this 0.
        var starScoreParticipationCount: Int = 0
        var joinStarScore: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Names not in options are dropped along with their whole value, including
                    // nested objects or arrays.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for a required field fails here with unexpectedNull,
                // whereas an absent field fails after the loop with missingProperty.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> displayVolumeName = stringAdapter.fromJson(reader)
                2 -> subtitle = stringAdapter.fromJson(reader)
                3 -> thumbnailUrl = thumbnailUrlAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                4 -> volumeNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                5 -> free = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("free", "free", reader)
                6 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                7 -> starScoreAverage = floatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starScoreAverage", "starScoreAverage", reader)
                8 -> {
                    starScoreParticipationCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("starScoreParticipationCount", "starScoreParticipationCount", reader)
                    // Clears bit 8: -1 and 0xfffffeff gives 0xfffffeff, the exact value the check
                    // after the loop looks for.
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> joinStarScore = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("joinStarScore", "joinStarScore", reader)
            }
        }
        reader.endObject()

        // For example, a body without starScoreParticipationCount leaves mask at -1, so the else
        // branch runs and the defaults constructor fills that parameter.
        if (mask == 0xfffffeff.toInt()) {
            // Every parameter with a default value was read, so the primary constructor is enough
            return ViewerVolumeResponse(
                    contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    displayVolumeName = displayVolumeName,
                    subtitle = subtitle,
                    thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                    volumeNo = volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                    free = free ?: throw Util.missingProperty("free", "free", reader),
                    limitLatestVolume = limitLatestVolume,
                    starScoreAverage = starScoreAverage ?: throw Util.missingProperty("starScoreAverage", "starScoreAverage", reader),
                    starScoreParticipationCount = starScoreParticipationCount,
                    joinStarScore = joinStarScore ?: throw Util.missingProperty("joinStarScore", "joinStarScore", reader)
            )
        } else {
            // Use the synthetic defaults constructor; the mask marks the parameters left to their defaults
            val localConstructor = constructorRef ?:
                ViewerVolumeResponse::class.java.getDeclaredConstructor(
                        Int::class.java, String::class.java, String::class.java, String::class.java, Int::class.java, Boolean::class.java, Boolean::class.javaObjectType, Float::class.java, Int::class.java, Boolean::class.javaPrimitiveType, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { constructorRef = it }

            // The arguments follow the parameter types looked up above: the ten values, then the
            // mask, then null for the marker parameter; required fields still throw
            // missingProperty when absent.
            return localConstructor.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    displayVolumeName,
                    subtitle,
                    thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader),
                    volumeNo ?: throw Util.missingProperty("volumeNo", "volumeNo", reader),
                    free ?: throw Util.missingProperty("free", "free", reader),
                    limitLatestVolume,
                    starScoreAverage ?: throw Util.missingProperty("starScoreAverage", "starScoreAverage", reader),
                    starScoreParticipationCount,
                    joinStarScore ?: throw Util.missingProperty("joinStarScore", "joinStarScore", reader),
                    mask,
                    null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ViewerVolumeResponse?) {
        if (value_ == null) {
            // Throws instead of writing JSON null; wrapping this adapter with nullSafe() handles
            // null values before this point.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Writes every field, nullable ones included, in the same order as options; whether null
        // values appear in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("displayVolumeName")
        stringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("subtitle")
        stringAdapter.toJson(writer, value_.subtitle)
        writer.name("thumbnailUrl")
        thumbnailUrlAdapter.toJson(writer, value_.thumbnailUrl)
        writer.name("volumeNo")
        intAdapter.toJson(writer, value_.volumeNo)
        writer.name("free")
        booleanAdapter.toJson(writer, value_.free)
        writer.name("limitLatestVolume")
        nullableBooleanAdapter.toJson(writer, value_.limitLatestVolume)
        writer.name("starScoreAverage")
        floatAdapter.toJson(writer, value_.starScoreAverage)
        writer.name("starScoreParticipationCount")
        intAdapter.toJson(writer, value_.starScoreParticipationCount)
        writer.name("joinStarScore")
        booleanAdapter.toJson(writer, value_.joinStarScore)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 42 is the exact length of the result: 21 characters for the prefix, 20 for
        // the class name and 1 for the parenthesis.
        return StringBuilder(42).apply {
            append("GeneratedJsonAdapter(").append("ViewerVolumeResponse").append(')')
        }.toString()
    }
}
