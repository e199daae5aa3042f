/*
 * Converts PostPurchaseContentsBundleResponse to and from JSON with Moshi. fromJson matches each
 * key against the options table and reads its value with one of the delegate adapters built in the
 * constructor. It then builds the object through the primary constructor or, when either event
 * list is absent, through the Kotlin default-arguments constructor chosen by a bit mask. toJson
 * writes all nine properties in a fixed order. That reflected constructor is looked up once and
 * kept in constructorRef.
 */
package com.naver.series.data.model.network.purchase

import com.naver.series.data.model.network.shared.analytics.AppsFlyerEventResponse
import com.naver.series.data.model.network.shared.analytics.BrazeEventResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PostPurchaseContentsBundleResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PostPurchaseContentsBundleResponse>() {
    /**
     * Key order here fixes the indices that selectName returns in fromJson, so 0 is contentsNo and
     * 8 is appsFlyerEventList; reordering it means renumbering the when branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contentsNo", "deficientPassCount",
            "needPassCount", "originalContentsNo", "purchaseDate", "purchaseSequence",
            "usablePassCount", "brazeEventList", "appsFlyerEventList")

    /**
     * Shared by contentsNo, needPassCount, originalContentsNo and usablePassCount.
     */
    private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "contentsNo")

    /**
     * Boxed Int type, so a JSON null for deficientPassCount reads as null instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<kotlin.Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "deficientPassCount")

    /**
     * Shared by purchaseDate and purchaseSequence.
     */
    private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(Long::class.javaPrimitiveType,
            emptySet(), "purchaseDate")

    private val nullableListOfBrazeEventResponseAdapter:
            JsonAdapter<kotlin.collections.List<BrazeEventResponse>?> =
                    moshi.adapter(Types.newParameterizedType(List::class.java, BrazeEventResponse::class.java), emptySet(),
            "brazeEventList")

    private val nullableListOfAppsFlyerEventResponseAdapter:
            JsonAdapter<kotlin.collections.List<AppsFlyerEventResponse>?> =
                    moshi.adapter(Types.newParameterizedType(List::class.java, AppsFlyerEventResponse::class.java),
            emptySet(), "appsFlyerEventList")

    /**
     * Capacity 56 equals the length of the finished text
     * GeneratedJsonAdapter(PostPurchaseContentsBundleResponse).
     */
    override fun toString(): kotlin.String = buildString(56) {
            append("GeneratedJsonAdapter(").append("PostPurchaseContentsBundleResponse").append(')') }

    /**
     * A required field that is present but null fails at once with unexpectedNull, while one that
     * never appears fails after endObject with missingProperty; a repeated key overwrites the
     * earlier value.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PostPurchaseContentsBundleResponse {
        // Required values start as null so that absence can be detected once the loop ends.
        var contentsNo: kotlin.Int? = null
        var needPassCount: kotlin.Int? = null
        var originalContentsNo: kotlin.Int? = null
        var purchaseDate: kotlin.Long? = null
        var purchaseSequence: kotlin.Long? = null
        var usablePassCount: kotlin.Int? = null
        // All bits set means every defaultable parameter still needs its default; bits 7 and 8
        // match the positions of brazeEventList and appsFlyerEventList among the constructor
        // parameters.
        var mask0 = -1
        reader.beginObject()

        // These three are nullable in the model, so null is an acceptable final value and no
        // missing check follows.
        var deficientPassCount: kotlin.Int? = null
        var brazeEventList: kotlin.collections.List<BrazeEventResponse>? = null
        var appsFlyerEventList: kotlin.collections.List<AppsFlyerEventResponse>? = null

        while (reader.hasNext()) {
            // selectName gives the index of a matched key in options, or -1 for any other key.
            when (reader.selectName(options)) {
                0 -> contentsNo =
                        intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                1 -> {
                    // Note: This has a nullable result type (kotlin.Int?), this cannot fail
                    deficientPassCount = nullableIntAdapter.fromJson(reader)
                }
                2 -> needPassCount =
                        intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
                3 -> originalContentsNo =
                        intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("originalContentsNo", "originalContentsNo", reader)
                4 -> purchaseDate =
                        longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate",
                            reader)
                5 -> purchaseSequence =
                        longAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("purchaseSequence", "purchaseSequence", reader)
                6 -> usablePassCount =
                        intAdapter.fromJson(reader)
                                ?: throw Util.unexpectedNull("usablePassCount", "usablePassCount", reader)
                7 -> {
                    // Note: This has a nullable result type
                    // (kotlin.collections.List<BrazeEventResponse>?), this cannot fail
                    brazeEventList = nullableListOfBrazeEventResponseAdapter.fromJson(reader)
                    // Clearing bit 7 records that brazeEventList was present, even as a JSON null,
                    // so its default is not applied.
                    mask0 = mask0 and 0x00000080.inv()
                }
                8 -> {
                    // Note: This has a nullable result type
                    // (kotlin.collections.List<AppsFlyerEventResponse>?), this cannot fail
                    appsFlyerEventList = nullableListOfAppsFlyerEventResponseAdapter.fromJson(reader)
                    // Clearing bit 8 does the same for appsFlyerEventList.
                    mask0 = mask0 and 0x00000100.inv()
                    }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffe7f is -1 with bits 7 and 8 cleared, so this branch runs only when both event
        // lists appeared. Example: with only brazeEventList present, mask0 is 0xffffff7f, the test
        // fails, and the default-arguments constructor fills appsFlyerEventList with null.
        if (mask0 == 0xfffffe7f.toInt()) {
            return PostPurchaseContentsBundleResponse(
                contentsNo = contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                deficientPassCount = deficientPassCount,
                needPassCount = needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount",
                        reader),
                originalContentsNo = originalContentsNo ?: throw Util.missingProperty("originalContentsNo",
                        "originalContentsNo", reader),
                purchaseDate = purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                purchaseSequence = purchaseSequence ?: throw
                        Util.missingProperty("purchaseSequence", "purchaseSequence", reader),
                usablePassCount = usablePassCount ?: throw Util.missingProperty("usablePassCount",
                        "usablePassCount", reader),
                brazeEventList = brazeEventList,
                appsFlyerEventList = appsFlyerEventList
            )
        } else {
            // The Kotlin default-arguments constructor takes the nine properties, then an Int mask
            // whose set bits select defaults, then a DefaultConstructorMarker slot; it is found by
            // reflection on first use.
            val localConstructor: Constructor<PostPurchaseContentsBundleResponse> =
                constructorRef ?:
                    PostPurchaseContentsBundleResponse::class.java.getDeclaredConstructor(
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaObjectType,
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType,
                        kotlin.Long::class.javaPrimitiveType,
                        kotlin.Long::class.javaPrimitiveType,
                        kotlin.Int::class.javaPrimitiveType,
                        List::class.java,
                        List::class.java,
                        kotlin.Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER
                    ).also {
                        // Later objects reuse this and skip the reflective lookup; the field is
                        // volatile so other threads see the stored value.
                        this.constructorRef = it
                    }
            // The trailing null fills the marker parameter; required fields are checked here too,
            // so a missing contentsNo fails the same way on both paths.
            return localConstructor.newInstance(
                contentsNo ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                deficientPassCount,
                needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
                originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
                purchaseDate ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                purchaseSequence ?: throw Util.missingProperty("purchaseSequence", "purchaseSequence", reader),
                usablePassCount ?: throw Util.missingProperty("usablePassCount", "usablePassCount", reader),
                brazeEventList,
                appsFlyerEventList,
                mask0,
                null
            )
        }
    }

    /**
     * Only non-null values are accepted; the message points callers to nullSafe() for nullable
     * ones.
     */
    override fun toJson(writer: JsonWriter, value_: PostPurchaseContentsBundleResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes every property in declaration order; for the nullable fields, whether a null is
        // emitted or its name dropped follows the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("contentsNo")
        intAdapter.toJson(writer, value_.contentsNo)
        writer.name("deficientPassCount")
        nullableIntAdapter.toJson(writer, value_.deficientPassCount)
        writer.name("needPassCount")
        intAdapter.toJson(writer, value_.needPassCount)
        writer.name("originalContentsNo")
        intAdapter.toJson(writer, value_.originalContentsNo)
        writer.name("purchaseDate")
        longAdapter.toJson(writer, value_.purchaseDate)
        writer.name("purchaseSequence")
        longAdapter.toJson(writer, value_.purchaseSequence)
        writer.name("usablePassCount")
        intAdapter.toJson(writer, value_.usablePassCount)
        writer.name("brazeEventList")
        nullableListOfBrazeEventResponseAdapter.toJson(writer, value_.brazeEventList)
        writer.name("appsFlyerEventList")
        nullableListOfAppsFlyerEventResponseAdapter.toJson(writer, value_.appsFlyerEventList)
        writer.endObject()
    }

    /**
     * Set by fromJson the first time a default-arguments construction is needed; stays null as
     * long as every decoded object carried both event lists.
     */
    @Volatile
    private var constructorRef: Constructor<PostPurchaseContentsBundleResponse>? = null
}
