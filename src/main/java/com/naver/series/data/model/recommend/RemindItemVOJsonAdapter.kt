/*
 * Converts RemindItemVO to and from JSON objects with Moshi, handing each property to an adapter
 * taken from the Moshi instance at construction. fromJson walks the object key by key, matches
 * names against the options table by index, keeps each value in a local, and only after endObject
 * checks that the required properties arrived. A bit mask records whether displayAuthorName was
 * present. If it was, the primary constructor is called; if not, a reflective defaults constructor
 * cached in constructorRef builds the object. toJson writes all eleven properties in a fixed
 * order.
 */
package com.naver.series.data.model.recommend

import com.naver.series.data.model.network.response.AgeRestrictionTypeV2Response
import com.naver.series.data.model.network.response.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemindItemVOJsonAdapter(moshi: Moshi) : JsonAdapter<RemindItemVO>() {
    /**
     * Index order here must match the branches in fromJson: selectName returns 0 for contentsNo up
     * to 10 for integrationLogList, and -1 for any other name.
     */
    private val options = JsonReader.Options.of("contentsNo", "serviceType", "title",
            "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName", "ageRestrictionTypeV2",
            "rightBottomBadgeList", "unreadVolumeCount", "integrationLogList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    /**
     * Shared by every non-null String property: serviceType, title, thumbnail and
     * displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceType")
    /**
     * Shared by propertyBadgeList and rightBottomBadgeList, both of which may be null or absent.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "propertyBadgeList")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "stateBadge")
    private val ageRestrictionTypeV2ResponseAdapter: JsonAdapter<AgeRestrictionTypeV2Response> = moshi.adapter(AgeRestrictionTypeV2Response::class.java, emptySet(), "ageRestrictionTypeV2")
    /**
     * Boxed Int type so unreadVolumeCount can hold null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "unreadVolumeCount")
    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    @Volatile
    private var constructorRef: Constructor<RemindItemVO>? = null

    override fun fromJson(reader: JsonReader): RemindItemVO {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeV2Response? = null
        var rightBottomBadgeList: List<String>? = null
        var unreadVolumeCount: Int? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        // Starts with every bit set. Bit 6 belongs to displayAuthorName, the seventh constructor
        // parameter, and a set bit means that parameter takes its default value.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Required and non-null: an explicit JSON null fails here with the property name,
                // while a missing key is caught only after the loop. A repeated key overwrites the
                // earlier value.
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)
                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                // Nullable properties accept both an explicit null and absence, and either case
                // leaves null.
                4 -> propertyBadgeList = nullableListOfStringAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // Clearing bit 6 tells the defaults constructor that displayAuthorName was given.
                    mask0 = mask0 and (1 shl 6).inv()
                }
                7 -> ageRestrictionTypeV2 = ageRestrictionTypeV2ResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                8 -> rightBottomBadgeList = nullableListOfStringAdapter.fromJson(reader)
                9 -> unreadVolumeCount = nullableIntAdapter.fromJson(reader)
                10 -> integrationLogList = nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are consumed and dropped so the reader stays positioned on the
                    // next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // True only when displayAuthorName was read: -1 and (1 shl 6).inv() gives -65, which
        // equals (1 shl 6).inv(). In that case the plain constructor suffices, and
        // displayAuthorName holds a non-null String, so the cast holds.
        if (mask0 == (1 shl 6).inv()) {
            return RemindItemVO(
                    contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                    serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    title = title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                    propertyBadgeList = propertyBadgeList,
                    stateBadge = stateBadge,
                    displayAuthorName = displayAuthorName as String,
                    ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    rightBottomBadgeList = rightBottomBadgeList,
                    unreadVolumeCount = unreadVolumeCount,
                    integrationLogList = integrationLogList
            )
        }
        // Reached when displayAuthorName was absent. The lookup names the Kotlin defaults
        // constructor: the eleven property types, then an int mask and the marker type. The result
        // is stored so later calls skip reflection.
        val localConstructor: Constructor<RemindItemVO> = this.constructorRef
                ?: RemindItemVO::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, AgeRestrictionTypeV2Response::class.java,
                        List::class.java, Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
        // Passes mask0, still -1 here, so displayAuthorName takes its declared default in place of
        // the null passed for it. The trailing null fills the marker slot. Required properties are
        // still checked before the call.
        return localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                propertyBadgeList,
                stateBadge,
                displayAuthorName,
                ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                rightBottomBadgeList,
                unreadVolumeCount,
                integrationLogList,
                mask0,
                null
        )
    }

    override fun toJson(writer: JsonWriter, value_: RemindItemVO?) {
        // A null value is rejected here; nullSafe() wraps this adapter so that null is written as
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every property name is written, in the same order as the options table. For the nullable
        // ones, whether a null entry appears in the output depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value_.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("propertyBadgeList")
        nullableListOfStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeV2ResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("rightBottomBadgeList")
        nullableListOfStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("unreadVolumeCount")
        nullableIntAdapter.toJson(writer, value_.unreadVolumeCount)
        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        writer.endObject()
    }

    /**
     * Names the adapter and its target type when printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(RemindItemVO)"
}
