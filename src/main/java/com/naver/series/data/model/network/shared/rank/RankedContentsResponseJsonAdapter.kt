/*
 * Converts RankedContentsResponse to and from a JSON object using Moshi, with one adapter per
 * field type. toJson writes every field under a fixed name. fromJson matches each name against the
 * options table, keeps each value in a local, and then builds the object. Required fields must be
 * present and non-null. Five fields with constructor defaults are tracked in a bit mask: when all
 * five appear, the primary constructor is called directly. Otherwise a reflective Kotlin
 * default-argument constructor fills the absent ones; it is looked up once and cached in
 * constructorRef.
 */
package com.naver.series.data.model.network.shared.rank

import com.naver.series.data.model.network.shared.analytics.IntegrationLogResponse
import com.naver.series.data.model.network.shared.contents.AgeRestrictionResponse
import com.naver.series.data.model.network.shared.contents.ExtraBadgeResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Takes a Moshi instance, which supplies every per-type adapter below while the object is
 * constructed; the adapter itself does not accept a null top-level value in either direction.
 */
class RankedContentsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RankedContentsResponse>() {

    /**
     * Names are matched by position: selectName returns the index into this list. The when
     * branches in fromJson rely on index 0 being totalRank through index 26 being
     * integrationLogList, so reordering entries here means renumbering those branches. A name not
     * in the list yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalRank",
        "totalRankDiff",
        "rankBadge",
        "contentsNo",
        "serviceType",
        "title",
        "synopsis",
        "thumbnail",
        "displayAuthorName",
        "displayPublishCompanyName",
        "freeVolumeCount",
        "webtoon",
        "webNovel",
        "exclusive",
        "ageRestrictionTypeV2",
        "propertyBadgeList",
        "stateBadge",
        "timeDealEndDate",
        "dailyFreeEndDate",
        "saleVolumeCountDescription",
        "volumeUnitName",
        "genreName",
        "termination",
        "promotionBadgeList",
        "extraBadgeList",
        "rightBottomBadgeList",
        "integrationLogList"
    )
    /**
     * Primitive int adapter shared by totalRank, totalRankDiff, contentsNo and freeVolumeCount;
     * the trailing name argument only labels lookup errors, so one adapter serves all four fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType, emptySet<Annotation>(), "totalRank"
    )
    /**
     * Same String type as stringAdapter; nullability is decided by the callers, which keep a null
     * result from this adapter but throw on a null from stringAdapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "rankBadge"
    )
    /**
     * Used for serviceType, title, thumbnail and displayAuthorName, the string fields whose null
     * results fromJson rejects.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet<Annotation>(), "serviceType"
    )
    /**
     * Primitive boolean adapter shared by webtoon, webNovel, exclusive and termination.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet<Annotation>(), "webtoon"
    )
    /**
     * Adapter for the nested age restriction object; fromJson treats both a null result and an
     * absent field as errors.
     */
    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> = moshi.adapter(
        AgeRestrictionResponse::class.java, emptySet<Annotation>(), "ageRestrictionTypeV2"
    )
    /**
     * MutableList::class.java is java.util.List, so this reads any JSON array of strings. It
     * serves propertyBadgeList, promotionBadgeList and rightBottomBadgeList, and fromJson stores
     * its result without a null check.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>> = moshi.adapter(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ), emptySet<Annotation>(), "propertyBadgeList"
    )
    /**
     * Primitive long adapter for timeDealEndDate and dailyFreeEndDate, the two defaulted numeric
     * fields.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet<Annotation>(), "timeDealEndDate"
    )
    /**
     * Element adapter for ExtraBadgeResponse is resolved through the same Moshi instance; the list
     * result is stored without a null check.
     */
    private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ExtraBadgeResponse::class.java
            ), emptySet<Annotation>(), "extraBadgeList"
        )
    /**
     * Same pattern as the badge list, with IntegrationLogResponse elements for integrationLogList.
     */
    private val nullableListOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                IntegrationLogResponse::class.java
            ), emptySet<Annotation>(), "integrationLogList"
        )

    @Volatile
    private var constructorRef: Constructor<RankedContentsResponse>? = null

    /**
     * Writes the fields in the same order as the options list, each through the adapter chosen for
     * its type. Moshi's JsonWriter drops a name whose value is null unless serializeNulls is
     * enabled, so nullable fields may be absent from the output.
     */
    override fun toJson(writer: JsonWriter, value_: RankedContentsResponse?) {
        // A null top-level value is rejected rather than written as JSON null; the message points
        // callers to nullSafe() for that case.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("totalRank")
        this.intAdapter.toJson(writer, value_.totalRank)
        writer.name("totalRankDiff")
        this.intAdapter.toJson(writer, value_.totalRankDiff)
        writer.name("rankBadge")
        this.nullableStringAdapter.toJson(writer, value_.rankBadge)
        writer.name("contentsNo")
        this.intAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        this.stringAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        this.stringAdapter.toJson(writer, value_.title)
        writer.name("synopsis")
        this.nullableStringAdapter.toJson(writer, value_.synopsis)
        writer.name("thumbnail")
        this.stringAdapter.toJson(writer, value_.thumbnail)
        writer.name("displayAuthorName")
        this.stringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("displayPublishCompanyName")
        this.nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)
        writer.name("freeVolumeCount")
        this.intAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("webtoon")
        this.booleanAdapter.toJson(writer, value_.webtoon)
        writer.name("webNovel")
        this.booleanAdapter.toJson(writer, value_.webNovel)
        writer.name("exclusive")
        this.booleanAdapter.toJson(writer, value_.exclusive)
        writer.name("ageRestrictionTypeV2")
        // Written with the nested object adapter; reading it back requires this field to be
        // present and non-null.
        this.ageRestrictionResponseAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        writer.name("propertyBadgeList")
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        this.nullableStringAdapter.toJson(writer, value_.stateBadge)
        writer.name("timeDealEndDate")
        this.longAdapter.toJson(writer, value_.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        this.longAdapter.toJson(writer, value_.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        this.nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("volumeUnitName")
        this.nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("genreName")
        this.nullableStringAdapter.toJson(writer, value_.genreName)
        writer.name("termination")
        this.booleanAdapter.toJson(writer, value_.termination)
        writer.name("promotionBadgeList")
        // The three string-list fields share one adapter, so their array elements are encoded
        // identically.
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("extraBadgeList")
        this.nullableListOfExtraBadgeResponseAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        this.nullableListOfNullableStringAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("integrationLogList")
        this.nullableListOfIntegrationLogResponseAdapter.toJson(writer, value_.integrationLogList)
        // Closes the object opened above; every writer.name call must be followed by exactly one
        // value for the writer to stay balanced.
        writer.endObject()
    }

    /**
     * Produces GeneratedJsonAdapter(RankedContentsResponse). The builder capacity of 44 is its
     * exact length: 21 characters for the prefix, 22 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String {
        return StringBuilder(44).append("GeneratedJsonAdapter(").append("RankedContentsResponse")
            .append(')').toString()
    }

    /**
     * Reads one JSON object. Each field goes into a nullable local so that absence can be told
     * apart from a value. A repeated name overwrites the earlier value, unknown names are skipped,
     * and required fields are checked only after the whole object has been read.
     */
    override fun fromJson(reader: JsonReader): RankedContentsResponse {
        var totalRank: Int? = null
        var totalRankDiff: Int? = null
        var rankBadge: String? = null
        var contentsNo: Int? = null
        var serviceType: String? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        var freeVolumeCount: Int? = null
        var webtoon: Boolean? = null
        var webNovel: Boolean? = null
        // exclusive, timeDealEndDate, dailyFreeEndDate and termination start at false or 0L
        // because their parameters are primitive. When such a field is absent, this value is
        // passed to the default-argument constructor but replaced there, because its mask bit
        // stays set.
        var exclusive: Boolean = false
        var ageRestrictionTypeV2: AgeRestrictionResponse? = null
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
        var integrationLogList: List<IntegrationLogResponse>? = null
        // A cleared bit marks a parameter with a default value that was present in the JSON
        var mask0: Int = -1

        // Throws if the next token is not an object, for example a JSON null or an array.
        reader.beginObject()

        while (reader.hasNext()) {
            // The returned index picks a branch below; the order of names in the JSON does not
            // matter.
            when (reader.selectName(this.options)) {
                -1 -> {
                    // Both the name and its value must be skipped, so the reader stays aligned on
                    // the next name.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A null from a required field's adapter throws unexpectedNull, naming the
                    // field and the reader's path; an absent field is reported later by
                    // missingProperty instead.
                    totalRank = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalRank",
                            "totalRank",
                            reader
                        )
                }

                1 -> {
                    totalRankDiff = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "totalRankDiff",
                            "totalRankDiff",
                            reader
                        )
                }

                2 -> {
                    // Nullable fields keep whatever the adapter returns, so a JSON null and a
                    // missing name both end as null.
                    rankBadge = this.nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    contentsNo = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "contentsNo",
                            "contentsNo",
                            reader
                        )
                }

                4 -> {
                    serviceType = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "serviceType",
                            "serviceType",
                            reader
                        )
                }

                5 -> {
                    title = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "title",
                            "title",
                            reader
                        )
                }

                6 -> {
                    synopsis = this.nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    thumbnail = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "thumbnail",
                            "thumbnail",
                            reader
                        )
                }

                8 -> {
                    displayAuthorName = this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "displayAuthorName",
                            "displayAuthorName",
                            reader
                        )
                    // Clearing bit 8 (0x100) marks displayAuthorName, the ninth constructor
                    // parameter, as supplied. The bit is cleared only after a non-null read, which
                    // the fast path's !! depends on.
                    mask0 = mask0 and 0x100.inv()
                }

                9 -> {
                    displayPublishCompanyName = this.nullableStringAdapter.fromJson(reader)
                }

                10 -> {
                    freeVolumeCount = this.intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "freeVolumeCount",
                            "freeVolumeCount",
                            reader
                        )
                }

                11 -> {
                    webtoon = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "webtoon",
                            "webtoon",
                            reader
                        )
                }

                12 -> {
                    webNovel = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "webNovel",
                            "webNovel",
                            reader
                        )
                }

                13 -> {
                    exclusive = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "exclusive",
                            "exclusive",
                            reader
                        )
                    // Clears bit 13 (0x2000) for exclusive, constructor parameter index 13.
                    mask0 = mask0 and 0x2000.inv()
                }

                14 -> {
                    ageRestrictionTypeV2 = this.ageRestrictionResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "ageRestrictionTypeV2",
                            "ageRestrictionTypeV2",
                            reader
                        )
                }

                15 -> {
                    propertyBadgeList = this.nullableListOfNullableStringAdapter.fromJson(reader)
                }

                16 -> {
                    stateBadge = this.nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    timeDealEndDate = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "timeDealEndDate",
                            "timeDealEndDate",
                            reader
                        )
                    // -131073 is ~0x20000, which clears bit 17 for timeDealEndDate at parameter
                    // index 17.
                    mask0 = mask0 and -131073
                }

                18 -> {
                    dailyFreeEndDate = this.longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "dailyFreeEndDate",
                            "dailyFreeEndDate",
                            reader
                        )
                    // -262145 is ~0x40000, which clears bit 18 for dailyFreeEndDate at parameter
                    // index 18.
                    mask0 = mask0 and -262145
                }

                19 -> {
                    saleVolumeCountDescription = this.nullableStringAdapter.fromJson(reader)
                }

                20 -> {
                    volumeUnitName = this.nullableStringAdapter.fromJson(reader)
                }

                21 -> {
                    genreName = this.nullableStringAdapter.fromJson(reader)
                }

                22 -> {
                    termination = this.booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "termination",
                            "termination",
                            reader
                        )
                    // -4194305 is ~0x400000, which clears bit 22 for termination at parameter
                    // index 22.
                    mask0 = mask0 and -4194305
                }

                23 -> {
                    promotionBadgeList = this.nullableListOfNullableStringAdapter.fromJson(reader)
                }

                24 -> {
                    extraBadgeList = this.nullableListOfExtraBadgeResponseAdapter.fromJson(reader)
                }

                25 -> {
                    rightBottomBadgeList =
                        this.nullableListOfNullableStringAdapter.fromJson(reader)
                }

                26 -> {
                    integrationLogList =
                        this.nullableListOfIntegrationLogResponseAdapter.fromJson(reader)
                }
            }
        }

        // Fails if the object is not properly closed, before any required-field check runs.
        reader.endObject()

        // -4595969 is -1 with bits 8, 13, 17, 18 and 22 cleared
        // (0x100+0x2000+0x20000+0x40000+0x400000 = 4595968), so it means every defaulted field was
        // present and the primary constructor can be used without reflection. If only
        // timeDealEndDate were missing, mask0 would be -4464897 and the code would fall through to
        // the constructor lookup below.
        if (mask0 == -4595969) {
            // Required fields are still checked here, so a missing one throws missingProperty even
            // when all the defaulted fields were present.
            return RankedContentsResponse(
                totalRank = totalRank ?: throw Util.missingProperty(
                    "totalRank",
                    "totalRank",
                    reader
                ),
                totalRankDiff = totalRankDiff ?: throw Util.missingProperty(
                    "totalRankDiff",
                    "totalRankDiff",
                    reader
                ),
                rankBadge = rankBadge,
                contentsNo = contentsNo ?: throw Util.missingProperty(
                    "contentsNo",
                    "contentsNo",
                    reader
                ),
                serviceType = serviceType ?: throw Util.missingProperty(
                    "serviceType",
                    "serviceType",
                    reader
                ),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                synopsis = synopsis,
                thumbnail = thumbnail ?: throw Util.missingProperty(
                    "thumbnail",
                    "thumbnail",
                    reader
                ),
                displayAuthorName = displayAuthorName!!,
                displayPublishCompanyName = displayPublishCompanyName,
                freeVolumeCount = freeVolumeCount ?: throw Util.missingProperty(
                    "freeVolumeCount",
                    "freeVolumeCount",
                    reader
                ),
                webtoon = webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
                webNovel = webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
                exclusive = exclusive,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty(
                    "ageRestrictionTypeV2", "ageRestrictionTypeV2",
                    reader
                ),
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                timeDealEndDate = timeDealEndDate,
                dailyFreeEndDate = dailyFreeEndDate,
                saleVolumeCountDescription = saleVolumeCountDescription,
                volumeUnitName = volumeUnitName,
                genreName = genreName,
                termination = termination,
                promotionBadgeList = promotionBadgeList,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList,
                integrationLogList = integrationLogList
            )
        }

        // Kotlin's default-argument constructor takes the 27 field types (with lists erased to
        // java.util.List), then an Int mask and a DefaultConstructorMarker. One Int is enough
        // because there are fewer than 32 parameters. The list must match the class's constructor
        // exactly, or getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<RankedContentsResponse> =
            this.constructorRef ?: RankedContentsResponse::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                String::class.java,
                Int::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                AgeRestrictionResponse::class.java,
                MutableList::class.java,
                String::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                MutableList::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }

        // Arguments follow constructor order. mask0 tells the constructor which defaulted
        // parameters to replace with their defaults, and the trailing null fills the marker slot.
        // Missing required fields throw while the arguments are evaluated, before the constructor
        // is invoked.
        return localConstructor.newInstance(
            totalRank ?: throw Util.missingProperty(
                "totalRank",
                "totalRank",
                reader
            ),
            totalRankDiff ?: throw Util.missingProperty("totalRankDiff", "totalRankDiff", reader),
            rankBadge,
            contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
            serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            synopsis,
            thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            displayAuthorName,
            displayPublishCompanyName,
            freeVolumeCount ?: throw Util.missingProperty("freeVolumeCount", "freeVolumeCount", reader),
            webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
            webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
            exclusive,
            ageRestrictionTypeV2 ?: throw Util.missingProperty(
                "ageRestrictionTypeV2",
                "ageRestrictionTypeV2",
                reader
            ),
            propertyBadgeList,
            stateBadge,
            timeDealEndDate,
            dailyFreeEndDate,
            saleVolumeCountDescription,
            volumeUnitName,
            genreName,
            termination,
            promotionBadgeList,
            extraBadgeList,
            rightBottomBadgeList,
            integrationLogList,
            mask0,
            null
        )
    }
}
