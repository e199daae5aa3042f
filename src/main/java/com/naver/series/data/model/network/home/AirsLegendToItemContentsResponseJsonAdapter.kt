/*
 * Converts JSON objects to and from AirsLegendToItemContentsResponse with Moshi. fromJson reads
 * the object in one pass: it matches each key against the options table, hands each value to one
 * of the delegate adapters built at construction, and then builds the instance. toJson writes
 * every property back in the same fixed order. Three properties have defaults in the model, and a
 * bit mask records which of them were present, so fromJson either calls the plain constructor or
 * uses the default-aware constructor that is looked up by reflection and cached in constructorRef.
 * Five properties are required and reject both absence and explicit null.
 */
package com.naver.series.data.model.network.home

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
 * Uses the Moshi instance only to resolve the delegate adapters once, in the field initializers.
 * Apart from the cached constructor, no state survives between parses.
 */
internal class AirsLegendToItemContentsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<AirsLegendToItemContentsResponse>() {
    /**
     * selectName returns a key's position in this list, so contentsNo is 0 and integrationLogList
     * is 14. The when branches in fromJson depend on that order. The mask bits (6, 8 and 14)
     * follow the constructor's parameter positions, which match this order here, so reordering
     * keys means changing the branches and the masks together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contentsNo", "serviceType", "title", "thumbnail", "propertyBadgeList",
        "stateBadge", "displayAuthorName", "ageRestrictionTypeV2", "freeVolumeCount", "volumeUnitName",
        "rightBottomBadgeList", "promotionBadgeList", "extraBadgeList", "saleVolumeCountDescription",
        "integrationLogList"
    )
    /**
     * Backed by the primitive int type, so a JSON null from this adapter comes back as null and is
     * then rejected by the caller.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "contentsNo")
    /**
     * The last argument only labels the adapter in Moshi's messages. This one adapter reads
     * serviceType, title, thumbnail and displayAuthorName even though it is labelled serviceType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "serviceType")
    /**
     * Shared by propertyBadgeList, rightBottomBadgeList and promotionBadgeList. Both the list and
     * its elements may be null.
     */
    private val nullableListOfNullableStringAdapter: JsonAdapter<List<String?>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "propertyBadgeList"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "stateBadge")
    private val ageRestrictionResponseAdapter: JsonAdapter<AgeRestrictionResponse> =
        moshi.adapter(AgeRestrictionResponse::class.java, emptySet(), "ageRestrictionTypeV2")
    /**
     * Uses the boxed Integer type so that a JSON null is returned as null instead of failing the
     * way the primitive intAdapter would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "freeVolumeCount")
    private val nullableListOfExtraBadgeResponseAdapter: JsonAdapter<List<ExtraBadgeResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExtraBadgeResponse::class.java), emptySet(), "extraBadgeList"
    )
    private val listOfIntegrationLogResponseAdapter: JsonAdapter<List<IntegrationLogResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, IntegrationLogResponse::class.java), emptySet(),
        "integrationLogList"
    )

    /**
     * Starts null and is filled on the first parse that needs defaults. Volatile makes the stored
     * reference visible to other threads. Threads that race may each look the constructor up and
     * store an equivalent result.
     */
    @Volatile
    private var constructorRef: Constructor<AirsLegendToItemContentsResponse>? = null

    override fun fromJson(reader: JsonReader): AirsLegendToItemContentsResponse {
        return reader.run {
            var contentsNo: Int? = null
            var serviceType: String? = null
            var title: String? = null
            var thumbnail: String? = null
            var propertyBadgeList: List<String?>? = null
            var stateBadge: String? = null
            var displayAuthorName: String? = null
            var ageRestrictionTypeV2: AgeRestrictionResponse? = null
            var freeVolumeCount: Int? = null
            var volumeUnitName: String? = null
            var rightBottomBadgeList: List<String?>? = null
            var promotionBadgeList: List<String?>? = null
            var extraBadgeList: List<ExtraBadgeResponse>? = null
            var saleVolumeCountDescription: String? = null
            var integrationLogList: List<IntegrationLogResponse>? = null
            // Starts with every bit set. Reading a defaulted property clears the bit at its
            // constructor position. Any bit still set later tells the default-aware constructor to
            // put that parameter's default in place of the passed value.
            var mask0 = -1
            beginObject()
            while (hasNext()) {
                // A key not in options gives -1, and its name and value are both skipped. A
                // repeated known key is read again and its last value wins.
                when (selectName(options)) {
                    -1 -> {
                        skipName()
                        skipValue()
                    }
                    0 -> {
                        // An explicit JSON null fails here with unexpectedNull. A key that never
                        // appears is reported instead as missingProperty when the instance is
                        // built.
                        contentsNo = intAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "contentsNo", "contentsNo", this
                        )
                    }
                    1 -> {
                        serviceType = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "serviceType", "serviceType", this
                        )
                    }
                    2 -> {
                        title = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "title", "title", this
                        )
                    }
                    3 -> {
                        thumbnail = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "thumbnail", "thumbnail", this
                        )
                    }
                    4 -> {
                        propertyBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    }
                    5 -> {
                        stateBadge = nullableStringAdapter.fromJson(this)
                    }
                    6 -> {
                        displayAuthorName = stringAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "displayAuthorName", "displayAuthorName", this
                        )
                        // The bit is cleared only after a non-null read succeeds, so a null
                        // displayAuthorName throws rather than falling back to the default.
                        mask0 = mask0 and (0x40.inv())
                    }
                    7 -> {
                        ageRestrictionTypeV2 =
                            ageRestrictionResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                                "ageRestrictionTypeV2", "ageRestrictionTypeV2", this
                            )
                    }
                    8 -> {
                        freeVolumeCount = nullableIntAdapter.fromJson(this)
                        // A JSON null still clears bit 8, so an explicit null replaces the default
                        // with null. Only a missing key keeps the default.
                        mask0 = mask0 and (0x100.inv())
                    }
                    9 -> {
                        volumeUnitName = nullableStringAdapter.fromJson(this)
                    }
                    10 -> {
                        rightBottomBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    }
                    11 -> {
                        promotionBadgeList = nullableListOfNullableStringAdapter.fromJson(this)
                    }
                    12 -> {
                        extraBadgeList = nullableListOfExtraBadgeResponseAdapter.fromJson(this)
                    }
                    13 -> {
                        saleVolumeCountDescription = nullableStringAdapter.fromJson(this)
                    }
                    14 -> {
                        integrationLogList = listOfIntegrationLogResponseAdapter.fromJson(this) ?: throw Util.unexpectedNull(
                            "integrationLogList", "integrationLogList", this
                        )
                        // Clears bit 14, the position of integrationLogList. Like
                        // displayAuthorName, this property may be missing but may not be null.
                        mask0 = mask0 and (0x4000.inv())
                    }
                }
            }
            endObject()
            // Every property with a default value was read, so the primary constructor can be used
            if (mask0 == -16705) {
                // -1 with 0x40, 0x100 and 0x4000 cleared is -1 minus 0x4140 (16704), which is
                // -16705. This branch therefore runs only when all three defaulted keys were read.
                // The two casts hold because clearing bits 6 and 14 needed non-null reads.
                AirsLegendToItemContentsResponse(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", this),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", this),
                    title ?: throw Util.missingProperty("title", "title", this),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", this),
                    propertyBadgeList,
                    stateBadge,
                    displayAuthorName as String,
                    ageRestrictionTypeV2 ?: throw Util.missingProperty(
                        "ageRestrictionTypeV2", "ageRestrictionTypeV2", this
                    ),
                    freeVolumeCount,
                    volumeUnitName,
                    rightBottomBadgeList,
                    promotionBadgeList,
                    extraBadgeList,
                    saleVolumeCountDescription,
                    integrationLogList as List<IntegrationLogResponse>
                )
            } else {
                // Looks up the constructor that takes the fifteen properties, then the mask as an
                // int, then Moshi's constructor marker. For example, if only displayAuthorName is
                // missing, mask0 is -16705 plus 0x40, which is -16641, so bit 6 stays set and that
                // parameter gets its default.
                @Suppress("UNCHECKED_CAST") val localConstructor =
                    constructorRef
                    ?: AirsLegendToItemContentsResponse::class.java.getDeclaredConstructor(
                        Int::class.javaPrimitiveType, String::class.java, String::class.java, String::class.java,
                        List::class.java, String::class.java, String::class.java, AgeRestrictionResponse::class.java,
                        Int::class.javaObjectType, String::class.java, List::class.java, List::class.java,
                        List::class.java, String::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also { constructorRef = it }
                // Required properties are still checked here. A missing displayAuthorName or
                // integrationLogList is passed as null, and its set mask bit makes the constructor
                // ignore that null. The final null fills the marker parameter.
                localConstructor.newInstance(
                    contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", this),
                    serviceType ?: throw Util.missingProperty("serviceType", "serviceType", this),
                    title ?: throw Util.missingProperty("title", "title", this),
                    thumbnail ?: throw Util.missingProperty("thumbnail", "thumbnail", this),
                    propertyBadgeList, stateBadge,
                    displayAuthorName,
                    ageRestrictionTypeV2 ?: throw Util.missingProperty(
                        "ageRestrictionTypeV2", "ageRestrictionTypeV2", this
                    ),
                    freeVolumeCount, volumeUnitName,
                    rightBottomBadgeList, promotionBadgeList,
                    extraBadgeList, saleVolumeCountDescription,
                    integrationLogList, mask0,
                    null
                )
            }
        }
    }

    /**
     * Writes all fifteen keys in options order, each value through the same delegate adapter that
     * reads it. Whether a null in a nullable property still produces its key depends on the
     * writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: AirsLegendToItemContentsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.run {
            beginObject()
            name("contentsNo")
            intAdapter.toJson(this, value_.contentsNo)
            name("serviceType")
            stringAdapter.toJson(this, value_.serviceType)
            name("title")
            stringAdapter.toJson(this, value_.title)
            name("thumbnail")
            stringAdapter.toJson(this, value_.thumbnail)
            name("propertyBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.propertyBadgeList)
            name("stateBadge")
            nullableStringAdapter.toJson(this, value_.stateBadge)
            name("displayAuthorName")
            stringAdapter.toJson(this, value_.displayAuthorName)
            name("ageRestrictionTypeV2")
            ageRestrictionResponseAdapter.toJson(this, value_.ageRestrictionTypeV2)
            name("freeVolumeCount")
            nullableIntAdapter.toJson(this, value_.freeVolumeCount)
            name("volumeUnitName")
            nullableStringAdapter.toJson(this, value_.volumeUnitName)
            name("rightBottomBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.rightBottomBadgeList)
            name("promotionBadgeList")
            nullableListOfNullableStringAdapter.toJson(this, value_.promotionBadgeList)
            name("extraBadgeList")
            nullableListOfExtraBadgeResponseAdapter.toJson(this, value_.extraBadgeList)
            name("saleVolumeCountDescription")
            nullableStringAdapter.toJson(this, value_.saleVolumeCountDescription)
            name("integrationLogList")
            listOfIntegrationLogResponseAdapter.toJson(this, value_.integrationLogList)
            endObject()
        }
    }

    /**
     * Returns a fixed label naming the target type, which appears when the adapter is printed, for
     * example in Moshi's messages.
     */
    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("AirsLegendToItemContentsResponse").append(')')
        }
    }
}
