/*
 * Moshi adapter that reads and writes BundlePurchaseResponse JSON objects. fromJson matches each
 * name in the object against the options table and decodes its value with one of four delegate
 * adapters, which are built once per adapter instance. It records in mask0 whether brazeEventList,
 * the one defaulted property, appeared. If it did, the data class constructor is called directly.
 * Otherwise the synthetic defaults constructor is found by reflection, cached in constructorRef
 * and invoked with the mask. toJson writes all eight properties in declaration order.
 */
package com.naver.series.end.model

import com.naver.series.data.model.braze.MoshiBrazeEventEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * [JsonAdapter] for [BundlePurchaseResponse].
 */
class BundlePurchaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BundlePurchaseResponse>() {
    /**
     * The name order here fixes the indices that selectName returns, which the when branches in
     * fromJson match. Reordering names without renumbering those branches would assign values to
     * the wrong properties.
     */
    @Suppress("SYNTHETIC_ACCESSOR")
    private val options = JsonReader.Options.of("contentsNo", "deficientPassCount",
            "needPassCount", "originalContentsNo", "purchaseDate", "purchaseSequence",
            "usablePassCount", "brazeEventList")
    /**
     * One non-null Int adapter serves four properties: contentsNo, needPassCount,
     * originalContentsNo and usablePassCount.
     */
    @Suppress("SYNTHETIC_ACCESSOR")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "contentsNo")
    /**
     * The boxed Int type (javaObjectType) lets a JSON null decode to null for deficientPassCount
     * instead of failing.
     */
    @Suppress("SYNTHETIC_ACCESSOR")
    private val nullableIntAdapter =
            moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(), "deficientPassCount")
    /**
     * Shared by purchaseDate and purchaseSequence.
     */
    @Suppress("SYNTHETIC_ACCESSOR")
    private val longAdapter = moshi.adapter<Long>(Long::class.java, emptySet(),
            "purchaseDate")
    @Suppress("SYNTHETIC_ACCESSOR")
    private val nullableListOfMoshiBrazeEventEntityAdapter = moshi.adapter<List<MoshiBrazeEventEntity>?>(
            Types.newParameterizedType(List::class.java, MoshiBrazeEventEntity::class.java),
            emptySet(), "brazeEventList")

    @Volatile
    @Suppress("SYNTHETIC_ACCESSOR")
    private var constructorRef: Constructor<BundlePurchaseResponse>? = null
    override fun toString(): String = buildString(44) {
            append("GeneratedJsonAdapter(").append("BundlePurchaseResponse").append(')')
        }

    /**
     * Each property is collected into a nullable local, so a property that is never seen stays
     * null, and a repeated name overwrites the earlier value. Required properties fail in two
     * ways: an explicit JSON null throws unexpectedNull as soon as it is read, while an absent
     * property throws missingProperty after the object ends.
     */
    override fun fromJson(reader: JsonReader): BundlePurchaseResponse {
        var contentsNo: Int? = null
        var deficientPassCount: Int? = null
        var needPassCount: Int? = null
        var originalContentsNo: Int? = null
        var purchaseDate: Long? = null
        var purchaseSequence: Long? = null
        var usablePassCount: Int? = null
        var brazeEventList : List<MoshiBrazeEventEntity>? = null
        // Bit 7 (0x80) stands for brazeEventList, the eighth constructor parameter. A bit that is
        // still set tells the defaults constructor to use the declared default, and all bits start
        // set.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discarding both the name and its value keeps the reader aligned on the next
                    // name.
                    reader.skipValue()
                }
                0 -> {
                    contentsNo = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("contentsNo", "contentsNo", reader)
                }
                1 -> {
                    // There is no null check here, so JSON null and absence both leave
                    // deficientPassCount null.
                    deficientPassCount = nullableIntAdapter.fromJson(reader)
                }
                2 -> {
                    needPassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("needPassCount", "needPassCount", reader)
                }
                3 -> {
                    originalContentsNo = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("originalContentsNo", "originalContentsNo",
                                    reader)
                }
                4 -> {
                    purchaseDate = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("purchaseDate", "purchaseDate", reader)
                }
                5 -> {
                    purchaseSequence = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("purchaseSequence", "purchaseSequence",
                                    reader)
                }
                6 -> {
                    usablePassCount = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("usablePassCount", "usablePassCount",
                                    reader)
                }
                // The bit is cleared even when the JSON value is null, so an explicit null is kept
                // as given rather than replaced by the default.
                7 -> {
                    // Nullable(List) 어댑터로 파싱
                    brazeEventList = nullableListOfMoshiBrazeEventEntityAdapter.fromJson(reader)
                    // mask0 비트 플래그 끄기: and 0x80.inv()
                    mask0 = mask0 and 0x80.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffff7f is all ones with bit 7 cleared. For example, an object containing
        // brazeEventList turns -1 into -1 and 0x80.inv() = 0xffffff7f, so the direct constructor
        // runs. Without that key, mask0 stays -1 and the reflective branch applies the default.
        if (mask0 == 0xffffff7f.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return BundlePurchaseResponse(
                contentsNo = contentsNo
                        ?: throw Util.missingProperty("contentsNo", "contentsNo", reader),
                deficientPassCount = deficientPassCount,
                needPassCount = needPassCount
                        ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
                originalContentsNo = originalContentsNo
                        ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo",
                                reader),
                purchaseDate = purchaseDate
                        ?: throw Util.missingProperty("purchaseDate", "purchaseDate", reader),
                purchaseSequence = purchaseSequence
                        ?: throw Util.missingProperty("purchaseSequence", "purchaseSequence",
                                reader),
                usablePassCount = usablePassCount
                        ?: throw Util.missingProperty("usablePassCount", "usablePassCount",
                                reader),
                brazeEventList = brazeEventList
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor = this.constructorRef ?: BundlePurchaseResponse::class.java.getDeclaredConstructor(
                Int::class.java, Int::class.javaObjectType, Int::class.java, Int::class.java,
                Long::class.java, Long::class.java, Int::class.java,
                List::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { this.constructorRef = it }
            // Arguments follow the declared property order, followed by the mask and then null for
            // the DefaultConstructorMarker parameter. A missing required property still throws
            // before the constructor is invoked.
            return localConstructor.newInstance(contentsNo ?: throw Util.missingProperty
                ("contentsNo", "contentsNo", reader),  deficientPassCount, needPassCount ?:
            throw Util.missingProperty("needPassCount", "needPassCount", reader), originalContentsNo ?:
            throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
                 purchaseDate ?: throw Util.missingProperty("purchaseDate",
                    "purchaseDate", reader),  purchaseSequence ?: throw Util.missingProperty("purchaseSequence",
                    "purchaseSequence", reader),  usablePassCount ?: throw Util.missingProperty("usablePassCount",
                    "usablePassCount", reader),
                brazeEventList, mask0, null)
        }
    }

    /**
     * Always writes all eight names in declaration order, passing nullable properties to their
     * nullable adapters unchanged.
     */
    override fun toJson(writer: JsonWriter, value_: BundlePurchaseResponse?) {
        // The adapter itself rejects a null top-level value; wrapping it with nullSafe() emits
        // JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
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
        nullableListOfMoshiBrazeEventEntityAdapter.toJson(writer, value_.brazeEventList)
        writer.endObject()
    }
}
