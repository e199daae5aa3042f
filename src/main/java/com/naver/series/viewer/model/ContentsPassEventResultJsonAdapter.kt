/*
 * Converts ContentsPassEventResult to and from a JSON object with the keys "pushInfo" and
 * "brazeEventList", delegating each value to a Moshi adapter built once in the constructor.
 * Reading collects both fields, then builds the result in one of two ways, depending on whether
 * "brazeEventList" appeared. Writing always emits both keys in a fixed order.
 */
package com.naver.series.viewer.model

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsPassEventResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsPassEventResult>() {
    /**
     * Key order matters: selectName returns 0 for "pushInfo" and 1 for "brazeEventList", matching
     * the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushInfo", "brazeEventList")

    private val pushInfoAdapter: JsonAdapter<ResultPushInfo> =
        moshi.adapter(ResultPushInfo::class.java, emptySet(), "pushInfo")

    private val brazeEventListAdapter: JsonAdapter<List<MoshiBrazeEventEntity>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, MoshiBrazeEventEntity::class.java),
            emptySet(), "brazeEventList")

    /**
     * Filled on first use by the reflective path. Concurrent first calls may each look it up,
     * which only repeats work.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsPassEventResult>? = null

    override fun fromJson(reader: JsonReader): ContentsPassEventResult {
        var pushInfo: ResultPushInfo? = null
        var brazeEventList: List<MoshiBrazeEventEntity>? = null
        // Bit 1 (value 2) stays set while "brazeEventList" is absent, so its Kotlin default should
        // be used.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A missing key and a JSON null both leave pushInfo null; neither raises an
                    // error.
                    pushInfo = pushInfoAdapter.fromJson(reader)
                }
                1 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    // Clearing bit 1 turns -1 into -3, which equals 0xfffffffd.toInt(). An
                    // explicit JSON null still clears it and passes null.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"pushInfo":{...},"brazeEventList":[]} gives mask0 -3, so the plain constructor
        // runs. {"pushInfo":{...}} leaves -1, so the else branch runs.
        return if (mask0 == 0xfffffffd.toInt()) {
            ContentsPassEventResult(
                pushInfo,
                brazeEventList
            )
        } else {
            // The mask-and-marker constructor fills in the declared default for each parameter
            // whose bit is set, so the default brazeEventList replaces the null passed here.
            val localConstructor = this.constructorRef ?:
                ContentsPassEventResult::class.java.getDeclaredConstructor(ResultPushInfo::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            localConstructor.newInstance(pushInfo, brazeEventList, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ContentsPassEventResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushInfo")
        pushInfoAdapter.toJson(writer, value_.pushInfo)

        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ContentsPassEventResult)"
    }
}
