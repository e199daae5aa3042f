/*
 * Converts a JSON object into a ViewerVolumeResponse and back with Moshi, using ten fixed property
 * names. Reading walks the object once: it matches each name against options by index, hands the
 * value to a type-specific adapter, and afterwards checks that the six non-null properties
 * arrived. If starScoreParticipationCount is present, a direct constructor call builds the result.
 * If it is absent, a cached reflective constructor is called with a bit mask, so Kotlin's default
 * for that one parameter applies. Writing emits all ten properties in the same order as the
 * options list.
 */
package com.naver.series.data.model.network.viewer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ViewerVolumeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ViewerVolumeResponse>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson must keep this order; a name not in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
    "displayVolumeName", "subtitle", "thumbnailUrl", "volumeNo", "free", "limitLatestVolume",
    "starScoreAverage", "starScoreParticipationCount", "joinStarScore")

    /**
     * Shared by contentsNo, volumeNo and starScoreParticipationCount.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, setOf(), "contentsNo")

    /**
     * Used for displayVolumeName and subtitle, which may be null in both JSON and the model.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, setOf(), "displayVolumeName")

    /**
     * Non-null String for thumbnailUrl; fromJson rejects a JSON null read through it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(),
            "thumbnailUrl")

    /**
     * Primitive Boolean adapter shared by free and joinStarScore.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, setOf(),
            "free")

    /**
     * Uses the boxed Boolean type so that limitLatestVolume can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, setOf(), "limitLatestVolume")

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, setOf(),
            "starScoreAverage")

    @Volatile
    private var constructorRef: Constructor<ViewerVolumeResponse>? = null

    /**
     * The capacity of 42 is exactly 21 + 20 + 1 characters of the fixed text.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("ViewerVolumeResponse").append(')')
    }

    /**
     * Throws as soon as a required property holds JSON null, and throws after the object ends if
     * one never appeared. Nullable properties left out stay null, and a repeated key keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): ViewerVolumeResponse {
        var contentsNo: Int? = null
        var displayVolumeName: String? = null
        var subtitle: String? = null
        var thumbnailUrl: String? = null
        var volumeNo: Int? = null
        var free: Boolean? = null
        var limitLatestVolume: Boolean? = null
        var starScoreAverage: Float? = null
        // Starts at 0 rather than null because the reflective path must pass a non-null Int for a
        // primitive parameter; the set mask bit makes the constructor ignore it.
        var starScoreParticipationCount: Int? = 0
        var joinStarScore: Boolean? = null
        // Each set bit asks the constructor to apply that parameter's default. Only bit 8, for
        // starScoreParticipationCount as the ninth parameter, is ever cleared.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                            contentsNo = intAdapter.fromJson(reader)
                            // An explicit JSON null fails here, naming the property at the
                            // reader's current position.
                            if (contentsNo == null) {
                                throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                            }
                        }
                1 -> displayVolumeName = nullableStringAdapter.fromJson(reader)
                2 -> subtitle = nullableStringAdapter.fromJson(reader)
                3 -> {
                            thumbnailUrl = stringAdapter.fromJson(reader)
                            if (thumbnailUrl == null) {
                                throw Util.unexpectedNull("thumbnailUrl", "thumbnailUrl", reader)
                            }
                        }
                4 -> {
                            volumeNo = intAdapter.fromJson(reader)
                            if (volumeNo == null) {
                                throw Util.unexpectedNull("volumeNo", "volumeNo", reader)
                            }
                        }
                5 -> {
                            free = booleanAdapter.fromJson(reader)
                            if (free == null) {
                                throw Util.unexpectedNull("free", "free", reader)
                            }
                        }
                6 -> limitLatestVolume = nullableBooleanAdapter.fromJson(reader)
                7 -> {
                            starScoreAverage = floatAdapter.fromJson(reader)
                            if (starScoreAverage == null) {
                                throw Util.unexpectedNull("starScoreAverage", "starScoreAverage",
                                        reader)
                            }
                        }
                8 -> {
                            starScoreParticipationCount = intAdapter.fromJson(reader)
                            if (starScoreParticipationCount == null) {
                                throw Util.unexpectedNull("starScoreParticipationCount",
                                        "starScoreParticipationCount", reader)
                            }
                            // Clears bit 8 (0x100) to record that the ninth constructor parameter
                            // was supplied from JSON.
                            mask0 = mask0 and 0xfffffeff.toInt()
                        }
                9 -> {
                            joinStarScore = booleanAdapter.fromJson(reader)
                            if (joinStarScore == null) {
                                throw Util.unexpectedNull("joinStarScore", "joinStarScore", reader)
                            }
                        }
                -1 -> {
                            // Unknown name, skip it.
                            reader.skipName()
                            // skipValue also consumes any nested object or array under the ignored
                            // key.
                            reader.skipValue()
                        }
            }
        }
        reader.endObject()
        // Equal only when bit 8 was cleared. For example, a payload without
        // starScoreParticipationCount leaves mask0 at -1 and takes the reflective branch.
        if (mask0 == 0xfffffeff.toInt()) {
            // All parameters with reflection default values are present.
            if (contentsNo == null) {
                // Reached when a required key never appeared, as opposed to appearing with null.
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            }
            if (thumbnailUrl == null) {
                throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
            }
            if (volumeNo == null) {
                throw Util.missingProperty("volumeNo", "volumeNo", reader)
            }
            if (free == null) {
                throw Util.missingProperty("free", "free", reader)
            }
            if (starScoreAverage == null) {
                throw Util.missingProperty("starScoreAverage", "starScoreAverage", reader)
            }
            if (joinStarScore == null) {
                throw Util.missingProperty("joinStarScore", "joinStarScore", reader)
            }
            // The !! cannot fail: the variable began at 0, and a read null would already have
            // thrown.
            return ViewerVolumeResponse(
                contentsNo = contentsNo,
                displayVolumeName = displayVolumeName,
                subtitle = subtitle,
                thumbnailUrl = thumbnailUrl,
                volumeNo = volumeNo,
                free = free,
                limitLatestVolume = limitLatestVolume,
                starScoreAverage = starScoreAverage,
                starScoreParticipationCount = starScoreParticipationCount!!,
                joinStarScore = joinStarScore
            )
        } else {
            // Reflection with default parameter values which require calling constructor with
            // DefaultConstructorMarker as the last parameter.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            // Resolves the constructor whose parameter list ends with the Int mask and the
            // DefaultConstructorMarker. Float uses the primitive type and limitLatestVolume the
            // boxed Boolean, so the lookup matches the declared parameter types.
            if (localConstructor == null) {
                localConstructor =
                        ViewerVolumeResponse::class.java.getDeclaredConstructor(Int::class.java,
                        String::class.java, String::class.java, String::class.java, Int::class.java,
                        Boolean::class.java, Boolean::class.javaObjectType, Float::class.javaPrimitiveType,
                        Int::class.java, Boolean::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                        .also { constructorRef = it }
            }
            // Check nonnull constructor parameters
            if (contentsNo == null) {
                // Required values are still checked, because the mask only covers
                // starScoreParticipationCount.
                throw Util.missingProperty("contentsNo", "contentsNo", reader)
            }
            if (thumbnailUrl == null) {
                throw Util.missingProperty("thumbnailUrl", "thumbnailUrl", reader)
            }
            if (volumeNo == null) {
                throw Util.missingProperty("volumeNo", "volumeNo", reader)
            }
            if (free == null) {
                throw Util.missingProperty("free", "free", reader)
            }
            if (starScoreAverage == null) {
                throw Util.missingProperty("starScoreAverage", "starScoreAverage", reader)
            }
            if (joinStarScore == null) {
                throw Util.missingProperty("joinStarScore", "joinStarScore", reader)
            }
            // Passes mask0 with bit 8 still set, so the constructor replaces the placeholder 0
            // with the declared default; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                contentsNo,
                displayVolumeName,
                subtitle,
                thumbnailUrl,
                volumeNo,
                free,
                limitLatestVolume,
                starScoreAverage,
                starScoreParticipationCount,
                joinStarScore,
                mask0,
                null
            )
        }
    }

    /**
     * Writes every property in options order, each through the same adapter that reads it,
     * including nullable ones.
     */
    override fun toJson(writer: JsonWriter, value_: ViewerVolumeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("displayVolumeName")
        nullableStringAdapter.toJson(writer, value_.displayVolumeName)
        writer.name("subtitle")
        nullableStringAdapter.toJson(writer, value_.subtitle)
        writer.name("thumbnailUrl")
        stringAdapter.toJson(writer, value_.thumbnailUrl)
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
}
