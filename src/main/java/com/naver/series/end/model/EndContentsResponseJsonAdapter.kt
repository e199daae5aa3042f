/*
 * Converts EndContentsResponse to and from JSON with Moshi. Each JSON key is matched by position
 * in options, decoded by a per-field delegate adapter built once from the Moshi instance, and held
 * in a local until the object ends. contents, concern and push are required, and
 * appsFlyerEventList is the only parameter with a default. A bit mask records whether that key
 * appeared, which decides between calling the constructor directly and calling the defaults
 * constructor by reflection. Writing emits every property in the same key order.
 */
package com.naver.series.end.model

import com.naver.series.data.model.appsflyer.AppsFlyerEventVO
import com.naver.series.data.model.contents.event.EventVO
import com.naver.series.data.model.viewer.end.EndContentsModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class EndContentsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EndContentsResponse>() {

    /**
     * The index of each name here is the branch number that selectName returns in fromJson, so
     * adding, removing or reordering keys must be matched there.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contents",
        "lastRead",
        "firstVolume",
        "concern",
        "push",
        "event",
        "maxDiscountPassCount",
        "concernSuggestion",
        "recommendContents",
        "offerContents",
        "contentsStateBadgeType",
        "appsFlyerEventList"
    )

    private val contentsAdapter: JsonAdapter<EndContentsModel> =
        moshi.adapter(EndContentsModel::class.java, emptySet(), "contents")

    private val lastReadAdapter: JsonAdapter<LastRead?> =
        moshi.adapter(LastRead::class.java, emptySet(), "lastRead")

    private val firstVolumeAdapter: JsonAdapter<VolumeModelVO?> =
        moshi.adapter(VolumeModelVO::class.java, emptySet(), "firstVolume")

    /**
     * One Boolean adapter serves both concern and push.
     */
    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "concern")

    private val eventAdapter: JsonAdapter<EventVO?> =
        moshi.adapter(EventVO::class.java, emptySet(), "event")

    /**
     * Uses the boxed Integer so that a JSON null can decode to a null Int.
     */
    private val maxDiscountPassCountAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "maxDiscountPassCount")

    private val concernSuggestionAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "concernSuggestion")

    private val recommendContentsAdapter: JsonAdapter<EndRecommendContents?> =
        moshi.adapter(EndRecommendContents::class.java, emptySet(), "recommendContents")

    private val offerContentsAdapter: JsonAdapter<BundleRecommendResult?> =
        moshi.adapter(BundleRecommendResult::class.java, emptySet(), "offerContents")

    private val contentsStateBadgeTypeAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contentsStateBadgeType")

    private val appsFlyerEventListAdapter: JsonAdapter<List<AppsFlyerEventVO>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AppsFlyerEventVO::class.java), emptySet(), "appsFlyerEventList")

    /**
     * Caches the reflectively found defaults constructor after the first lookup; volatile makes a
     * stored reference visible to other threads, and a concurrent first lookup only repeats the
     * same search.
     */
    @Volatile
    private var constructorRef: Constructor<EndContentsResponse>? = null

    override fun toString(): String {
        return "GeneratedJsonAdapter(EndContentsResponse)"
    }

    override fun fromJson(reader: JsonReader): EndContentsResponse {
        reader.beginObject()
        var contents: EndContentsModel? = null
        var lastRead: LastRead? = null
        var firstVolume: VolumeModelVO? = null
        var concern: Boolean? = null
        var push: Boolean? = null
        var event: EventVO? = null
        var maxDiscountPassCount: Int? = null
        var concernSuggestion: Boolean? = null
        var recommendContents: EndRecommendContents? = null
        var offerContents: BundleRecommendResult? = null
        var contentsStateBadgeType: String? = null
        var appsFlyerEventList: List<AppsFlyerEventVO> ?= null
        // Starts with all 32 bits set; a set bit means the matching default parameter should use
        // its default value.
        var mask: Int = -1

        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key not listed.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A present but null required value fails right away with unexpectedNull,
                    // while an absent one fails after the loop with missingProperty.
                    contents = contentsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "contents",
                        "contents",
                        reader
                    )
                }
                1 -> {
                    // Optional fields accept JSON null or absence alike and stay null.
                    lastRead = lastReadAdapter.fromJson(reader)
                }
                2 -> {
                    firstVolume = firstVolumeAdapter.fromJson(reader)
                }
                3 -> {
                    concern = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "concern",
                        "concern",
                        reader
                    )
                }
                4 -> {
                    push = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "push",
                        "push",
                        reader
                    )
                }
                5 -> {
                    event = eventAdapter.fromJson(reader)
                }
                6 -> {
                    maxDiscountPassCount = maxDiscountPassCountAdapter.fromJson(reader)
                }
                7 -> {
                    concernSuggestion = concernSuggestionAdapter.fromJson(reader)
                }
                8 -> {
                    recommendContents = recommendContentsAdapter.fromJson(reader)
                }
                9 -> {
                    offerContents = offerContentsAdapter.fromJson(reader)
                }
                10 -> {
                    contentsStateBadgeType = contentsStateBadgeTypeAdapter.fromJson(reader)
                }
                11 -> {
                    // An explicit JSON null still counts as present, so the field is set to null
                    // rather than defaulted.
                    appsFlyerEventList = appsFlyerEventListAdapter.fromJson(reader)
                    // Mark the defaulted parameter as present
                    mask = mask and 0xfffff7ff.toInt()
                }
            }
        }
        reader.endObject()

        // -1 with bit 11 cleared is 0xFFFFF7FF, which is -2049, so this branch runs only when
        // appsFlyerEventList appeared in the JSON.
        if (mask == -2049) {
            // All parameters with defaults are set, invoke the constructor directly
            return EndContentsResponse(
                contents = contents ?: throw Util.missingProperty(
                    "contents",
                    "contents",
                    reader
                ),
                lastRead = lastRead,
                firstVolume = firstVolume,
                concern = concern ?: throw Util.missingProperty(
                    "concern",
                    "concern",
                    reader
                ),
                push = push ?: throw Util.missingProperty(
                    "push",
                    "push",
                    reader
                ),
                event = event,
                maxDiscountPassCount = maxDiscountPassCount,
                concernSuggestion = concernSuggestion,
                recommendContents = recommendContents,
                offerContents = offerContents,
                contentsStateBadgeType = contentsStateBadgeType,
                appsFlyerEventList = appsFlyerEventList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor = this.constructorRef ?:
                EndContentsResponse::class.java.getDeclaredConstructor(
                    EndContentsModel::class.java,
                    LastRead::class.java,
                    VolumeModelVO::class.java,
                    Boolean::class.java,
                    Boolean::class.java,
                    EventVO::class.java,
                    Int::class.javaObjectType, // Overloaded type, use reference
                    Boolean::class.javaObjectType,
                    EndRecommendContents::class.java,
                    BundleRecommendResult::class.java,
                    String::class.java,
                    List::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            // Fourteen slots: 12 property values, the mask and the marker.
            val arr = arrayOfNulls<Any?>(14)
            // Required fields are checked again here because this path also needs them and must
            // report a missing key by name.
            arr[0] = contents ?: throw Util.missingProperty(
                "contents",
                "contents",
                reader
            )
            arr[1] = lastRead
            arr[2] = firstVolume
            arr[3] = concern ?: throw Util.missingProperty(
                "concern",
                "concern",
                reader
            )
            arr[4] = push ?: throw Util.missingProperty(
                "push",
                "push",
                reader
            )
            arr[5] = event
            arr[6] = maxDiscountPassCount
            arr[7] = concernSuggestion
            arr[8] = recommendContents
            arr[9] = offerContents
            arr[10] = contentsStateBadgeType
            // When the key was absent this slot is null, but the mask tells the constructor to
            // apply the declared default instead.
            arr[11] = appsFlyerEventList
            // For example, with no appsFlyerEventList key the mask is still -1, so bit 11 is set
            // and the default is used.
            arr[12] = mask
            // The marker slot is passed as null.
            arr[13] = null
            return localConstructor.newInstance(*arr)
        }
    }

    /**
     * Writes a non-null value only; callers that need to write null must wrap this adapter with
     * nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: EndContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written in the same order as options, and whether null optional values are
        // written out depends on the writer's null serialization setting.
        writer.beginObject()
        writer.name("contents")
        contentsAdapter.toJson(writer, value_.contents)
        writer.name("lastRead")
        lastReadAdapter.toJson(writer, value_.lastRead)
        writer.name("firstVolume")
        firstVolumeAdapter.toJson(writer , value_.firstVolume)
        writer.name("concern")
        // concern and push share the same Boolean adapter used when reading.
        booleanAdapter.toJson(writer , value_.concern)
        writer.name("push")
        booleanAdapter.toJson(writer , value_.push)
        writer.name("event")
        eventAdapter.toJson(writer, value_.event)
        writer.name("maxDiscountPassCount")
        maxDiscountPassCountAdapter.toJson(writer, value_.maxDiscountPassCount)
        writer.name("concernSuggestion")
        concernSuggestionAdapter.toJson(writer , value_.concernSuggestion)
        writer.name("recommendContents")
        recommendContentsAdapter.toJson(writer, value_.recommendContents)
        writer.name("offerContents")
        offerContentsAdapter.toJson(writer, value_.offerContents)
        writer.name("contentsStateBadgeType")
        contentsStateBadgeTypeAdapter.toJson(writer, value_.contentsStateBadgeType)
        writer.name("appsFlyerEventList")
        // The list is written through the parameterized List adapter, so each element goes through
        // the AppsFlyerEventVO adapter.
        appsFlyerEventListAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }
}
