/*
 * Reads and writes a DailyFreeParticipationResponse with Moshi. A mask records whether hasMore was
 * read. If it was, the plain constructor is called; if not, a cached reflective constructor
 * applies the data class default of true. toJson writes both keys in options order.
 */
package com.naver.series.data.model.network.my

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DailyFreeParticipationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DailyFreeParticipationResponse>() {

    /**
     * Index 0 is dailyFreeParticipationList and index 1 is hasMore, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "dailyFreeParticipationList",
        "hasMore",
    )

    // Fields and their adapters from the constructor parameters:
    // [dailyFreeParticipationList, hasMore]
    private val nullableListOfDailyFreeParticipationItemResponseAdapter: JsonAdapter<List<DailyFreeParticipationItemResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                DailyFreeParticipationItemResponse::class.java
            ),
            emptySet(),
            "dailyFreeParticipationList"
        )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "hasMore"
    )

    @Volatile
    private var constructorRef: Constructor<DailyFreeParticipationResponse>? = null

    override fun fromJson(reader: JsonReader): DailyFreeParticipationResponse {
        var dailyFreeParticipationList: List<DailyFreeParticipationItemResponse>? = null
        // This false is only a placeholder. When hasMore is absent its mask bit stays set, so the
        // constructor uses true instead.
        var hasMore: Boolean? = false
        // Bit 1 (value 2) stands for hasMore.
        var mask = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // An absent key and JSON null both leave the list null. Each element goes through
                // the item adapter, and any error it raises propagates.
                0 -> dailyFreeParticipationList =
                    nullableListOfDailyFreeParticipationItemResponseAdapter.fromJson(reader)

                1 -> {
                    hasMore = booleanAdapter.fromJson(reader)
                    if (hasMore == null) {
                        throw Util.unexpectedNull("hasMore", "hasMore", reader)
                    }
                    // -3 is the inverse of 2, so only bit 1 is cleared, and -1 and -3 gives -3.
                    mask = mask and -3
                }
            }
        }

        reader.endObject()
        var localConstructor: Constructor<DailyFreeParticipationResponse>?
        val argumentCount: Int
        // hasMore was read and is non-null, so the !! cannot fail.
        if (mask == -3) {
            return DailyFreeParticipationResponse(
                dailyFreeParticipationList = dailyFreeParticipationList,
                hasMore = hasMore!!
            )
        } else {
            // This branch is reached only with mask -1, meaning the hasMore key was absent.
            localConstructor = constructorRef
            if (localConstructor == null) {
                localConstructor = DailyFreeParticipationResponse::class.java.getDeclaredConstructor(
                    List::class.java,
                    Boolean::class.javaPrimitiveType,
                    Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            }

            // The count is two fields, the mask and the marker.
            argumentCount = 4
            val args = arrayOfNulls<Any>(argumentCount)
            args[0] = dailyFreeParticipationList
            args[1] = hasMore
            args[2] = mask
            args[3] = null
            val result: DailyFreeParticipationResponse = localConstructor!!.newInstance(*args)

            return result
        }
    }

    override fun toJson(writer: JsonWriter, value_: DailyFreeParticipationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("dailyFreeParticipationList")
        nullableListOfDailyFreeParticipationItemResponseAdapter.toJson(
            writer,
            value_.dailyFreeParticipationList
        )
        writer.name("hasMore")
        booleanAdapter.toJson(writer, value_.hasMore)
        writer.endObject()
    }

    override fun toString(): String {
        // 52 is 21 for GeneratedJsonAdapter(, plus 30 for the class name, plus 1 for the
        // parenthesis.
        return (StringBuilder(52)
            .append("GeneratedJsonAdapter(")
            .append("DailyFreeParticipationResponse")
            .append(')')).toString()
    }
}
