/*
 * Converts `ContentsResponse` objects to and from JSON with Moshi. The class looks up one delegate
 * adapter for each kind of field type and reuses it for every field of that type. `fromJson`
 * matches keys against a fixed name table and stores each value in a local variable. A bit mask
 * records which defaulted parameters were actually read. That mask decides between calling the
 * primary constructor directly and calling the Kotlin default-argument constructor, which is found
 * by reflection and cached in a volatile field. `toJson` writes every property back in the same
 * fixed key order.
 */
package com.naver.series.data.model.network.shared.contents

import com.naver.series.data.model.network.recentread.UnreadVolumeResponse
import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

/**
 * Owns one set of delegate adapters, all taken from the `Moshi` instance at construction time, and
 * holds only one piece of mutable state: the cached reflective constructor.
 */
class ContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ContentsResponse>() {
    /**
     * The position of each key in this table is the index that `selectName` returns, and
     * `fromJson` branches on that index. So reordering or inserting a name here shifts every
     * branch after it. For example, "webtoon" is at index 9 and must stay the ninth branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "serviceType",
        "title", "synopsis", "thumbnail", "squareThumbnailUrl", "displayAuthorName",
        "displayPublishCompanyName", "freeVolumeCount", "webtoon", "webNovel", "exclusive",
        "propertyBadgeList", "stateBadge", "timeDealEndDate", "dailyFreeEndDate",
        "saleVolumeCountDescription", "volumeUnitName", "genreName", "termination",
        "promotionBadgeList", "extraBadgeList", "rightBottomBadgeList", "ageRestrictionTypeV2",
        "editedByAdmin", "genreNo", "contentsType", "lastReadLandingVolume", "totalVolumeCount",
        "buyVolumeCount", "newLegend", "unreadVolume", "integrationLogList", "starScoreAverage",
        "saleVolumeCount", "serial")

    /**
     * The name argument only labels this lookup for error reporting. The same adapter also reads
     * and writes `freeVolumeCount` and `totalVolumeCount`.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "contentsNo")

    /**
     * Non-null String adapter shared by `serviceType`, `title`, `thumbnail` and
     * `displayAuthorName`. A JSON null for any of these makes `fromJson` throw `unexpectedNull`
     * instead of storing null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "serviceType")

    /**
     * Accepts JSON null and yields a Kotlin null. It serves every optional text field, such as
     * `synopsis`, `stateBadge` and `contentsType`.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "synopsis")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "webtoon")

    /**
     * One parameterized `List<String>` adapter reused for `propertyBadgeList`,
     * `promotionBadgeList` and `rightBottomBadgeList`.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "propertyBadgeList")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "timeDealEndDate")

    /**
     * Delegates each list element to whatever adapter `Moshi` resolves for `ExtraBadgeResponse`.
     */
    private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
            ExtraBadgeResponse::class.java), emptySet(), "extraBadgeList")

    /**
     * `ageRestrictionTypeV2` is the only nested object field read through a non-null adapter. A
     * JSON null, or the key being absent, both end in an exception.
     */
    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")

    /**
     * Uses the boxed Java type so that null can be carried. It is shared by `editedByAdmin`,
     * `newLegend` and `serial`.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "editedByAdmin")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "genreNo")

    private val nullableVolumeResponseAdapter: JsonAdapter<VolumeResponse?> =
        moshi.adapter(VolumeResponse::class.java, emptySet(), "lastReadLandingVolume")

    private val nullableUnreadVolumeResponseAdapter: JsonAdapter<UnreadVolumeResponse?> =
        moshi.adapter(UnreadVolumeResponse::class.java, emptySet(), "unreadVolume")

    private val nullableListOfIntegrationLogResponseAdapter:
        JsonAdapter<List<IntegrationLogResponse>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java),
        emptySet(), "integrationLogList")

    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
        emptySet(), "starScoreAverage")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "saleVolumeCount")

    /**
     * Starts empty and is filled on the first decode that needs default values. It is volatile so
     * that a constructor stored by one thread is visible to others. Two threads racing here may
     * each perform the lookup once before one of them stores the result.
     */
    @Volatile
    private var constructorRef: Constructor<ContentsResponse>? = null

    /**
     * The capacity of 38 equals the length of the produced text: 21 characters for
     * "GeneratedJsonAdapter(", plus 16 for "ContentsResponse", plus 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ContentsResponse").append(')')
    }

    /**
     * Reads one JSON object into locals, then builds the result through one of two construction
     * paths. Keys may arrive in any order. A repeated key overwrites the earlier value. Keys not
     * in the name table are skipped.
     */
    override fun fromJson(reader: JsonReader): ContentsResponse {
        // Nullable locals stay null until their key is seen. For required fields, that null is
        // what later raises `missingProperty`.
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var squareThumbnailUrl: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        // Primitive locals begin at placeholder values. On the reflective path, a set mask bit
        // makes the constructor use its own default instead of the placeholder.
        var freeVolumeCount: Int = 0
        var webtoon: Boolean = false
        var webNovel: Boolean = false
        var exclusive: Boolean = false
        var propertyBadgeList: List<String?>? = null
        var stateBadge: String? = null
        var timeDealEndDate: Long = 0L
        var dailyFreeEndDate: Long = 0L
        var saleVolumeCountDescription: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination: Boolean = false
        var promotionBadgeList: List<String?>? = null
        var extraBadgeList: List<ExtraBadgeResponse>? = null
        var rightBottomBadgeList: List<String?>? = null
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
        var editedByAdmin: Boolean? = null
        var genreNo: Int? = null
        var contentsType: String? = null
        var lastReadLandingVolume: VolumeResponse? = null
        var totalVolumeCount: Int = 0
        var buyVolumeCount: Int? = null
        var newLegend: Boolean? = null
        var unreadVolume: UnreadVolumeResponse? = null
        var integrationLogList: List<IntegrationLogResponse>? = null
        var starScoreAverage: Float? = null
        var saleVolumeCount: Long? = null
        var serial: Boolean? = null
        // All bits start set, meaning "use the default". A bit is cleared when its parameter's key
        // is read, and bit n corresponds to constructor parameter n. `mask1` is never changed in
        // this method and is passed through as-is.
        var mask0 = -1
        var mask1 = -1
        // Throws if the next token is not the start of an object, so the adapter rejects top-level
        // arrays and scalars.
        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` compares the current key with the prepared options and returns its
            // index, or -1 for a name not in the table.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // After a -1 result the name is still pending, so both the name and its value
                    // must be skipped to keep the reader aligned with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // Required field with no default. A JSON null fails here; an absent key fails
                // later during construction.
                0 -> contentsNo = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> serviceType = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("serviceType", "serviceType", reader)
                2 -> title = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "title", reader)
                // Optional fields that carry no mask bit are simply assigned, including null, and
                // are always passed explicitly to the constructor.
                3 -> synopsis = this.nullableStringAdapter.fromJson(reader)
                4 -> thumbnail = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("thumbnail", "thumbnail", reader)
                5 -> squareThumbnailUrl = this.nullableStringAdapter.fromJson(reader)
                6 -> {
                    displayAuthorName = this.stringAdapter.fromJson(reader) ?: throw unexpectedNull("displayAuthorName", "displayAuthorName", reader)
                    // Clears bit 6, the index of `displayAuthorName`. The bit is cleared only
                    // after a non-null read succeeds. If the read throws, the bit stays set.
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }
                7 -> {
                    displayPublishCompanyName = this.nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    freeVolumeCount = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)
                    // Clears bit 8. The remaining masks in this loop follow the same pattern: bits
                    // 9, 10 and 11 for `webtoon`, `webNovel` and `exclusive`, bits 14 and 15 for
                    // the two end dates, bit 19 for `termination`, and bit 28 for
                    // `totalVolumeCount`.
                    mask0 = mask0 and 0xFFFFFEFF.toInt()
                }
                9 -> {
                    webtoon = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("webtoon", "webtoon", reader)
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }
                10 -> {
                    webNovel = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("webNovel", "webNovel", reader)
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }
                11 -> {
                    exclusive = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("exclusive", "exclusive", reader)
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }
                12 -> {
                    propertyBadgeList = this.nullableListOfNullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    stateBadge = this.nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    timeDealEndDate = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }
                15 -> {
                    dailyFreeEndDate = this.longAdapter.fromJson(reader) ?: throw unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }
                16 -> {
                    saleVolumeCountDescription = this.nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    volumeUnitName = this.nullableStringAdapter.fromJson(reader)
                }
                18 -> {
                    genreName = this.nullableStringAdapter.fromJson(reader)
                }
                19 -> {
                    termination = this.booleanAdapter.fromJson(reader) ?: throw unexpectedNull("termination", "termination", reader)
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }
                20 -> {
                    promotionBadgeList = this.nullableListOfNullableStringAdapter.fromJson(reader)
                }
                21 -> {
                    extraBadgeList = this.nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                }
                22 -> {
                    rightBottomBadgeList = this.nullableListOfNullableStringAdapter.fromJson(reader)
                }
                23 -> {
                    // Not nullable, yet no mask bit is cleared. The value must be present for
                    // either construction path to succeed.
                    ageRestrictionTypeV2 = this.ageRestrictionResponseAdapter.fromJson(reader) ?: throw unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                }
                24 -> editedByAdmin = this.nullableBooleanAdapter.fromJson(reader)
                25 -> genreNo = this.nullableIntAdapter.fromJson(reader)
                26 -> contentsType = this.nullableStringAdapter.fromJson(reader)
                27 -> lastReadLandingVolume = this.nullableVolumeResponseAdapter.fromJson(reader)
                28 -> {
                    totalVolumeCount = this.intAdapter.fromJson(reader) ?: throw unexpectedNull("totalVolumeCount", "totalVolumeCount", reader)
                    mask0 = mask0 and 0xEFFFFFFF.toInt()
                }
                29 -> buyVolumeCount = this.nullableIntAdapter.fromJson(reader)
                30 -> newLegend = this.nullableBooleanAdapter.fromJson(reader)
                31 -> unreadVolume = this.nullableUnreadVolumeResponseAdapter.fromJson(reader)
                32 -> integrationLogList = this.nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                33 -> starScoreAverage = this.nullableFloatAdapter.fromJson(reader)
                34 -> saleVolumeCount = this.nullableLongAdapter.fromJson(reader)
                35 -> serial = this.nullableBooleanAdapter.fromJson(reader)
            }
        }
        // Consumes the closing brace. An object that is not closed properly fails here, before any
        // construction happens.
        reader.endObject()
        // Every parameter with a default value was read, so the primary constructor can be used.
        if (mask0 == 0xEFF730BF.toInt()) {
            // These checks run after the whole object has been consumed. So `missingProperty`
            // reports an absent key, as opposed to `unexpectedNull`, which reports an explicit
            // JSON null.
            val contentsNoNotNull = contentsNo ?: throw missingProperty("contentsNo", "contentsNo", reader)
            val serviceTypeNotNull = serviceType ?: throw missingProperty("serviceType", "serviceType", reader)
            val titleNotNull = title ?: throw missingProperty("title", "title", reader)
            val thumbnailNotNull = thumbnail ?: throw missingProperty("thumbnail", "thumbnail", reader)
            // Cannot be reached with a null value. Bit 6 is cleared only after `displayAuthorName`
            // received a non-null string.
            val displayAuthorNameNotNull = displayAuthorName ?: throw NullPointerException("null cannot be cast to non-null type kotlin.String")
            // On this path each of these primitives was read from JSON, so the placeholders have
            // been overwritten.
            val freeVolumeCountNotNull = freeVolumeCount
            val webtoonNotNull = webtoon
            val webNovelNotNull = webNovel
            val exclusiveNotNull = exclusive
            val ageRestrictionTypeV2NotNull = ageRestrictionTypeV2 ?: throw missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
            val totalVolumeCountNotNull = totalVolumeCount
            return ContentsResponse(contentsNoNotNull, serviceTypeNotNull, titleNotNull,
                synopsis, thumbnailNotNull, squareThumbnailUrl, displayAuthorNameNotNull,
                displayPublishCompanyName, freeVolumeCountNotNull, webtoonNotNull, webNovelNotNull,
                exclusiveNotNull, propertyBadgeList, stateBadge, timeDealEndDate,
                dailyFreeEndDate, saleVolumeCountDescription, volumeUnitName, genreName,
                termination, promotionBadgeList, extraBadgeList, rightBottomBadgeList,
                ageRestrictionTypeV2NotNull, editedByAdmin, genreNo, contentsType,
                lastReadLandingVolume, totalVolumeCountNotNull, buyVolumeCount, newLegend,
                unreadVolume, integrationLogList, starScoreAverage, saleVolumeCount, serial)
        } else {
            // Some defaults are needed: use the synthetic constructor, whose masks mark the missing parameters.
            var localConstructor = constructorRef
            // The reflective lookup runs only while the cache is empty. Later decodes reuse the
            // stored constructor.
            if (localConstructor == null) {
                // Asks for the Kotlin default-argument constructor. Its signature is every
                // declared parameter type in order, then two Int masks (one for each block of 32
                // parameters, since there are 36), then the marker type. This list must match
                // `ContentsResponse`'s parameter list exactly, or the lookup fails.
                localConstructor = ContentsResponse::class.java
                    .getDeclaredConstructor(Int::class.javaPrimitiveType, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        String::class.java, String::class.java, String::class.java,
                        Int::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        Boolean::class.javaPrimitiveType, Boolean::class.javaPrimitiveType,
                        List::class.java, String::class.java, Long::class.javaPrimitiveType,
                        Long::class.javaPrimitiveType, String::class.java, String::class.java,
                        String::class.java, Boolean::class.javaPrimitiveType, List::class.java,
                        List::class.java, List::class.java, AgeRestrictionResponse::class.java,
                        Boolean::class.javaObjectType, Int::class.javaObjectType,
                        String::class.java, VolumeResponse::class.java,
                        Int::class.javaPrimitiveType, Int::class.javaObjectType,
                        Boolean::class.javaObjectType, UnreadVolumeResponse::class.java,
                        List::class.java, Float::class.javaObjectType, Long::class.javaObjectType,
                        Boolean::class.javaObjectType, Int::class.javaPrimitiveType,
                        Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                // Stored only after a successful lookup. A thrown exception leaves the cache
                // empty, so the next call retries.
                this.constructorRef = localConstructor
            }
            // Required values are still checked first, so a missing `contentsNo` fails before
            // reflection is used. `displayAuthorName` is passed even if null, because its set bit
            // tells the constructor to substitute the default. The trailing null fills the marker
            // slot.
            return localConstructor!!.newInstance(contentsNo ?: throw missingProperty(
                "contentsNo", "contentsNo", reader), serviceType ?: throw missingProperty(
                "serviceType", "serviceType", reader), title ?: throw missingProperty("title",
                "title", reader), synopsis, thumbnail ?: throw missingProperty("thumbnail",
                "thumbnail", reader), squareThumbnailUrl, displayAuthorName, displayPublishCompanyName,
                freeVolumeCount, webtoon, webNovel, exclusive, propertyBadgeList, stateBadge,
                timeDealEndDate, dailyFreeEndDate, saleVolumeCountDescription, volumeUnitName,
                genreName, termination, promotionBadgeList, extraBadgeList, rightBottomBadgeList,
                ageRestrictionTypeV2 ?: throw missingProperty("ageRestrictionTypeV2",
                "ageRestrictionTypeV2", reader), editedByAdmin, genreNo, contentsType,
                lastReadLandingVolume, totalVolumeCount, buyVolumeCount, newLegend, unreadVolume,
                integrationLogList, starScoreAverage, saleVolumeCount, serial, mask0, mask1, null)
        }
    }

    /**
     * Writes an object whose keys follow the name-table order. Nested values are delegated to the
     * same adapters that `fromJson` uses, so a value written here reads back through the same
     * table.
     */
    override fun toJson(writer: JsonWriter, value: ContentsResponse?) {
        // Passing null directly is rejected here. Callers that need a JSON null must wrap this
        // adapter with `nullSafe()`.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Every property is written with its key. For nullable fields holding null, whether the
        // key appears in the output depends on the writer's `serializeNulls` setting.
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value.contentsNo)
        writer.name("serviceType")
        this.stringAdapter.toJson(writer, value.serviceType)
        writer.name("title")
        this.stringAdapter.toJson(writer, value.title)
        writer.name("synopsis")
        this.nullableStringAdapter.toJson(writer, value.synopsis)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value.thumbnail)
        writer.name("squareThumbnailUrl")
        this.nullableStringAdapter.toJson(writer, value.squareThumbnailUrl)
        writer.name("displayAuthorName")
        this.stringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("displayPublishCompanyName")
        this.nullableStringAdapter.toJson(writer, value.displayPublishCompanyName)
        writer.name("freeVolumeCount")
        this.intAdapter.toJson(writer, value.freeVolumeCount)
        writer.name("webtoon")
        this.booleanAdapter.toJson(writer, value.webtoon)
        writer.name("webNovel")
        this.booleanAdapter.toJson(writer, value.webNovel)
        writer.name("exclusive")
        this.booleanAdapter.toJson(writer, value.exclusive)
        writer.name("propertyBadgeList")
        this.nullableListOfNullableStringAdapter.toJson(writer, value.propertyBadgeList)
        writer.name("stateBadge")
        this.nullableStringAdapter.toJson(writer, value.stateBadge)
        writer.name("timeDealEndDate")
        this.longAdapter.toJson(writer, value.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        this.longAdapter.toJson(writer, value.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        this.nullableStringAdapter.toJson(writer, value.saleVolumeCountDescription)
        writer.name("volumeUnitName")
        this.nullableStringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("genreName")
        this.nullableStringAdapter.toJson(writer, value.genreName)
        writer.name("termination")
        this.booleanAdapter.toJson(writer, value.termination)
        writer.name("promotionBadgeList")
        this.nullableListOfNullableStringAdapter.toJson(writer, value.promotionBadgeList)
        writer.name("extraBadgeList")
        this.nullableListOfExtraBadgeResponseAdapter.toJson(writer, value.extraBadgeList)
        writer.name("rightBottomBadgeList")
        this.nullableListOfNullableStringAdapter.toJson(writer, value.rightBottomBadgeList)
        writer.name("ageRestrictionTypeV2")
        this.ageRestrictionResponseAdapter.toJson(writer, value.ageRestrictionTypeV2)
        writer.name("editedByAdmin")
        this.nullableBooleanAdapter.toJson(writer, value.editedByAdmin)
        writer.name("genreNo")
        this.nullableIntAdapter.toJson(writer, value.genreNo)
        writer.name("contentsType")
        this.nullableStringAdapter.toJson(writer, value.contentsType)
        writer.name("lastReadLandingVolume")
        this.nullableVolumeResponseAdapter.toJson(writer, value.lastReadLandingVolume)
        writer.name("totalVolumeCount")
        this.intAdapter.toJson(writer, value.totalVolumeCount)
        writer.name("buyVolumeCount")
        this.nullableIntAdapter.toJson(writer, value.buyVolumeCount)
        writer.name("newLegend")
        this.nullableBooleanAdapter.toJson(writer, value.newLegend)
        writer.name("unreadVolume")
        this.nullableUnreadVolumeResponseAdapter.toJson(writer, value.unreadVolume)
        writer.name("integrationLogList")
        this.nullableListOfIntegrationLogResponseAdapter.toJson(writer, value.integrationLogList)
        writer.name("starScoreAverage")
        this.nullableFloatAdapter.toJson(writer, value.starScoreAverage)
        writer.name("saleVolumeCount")
        this.nullableLongAdapter.toJson(writer, value.saleVolumeCount)
        writer.name("serial")
        this.nullableBooleanAdapter.toJson(writer, value.serial)
        // Closes the object opened at the start. An exception thrown by any delegate adapter
        // before this point leaves the writer mid-object.
        writer.endObject()
    }
}
