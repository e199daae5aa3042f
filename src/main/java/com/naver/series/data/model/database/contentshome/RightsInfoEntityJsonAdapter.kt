/*
 * Converts RightsInfoEntity to and from a JSON object. fromJson reads the keys in any order into
 * locals and rejects a null or absent useType, rightStartDate or rightEndDate. mask0 records which
 * of the two optional fields were present. When both were present, it calls the constructor
 * directly. Otherwise it calls Kotlin's default-argument constructor by reflection, so absent
 * fields take their declared defaults, and caches that constructor in constructorRef. toJson
 * writes all five keys in declaration order.
 */
package com.naver.series.data.model.database.contentshome

import com.naver.series.data.model.database.analytics.BrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RightsInfoEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RightsInfoEntity>() {

    /**
     * Each position here is a selectName result handled in fromJson, so reordering the names means
     * reordering the branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("useType", "rightStartDate",
            "rightEndDate", "limitOffline", "brazeEventList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "useType")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(),
            "rightStartDate")

    private val nullableLimitOfflineEntityAdapter: JsonAdapter<LimitOfflineEntity?> =
            moshi.adapter(LimitOfflineEntity::class.java, emptySet(), "limitOffline")

    private val nullableListOfBrazeEventEntityAdapter: JsonAdapter<List<BrazeEventEntity>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEventEntity::class.java),
                    emptySet(), "brazeEventList")

    /**
     * Volatile, so a constructor cached by one thread is visible to the others. Concurrent first
     * calls may each repeat the lookup, which only costs time.
     */
    @Volatile
    private var constructorRef: Constructor<RightsInfoEntity>? = null

    override fun fromJson(reader: JsonReader): RightsInfoEntity {
        var useType: String? = null
        var rightStartDate: Long? = null
        var rightEndDate: Long? = null
        var limitOffline: LimitOfflineEntity? = null
        var brazeEventList: List<BrazeEventEntity>? = null
        // All bits start set. A set bit tells the default-argument constructor to use the default
        // for that parameter position. Bits 3 and 4 are cleared when limitOffline and
        // brazeEventList are read.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null value for a required key fails at once with unexpectedNull. An absent
                    // key is caught later by missingProperty.
                    useType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("useType", "useType", reader)
                }

                1 -> {
                    rightStartDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rightStartDate", "rightStartDate", reader)
                }

                2 -> {
                    rightEndDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("rightEndDate", "rightEndDate", reader)
                }

                3 -> {
                    limitOffline = nullableLimitOfflineEntityAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit null is
                    // passed through instead of taking the default.
                    mask0 = mask0 and 8.inv()
                }

                4 -> {
                    brazeEventList = nullableListOfBrazeEventEntityAdapter.fromJson(reader)
                    mask0 = mask0 and 16.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 3 and 4 cleared is -1 & ~8 & ~16 = -25, which means both optional keys
        // appeared. With only limitOffline present, mask0 is -9, so the reflective path runs and
        // brazeEventList gets its default.
        return if (mask0 == -25) {
            RightsInfoEntity(
                    useType = useType ?: throw Util.missingProperty("useType", "useType", reader),
                    rightStartDate = rightStartDate ?: throw Util.missingProperty("rightStartDate",
                            "rightStartDate", reader),
                    rightEndDate = rightEndDate ?: throw Util.missingProperty("rightEndDate",
                            "rightEndDate", reader),
                    limitOffline = limitOffline,
                    brazeEventList = brazeEventList
            )
        } else {
            // The parameter types mirror the default-argument constructor: the five properties,
            // then the Int mask and the marker, which is passed as null.
            val localConstructor: Constructor<RightsInfoEntity> = this.constructorRef ?:
            RightsInfoEntity::class.java.getDeclaredConstructor(String::class.java, Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType, LimitOfflineEntity::class.java,
                    List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it
            }
            localConstructor.newInstance(
                    useType ?: throw Util.missingProperty("useType", "useType", reader),
                    rightStartDate ?: throw Util.missingProperty("rightStartDate", "rightStartDate", reader),
                    rightEndDate ?: throw Util.missingProperty("rightEndDate", "rightEndDate", reader),
                    limitOffline,
                    brazeEventList,
                    mask0,
                    null)
        }
    }

    /**
     * Nullable fields are still named and handed to their adapters. A null entity itself is
     * rejected.
     */
    override fun toJson(writer: JsonWriter, value_: RightsInfoEntity?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("useType")
        stringAdapter.toJson(writer, value_.useType)

        writer.name("rightStartDate")
        longAdapter.toJson(writer, value_.rightStartDate)

        writer.name("rightEndDate")
        longAdapter.toJson(writer, value_.rightEndDate)

        writer.name("limitOffline")
        nullableLimitOfflineEntityAdapter.toJson(writer, value_.limitOffline)

        writer.name("brazeEventList")
        nullableListOfBrazeEventEntityAdapter.toJson(writer, value_.brazeEventList)

        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of the result: 21 characters for the prefix, 16 for the class
        // name and 1 for the closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("RightsInfoEntity").append(')')
        }
    }
}
