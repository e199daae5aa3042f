/*
 * Converts EventDetailContents to and from a JSON object with Moshi. Reading matches each key
 * against a fixed table of 27 names and hands the value to a delegate adapter for its type. A
 * bitmask records which defaulted constructor parameters actually appeared, and the object is then
 * built through Kotlin's synthetic defaults constructor, which is looked up once by reflection and
 * cached. Writing emits all 27 keys in table order through the same delegates. The name table, the
 * when-branch indices and the constructor's parameter order must stay aligned, because each one is
 * matched to the others by position only.
 */
package com.naver.series.home.novel.event.model

import com.naver.series.common.constants.ServiceType
import com.naver.series.home.model.PrizeBadge
import com.naver.series.home.model.PropertyBadge
import com.naver.series.home.model.StateBadge
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Holds one delegate adapter per distinct value type, so several properties share each delegate;
 * the only mutable state is the cached constructor.
 */
class EventDetailContentsJsonAdapter(moshi: Moshi) :
    JsonAdapter<EventDetailContents>() {
    /**
     * selectName returns the position of a key in this list, or -1 if the key is absent, and
     * fromJson's when branches 0 to 26 depend on that position. Inserting a name anywhere but the
     * end shifts every later branch.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contentsNo", "serviceType", "title", "synopsis", "thumbnail", "displayAuthorName",
            "displayPublishCompanyName", "freeVolumeCount", "webtoon", "webNovel", "exclusive",
            "ageRestriction", "propertyBadge", "stateBadge", "timeDealEndDate", "dailyFreeEndDate",
            "saleVolumeCountDescription", "volumeUnitName", "genreName", "termination", "prizeBadge",
            "editedByAdmin", "backgroundImageUrl", "mainColor", "mainDescription", "mainImageUrl",
            "ticket"
        )

    /**
     * Shared by contentsNo, freeVolumeCount and ageRestriction; the trailing string argument only
     * labels Moshi's error messages and does not tie the adapter to that one property.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")

    private val serviceTypeAdapter: JsonAdapter<ServiceType> =
        moshi.adapter(ServiceType::class.java, emptySet(), "serviceType")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")

    /**
     * Same element type as stringAdapter, but a JSON null is returned as null here, while the
     * stringAdapter call sites turn a null into an unexpectedNull exception.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "synopsis")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "webtoon")

    private val nullablePropertyBadgeAdapter: JsonAdapter<PropertyBadge?> =
        moshi.adapter(PropertyBadge::class.java, emptySet(), "propertyBadge")

    private val nullableStateBadgeAdapter: JsonAdapter<StateBadge?> =
        moshi.adapter(StateBadge::class.java, emptySet(), "stateBadge")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "timeDealEndDate")

    private val nullablePrizeBadgeAdapter: JsonAdapter<PrizeBadge?> =
        moshi.adapter(PrizeBadge::class.java, emptySet(), "prizeBadge")

    /**
     * Uses the boxed Boolean type so that editedByAdmin can hold null, which matches the
     * Boolean::class.javaObjectType slot in the reflective constructor signature.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "editedByAdmin")

    private val nullableEventTicketAdapter: JsonAdapter<EventTicket?> =
        moshi.adapter(EventTicket::class.java, emptySet(), "ticket")

    /**
     * Filled lazily on the first fromJson call. Because the field is volatile, later reads on any
     * thread see the stored constructor, although two first calls that overlap may each do the
     * lookup.
     */
    @Volatile
    private var constructorRef: Constructor<EventDetailContents>? = null

    /**
     * Capacity 41 is the exact length of the result: 21 characters for the prefix, 19 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String =
        buildString(41) {
            append(
                "GeneratedJsonAdapter(",
            ).append("EventDetailContents").append(')')
        }

    /**
     * Reads one JSON object into locals, then passes every local, the presence mask and a null
     * marker to the defaults constructor. A required key that is missing raises missingProperty,
     * and a required key whose value is JSON null raises unexpectedNull.
     */
    override fun fromJson(reader: JsonReader): EventDetailContents? {
        // A null here means the key has not been seen yet; the required fields are checked for
        // that only after the whole object has been read.
        var contentsNo: Int? = null
        var serviceType: ServiceType? = null
        var title: String? = null
        var synopsis: String? = null
        var thumbnail: String? = null
        var displayAuthorName: String? = null
        var displayPublishCompanyName: String? = null
        var freeVolumeCount: Int? = null
        var webtoon: Boolean? = null
        var webNovel: Boolean? = null
        // The defaulted locals start with placeholder values. The constructor ignores these while
        // their mask bit is still set and applies the declared defaults instead.
        var exclusive: Boolean? = false
        var ageRestriction = 0
        var propertyBadge: PropertyBadge? = null
        var stateBadge: StateBadge? = null
        var timeDealEndDate = 0L
        var dailyFreeEndDate = 0L
        var saleVolumeCountDescription: String? = null
        var volumeUnitName: String? = null
        var genreName: String? = null
        var termination = false
        var prizeBadge: PrizeBadge? = null
        var editedByAdmin: Boolean? = null
        var backgroundImageUrl: String? = null
        var mainColor: String? = null
        var mainDescription: String? = null
        var mainImageUrl: String? = null
        var ticket: EventTicket? = null
        // All 32 bits start set, and bit i stands for constructor parameter i. A set bit tells the
        // constructor to use that parameter's default, so a bit is cleared only once its key has
        // been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // When a key appears twice, the branch runs again and the later value overwrites the
            // earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including any nested object or array, so
                    // the reader stays positioned on the next name.
                    reader.skipValue()
                }

                0 -> {
                    // Reaching the throw means the key was present with a null value; when the key
                    // is absent entirely, the error comes from the missingProperty check at
                    // construction time instead.
                    contentsNo =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "contentsNo", "contentsNo", reader,
                        )
                }

                1 -> {
                    serviceType =
                        serviceTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "serviceType", "serviceType", reader,
                        )
                }

                2 -> {
                    title =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "title", "title", reader,
                        )
                }

                3 -> {
                    synopsis = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    thumbnail =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "thumbnail", "thumbnail", reader,
                        )
                }

                5 -> {
                    displayAuthorName =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "displayAuthorName", "displayAuthorName", reader,
                        )
                    // 0xFFFFFFDF clears bit 5 (0x20), which is parameter index 5,
                    // displayAuthorName, so the value read here replaces its default.
                    mask0 = mask0 and 0xFFFFFFDF.toInt()
                }

                6 -> {
                    displayPublishCompanyName = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    freeVolumeCount =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "freeVolumeCount", "freeVolumeCount", reader,
                        )
                }

                8 -> {
                    webtoon =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webtoon", "webtoon", reader,
                        )
                }

                9 -> {
                    webNovel =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "webNovel", "webNovel", reader,
                        )
                }

                10 -> {
                    exclusive =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "exclusive", "exclusive", reader,
                        )
                    // Clears bit 10 (0x400) for exclusive. Reading both exclusive and
                    // ageRestriction leaves -1 & ~0x400 & ~0x800 = 0xFFFFF3FF.
                    mask0 = mask0 and 0xFFFFFBFF.toInt()
                }

                11 -> {
                    ageRestriction =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ageRestriction", "ageRestriction", reader,
                        )
                    mask0 = mask0 and 0xFFFFF7FF.toInt()
                }

                12 -> {
                    propertyBadge = nullablePropertyBadgeAdapter.fromJson(reader)
                }

                13 -> {
                    stateBadge = nullableStateBadgeAdapter.fromJson(reader)
                }

                14 -> {
                    timeDealEndDate =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "timeDealEndDate", "timeDealEndDate", reader,
                        )
                    // Bit 14 (0x4000) matches parameter 14, timeDealEndDate; dailyFreeEndDate
                    // below follows the same pattern with bit 15.
                    mask0 = mask0 and 0xFFFFBFFF.toInt()
                }

                15 -> {
                    dailyFreeEndDate =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "dailyFreeEndDate", "dailyFreeEndDate", reader,
                        )
                    mask0 = mask0 and 0xFFFF7FFF.toInt()
                }

                16 -> {
                    saleVolumeCountDescription = nullableStringAdapter.fromJson(reader)
                }

                17 -> {
                    volumeUnitName = nullableStringAdapter.fromJson(reader)
                }

                18 -> {
                    genreName = nullableStringAdapter.fromJson(reader)
                }

                19 -> {
                    termination =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "termination", "termination", reader,
                        )
                    // Bit 19 (0x80000) marks termination, parameter 19, as supplied.
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    prizeBadge = nullablePrizeBadgeAdapter.fromJson(reader)
                }

                21 -> {
                    editedByAdmin = nullableBooleanAdapter.fromJson(reader)
                }

                22 -> {
                    backgroundImageUrl = nullableStringAdapter.fromJson(reader)
                }

                23 -> {
                    mainColor = nullableStringAdapter.fromJson(reader)
                }

                24 -> {
                    mainDescription = nullableStringAdapter.fromJson(reader)
                }

                25 -> {
                    mainImageUrl = nullableStringAdapter.fromJson(reader)
                }

                26 -> {
                    ticket = nullableEventTicketAdapter.fromJson(reader)
                    // The bit is cleared even when the value read is null, so an explicit
                    // "ticket": null overrides the default, while a missing ticket key keeps it.
                    // Bit 26 (0x4000000) is parameter 26, the last property.
                    mask0 = mask0 and 0xFBFFFFFF.toInt()
                }
            }
        }
        // The object is closed before construction, so a missingProperty error is reported after
        // the reader has moved past this object. The constructor lookup that follows names 27
        // property types, then an Int for the mask and the marker type, and it runs only while
        // constructorRef is still null.
        reader.endObject()
        // Reflectively invoke the synthetic defaults constructor
        @Suppress("UNCHECKED_CAST")
        val localConstructor = constructorRef
            ?: (EventDetailContents::class.java.getDeclaredConstructor(
                Int::class.javaPrimitiveType,
                ServiceType::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                Int::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType,
                PropertyBadge::class.java,
                StateBadge::class.java,
                Long::class.javaPrimitiveType,
                Long::class.javaPrimitiveType,
                String::class.java,
                String::class.java,
                String::class.java,
                Boolean::class.javaPrimitiveType,
                PrizeBadge::class.java,
                Boolean::class.javaObjectType,
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                EventTicket::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { constructorRef = it })
        // Arguments follow the declared parameter order. The seven required values (contentsNo,
        // serviceType, title, thumbnail, freeVolumeCount, webtoon, webNovel) are checked for
        // absence here, and mask0 and a null marker fill the last two slots.
        return localConstructor.newInstance(
            contentsNo ?: throw Util.missingProperty(
                "contentsNo",
                "contentsNo",
                reader,
            ),
            serviceType
                ?: throw Util.missingProperty("serviceType", "serviceType", reader),
            title ?: throw Util.missingProperty("title", "title", reader),
            synopsis,
            thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", reader),
            displayAuthorName,
            displayPublishCompanyName,
            freeVolumeCount
                ?: throw Util.missingProperty(
                    "freeVolumeCount",
                    "freeVolumeCount",
                    reader,
                ),
            webtoon ?: throw Util.missingProperty("webtoon", "webtoon", reader),
            webNovel ?: throw Util.missingProperty("webNovel", "webNovel", reader),
            exclusive,
            ageRestriction,
            propertyBadge,
            stateBadge,
            timeDealEndDate,
            dailyFreeEndDate,
            saleVolumeCountDescription,
            volumeUnitName,
            genreName,
            termination,
            prizeBadge,
            editedByAdmin,
            backgroundImageUrl,
            mainColor,
            mainDescription,
            mainImageUrl,
            ticket,
            mask0,
            /* DefaultConstructorMarker */ null,
        )
    }

    /**
     * Writes every property, with no skipping based on mask or default, so a round trip through
     * fromJson sees every key as present and clears all seven mask bits.
     */
    override fun toJson(writer: JsonWriter, value: EventDetailContents?) {
        // A null value is rejected instead of written as JSON null; wrapping this adapter with
        // nullSafe adds null handling around it.
        if (value == null) {
            throw NullPointerException(
                "value was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value.contentsNo)
        writer.name("serviceType")
        serviceTypeAdapter.toJson(writer, value.serviceType)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("synopsis")
        nullableStringAdapter.toJson(writer, value.synopsis)
        writer.name("thumbnail")
        stringAdapter.toJson(writer, value.thumbnail)
        writer.name("displayAuthorName")
        // Although displayAuthorName may be read as absent, it is written through the non-null
        // stringAdapter, the same one used for title and thumbnail.
        stringAdapter.toJson(writer, value.displayAuthorName)
        writer.name("displayPublishCompanyName")
        nullableStringAdapter.toJson(writer, value.displayPublishCompanyName)
        writer.name("freeVolumeCount")
        intAdapter.toJson(writer, value.freeVolumeCount)
        writer.name("webtoon")
        booleanAdapter.toJson(writer, value.webtoon)
        writer.name("webNovel")
        booleanAdapter.toJson(writer, value.webNovel)
        writer.name("exclusive")
        booleanAdapter.toJson(writer, value.exclusive)
        writer.name("ageRestriction")
        intAdapter.toJson(writer, value.ageRestriction)
        writer.name("propertyBadge")
        // The nullable delegates receive null values directly, and whether a null is emitted or
        // dropped is left to the writer's own null setting.
        nullablePropertyBadgeAdapter.toJson(writer, value.propertyBadge)
        writer.name("stateBadge")
        nullableStateBadgeAdapter.toJson(writer, value.stateBadge)
        writer.name("timeDealEndDate")
        longAdapter.toJson(writer, value.timeDealEndDate)
        writer.name("dailyFreeEndDate")
        longAdapter.toJson(writer, value.dailyFreeEndDate)
        writer.name("saleVolumeCountDescription")
        nullableStringAdapter.toJson(writer, value.saleVolumeCountDescription)
        writer.name("volumeUnitName")
        nullableStringAdapter.toJson(writer, value.volumeUnitName)
        writer.name("genreName")
        nullableStringAdapter.toJson(writer, value.genreName)
        writer.name("termination")
        booleanAdapter.toJson(writer, value.termination)
        writer.name("prizeBadge")
        nullablePrizeBadgeAdapter.toJson(writer, value.prizeBadge)
        writer.name("editedByAdmin")
        nullableBooleanAdapter.toJson(writer, value.editedByAdmin)
        writer.name("backgroundImageUrl")
        nullableStringAdapter.toJson(writer, value.backgroundImageUrl)
        writer.name("mainColor")
        nullableStringAdapter.toJson(writer, value.mainColor)
        writer.name("mainDescription")
        nullableStringAdapter.toJson(writer, value.mainDescription)
        writer.name("mainImageUrl")
        nullableStringAdapter.toJson(writer, value.mainImageUrl)
        writer.name("ticket")
        nullableEventTicketAdapter.toJson(writer, value.ticket)
        // Closes the object after the ticket key, so the output keys appear in the same order as
        // the options table.
        writer.endObject()
    }
}
