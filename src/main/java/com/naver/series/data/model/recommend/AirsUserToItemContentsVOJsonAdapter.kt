/*
 * Reads and writes AirsUserToItemContentsVO as a JSON object through Moshi, handing each field to
 * an adapter looked up once from the Moshi instance in the constructor. fromJson matches keys
 * against a fixed name table and collects values in local variables. It then checks required
 * fields for JSON null or absence and builds the object. It calls the constructor directly when
 * displayAuthorName was present; otherwise it uses a reflective constructor that takes a default
 * mask, cached after first use. toJson writes the twelve fields back under the same names in table
 * order, and the cached constructor is the only shared mutable state.
 */
package com.naver.series.data.model.recommend

import com.squareup.moshi.internal.Util
import com.naver.series.data.model.analytics.IntegrationLogVO
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.data.model.home.RecommendInfoVO
import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AirsUserToItemContentsVOJsonAdapter(moshi: Moshi) : JsonAdapter<AirsUserToItemContentsVO>() {
    /**
     * Key table for selectName: a name's position is the index the when branches in fromJson
     * switch on, so reordering these strings without renumbering the branches would send values to
     * the wrong fields; for example "title" is index 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
            "title", "thumbnail", "propertyBadgeList", "stateBadge", "displayAuthorName",
            "ageRestrictionTypeV2", "expectedPreferences", "recommendInfo", "rightBottomBadgeList",
            "integrationLogList")

    /**
     * contentsNo is the only field read as a plain int, while expectedPreferences uses the boxed
     * type so it can stay null.
     */
    private val contentsNoAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "contentsNo")

    /**
     * Although looked up under the name serviceType, this one adapter also reads and writes title,
     * thumbnail and displayAuthorName.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "serviceType")

    /**
     * Also serves rightBottomBadgeList, which has the same element type.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
            "propertyBadgeList")

    private val stateBadgeAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "stateBadge")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
            moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * Boxed Integer type, so a JSON null is kept as a null expectedPreferences instead of failing.
     */
    private val expectedPreferencesAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,

    emptySet(), "expectedPreferences")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfoVO?> =
            moshi.adapter(RecommendInfoVO::class.java, emptySet(), "recommendInfo")

    private val integrationLogListAdapter: JsonAdapter<List<IntegrationLogVO>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, IntegrationLogVO::class.java), emptySet(),
            "integrationLogList")

    @Volatile
    private var constructorRef: Constructor<AirsUserToItemContentsVO>? = null

    /**
     * Throws if a required field is JSON null (unexpectedNull) or absent (missingProperty);
     * optional fields that never appear stay null. If a key repeats, the later value overwrites
     * the earlier one.
     */
    override fun fromJson(reader: JsonReader): AirsUserToItemContentsVO {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var propertyBadgeList: List<String>? = null
        var stateBadge: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var expectedPreferences: Int? = null
        var recommendInfo: RecommendInfoVO? = null
        var rightBottomBadgeList: List<String>? = null
        var integrationLogList: List<IntegrationLogVO>? = null
        // Set bits mark constructor parameters left to their defaults; bit 6 is displayAuthorName.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for any key not in the table.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values are consumed so the reader stays positioned on
                    // the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = contentsNoAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> serviceType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("serviceType",
                        "serviceType", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title", reader)

                3 -> thumbnail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnail",
                        "thumbnail", reader)
                // propertyBadgeList, stateBadge and the fields from index 8 on are stored without
                // a null check, so a JSON null simply leaves them null.
                4 -> propertyBadgeList = listOfStringAdapter.fromJson(reader)
                5 -> stateBadge = stateBadgeAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    } else {
                        // Clearing bit 6 (0x40) turns -1 into 0xffffffbf; this is the only place
                        // mask0 changes, so after the loop it holds one of those two values.
                        mask0 = mask0 and 0x40.inv()
                    }
                }
                7 -> {
                    // ageRestrictionTypeV2 is required even though it sits among optional fields,
                    // so a JSON null here fails at once.
                    ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }
                8 -> expectedPreferences = expectedPreferencesAdapter.fromJson(reader)
                9 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                10 -> rightBottomBadgeList = listOfStringAdapter.fromJson(reader)
                11 -> integrationLogList = integrationLogListAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Equality with 0xffffffbf means displayAuthorName was read, so every argument is known
        // and the plain constructor can be called; the cast of displayAuthorName relies on this
        // check.
        if (mask0 == 0xffffffbf.toInt()) {
            return AirsUserToItemContentsVO(contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo",
                    reader), serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                    title ?: throw Util.missingProperty("title", "title", reader), thumbnail ?: throw
                    Util.missingProperty("thumbnail", "thumbnail", reader), propertyBadgeList,
                    stateBadge, displayAuthorName as String, ageRestrictionTypeV2 ?: throw Util.missingProperty
                    ("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader),
                    expectedPreferences, recommendInfo, rightBottomBadgeList, integrationLogList)
        } else {
            // Here displayAuthorName never appeared: the constructor taking the mask and marker is
            // used, with mask0 still -1 and displayAuthorName null, so the class's own default
            // fills that parameter. The parameter type list must match the declared constructor
            // exactly or the lookup throws.
            val localConstructor: Constructor<AirsUserToItemContentsVO> = constructorRef
                    ?: AirsUserToItemContentsVO::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                    String::class.java, String::class.java, String::class.java, List::class.java,
                    String::class.java, String::class.java, AgeRestrictionTypeEntity::class.java,
                    java.lang.Integer::class.java, RecommendInfoVO::class.java,
                    List::class.java, List::class.java, Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // Required fields are still checked on this path, so a missing contentsNo,
            // serviceType, title, thumbnail or ageRestrictionTypeV2 throws before any instance is
            // made.
            return localConstructor.newInstance(contentsNo ?: throw Util.missingProperty("contentsNo",
                    "contentsNo", reader), serviceType ?: throw Util.missingProperty("serviceType", "serviceType",
                    reader), title ?: throw Util.missingProperty("title", "title", reader),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader), propertyBadgeList,
                    stateBadge, displayAuthorName
                    , ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2",
                    "ageRestrictionTypeV2", reader), expectedPreferences, recommendInfo,
                    rightBottomBadgeList, integrationLogList, mask0, null)
        }
    }

    /**
     * A null value is refused; callers that must write null have to wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value: AirsUserToItemContentsVO?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("propertyBadgeList")
        listOfStringAdapter.toJson(writer, value.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value.stateBadge)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("expectedPreferences")
        expectedPreferencesAdapter.toJson(writer, value.expectedPreferences)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value.recommendInfo)
        writer.name("rightBottomBadgeList")
        listOfStringAdapter.toJson(writer, value.rightBottomBadgeList)
        writer.name("integrationLogList")
        integrationLogListAdapter.toJson(writer, value.integrationLogList)
        writer.endObject()
    }

    /**
     * The capacity 46 is the exact result length: 21 characters for the prefix with its opening
     * parenthesis, 24 for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AirsUserToItemContentsVO").append(')')
    }
}
