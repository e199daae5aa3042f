/*
 * Converts FavoriteContentsVO to and from JSON objects with Moshi, one JSON key per constructor
 * property. fromJson matches each key to an index in the options table and reads the value with a
 * type adapter resolved once at construction. It rejects JSON null for non-nullable properties and
 * clears a bit in a mask for each defaulted property it reads. After the object closes, it calls
 * the primary constructor directly when every defaulted property was present. Otherwise it calls
 * the Kotlin defaults constructor through cached reflection. toJson writes all 25 properties in
 * the same order as the options table.
 */
package com.naver.series.data.model.locker

import com.naver.series.data.model.badge.ExtraBadgeEntity
import com.naver.series.data.model.contents.agerestriction.AgeRestrictionTypeEntity
import com.naver.series.domain.model.badge.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Apart from the cached constructor, instances keep no per-call state; every adapter below is
 * looked up once from the Moshi instance passed in.
 */
class FavoriteContentsVOJsonAdapter(moshi: Moshi): JsonAdapter<FavoriteContentsVO>(){

    @Volatile
    private var cachedConstructor: Constructor<FavoriteContentsVO>? = null

    /**
     * The position of each name is the index selectName returns, and the when branches in fromJson
     * are keyed by it; for defaulted properties the same index is the mask bit, so reordering this
     * list means renumbering both.
     */
    private val options = JsonReader.Options.of("contentsNo", "serviceType", "title", "thumbnail", "displayAuthorName", "ageRestrictionTypeV2", "freeVolumeCount", "webtoon", "webNovel", "original", "propertyBadgeList", "stateBadge", "push", "saleVolumeCountDescription", "synopsis", "displayPublishCompanyName", "exclusive", "timeDealEndDate", "dailyFreeEndDate", "volumeUnitName", "genreName", "termination", "promotionBadgeList", "extraBadgeList", "rightBottomBadgeList")
    /**
     * One adapter per value type, shared by every property of that type; the name argument is only
     * the first property that uses it.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceType")
    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> = moshi.adapter(AgeRestrictionTypeEntity::class.java, emptySet(), "ageRestrictionTypeV2")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "webtoon")
    /**
     * Shared by propertyBadgeList, promotionBadgeList and rightBottomBadgeList, which all read as
     * lists of nullable strings.
     */
    private val stringListAdapter = moshi.adapter<List<String?>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "propertyBadgeList")
    private val stateBadgeAdapter: JsonAdapter<StateBadge> = moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")
    /**
     * Same lookup as stringAdapter, but typed as nullable so that properties read through it
     * accept JSON null without a check.
     */
    private val optionalStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "saleVolumeCountDescription")
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "timeDealEndDate")
    private val extraBadgeListAdapter = moshi.adapter<List<ExtraBadgeEntity?>>(Types.newParameterizedType(List::class.java, ExtraBadgeEntity::class.java), emptySet(), "extraBadgeList")

    /**
     * Reads one JSON object; unknown keys are skipped, a repeated key keeps its last value, and
     * required properties that are absent fail only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): FavoriteContentsVO {
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        var freeVolumeCount: Int? = null
        // Defaulted properties start from placeholders rather than null; when their mask bit stays
        // set, the defaults constructor ignores the placeholder and uses the class default
        // instead.
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var original: Boolean? = false
        var propertyBadgeList: List<String?>? = null
        var stateBadge: StateBadge? = null
        var push: Boolean? = false
        var saleVolumeCountDescription: String? = null
        var synopsis: String? = null
        var displayPublishCompanyName: String? = null
        var exclusive: Boolean? = false
        var timeDealEndDate: Long? = 0L
        var dailyFreeEndDate: Long? = 0L
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination: Boolean? = false
        var promotionBadgeList: List<String?>? = null
        var extraBadgeList: List<ExtraBadgeEntity?>? = null
        var rightBottomBadgeList: List<String?>? = null
        // Each cleared bit marks a parameter with a default value that was read from the JSON
        var mask = -1
        // Throws if the next token is not an object start, so a top-level array or primitive fails
        // here.
        reader.beginObject()

        while (reader.hasNext()) {
            // Returns -1 for a name not in options; the name and its whole value, nested or not,
            // must both be skipped to keep the reader aligned.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A non-nullable property with no default: JSON null throws unexpectedNull
                    // right away, while an absent key is caught later by missingProperty.
                    contentsNo = intAdapter.fromJson(reader)
                    if (contentsNo == null) {
                        throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                    }
                }
                1 -> {
                    serviceType = stringAdapter.fromJson(reader)
                    if (serviceType == null) {
                        throw Util.unexpectedNull("serviceType", "serviceType", reader)
                    }
                }
                2 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                3 -> {
                    thumbnail = stringAdapter.fromJson(reader)
                    if (thumbnail == null) {
                        throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                    }
                }
                4 -> {
                    displayAuthorName = stringAdapter.fromJson(reader)
                    if (displayAuthorName == null) {
                        throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    }
                    // 0xffffffef has only bit 4 cleared, matching displayAuthorName's index 4 in
                    // options; it is cleared only after the null check passes.
                    mask = mask and 0xffffffef.toInt()
                }
                5 -> {
                    ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)
                    if (ageRestrictionTypeV2 == null) {
                        throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                    }
                }
                6 -> {
                    freeVolumeCount = intAdapter.fromJson(reader)
                    if (freeVolumeCount == null) {
                        throw Util.unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)
                    }
                }
                7 -> {
                    webtoon = booleanAdapter.fromJson(reader)
                    if (webtoon == null) {
                        throw Util.unexpectedNull("webtoon", "webtoon", reader)
                    }
                    // Clears bit 7 (webtoon's index); clearing the same bit again for a duplicate
                    // key changes nothing.
                    mask = mask and 0xffffff7f.toInt()
                }
                8 -> {
                    webNovel = booleanAdapter.fromJson(reader)
                    if (webNovel == null) {
                        throw Util.unexpectedNull("webNovel", "webNovel", reader)
                    }
                    mask = mask and 0xfffffeff.toInt()
                }
                9 -> {
                    original = booleanAdapter.fromJson(reader)
                    if (original == null) {
                        throw Util.unexpectedNull("original", "original", reader)
                    }
                    mask = mask and 0xfffffdff.toInt()
                }
                10 -> {
                    // Nullable and without a default, so JSON null is stored as-is and no mask bit
                    // is touched.
                    propertyBadgeList = stringListAdapter.fromJson(reader)
                }
                11 -> {
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                }
                12 -> {
                    push = booleanAdapter.fromJson(reader)
                    if (push == null) {
                        throw Util.unexpectedNull("push", "push", reader)
                    }
                    mask = mask and 0xffffefff.toInt()
                }
                13 -> {
                    // Nullable string with no default: an absent key and an explicit null both
                    // leave null.
                    saleVolumeCountDescription = optionalStringAdapter.fromJson(reader)
                }
                14 -> {
                    synopsis = optionalStringAdapter.fromJson(reader)
                }
                15 -> {
                    displayPublishCompanyName = optionalStringAdapter.fromJson(reader)
                }
                16 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                    if (exclusive == null) {
                        throw Util.unexpectedNull("exclusive", "exclusive", reader)
                    }
                    // Clears bit 16, exclusive's index, the same pattern as the other defaulted
                    // booleans and longs.
                    mask = mask and 0xfffeffff.toInt()
                }
                17 -> {
                    timeDealEndDate = longAdapter.fromJson(reader)
                    if (timeDealEndDate == null) {
                        throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
                    }
                    mask = mask and 0xfffdffff.toInt()
                }
                18 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                    if (dailyFreeEndDate == null) {
                        throw Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
                    }
                    mask = mask and 0xfffbffff.toInt()
                }
                19 -> {
                    volumeUnitName = optionalStringAdapter.fromJson(reader)
                }
                20 -> {
                    genreName = optionalStringAdapter.fromJson(reader)
                }
                21 -> {
                    termination = booleanAdapter.fromJson(reader)
                    if (termination == null) {
                        throw Util.unexpectedNull("termination", "termination", reader)
                    }
                    mask = mask and 0xffdfffff.toInt()
                }
                22 -> {
                    promotionBadgeList = stringListAdapter.fromJson(reader)
                }
                23 -> {
                    extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                }
                24 -> {
                    rightBottomBadgeList = stringListAdapter.fromJson(reader)
                }
            }
        }

        // Throws if the reader is not at the end of the current object, so the loop above must
        // have consumed every name and value.
        reader.endObject()

        // The nine defaulted properties sit at indices 4, 7, 8, 9, 12, 16, 17, 18 and 21. Their
        // bits sum to 0x271390, and the inverse of that is 0xffd8ec6f. So mask equals this
        // constant only when all nine were read, and the primary constructor can then be called
        // without reflection.
        if (mask == 0xffd8ec6f.toInt()) {
            // displayAuthorName can be cast directly because its bit is cleared only after it was
            // read as non-null; the !! on the other defaulted values rests on the same reasoning.
            return FavoriteContentsVO(contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader), serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader), title ?: throw Util.missingProperty("title", "title", reader), thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader), displayAuthorName as String, ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader), freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader), webtoon!!, webNovel!!, original!!, propertyBadgeList, stateBadge, push!!, saleVolumeCountDescription, synopsis, displayPublishCompanyName, exclusive!!, timeDealEndDate!!, dailyFreeEndDate!!, volumeUnitName, genreName, termination!!, promotionBadgeList, extraBadgeList, rightBottomBadgeList)
        } else {
            // Looks up the synthetic constructor Kotlin emits for default arguments. Its signature
            // is the 25 property types, then an Int holding the mask, then the default-constructor
            // marker type. Int, Boolean and Long resolve to the primitive classes here, which this
            // signature needs in order to match.
            val constructor = this.cachedConstructor ?: FavoriteContentsVO::class.java.getDeclaredConstructor(Int::class.java, String::class.java, String::class.java, String::class.java, String::class.java, AgeRestrictionTypeEntity::class.java, Int::class.java, Boolean::class.java, Boolean::class.java, Boolean::class.java, List::class.java, StateBadge::class.java, Boolean::class.java, String::class.java, String::class.java, String::class.java, Boolean::class.java, Long::class.java, Long::class.java, String::class.java, String::class.java, Boolean::class.java, List::class.java, List::class.java, List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
            // Passes the mask so that each parameter whose bit is still set receives its class
            // default. The trailing null fills the marker slot. Required properties are still
            // checked with missingProperty before the call.
            return constructor.newInstance(contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader), serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader), title ?: throw Util.missingProperty("title", "title", reader), thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader), displayAuthorName, ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader), freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader), webtoon, webNovel, original, propertyBadgeList, stateBadge, push, saleVolumeCountDescription, synopsis, displayPublishCompanyName, exclusive, timeDealEndDate, dailyFreeEndDate, volumeUnitName, genreName, termination, promotionBadgeList, extraBadgeList, rightBottomBadgeList, mask, null)
        }
    }

    /**
     * Writes every property, including null ones; whether a null value appears in the output
     * follows the writer's own null handling.
     */
    override fun toJson(writer: JsonWriter, value: FavoriteContentsVO?) {
        if (value == null) {
            // Only a null top-level value is rejected here; callers needing nullable values must
            // wrap the adapter as the message says.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as the options table, so JSON this method writes has
        // its keys in that order.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("serviceType")
        stringAdapter.toJson(writer, value.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("displayAuthorName")
        stringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value.freeVolumeCount)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value.webNovel)
        writer.name("original")
        booleanAdapter.toJson(writer, value.original)
        writer.name("propertyBadgeList")
        stringListAdapter.toJson(writer, value.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value.stateBadge)
        writer.name("push")
        booleanAdapter.toJson(writer, value.push)
        writer.name("saleVolumeCountDescription")
        optionalStringAdapter.toJson(writer, value.saleVolumeCountDescription)
        writer.name("synopsis")
        optionalStringAdapter.toJson(writer, value.synopsis)
        writer.name("displayPublishCompanyName")
        optionalStringAdapter.toJson(writer, value.displayPublishCompanyName)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value.exclusive)
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value.dailyFreeEndDate)
        writer.name("volumeUnitName")
        optionalStringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("genreName")
        optionalStringAdapter.toJson(writer, value.genreName)
        writer.name("termination")
        booleanAdapter.toJson(writer, value.termination)
        writer.name("promotionBadgeList")
        stringListAdapter.toJson(writer, value.promotionBadgeList)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value.extraBadgeList)
        writer.name("rightBottomBadgeList")
        stringListAdapter.toJson(writer, value.rightBottomBadgeList)
        writer.endObject()
    }

    /**
     * Gives a fixed label naming the target class, used when the adapter is printed.
     */
    override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(").append("FavoriteContentsVO").append(')').toString()
}
