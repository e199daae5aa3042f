/*
 * Converts between JSON objects and RemindItemResponse values using Moshi. fromJson matches each
 * key against a fixed name table, hands each value to a per-type adapter built once in the
 * constructor, and keeps the results in local variables. It then calls the constructor directly,
 * or, when displayAuthorName was absent, uses a constructor found by reflection that fills in
 * defaults and is cached in constructorRef. toJson writes the same eleven keys back in a fixed
 * order. The adapters and the cached constructor are the only state shared between calls.
 */
package com.naver.series.data.model.network.recommend

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class RemindItemResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RemindItemResponse>() {
    /**
     * The index of each name here is its branch number in the when inside fromJson, so reordering
     * these entries means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo",
            "serviceType", "title", "thumbnail", "propertyBadgeList", "stateBadge",
            "displayAuthorName", "ageRestrictionTypeV2", "rightBottomBadgeList",
            "unreadVolumeCount", "integrationLogList")

    /**
     * The last argument names the property in Moshi's error messages; this one Int adapter serves
     * contentsNo in both directions.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "contentsNo")

    /**
     * Non-null String adapter shared by serviceType, title, thumbnail and displayAuthorName, for
     * both reading and writing.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "serviceType")

    /**
     * Shared by propertyBadgeList and rightBottomBadgeList; a JSON null yields a null list.
     */
    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
                    emptySet(), "propertyBadgeList")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "stateBadge")

    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
            moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * Uses the boxed Integer type, so a JSON null comes back as null instead of failing as the
     * primitive Int adapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "unreadVolumeCount")

    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
                    IntegrationLogResponse::class.java), emptySet(), "integrationLogList")

    /**
     * Filled on the first read that lacks displayAuthorName. It is volatile so other threads see
     * the stored value; if two threads race, each does its own lookup and the last write stays.
     */
    @Volatile
    private var constructorRef: Constructor<RemindItemResponse>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${RemindItemResponse::class.java.simpleName})"

    /**
     * Required keys (contentsNo, serviceType, title, thumbnail, ageRestrictionTypeV2, and
     * displayAuthorName when present) throw if their value is null. The first five also throw if
     * they are still absent at the end. Nullable keys treat absent and null alike, and a repeated
     * key keeps its last value.
     */
    override fun fromJson(reader: JsonReader): RemindItemResponse {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadges: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestriction: AgeRestrictionResponse? = null
        var rightBottomBadgeList: List<String>? = null
        var unreadVolumeCount: Int? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        // All bits start set. Bit 6 (0x40) stays set until displayAuthorName is read, and it
        // matches that parameter's position in the constructor, so a set bit later asks Kotlin to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is dropped together with its value, so the reader stays
                    // aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> contentsNo = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("contentsNo",
                        "contentsNo", reader)
                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                        "serviceType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
                        "title", reader)
                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                        "thumbnail", reader)
                4 -> propertyBadges = nullableListOfStringAdapter.fromJson(reader)
                5 -> stateBadge = nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayAuthorName",
                            "displayAuthorName", reader)
                    // Clears bit 6: -1 and 0xffffffbf gives 0xffffffbf, which the check after
                    // endObject reads as "displayAuthorName was present".
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> ageRestriction =
                        ageRestrictionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ageRestrictionTypeV2",
                                "ageRestrictionTypeV2", reader)
                8 -> rightBottomBadgeList = nullableListOfStringAdapter.fromJson(reader)
                9 -> unreadVolumeCount = nullableIntAdapter.fromJson(reader)
                10 -> integrationLogList =
                        nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No other bit is ever cleared, so this equality holds exactly when displayAuthorName was
        // read, and a plain constructor call is enough.
        if (mask0 == 0xffffffbf.toInt()) {
            val contentsNo_ = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader)

            val serviceType_ = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader)

            val title_ = title ?: throw Util.missingProperty("title", "title", reader)

            val thumbnail_ = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)

            // The cast cannot meet null, because the branch that clears the bit throws on null
            // first.
            val displayAuthorName_ = displayAuthorName as String

            val ageRestriction_ = ageRestriction ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader)

            return RemindItemResponse(
                    contentsNo = contentsNo_,
                    serviceType = serviceType_,
                    title = title_,
                    thumbnail = thumbnail_,
                    propertyBadgeList = propertyBadges,
                    stateBadge = stateBadge,
                    displayAuthorName = displayAuthorName_,
                    ageRestrictionTypeV2 = ageRestriction_,
                    rightBottomBadgeList = rightBottomBadgeList,
                    unreadVolumeCount = unreadVolumeCount,
                    integrationLogList = integrationLogList
            )
        } else {
            // Looks up the constructor that takes the eleven properties plus an Int mask and a
            // marker. This is the Kotlin form that supplies defaults for parameters whose mask bit
            // is set. For example, with displayAuthorName absent the mask is -1, bit 6 is set, and
            // the null passed for that parameter is replaced by its default.
            val constructorRef_ = RemindItemResponse::class.java.let {
                constructorRef ?: it.getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, List::class.java, String::class.java,
                        String::class.java, AgeRestrictionResponse::class.java,
                        List::class.java, Int::class.javaObjectType, List::class.java,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    constructorRef = it
                }
            }
            // Required values get the same checks as on the direct path; only displayAuthorName
            // may fall back to its default.
            val `contentsNo` = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader)
            val `serviceType` = serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader)
            val `title` = title ?: throw Util.missingProperty("title", "title", reader)
            val `thumbnail` = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader)
            val `ageRestrictionTypeV2` = ageRestriction ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader)
            // The mask goes in the slot before the marker parameter, which receives null.
            return constructorRef_.newInstance(`contentsNo`, `serviceType`, `title`, `thumbnail`,
                    propertyBadges, stateBadge, displayAuthorName, `ageRestrictionTypeV2`,
                    rightBottomBadgeList, unreadVolumeCount, integrationLogList, mask0, null)
        }
    }

    /**
     * Writes every key in the order of the options table, including nullable properties that are
     * null. Whether those nulls appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: RemindItemResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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
        // Delegates to the AgeRestrictionResponse adapter, which decides how that value looks in
        // JSON.
        ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)

        writer.name("rightBottomBadgeList")
        nullableListOfStringAdapter.toJson(writer, value_.rightBottomBadgeList)

        writer.name("unreadVolumeCount")
        nullableIntAdapter.toJson(writer, value_.unreadVolumeCount)

        writer.name("integrationLogList")
        nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)

        writer.endObject()
    }
}
