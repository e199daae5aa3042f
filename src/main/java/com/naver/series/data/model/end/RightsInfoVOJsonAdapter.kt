/*
 * Converts RightsInfoVO to and from JSON with Moshi, passing each field to a per-type adapter
 * built once in the constructor. toJson writes the five properties in a fixed order. fromJson
 * reads them in any order into locals and records in a bit mask which optional fields appeared. It
 * then builds the object either through the primary constructor or through Kotlin's synthetic
 * defaults constructor, which is looked up by reflection and cached.
 */
package com.naver.series.data.model.end

import com.squareup.moshi.internal.Util

import com.naver.series.data.model.braze.BrazeEventEntity

import java.lang.reflect.Constructor

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class RightsInfoVOJsonAdapter(moshi: Moshi) : JsonAdapter<RightsInfoVO>() {

    /**
     * selectName returns a name's index in this list, so this order fixes the when branches 0 to 4
     * in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("useType", "rightStartDate", "rightEndDate", "limitOffline", "brazeEventList")

    private val useTypeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "useType")

    // Shared by rightStartDate and rightEndDate.
    private val rightStartDateAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "rightStartDate")

    private val limitOfflineAdapter: JsonAdapter<LimitOfflineVO?> =
        moshi.adapter(LimitOfflineVO::class.java, emptySet(), "limitOffline")

    private val brazeEventListAdapter: JsonAdapter<List<BrazeEventEntity>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java), emptySet(), "brazeEventList")

    /**
     * Filled by the first fromJson call that needs the defaults constructor, then reused; volatile
     * so other threads see the stored value.
     */
    @Volatile
    private var constructorCache: Constructor<RightsInfoVO>? = null

    override fun toJson(writer: JsonWriter, value_: RightsInfoVO?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useType")
        useTypeAdapter.toJson(writer, value_.useType)
        writer.name("rightStartDate")
        rightStartDateAdapter.toJson(writer, value_.rightStartDate)
        writer.name("rightEndDate")
        rightStartDateAdapter.toJson(writer, value_.rightEndDate)
        writer.name("limitOffline")
        limitOfflineAdapter.toJson(writer, value_.limitOffline)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RightsInfoVO {
        // Starts with every bit set; a set bit means the parameter at that position takes its
        // Kotlin default, so reading an optional field clears its bit (bit 3 for limitOffline, bit
        // 4 for brazeEventList).
        var mask0 = -1
        reader.beginObject()
        var useType: String? = null
        var rightStartDate: Long? = null
        var rightEndDate: Long? = null
        var limitOffline: LimitOfflineVO? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        // A repeated name overwrites the earlier value, since each branch just reassigns its
        // local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for any of the three required fields fails here with unexpectedNull,
                // while an absent field fails later with missingProperty.
                0 ->
                    useType =
                        useTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("useType", "useType", reader)
                1 ->
                    rightStartDate =
                        rightStartDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rightStartDate", "rightStartDate", reader)
                2 ->
                    rightEndDate =
                        rightStartDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "rightEndDate",
                            "rightEndDate",
                            reader
                        )
                3 -> {
                    // An explicit JSON null still clears the bit, so the null is passed as given
                    // rather than defaulted.
                    limitOffline = limitOfflineAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
            }
        }
        reader.endObject()
        // 0xffffffe7 is -1 with bits 3 and 4 cleared, meaning both optional fields were present,
        // so no defaults are needed and the primary constructor is called directly.
        return if (mask0 == 0xffffffe7.toInt()) {
            RightsInfoVO(
                useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                rightStartDate = rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
                rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                limitOffline = limitOffline,
                brazeEventList = brazeEventList
            )
        } else {
            // Otherwise, for example with only limitOffline read, mask0 is 0xfffffff7, bit 4 stays
            // set and brazeEventList gets its default null.
            val localConstructor: Constructor<RightsInfoVO> = constructorCache
                ?: RightsInfoVO::class.java.getDeclaredConstructor(
                    String::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    LimitOfflineVO::class.java,
                    List::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                    .also { constructorCache = it }
            localConstructor.newInstance(
                useType ?: throw Util.missingProperty("useType", "useType", reader),
                rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
                rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                limitOffline,
                brazeEventList,
                mask0,
                null
            )
        }
    }

    override fun toString(): String = "GeneratedJsonAdapter(RightsInfoVO)"
}
