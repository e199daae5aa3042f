/*
 * Converts ContentsPassEventResponse to and from JSON with Moshi. fromJson reads the two keys into
 * locals. It uses a bit mask to track whether brazeEventList, the only parameter with a default,
 * was present. If it was, the primary constructor is called directly. Otherwise a constructor that
 * takes the mask and applies the default is looked up by reflection once, cached in
 * constructorRef, and invoked. toJson writes both keys in a fixed order.
 */
package com.naver.series.data.model.viewer

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.braze.BrazeEventEntity
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ContentsPassEventResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ContentsPassEventResponse>() {
    /**
     * The index of each name is the branch number selectName yields in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("pushInfo", "brazeEventList")

    private val pushInfoAdapter: JsonAdapter<ResultPushInfoResponse?> =
        moshi.adapter(ResultPushInfoResponse::class.java, emptySet(),
        "pushInfo")

    private val brazeEventListAdapter:
            JsonAdapter<List<BrazeEventEntity>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
        BrazeEventEntity::class.java), emptySet(), "brazeEventList")

    /**
     * Volatile so that a constructor cached by one thread is visible to the others.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsPassEventResponse>? = null

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(")
        append("ContentsPassEventResponse")
        append(')')
    }

    override fun fromJson(reader: JsonReader): ContentsPassEventResponse {
        var pushInfo: ResultPushInfoResponse? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        // A set bit means the parameter was not supplied; bit 1 (value 2) belongs to
        // brazeEventList.
        var mask0 = -1


        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // pushInfo has no default and no mask bit, so a missing key leaves it null.
                0 -> pushInfo = pushInfoAdapter.fromJson(reader)
                1 -> {
                    brazeEventList = brazeEventListAdapter.fromJson(reader)
                    // 0xFFFFFFFF - 2 is 0xFFFFFFFD, which clears bit 1; for example, -1 becomes -3
                    // once brazeEventList is read.
                    mask0 = mask0 and (0xFFFFFFFF - 2).toInt()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // All defaulted parameters were read, so the primary constructor can be used directly
        if (mask0 == 0xFFFFFFFD.toInt()) {
            return ContentsPassEventResponse(pushInfo, brazeEventList)
        }
        // If brazeEventList was absent, mask0 stays -1, so this constructor is used and applies
        // the declared default of null.
        val localConstructor: Constructor<ContentsPassEventResponse> =
            constructorRef ?: ContentsPassEventResponse::class.java.getDeclaredConstructor(
            ResultPushInfoResponse::class.java, List::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }

        // The trailing null fills the marker parameter; mask0 tells the constructor which defaults
        // to apply.
        return localConstructor.newInstance(
            pushInfo,
            brazeEventList,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: ContentsPassEventResponse?) {
        if (value_ == null) {
            // A null object is rejected here; wrapping the adapter with nullSafe handles null
            // first.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("pushInfo")
        pushInfoAdapter.toJson(writer, value_.pushInfo)
        writer.name("brazeEventList")
        brazeEventListAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }
}
