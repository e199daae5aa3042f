/*
 * Converts Contents objects to and from JSON with Moshi, covering the 31 keys listed in options.
 * Each property's adapter is looked up once from the Moshi instance at construction, and both
 * directions reuse it; several keys share one adapter. fromJson reads the object key by key. It
 * rejects explicit nulls for non-null properties, skips unknown keys, and clears a bit in a mask
 * for each of the ten defaulted parameters it actually reads. If all ten were read, it calls the
 * primary constructor. Otherwise it calls Kotlin's synthetic defaults constructor, found by
 * reflection once and cached. toJson writes all 31 properties in a fixed order.
 */
package com.naver.series.home.model

import com.naver.series.data.model.contents.AgeRestrictionTypeEntity
import com.naver.series.data.model.recommend.RecommendInfo
import com.naver.series.domain.model.badge.ExtraBadge
import com.naver.series.domain.model.badge.PromotionBadge
import com.naver.series.domain.model.badge.PropertyBadge
import com.naver.series.domain.model.badge.RightBottomBadge
import com.naver.series.domain.model.badge.ServiceType
import com.naver.series.domain.model.badge.StateBadge
import com.naver.series.end.model.VolumeModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Contents>() {

    /**
     * The position of each name is the index selectName returns, so the order here must match the
     * branch numbers in fromJson. For example, "displayAuthorName" is at index 6, which is branch
     * 6.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("contentsNo", "serviceType", "title", "synopsis", "thumbnail", "squareThumbnailUrl", "displayAuthorName", "displayPublishCompanyName", "freeVolumeCount", "webtoon", "webNovel", "exclusive", "propertyBadgeList", "stateBadge", "timeDealEndDate", "dailyFreeEndDate", "saleVolumeCountDescription", "volumeUnitName", "genreName", "termination", "promotionBadgeList", "extraBadgeList", "rightBottomBadgeList", "editedByAdmin", "genreNo", "contentsType", "lastReadLandingVolume", "totalVolumeCount", "newLegend", "recommendInfo", "ageRestrictionTypeV2")

    /**
     * Despite its name, this one primitive Int adapter also reads and writes freeVolumeCount and
     * totalVolumeCount. A change here affects all three keys.
     */
    private val contentsNoAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, setOf(), "contentsNo")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(ServiceType::class.java, setOf(), "serviceType")

    /**
     * This is the same Moshi lookup as the nullable adapter below. Only the callers make it
     * non-null, by throwing unexpectedNull when it yields null.
     */
    private val nonNullStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, setOf(), "title")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, setOf(), "synopsis")

    /**
     * A primitive Boolean adapter shared by webtoon, webNovel, exclusive and termination. The
     * boxed adapter further down serves the two nullable Boolean properties.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, setOf(), "webtoon")

    private val propertyBadgeListAdapter: JsonAdapter<List<PropertyBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PropertyBadge::class.java), setOf(), "propertyBadgeList")

    private val stateBadgeAdapter: JsonAdapter<StateBadge> =
        moshi.adapter(StateBadge::class.java, setOf(), "stateBadge")

    /**
     * Shared by timeDealEndDate and dailyFreeEndDate. Both are primitive Long slots in the
     * constructor.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, setOf(), "timeDealEndDate")

    private val promotionBadgeListAdapter: JsonAdapter<List<PromotionBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PromotionBadge::class.java), setOf(), "promotionBadgeList")

    private val extraBadgeListAdapter: JsonAdapter<List<ExtraBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ExtraBadge::class.java), setOf(), "extraBadgeList")

    private val rightBottomBadgeListAdapter: JsonAdapter<List<RightBottomBadge>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, RightBottomBadge::class.java),
            setOf(), "rightBottomBadgeList")

    /**
     * Uses the boxed Boolean type so that a JSON null can be returned as null for editedByAdmin
     * and newLegend.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, setOf(), "editedByAdmin")

    /**
     * Uses the boxed Int type because genreNo is a nullable Integer parameter, unlike the
     * primitive Int counts.
     */
    private val genreNoAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(), "genreNo")

    private val volumeModelAdapter: JsonAdapter<VolumeModel?> =
        moshi.adapter(VolumeModel::class.java, setOf(), "lastReadLandingVolume")

    private val recommendInfoAdapter: JsonAdapter<RecommendInfo?> =
        moshi.adapter(RecommendInfo::class.java, setOf(), "recommendInfo")

    private val ageRestrictionTypeAdapter: JsonAdapter<AgeRestrictionTypeEntity> =
        moshi.adapter(AgeRestrictionTypeEntity::class.java, setOf(), "ageRestrictionTypeV2")

    /**
     * Caches the reflective defaults constructor across calls. It is volatile so other threads see
     * the stored reference; a race at worst repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<Contents>? = null

    /**
     * Identifies the adapter in Moshi's diagnostics and error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(Contents)"

    /**
     * Builds one Contents from a JSON object. Required properties start as null so that a missing
     * key can be detected at the end, where missingProperty is thrown.
     */
    override fun fromJson(reader: JsonReader): Contents {
        // Each cleared bit marks a defaulted parameter whose value was read from the JSON.
        var mask0 = -1
        var contentsNo: Int? = null
        var serviceType: ServiceType? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var squareThumbnailUrl: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        // These starting values fill primitive constructor slots. If the key never appears, the
        // slot's mask bit stays set and the synthetic constructor ignores the value in favor of
        // the declared default.
        var freeVolumeCount: Int? = 0
        var webtoon: Boolean? = false
        var webNovel: Boolean? = false
        var exclusive: Boolean? = false
        var propertyBadgeList: List<PropertyBadge>? = null
        var stateBadge: StateBadge? = null
        var timeDealEndDate: Long? = 0L
        var dailyFreeEndDate: Long? = 0L
        var saleVolumeCountDescription: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination: Boolean? = false
        var promotionBadgeList: List<PromotionBadge>? = null
        var extraBadgeList: List<ExtraBadge>? = null
        var rightBottomBadgeList: List<RightBottomBadge>? = null
        var editedByAdmin: Boolean? = null
        var genreNo: Int? = null
        var contentsType: String? = null
        var lastReadLandingVolume: VolumeModel? = null
        var totalVolumeCount: Int? = 0
        var newLegend: Boolean? = null
        var recommendInfo: RecommendInfo? = null
        var ageRestrictionTypeV2: AgeRestrictionTypeEntity? = null
        // Consumes the opening brace. A JSON value that is not an object fails here before any
        // property is read.
        reader.beginObject()
        while (reader.hasNext()) {
            // Returns the key's index in options, or -1 for a name not in the list.
            when (reader.selectName(options)) {
                // An explicit null for a required non-null key fails immediately via
                // unexpectedNull. An absent key leaves the local null and fails later via
                // missingProperty.
                0 -> contentsNo = contentsNoAdapter.fromJson(reader)?:throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> serviceType = serviceTypeAdapter.fromJson(reader)?:throw Util.unexpectedNull("serviceType", "serviceType", reader)
                2 -> title = nonNullStringAdapter.fromJson(reader)?:throw Util.unexpectedNull("title", "title", reader)
                // Nullable with no default, so an absent key and an explicit null both give null,
                // and no mask bit is touched.
                3 -> synopsis = nullableStringAdapter.fromJson(reader)
                4 -> thumbnail = nonNullStringAdapter.fromJson(reader)?:throw Util.unexpectedNull("thumbnail", "thumbnail", reader)
                5 -> squareThumbnailUrl = nullableStringAdapter.fromJson(reader)
                6 -> {
                    // displayAuthorName is non-null yet defaulted, so a JSON null is rejected,
                    // while an absent key falls back to the declared default.
                    displayAuthorName = nonNullStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("displayAuthorName", "displayAuthorName", reader)

                    // 0xffffffbf clears bit 6, worth 64, matching constructor parameter index 6.
                    // If this is the only defaulted key read, mask0 becomes -65.
                    mask0 = mask0 and 0xffffffbf.toInt()
                }
                7 -> displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                8 -> {
                    freeVolumeCount = contentsNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("freeVolumeCount", "freeVolumeCount", reader)

                    // Clears bit 8, which matches parameter index 8, freeVolumeCount.
                    mask0 = mask0 and 0xfffffeff.toInt()
                }
                9 -> {
                    webtoon = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webtoon", "webtoon", reader)

                    // Clears bit 9, for the parameter at index 9.
                    mask0 = mask0 and 0xfffffdff.toInt()
                }
                10 -> {
                    webNovel = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("webNovel", "webNovel", reader)

                    // Clears bit 10, for webNovel at index 10.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> {
                    exclusive = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("exclusive", "exclusive", reader)

                    // Clears bit 11, for exclusive at index 11.
                    mask0 = mask0 and 0xfffff7ff.toInt()
                }
                12 -> propertyBadgeList = propertyBadgeListAdapter.fromJson(reader)
                13 -> {
                    // No null check here: a JSON null is accepted and still clears bit 13. An
                    // explicit null therefore overrides stateBadge's default, while an absent key
                    // keeps it.
                    stateBadge = stateBadgeAdapter.fromJson(reader)
                    // 0xffffdfff clears bit 13. Bit 12 is never cleared because propertyBadgeList,
                    // at index 12, is handled without the mask.
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> {
                    timeDealEndDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("timeDealEndDate", "timeDealEndDate", reader)

                    // Clears bit 14, for timeDealEndDate at index 14.
                    mask0 = mask0 and 0xffffbfff.toInt()
                }
                15 -> {
                    dailyFreeEndDate = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("dailyFreeEndDate", "dailyFreeEndDate", reader)

                    // Clears bit 15, for dailyFreeEndDate at index 15.
                    mask0 = mask0 and 0xffff7fff.toInt()
                }
                16 -> saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                17 -> volumeUnitName = nullableStringAdapter.fromJson(reader)
                18 -> genreName = nullableStringAdapter.fromJson(reader)
                19 -> {
                    termination = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("termination", "termination", reader)

                    // 0xfff7ffff clears bit 19, for termination at parameter index 19.
                    mask0 = mask0 and 0xfff7ffff.toInt()
                }
                20 -> promotionBadgeList = promotionBadgeListAdapter.fromJson(reader)
                21 -> extraBadgeList = extraBadgeListAdapter.fromJson(reader)
                22 -> rightBottomBadgeList = rightBottomBadgeListAdapter.fromJson(reader)
                23 -> editedByAdmin = nullableBooleanAdapter.fromJson(reader)
                24 -> genreNo = genreNoAdapter.fromJson(reader)
                25 -> contentsType = nullableStringAdapter.fromJson(reader)
                26 -> lastReadLandingVolume = volumeModelAdapter.fromJson(reader)
                27 -> {
                    totalVolumeCount = contentsNoAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalVolumeCount", "totalVolumeCount", reader)

                    // -0x8000001 equals 0xf7ffffff, which clears bit 27 for totalVolumeCount at
                    // parameter index 27.
                    mask0 = mask0 and -0x8000001
                }
                28 -> newLegend = nullableBooleanAdapter.fromJson(reader)
                29 -> recommendInfo = recommendInfoAdapter.fromJson(reader)
                // Required with no default: explicit null throws here, and absence throws at
                // construction.
                30 -> ageRestrictionTypeV2 = ageRestrictionTypeAdapter.fromJson(reader)?:throw Util.unexpectedNull("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
                -1 -> {
                    // Unknown keys are consumed together with their values, so extra fields in the
                    // payload are ignored rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Verifies the object closes after the loop has consumed every key.
        reader.endObject()
        // All defaulted properties were present, so the primary constructor can be used directly.
        if (mask0 == -0x808ef41) {
            // -0x808ef41 equals ~0x0808ef40, meaning bits 6, 8 to 11, 13 to 15, 19 and 27 are all
            // cleared. Every defaulted key was read, so the !! and the cast below cannot fail:
            // each branch that clears a bit has already assigned a value, non-null except for
            // stateBadge.
            return Contents(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType = serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title = title ?: throw Util.missingProperty("title", "title", reader),
                synopsis = synopsis,
                thumbnail = thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl = squareThumbnailUrl,
                displayAuthorName = displayAuthorName as String,
                displayPublishCompanyName = displayPublishCompanyName,
                freeVolumeCount = freeVolumeCount!!,
                webtoon = webtoon!!,
                webNovel = webNovel!!,
                exclusive = exclusive!!,
                propertyBadgeList = propertyBadgeList,
                stateBadge = stateBadge,
                timeDealEndDate = timeDealEndDate!!,
                dailyFreeEndDate = dailyFreeEndDate!!,
                saleVolumeCountDescription = saleVolumeCountDescription,
                volumeUnitName = volumeUnitName,
                genreName = genreName,
                termination = termination!!,
                promotionBadgeList = promotionBadgeList,
                extraBadgeList = extraBadgeList,
                rightBottomBadgeList = rightBottomBadgeList,
                editedByAdmin = editedByAdmin,
                genreNo = genreNo,
                contentsType = contentsType,
                lastReadLandingVolume = lastReadLandingVolume,
                totalVolumeCount = totalVolumeCount!!,
                newLegend = newLegend,
                recommendInfo = recommendInfo,
                ageRestrictionTypeV2 = ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)
            )
        } else {
            // Reads the cached reference into a local, so the rest of this call uses a single
            // consistent value.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef
            if (localConstructor == null) {
                // Looks up Kotlin's synthetic constructor: the 31 declared parameter types, then
                // an Int mask and the DEFAULT_CONSTRUCTOR_MARKER type. Primitive and boxed classes
                // must match the declared parameters exactly, or the lookup throws.
                localConstructor = Contents::class.java.getDeclaredConstructor(
                    Int::class.javaPrimitiveType,
                    ServiceType::class.java,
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
                    List::class.java,
                    StateBadge::class.java,
                    Long::class.javaPrimitiveType,
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.javaPrimitiveType,
                    List::class.java,
                    List::class.java,
                    List::class.java,
                    Boolean::class.javaObjectType,
                    Int::class.javaObjectType,
                    String::class.java,
                    VolumeModel::class.java,
                    Int::class.javaPrimitiveType,
                    Boolean::class.javaObjectType,
                    RecommendInfo::class.java,
                    AgeRestrictionTypeEntity::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                )
                // Stored only after a successful lookup, so later calls skip the reflection.
                this.constructorRef = localConstructor
            }
            // Passes mask0 as the extra Int and null for the marker. Each set bit makes the
            // constructor use the declared default instead of the value given. Required properties
            // are still checked here, so a missing one throws missingProperty.
            return localConstructor.newInstance(
                contentsNo ?:  throw Util.missingProperty("contentsNo", "contentsNo", reader),
                serviceType ?: throw Util.missingProperty("serviceType", "serviceType", reader),
                title ?: throw Util.missingProperty("title", "title", reader),
                synopsis,
                thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
                squareThumbnailUrl,
                displayAuthorName,
                displayPublishCompanyName,
                freeVolumeCount,
                webtoon,
                webNovel,
                exclusive,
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
                editedByAdmin,
                genreNo,
                contentsType,
                lastReadLandingVolume,
                totalVolumeCount,
                newLegend,
                recommendInfo,
                (ageRestrictionTypeV2 ?: throw Util.missingProperty("ageRestrictionTypeV2", "ageRestrictionTypeV2", reader)),
                mask0,
                null
            )
        }
    }

    /**
     * Writes the properties in the same order as options. Nullable values go through adapters that
     * accept null; whether a key with a null value appears depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: Contents?) {
        if (value_ == null) {
            // This adapter never writes a top-level null itself. Callers wanting that behavior
            // wrap it with nullSafe(), which handles null before this method is reached.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every name below is paired with the adapter for its type, the same adapter fromJson uses
        // for that key, so a written object can be read back by this adapter.
        writer.beginObject()
        writer.name("contentsNo")
        contentsNoAdapter.toJson(writer, value_.contentsNo)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value_.serviceType)
        writer.name("title")
        nonNullStringAdapter.toJson(writer, value_.title)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value_.synopsis)
        writer.name("thumbnail")
        nonNullStringAdapter.toJson(writer, value_.thumbnail)
        writer.name("squareThumbnailUrl")
        nullableStringAdapter.toJson(writer, value_.squareThumbnailUrl)
        writer.name("displayAuthorName")
        nonNullStringAdapter.toJson(writer, value_.displayAuthorName)
        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value_.displayPublishCompanyName)
        writer.name("freeVolumeCount")
        contentsNoAdapter.toJson(writer, value_.freeVolumeCount)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value_.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value_.webNovel)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value_.exclusive)
        writer.name("propertyBadgeList")
        propertyBadgeListAdapter.toJson(writer, value_.propertyBadgeList)
        writer.name("stateBadge")
        stateBadgeAdapter.toJson(writer, value_.stateBadge)
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value_.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value_.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value_.saleVolumeCountDescription)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value_.volumeUnitName)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value_.genreName)
        writer.name("termination")
        booleanAdapter.toJson(writer, value_.termination)
        writer.name("promotionBadgeList")
        promotionBadgeListAdapter.toJson(writer, value_.promotionBadgeList)
        writer.name("extraBadgeList")
        extraBadgeListAdapter.toJson(writer, value_.extraBadgeList)
        writer.name("rightBottomBadgeList")
        rightBottomBadgeListAdapter.toJson(writer, value_.rightBottomBadgeList)
        writer.name("editedByAdmin")
        nullableBooleanAdapter.toJson(writer, value_.editedByAdmin)
        writer.name("genreNo")
        genreNoAdapter.toJson(writer, value_.genreNo)
        writer.name("contentsType")
        nullableStringAdapter.toJson(writer, value_.contentsType)
        writer.name("lastReadLandingVolume")
        volumeModelAdapter.toJson(writer, value_.lastReadLandingVolume)
        writer.name("totalVolumeCount")
        contentsNoAdapter.toJson(writer, value_.totalVolumeCount)
        writer.name("newLegend")
        nullableBooleanAdapter.toJson(writer, value_.newLegend)
        writer.name("recommendInfo")
        recommendInfoAdapter.toJson(writer, value_.recommendInfo)
        writer.name("ageRestrictionTypeV2")
        ageRestrictionTypeAdapter.toJson(writer, value_.ageRestrictionTypeV2)
        // Closes the object. Nothing is written for constructor defaults, because every property
        // is emitted with its current value.
        writer.endObject()
    }
}
