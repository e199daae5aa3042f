/*
 * Reads and writes BundleData as a JSON object through Moshi, with one sub-adapter per value type.
 * fromJson matches each key against a fixed name table, keeps values in local nullable slots, then
 * builds the object, while toJson writes every property back under the same keys. A bit mask
 * records whether the one defaulted property was present. If it was, the primary constructor is
 * called directly; if not, a reflected default-arguments constructor fills in the default, and
 * that constructor is cached across calls.
 */
package com.naver.series.data.model.viewer.end

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class BundleDataJsonAdapter(moshi: Moshi) : JsonAdapter<BundleData>() {

    /**
     * Key order here fixes the indexes selectName returns, so it must match the branch numbers in
     * fromJson and the parameter order the mask bits refer to; e.g. bundlePurchased is index 9,
     * hence bit 9.
     */
    private val options = JsonReader.Options.of(
        "originalContentsNo",
        "originalContentsTitle",
        "discountPassCount",
        "needPassCount",
        "discountRate",
        "composition",
        "bundleType",
        "endDateString",
        "bundleNoticesInfo",
        "bundlePurchased",
    )

    /**
     * Shared by all four Int properties; a JSON null read through it is rejected in fromJson.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "originalContentsNo"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "originalContentsTitle"
    )

    private val nullableBundleTypeAdapter: JsonAdapter<BundleType?> =
        moshi.adapter(BundleType::class.java, emptySet(), "bundleType")

    /**
     * Serves both endDateString and bundleNoticesInfo, whose JSON nulls are kept as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "endDateString"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "bundlePurchased"
    )

    @Volatile
    private var constructorRef: Constructor<BundleData>? = null

    override fun fromJson(reader: JsonReader): BundleData {
        var originalContentsNo: Int? = null
        var originalContentsTitle: String? = null
        var discountPassCount: Int? = null
        var needPassCount: Int? = null
        var discountRate: Int? = null
        var composition: String? = null
        var bundleType: BundleType? = null
        var endDateString: String? = null
        var bundleNoticesInfo: String? = null
        // Starts as false rather than null so the slot always holds a Boolean; when the key is
        // absent, the mask makes the constructor apply its own default instead.
        var bundlePurchased: Boolean? = false
        reader.beginObject()
        // All 32 bits set marks every parameter as absent; only bit 9 (0x200, bundlePurchased) is
        // ever cleared, since it is the only parameter with a default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are skipped along with their whole value, nested objects
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // Required fields throw on an explicit JSON null here; if the key never
                    // appears, the slot stays null and missingProperty is thrown at construction
                    // instead. A repeated key overwrites the earlier value.
                    originalContentsNo = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalContentsNo",
                            "originalContentsNo",
                            reader
                        )
                }
                1 -> {
                    originalContentsTitle = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "originalContentsTitle",
                            "originalContentsTitle",
                            reader
                        )
                }
                2 -> {
                    discountPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "discountPassCount",
                            "discountPassCount",
                            reader
                        )
                }
                3 -> {
                    needPassCount = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "needPassCount",
                            "needPassCount",
                            reader
                        )
                }
                4 -> {
                    discountRate = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("discountRate", "discountRate", reader)
                }
                5 -> {
                    composition = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("composition", "composition", reader)
                }
                6 -> {
                    // Nullable properties treat JSON null and a missing key alike as null, with no
                    // error.
                    bundleType = nullableBundleTypeAdapter.fromJson(reader)
                }
                7 -> {
                    endDateString = nullableStringAdapter.fromJson(reader)
                }
                8 -> {
                    bundleNoticesInfo = nullableStringAdapter.fromJson(reader)
                }
                9 -> {
                    bundlePurchased = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "bundlePurchased",
                            "bundlePurchased",
                            reader
                        )
                    // Clears bit 9: -1 and 0xfffffdff gives -513, marking bundlePurchased as
                    // supplied.
                    mask = mask and 0xfffffdff.toInt()
                }
            }
        }
        reader.endObject()

        // -513 means bundlePurchased was read, so all ten values are known and the primary
        // constructor is called without reflection; the cast cannot fail because branch 9 never
        // stores null.
        return if (mask == -513) {
            BundleData(
                originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
                originalContentsTitle ?: throw Util.missingProperty("originalContentsTitle", "originalContentsTitle", reader),
                discountPassCount ?: throw Util.missingProperty("discountPassCount", "discountPassCount", reader),
                needPassCount ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
                discountRate ?: throw Util.missingProperty("discountRate", "discountRate", reader),
                composition ?: throw Util.missingProperty("composition", "composition", reader),
                bundleType,
                endDateString,
                bundleNoticesInfo,
                bundlePurchased as Boolean
            )
        } else {
            // Reached when bundlePurchased was absent (mask still -1); the parameter list is the
            // ten property types followed by the Int mask and the marker type, matching Kotlin's
            // default-arguments constructor.
            val constructor = constructorRef
                ?: BundleData::class.java.getDeclaredConstructor(
                    Int::class.java,
                    String::class.java,
                    Int::class.java,
                    Int::class.java,
                    Int::class.java,
                    String::class.java,
                    BundleType::class.java,
                    String::class.java,
                    String::class.java,
                    Boolean::class.java,
                    Int::class.java,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // Required values are checked here as on the direct path; the false passed for
            // bundlePurchased is replaced by the declared default because bit 9 is set.
            constructor.newInstance(
                originalContentsNo ?: throw Util.missingProperty("originalContentsNo", "originalContentsNo", reader),
                originalContentsTitle ?: throw Util.missingProperty(
                    "originalContentsTitle",
                    "originalContentsTitle",
                    reader
                ),
                discountPassCount
                    ?: throw Util.missingProperty("discountPassCount", "discountPassCount", reader),
                needPassCount
                    ?: throw Util.missingProperty("needPassCount", "needPassCount", reader),
                discountRate ?: throw Util.missingProperty("discountRate", "discountRate", reader),
                composition ?: throw Util.missingProperty("composition", "composition", reader),
                bundleType,  // Nullable type
                endDateString,  // Nullable type
                bundleNoticesInfo,  // Nullable type
                bundlePurchased, // Has a default value
                mask,  // Mask indicating which arguments are absent
                null  // DefaultConstructorMarker
            )
        }
    }

    /**
     * Rejects a null value rather than writing JSON null; callers that need that use nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: BundleData?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Writes all ten keys in the same order as the options table; for the three nullable
        // properties, whether a null value's key is emitted depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("originalContentsNo")
        intAdapter.toJson(writer, value.originalContentsNo)
        writer.name("originalContentsTitle")
        stringAdapter.toJson(writer, value.originalContentsTitle)
        writer.name("discountPassCount")
        intAdapter.toJson(writer, value.discountPassCount)
        writer.name("needPassCount")
        intAdapter.toJson(writer, value.needPassCount)
        writer.name("discountRate")
        intAdapter.toJson(writer, value.discountRate)
        writer.name("composition")
        stringAdapter.toJson(writer, value.composition)
        writer.name("bundleType")
        nullableBundleTypeAdapter.toJson(writer, value.bundleType)
        writer.name("endDateString")
        nullableStringAdapter.toJson(writer, value.endDateString)
        writer.name("bundleNoticesInfo")
        nullableStringAdapter.toJson(writer, value.bundleNoticesInfo)
        writer.name("bundlePurchased")
        booleanAdapter.toJson(writer, value.bundlePurchased)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(BundleData)"
    }
}
