/*
 * Converts ContentsChurnRecommendInfoResponse to and from JSON objects with Moshi, treating
 * selectType, cta, rewardPassCount and contents as required and the other four properties as
 * optional. fromJson reads keys in any order through a name table and fails at once on an explicit
 * null for a required property. It records which optional keys appeared in a bit mask. After the
 * object closes, it fails if any required key was absent, then calls the constructor directly or,
 * when an optional key was absent, a cached defaults constructor found by reflection. toJson
 * writes all eight properties in a fixed order.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.contents.ContentsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsChurnRecommendInfoResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsChurnRecommendInfoResponse>() {
    /**
     * Each name's position is the index selectName returns, and fromJson's cases and mask bits
     * depend on it, so the order must match the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "selectType", "cta", "rewardPassCount", "missionTimeLimitHours", "contents",
        "firstVolume", "title", "description"
    )

    /**
     * A non-null String adapter shared by selectType and cta; if it yields null, fromJson turns
     * that into an unexpectedNull error.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "selectType")

    /**
     * The primitive int type matches the required rewardPassCount, while nullableIntAdapter below
     * uses the boxed type so missionTimeLimitHours can hold null.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "rewardPassCount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "missionTimeLimitHours")

    private val contentsResponseAdapter: JsonAdapter<ContentsResponse> =
        moshi.adapter(ContentsResponse::class.java, emptySet(), "contents")

    private val nullableFirstVolumeResponseAdapter: JsonAdapter<ContentsChurnRecommendInfoResponse.FirstVolumeResponse?> =
        moshi.adapter(ContentsChurnRecommendInfoResponse.FirstVolumeResponse::class.java, emptySet(),
            "firstVolume")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "title")

    @Volatile
    private var constructorRef: Constructor<ContentsChurnRecommendInfoResponse>? = null

    override fun fromJson(reader: JsonReader): ContentsChurnRecommendInfoResponse {
        var selectType: String? = null
        var cta: String? = null
        var rewardPassCount: Int? = null
        var missionTimeLimitHours: Int? = null
        var contents: ContentsResponse? = null
        var firstVolume: ContentsChurnRecommendInfoResponse.FirstVolumeResponse? = null
        var title: String? = null
        var description: String? = null
        // Only optional properties clear bits: missionTimeLimitHours clears bit 3, firstVolume bit
        // 5, title bit 6 and description bit 7. Bits 0, 1, 2 and 4 belong to the required
        // properties and are never cleared here.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // An explicit JSON null fails here, naming the property and reader path,
                    // instead of waiting for the missing-property check after endObject.
                    selectType = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("selectType", "selectType", reader)
                }

                1 -> {
                    cta = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cta", "cta", reader)
                }

                2 -> {
                    // rewardPassCount is kept as a nullable Int so that absence can be detected
                    // after the loop, even though the adapter reads a primitive.
                    rewardPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("rewardPassCount", "rewardPassCount",
                            reader)
                }

                3 -> {
                    missionTimeLimitHours = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    contents = contentsResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("contents", "contents", reader)
                }

                5 -> {
                    firstVolume = nullableFirstVolumeResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0x20.inv()
                }

                6 -> {
                    title = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x40.inv()
                }

                7 -> {
                    description = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xFFFFFF17 is -1 with bits 3, 5, 6 and 7 cleared, since 0xFF and not 0xE8 = 0x17.
        // Example: a body lacking only title gives 0xFFFFFF57, so the reflective branch runs and
        // title takes its default.
        if (mask0 == 0xFFFFFF17.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ContentsChurnRecommendInfoResponse(
                selectType = selectType ?: throw Util.missingProperty("selectType",
                    "selectType", reader),
                cta = cta ?: throw Util.missingProperty("cta", "cta", reader),
                rewardPassCount = rewardPassCount?.toInt() ?: throw Util.missingProperty(
                    "rewardPassCount", "rewardPassCount", reader),
                missionTimeLimitHours = missionTimeLimitHours,
                contents = contents ?: throw Util.missingProperty("contents", "contents",
                    reader),
                firstVolume = firstVolume,
                title = title,
                description = description
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ContentsChurnRecommendInfoResponse> =
                this.constructorRef ?: ContentsChurnRecommendInfoResponse::class.java.getDeclaredConstructor(
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Int::class.javaObjectType, ContentsResponse::class.java,
                    ContentsChurnRecommendInfoResponse.FirstVolumeResponse::class.java,
                    String::class.java, String::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Absent required keys can also reach this branch when an optional key is missing, so
            // the same missingProperty checks repeat here. rewardPassCount goes in boxed and is
            // unboxed for the primitive int parameter, and mask0 marks which optional parameters
            // take defaults.
            return localConstructor.newInstance(
                selectType ?: throw Util.missingProperty("selectType", "selectType", reader),
                cta ?: throw Util.missingProperty("cta", "cta", reader),
                rewardPassCount ?: throw Util.missingProperty("rewardPassCount",
                    "rewardPassCount", reader),
                missionTimeLimitHours,
                contents ?: throw Util.missingProperty("contents", "contents", reader),
                firstVolume,
                title,
                description,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null top-level value is rejected, so callers writing nullable values must wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ContentsChurnRecommendInfoResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Required and optional properties are written the same way, including null values for the
        // four optional ones.
        writer.beginObject()
        writer.name("selectType")
        stringAdapter.toJson(writer, value.selectType)
        writer.name("cta")
        stringAdapter.toJson(writer, value.cta)
        writer.name("rewardPassCount")
        // rewardPassCount goes through the primitive adapter, matching how fromJson reads it, so a
        // written object reads back the same way.
        intAdapter.toJson(writer, value.rewardPassCount)
        writer.name("missionTimeLimitHours")
        nullableIntAdapter.toJson(writer, value.missionTimeLimitHours)
        writer.name("contents")
        contentsResponseAdapter.toJson(writer, value.contents)
        writer.name("firstVolume")
        nullableFirstVolumeResponseAdapter.toJson(writer, value.firstVolume)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Names the target class for debugging; 56 is only the builder's starting capacity.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
        append("ContentsChurnRecommendInfoResponse")
        append(')')
    }
}
